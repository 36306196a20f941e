/*
 * Builds the fragment's view in two steps: onCreateView returns an empty, full-size FrameLayout
 * created from the application context, and onViewCreated then inflates the subclass layout into
 * it and passes that layout to initData. onResume calls the onLazyLoadData hook on the first
 * resume only, and a one-way flag keeps it from running again for this instance. Subclasses that
 * want ARouter field injection call initRouter themselves.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.beltetix.quyouchat.app.AppContext;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseFragment extends Fragment {
    protected FrameLayout rootContainer;
    /**
     * Set after the first onResume and never cleared here, so onLazyLoadData runs at most once per
     * instance, even across view recreation.
     */
    private boolean onLazyLoadData = false;
    /**
     * Kept from onCreateView so that createView can inflate later; onCreateView always runs before
     * onViewCreated, so this is set by the time it is used.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化根布局，并设置LayoutParams
        this.inflater = inflater;
        this.rootContainer = new FrameLayout(AppContext.getContext());
        this.rootContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return rootContainer;
    }

    private void createView() {
        // Passing rootContainer with attachToRoot false gives the layout FrameLayout params from
        // the container without attaching it; the next line attaches it.
        View view = inflater.inflate(getFragmentLayoutId(), rootContainer, false);
        rootContainer.addView(view);
        initData(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createView();
    }

    public abstract int getFragmentLayoutId();

    public abstract void initData(View view);

    public void initRouter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!onLazyLoadData) {
            // The hook is called before the flag is set, so it is not guarded against re-entry
            // from inside the hook itself.
            onLazyLoadData();
            onLazyLoadData = true;
        }
    }

    protected void onLazyLoadData() {

    }

    public void scrollToTop() {
    }
}
