/*
 * Keeps the banner dots in step with the pager, whether the page changes by swipe or by
 * auto-scroll. HomeResponseCallback attaches it once it has set an adapter. It reaches
 * HomeFragment.setupDots through that callback's fragment field. Scroll offsets and scroll-state
 * changes are ignored.
 */
package app.menu;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * On each onPageSelected call, redraws the dot row for the new position, using the adapter's
 * current count.
 */
class BannerPageListener implements ViewPager.OnPageChangeListener {
        final HomeResponseCallback callback;
        final LinearLayout layout;
        final BannerAdapter adapter;
        final ViewPager pager;

        BannerPageListener(HomeResponseCallback callback, LinearLayout layout, BannerAdapter adapter, ViewPager pager) {
            this.callback = callback;
            this.layout = layout;
            this.adapter = adapter;
            this.pager = pager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageSelected(int position) {
            // position comes from the same pager that holds this adapter, so it stays within the
            // dot array that setupDots builds from getCount().
            callback.fragment.setupDots(layout, adapter.getCount(), position, pager);
        }
    }
