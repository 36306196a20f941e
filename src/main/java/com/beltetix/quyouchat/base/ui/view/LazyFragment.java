/*
 * Defers inflating the subclass view and loading its data until the fragment both has a view and
 * is visible. onCreateView returns an empty FrameLayout. createView fills it via onLazyCreateView,
 * at most once per view lifetime, then calls onLazyViewCreated and lazyLoad. Visibility arrives
 * through setUserVisibleHint or onHiddenChanged, and lazyLoad runs initData only on the first load
 * of each view or when forced. onDestroyView clears the created flag, so the next view is inflated
 * again and initData runs again.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltetix.quyouchat.app.AppContext;

public abstract class LazyFragment extends Fragment {
    /**
     * True from a successful createView until onDestroyView; it stops a second inflation into the
     * same rootContainer.
     */
    private boolean isLazyViewCreated = false;
    /**
     * Last value passed to setUserVisibleHint; createView gates on this, not on isFragmentVisible.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set back to true on every lazy view creation, so each new view gets its own initData call.
     */
    private boolean isFirstLoad = true;
    private boolean forceLoad = false;
    /**
     * Held from onCreateView so the deferred onLazyCreateView and onLazyViewCreated calls still
     * receive it.
     */
    private Bundle savedInstanceState;

    protected FrameLayout rootContainer;


    private boolean isFragmentVisible; // fragment是否对用户可见
    private LayoutInflater inflater;

    /**
     * 由ViewPager等容器一次初始化多个Fragment的情况
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This can arrive before onCreateView; inflater is still null then, so createView does
        // nothing and onViewCreated tries again.
        createView();
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 由hide/show切换触发的情况
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only updates visibility and retries lazyLoad; it never creates the view itself.
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 生命周期的触发 onHiddenChanged 不会被触发, setUserVisibleHint 在 Fragment 创建时会先被调用一次 传入 false
     * 如果 Fragment 为对用户可见时 会调用两次 setUserVisibleHint 传入 true
     * 所以用 isFragmentVisible 字段 来保存状态 避免在对用户不可见时 触发了生命周期方法 当子类需要开启线程等操作时 可以根据此字段判断
     */
    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    protected void lazyLoad() {
        // Loading needs a created view and, with lazy loading, a visible fragment. Whichever of
        // the two becomes true last triggers it.
        if (!isLazyViewCreated() || (useLazy() && !isFragmentVisible())) {
            return;
        }
        // 防止重复加载数据
        if (forceLoad || isFirstLoad()) {
            // Both flags are cleared before initData, so a lazyLoad reached from inside initData
            // does not load a second time.
            forceLoad = false;
            isFirstLoad = false;
            initData();
        }
    }

    /**
     * 手动初始化数据
     */
    public abstract void initData();

    protected void onInvisible() {
        isFragmentVisible = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // An empty or missing arguments bundle skips initVariables entirely.
        if (bundle != null && bundle.size() > 0) {
            initVariables(bundle);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        this.rootContainer = new FrameLayout(AppContext.getContext());
        this.rootContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The returned value is used as a background resource id; 0, the default, leaves the
        // container without a background.
        if (getBgColor() > 0) {
            this.rootContainer.setBackgroundResource(getBgColor());
        }
        return rootContainer;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With lazy loading on, this inflates only if a visible hint already arrived before the
        // view existed.
        createView();
    }


    public int getBgColor() {
        return 0;
    }


    /**
     * 创建View
     */
    private void createView() {
        // Lazy mode and not yet visible: inflation waits for setUserVisibleHint(true).
        if (!isVisibleToUser && useLazy()) {
            return;
        }

        // A null inflater means onCreateView has not run yet, so there is no container to fill.
        if (!isLazyViewCreated && inflater != null) {
            isFirstLoad = true;
            View view = onLazyCreateView(inflater, rootContainer, savedInstanceState);
            // The view is attached here, so onLazyCreateView must return it unattached; addView
            // throws IllegalStateException for a view that already has a parent.
            rootContainer.addView(view);
            isLazyViewCreated = true;
            // Receives rootContainer, not the view returned by onLazyCreateView.
            onLazyViewCreated(rootContainer, savedInstanceState);
            // Covers the case where the fragment became visible before its view existed.
            lazyLoad();
        }
    }

    protected abstract View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onLazyViewCreated(View view, Bundle savedInstanceState);

    public boolean isLazyViewCreated() {
        return isLazyViewCreated;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    /**
     * 可以做FM的初始化动作 无论切换多少次都不会被调用 只会被调用一次
     *
     * @param bundle 无论切换多少次都不会变化，除非手动修改
     */
    public void initVariables(Bundle bundle) {
    }

    /**
     * 是否使用懒加载  默认使用  可重写并修改
     * setUserVisibleHint(boolean fragmentVisible)方法是fragment中的一个方法，伴随fragment生命周期
     * 只有一个fragment显示时，调用，且在onCrete之前调用
     *
     * @return 设为false 就是不使用懒加载  会调用 {@link LazyFragment#initData()} 方法
     */
    public boolean useLazy() {
        return true;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    /**
     * 主动强制加载
     */
    public void setForceLoad(boolean forceLoad) {
        // Takes effect at the next lazyLoad, which happens on the next visibility change or view
        // creation.
        this.forceLoad = forceLoad;
    }


    /**
     * 视图销毁后，下次需重新创建懒加载的视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onViewCreated or visible hint inflates a fresh view into the new container from
        // onCreateView.
        isLazyViewCreated = false;
    }
}
