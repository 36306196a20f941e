/*
 * A SmartRefreshLayout that builds its own content at construction: a FrameLayout holding an
 * AppRecyclerView and, centred over it, an EmptyLayoutView. showContent and showPage switch which
 * of the two is visible, and shownState records the state last shown. Taps on the empty page go to
 * the listener set by setEmptyClickListener, or start autoRefresh when none is set. The finishing
 * methods pass straight through to the base layout's finishRefresh and finishLoadMore.
 */
package com.beltetix.quyouchat.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.listener.EmptyViewClickListener;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.EmptyHint;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A refresh layout with its own content: an {@link AppRecyclerView} and, over it, the empty / error
 * page ({@link EmptyLayoutView}, id {@code emptylayout}). Callers set the list up through
 * {@link #getRecyclerView()} and switch between the list and the empty / error page with
 * showContent / showEmpty / showError / showState.
 */
public class SimpleSmartRefreshLayout extends SmartRefreshLayout {

    private final FrameLayout contentLayout;
    private final AppRecyclerView recyclerView;
    private final EmptyLayoutView emptyLayout;
    private EmptyViewClickListener emptyClickListener;
    /**
     * Starts as CONTENT, matching the list visible and the empty page gone at construction.
     */
    private RefreshState shownState = RefreshState.CONTENT;

    public SimpleSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SimpleSmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentLayout = new FrameLayout(context);
        recyclerView = new AppRecyclerView(context);
        contentLayout.addView(recyclerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        emptyLayout = new EmptyLayoutView(context);
        // Looks up the id named emptylayout by name at runtime. When the resources have no such id
        // the result is 0 and the view keeps no id.
        int emptyId = getResources().getIdentifier("emptylayout", "id", context.getPackageName());
        if (emptyId != 0) {
            emptyLayout.setId(emptyId);
        }
        emptyLayout.setVisibility(View.GONE);
        // Reads the field at tap time, so a listener set after construction still takes effect.
        emptyLayout.setOnClickListener(v -> {
            if (emptyClickListener != null) {
                emptyClickListener.onClick(v);
            } else {
                autoRefresh();
            }
        });
        contentLayout.addView(emptyLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Inserted at index 0, so the built content stays first among the layout's children even
        // if others are added afterwards.
        addView(contentLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AppRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public EmptyLayoutView getEmptyLayout() {
        return emptyLayout;
    }

    public void setEmptyClickListener(EmptyViewClickListener listener) {
        this.emptyClickListener = listener;
    }

    public RefreshState getShownState() {
        return shownState;
    }

    // ------------------------------------------------------------ list / empty / error

    public void showContent() {
        shownState = RefreshState.CONTENT;
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(EmptyHint hint) {
        // A null hint passes a null message, which hides the text and leaves only the icon, if one
        // is set.
        showPage(RefreshState.EMPTY, hint == null ? null : hint.getHint());
    }

    public void showError() {
        // The error page shows the fail_to_net string. The icon is left as it was.
        showPage(RefreshState.ERROR, getContext().getString(R.string.fail_to_net));
    }

    public void showNetError() {
        showError();
    }

    public void showState(RefreshState state) {
        // Null counts as CONTENT. A state not matched below, i.e. EMPTY, falls through to
        // showEmpty with no hint.
        if (state == null || state == RefreshState.CONTENT) {
            showContent();
        } else if (state == RefreshState.ERROR) {
            showError();
        } else if (state == RefreshState.NO_MORE_DATA) {
            // Tells the refresh layout there is no more to load, then shows the empty page with no
            // message.
            setNoMoreData(true);
            showPage(RefreshState.NO_MORE_DATA, null);
        } else {
            showEmpty();
        }
    }

    /**
     * Only the message changes here. The icon stays whatever setIcon or setEmptyConfig last put on
     * the empty layout.
     */
    private void showPage(RefreshState state, String message) {
        shownState = state;
        emptyLayout.setMessage(message);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    // ------------------------------------------------------------ finishing

    public void completeRefresh() {
        finishRefresh();
    }

    public void finishRefreshWithResult(boolean success) {
        finishRefresh(success);
    }

    public void finishLoadMoreWithResult(boolean success) {
        finishLoadMore(success);
    }
}
