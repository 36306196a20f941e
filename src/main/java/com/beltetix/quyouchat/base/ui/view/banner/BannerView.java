/*
 * A FrameLayout holding one ViewPager whose adapter asks the factory for each page's view, and
 * reports no pages until a factory is set. The data is copied into an internal list, and every
 * data-set change rebuilds all pages. Auto-play posts a runnable on the main-thread handler that
 * moves one page forward and posts itself again, wrapping from the last page to the first.
 * stopPlay, which detaching also calls, removes the pending runnable.
 */
package com.beltetix.quyouchat.base.ui.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad banner: a pager of views built by a BannerFactory, one per item, that turns to the next page
 * every few seconds once started (startPlay / startLoop) and wraps round at the end.
 */
public class BannerView<T> extends FrameLayout {

    /** Builds the view of one banner item. */
    public interface BannerFactory<T> {
        View createView(T data, int num, ViewGroup parent);
    }

    private static final long INTERVAL_MS = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private BannerFactory<T> factory;
    /**
     * stopPlay clears this flag, and the runnable checks it, so once stopped it neither turns the
     * page nor posts again.
     */
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items there is nothing to turn to, and the loop also stops
            // posting, so a later setDataList needs another startPlay.
            if (!playing || items.size() < 2) {
                return;
            }
            // The page index wraps round: with 3 items the current page goes 0, 1, 2 and then back
            // to 0 with a smooth scroll.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new Adapter());
    }

    /** The factory, and the size each page is laid out at. */
    public void setBannerFactory(BannerFactory<T> factory, int width, int height) {
        this.factory = factory;
        // These are the FrameLayout params the pager was added with; a width or height of 0 or
        // less leaves MATCH_PARENT in place.
        ViewGroup.LayoutParams lp = pager.getLayoutParams();
        if (width > 0) {
            lp.width = width;
        }
        if (height > 0) {
            lp.height = height;
        }
        pager.setLayoutParams(lp);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setDataList(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        pager.getAdapter().notifyDataSetChanged();
        // Every new list starts at the first page, with no animation.
        pager.setCurrentItem(0, false);
    }

    public List<T> getDataList() {
        // This is the live internal list, not a copy; editing it does not notify the pager.
        return items;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void startPlay() {
        // Clearing first means repeated starts never queue more than one runnable.
        stopPlay();
        playing = true;
        handler.postDelayed(turn, INTERVAL_MS);
    }

    public void startLoop() {
        startPlay();
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count stays 0 until a factory is set, so instantiateItem is never asked for a
            // page without a factory.
            return factory == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page position is passed to the factory as num.
            View view = factory.createView(items.get(position), position, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create every page on each notify,
            // so a new list or factory always shows.
            return POSITION_NONE;
        }
    }
}
