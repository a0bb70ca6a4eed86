/*
 * Turns the JSON from the banner request into one of three results, all handled on the UI thread.
 * When 0001 is set and 0102 is not, the 0101 array becomes a BannerAdapter on the pager, with dots
 * from HomeFragment.setupDots, a BannerPageListener and auto-scroll. Otherwise, when 0101, 0102
 * and 0103 are all set, their decrypted texts fill a dialog whose action opens this app's store
 * page. Failing that, 0001 equal to "04" together with 0101 and 0102 gives a dialog whose action
 * opens MainActivity with a logout extra.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.library.CryptoHelper;
import com.exlusoft.otoreport.library.FingerprintHelper;
import com.exlusoft.otoreport.network.Api;
import com.exlusoft.otoreport.network.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the banner response. Both outcomes call Api.stopLoading. A success is handled only when
 * fragment.isAdded() is true; otherwise it is dropped.
 */
class HomeResponseCallback implements ResponseCallback {

    /**
     * Set once from loadBanners' arguments, then handed to handleResponse. BannerPageListener
     * reaches the fragment through this field.
     */
    final HomeFragment fragment;
    final ViewPager pager;
    final int adWidth;
    final LinearLayout layout;
    final int scrollDelay;

    HomeResponseCallback(HomeFragment fragment, ViewPager viewPager,
                         int adWidth, LinearLayout dotsLayout, int intervalMillis) {
        this.fragment = fragment;
        this.pager = viewPager;
        this.adWidth = adWidth;
        this.layout = dotsLayout;
        this.scrollDelay = intervalMillis;
    }

    @Override
        public void onSuccess(JSONObject jo) {
            Api.stopLoading();
            // A late response for a fragment that is no longer added is dropped, since
            // requireActivity would throw.
            if (fragment.isAdded()) {
                // Handling moves to the UI thread because it changes views.
                fragment.requireActivity().runOnUiThread(
                    () -> handleResponse(jo, pager, adWidth, layout, scrollDelay)
                );
            }
        }
        
        @Override
        public void onError(String s) {
                    // An error only calls Api.stopLoading. No banners or dialogs follow.
                    Api.stopLoading();
                }

       private void handleResponse(JSONObject jObj, ViewPager vp, int width, LinearLayout dotsLayout, int intervalMillis) {
        // Any exception in this method, such as a missing key for getString or getInt, is caught
        // and logged, and the screen is left unchanged.
        CryptoHelper crypto = new CryptoHelper();
                
         try {
                    // ===== EVENT / BANNER IMAGES HANDLING =====
                    
                    
            if (jObj != null && !jObj.isNull("0001") && jObj.isNull("0102")) {
                        
                        // Banners are built only when 0101 holds a JSON array in text form and
                        // 1001 is above zero, for example 3. A value of 0 builds nothing.
                        if(new FingerprintHelper().isJsonArray(jObj.getString("0101")) && jObj.getInt("1001") > 0){
                            ArrayList images = new ArrayList<>();
                            JSONArray array = jObj.getJSONArray("0101");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    HashMap<String, String> item = new HashMap<>();
                                    // Each banner becomes a map with the keys gambar, jenis and
                                    // link, where link is taken from linkweb. The adapter receives
                                    // the whole list.
                                    item.put("gambar", obj.getString("gambar"));
                                    item.put("jenis", obj.getString("jenis"));
                                    item.put("link", obj.getString("linkweb"));
                                    images.add(item);
                                }
                            }
    
                            if (vp != null) {
                                BannerAdapter adapter =
                                        new BannerAdapter(fragment.requireActivity(), images, width, fragment.mainViewModel);
    
                                vp.setAdapter(adapter);
                                vp.setCurrentItem(0);
    
                                if (dotsLayout != null) {
                                    // The dots start at page 0, matching setCurrentItem(0). The
                                    // listener keeps them in step after that.
                                    fragment.setupDots(dotsLayout, adapter.getCount(), 0, vp);
                                    // The callback itself is passed so the listener can reach the
                                    // fragment through it.
                                    vp.addOnPageChangeListener(
                                            new BannerPageListener(this, dotsLayout, adapter, vp)
                                    );
                                }
    
                                // Starts the self-rescheduling tick chain. It runs even when there
                                // is no dots row.
                                fragment.scheduleAutoScroll(intervalMillis, vp, adapter);
                            }
                        }
                    } else {
                        if (jObj != null && !jObj.isNull("0101") && !jObj.isNull("0102") && !jObj.isNull("0103")) {
                            
                            // Each text is decrypted with CryptoHelper before it is shown.
                            String s1 = new String(crypto.decrypt(jObj.getString("0101"), ""));
                            String s2 = new String(crypto.decrypt(jObj.getString("0102"), ""));
                            String s3 = new String(crypto.decrypt(jObj.getString("0103"), ""));
                            
                            FingerprintHelper.showDialog(fragment.requireActivity(),
                                    s1,
                                    s2,
                                    s3,
                                    this::openPlayStore, true);

                            
                        } else {
                            if (jObj != null && !jObj.isNull("0001") && !jObj.isNull("0101") && !jObj.isNull("0102") && "04".equals(jObj.getString("0001"))) {
                                
                                String s1 = new String(crypto.decrypt(jObj.getString("0101"), ""));
                                String s2 = new String(crypto.decrypt(jObj.getString("0102"), ""));
                                FingerprintHelper.showDialog(fragment.requireActivity(),
                                        s1,
                                        s2,
                                        fragment.getString(R.string.relogin),
                                        this::logoutAndOpenMain, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("exxx","Gagal error", e);
                }
        }

        /**
         * Tries the market URI first and falls back to the web store page when no activity can
         * handle it.
         */
        private void openPlayStore() {
            String pkg = fragment.requireActivity().getPackageName();
            try {
                fragment.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                );
            } catch (ActivityNotFoundException e) {
                fragment.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)
                ));
            }
        }

        private void logoutAndOpenMain() {
            // Opens MainActivity with the boolean extra "logout" set to true.
            Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
            intent.putExtra("logout", true);
            fragment.startActivity(intent);
        }

    }
