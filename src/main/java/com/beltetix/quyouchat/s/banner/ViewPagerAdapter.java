/*
 * Serves a fixed list of prebuilt page views to a ViewPager, using each View itself as the page
 * key. instantiateItem adds a view and returns it, and isViewFromObject compares by identity.
 * destroyItem removes the view from the container while the list keeps it for reuse, and
 * setPrimaryItem records the current page for getPrimaryItem.
 */
package com.beltetix.quyouchat.s.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
    
    private List<View> views;
    /**
     * Null until the ViewPager first calls setPrimaryItem.
     */
    private View primaryItem = null;
 
    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }
 
    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
      super.setPrimaryItem(container, position, object);
      // The cast holds because every key returned by instantiateItem is a View.
      primaryItem = (View) object;
    }
    
    public View getPrimaryItem() {
      return primaryItem;
    }
 
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
 
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
