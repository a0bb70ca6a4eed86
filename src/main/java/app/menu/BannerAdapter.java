/*
 * Builds one ImageView page for each entry of the images list for a ViewPager, and loads each
 * picture with Glide from setting.baseUrl plus images/banner/ and the entry's gambar. Pages report
 * back through the shared MainViewModel. The first finger down on a page turns auto-scroll off,
 * and a tap sends the entry's link through open.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.exlusoft.otoreport.WebViewActivity;
import com.exlusoft.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page per banner, each a HashMap with gambar, jenis and link. A touch pauses auto-scroll; a
 * tap opens the link: a web address in WebViewActivity, anything else as a menu id.
 */
public class BannerAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * Raw list. Each element must be a HashMap of String to String, because instantiateItem casts
     * it without a check.
     */
    private final ArrayList images;
    /**
     * Passed to Glide's override(int), which asks for a square of this size. FIT_XY then stretches
     * that square to fill the page.
     */
    private final int width;
    private final MainViewModel mainViewModel;

    public BannerAdapter(Activity activity, ArrayList images, int width, MainViewModel mainViewModel) {
        this.activity = activity;
        this.images = images;
        this.width = width;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so the match is by identity.
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HashMap<String, String> banner = (HashMap<String, String>) images.get(position);
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity.getApplicationContext())
                .load(setting.baseUrl + "images/banner/" + banner.get("gambar"))
                .apply(new RequestOptions().override(width))
                .into(page);
        page.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mainViewModel.setAutoScroll(false);
            }
            // Returning false leaves the event unconsumed, so the click listener still receives
            // the tap.
            return false;
        });
        page.setOnClickListener(v -> open(banner.get("link")));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void open(String link) {
        // A null or empty link makes the tap do nothing.
        if (link == null || link.isEmpty()) return;
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("target", link);
            activity.startActivity(intent);
        } else {
            mainViewModel.setMenuAction(link);
        }
    }
}
