/*
 * Hosts the tabs of a gift panel, each tab holding a nested pager of gift grids. setCallback must
 * run first: it creates one page per menu, makes all but the last a category pager and builds the
 * last one from the backpack layout, with its own pager and empty view. setGifts fills one tab by
 * splitting a deep copy of the gifts into grid pages, and it records each page's adapter in
 * giftAdapters. Gift taps flow into selectGiftItem, which keeps the last tapped coordinates: a
 * first tap selects a gift and a second one sends it. The page dots track both the selected tab's
 * page count and the current page of its inner pager.
 */
package com.beltetix.quyouchat.gift.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.PagePointNew;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView;
import com.beltetix.quyouchat.base.ui.view.viewpager.SmoothViewPager;
import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.bean.http.BackpackGetResponse;
import com.beltetix.quyouchat.dialog.gift.GiftDialog;
import com.beltetix.quyouchat.dialog.gift.GiftPanelApi;
import com.beltetix.quyouchat.room.view.gift.GiftTips;
import com.beltetix.quyouchat.room.view.gift.GiftTipsDialog;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;
import com.beltetix.quyouchat.analytics.params.GiftComboEvents;
import com.beltetix.quyouchat.s.banner.ViewPagerAdapter;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物view pager
 */

public class GiftViewPager extends ViewPager {

    /**
     * The tab whose page count the dots show. setSelectTab ignores a position equal to this value.
     */
    private int currentTab;

    /**
     * Maps each tab to its number of grid pages. setCallback seeds every tab with 0, so
     * setSelectTab can unbox the value for any tab before that tab has gifts.
     */
    private Map<Integer, Integer> tabPageCounts = new HashMap<>();
    /**
     * Set to the last menu index in setCallback. It stays 0 when there are no menus.
     */
    private int backpackPosition = 0;

    private PagePointNew pagePoint; //页码点

    /**
     * The coordinates start at tab 0, page 0, item 0, so a first tap on that item counts as a
     * repeat tap.
     */
    private int lastTab = 0;
    private int lastPage = 0;
    private int lastItem = 0;
    /**
     * Holds each tab's per-page adapters, in page order. Each setGifts call for a tab replaces
     * that tab's entry.
     */
    private final HashMap<Integer, List<GiftItemAdapter2>> giftAdapters = new HashMap<>();

    private List<View> pageViews;

    private ViewPager backpackPager;
    private View backpackEmptyView;

    private GiftPanelApi callback;

    private Context context;

    public GiftViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The backpack entry in pageViews is an inflated layout rather than a ViewPager, so its inner
     * pager is returned directly. Indexes past the list return null, and setGifts treats that as a
     * tab with zero pages.
     */
    private ViewPager getPager(int position) {
        // 背包
        if (position == backpackPosition)
            return backpackPager;

        // 分类
        if (position >= pageViews.size())
            return null;

        return (ViewPager) pageViews.get(position);
    }

    private void onBackpackEmptyClick(View v) {
        callback.onDismiss();
    }

    /**
     * The gift-tips dialog calls this method. A checked box saves the preference for the current
     * chat or live mode, and the gift is sent either way.
     */
    private void confirmGift(Gift gift, boolean checked) {
        if (checked) {
            // 是否已提示过不再提示
            GiftTips.saveTip(getContext(), callback.getType() == GiftDialog.CONSTANTS.chatMode());
        }
        dispatchGift(gift);
    }

    private void onGiftItemClick(int tab, int page, BaseQuickAdapter adapter, View view, int position) {
        selectGiftItem(tab, page, position);
    }

    /**
     * Moves a gift's tap state forward: 0 becomes 1 (selected), and 1 or 2 becomes 2 (send). Any
     * other value yields 0, which matches no case in selectGiftItem, so that tap only redraws the
     * item.
     */
    private int mapOperatingType(int operatingType) {
        switch (operatingType) {
            case 0:  // default
                return 1;   // scale

            case 1:  // scale
            case 2:  // attack
                return 2;   // attack
        }
        return 0;   // 未定义
    }

    /**
     * 处理单击事件
     * @return 是否需要提示
     */
    private boolean handleGiftClick(Gift gift) {
        if (gift == null) return false;

        boolean showTip = false;

        if (gift instanceof BackpackGetResponse.BackpackGet) { //背包礼物直接发送
            showTip = ((BackpackGetResponse.BackpackGet) gift).getBag_type() != 0;
            dispatchGift(gift);
        } else {
            // 是否显示大额礼物提示
            int pageCount = callback.getPageCount();
            GiftTips.GiftTipsState state = GiftTips.getTipState(getContext(), callback.getType() == GiftDialog.CONSTANTS.chatMode(), gift.getCoin() * pageCount);
            if (state.getLargeGift()) {
                if (state.getShowTip()) {
                    (new GiftTipsDialog(getContext(), state.getShowTip(), gift.getName(), pageCount, gift.getCoin(),
                            requestShowTip -> confirmGift(gift, requestShowTip))).show();


                } else {
                    dispatchGift(gift);
                }

                showTip = true;
            } else {
                dispatchGift(gift);
            }
        }

        return showTip;
    }

    private void dispatchGift(Gift gift) {
        if (callback != null)
            callback.sendGift(gift);
    }

    /**
     * The first tap on a gift selects it and the next tap sends it. When any coordinate differs
     * from the last selection, that item is reset first, unless the old tab no longer has
     * lastPage.
     */
    private void selectGiftItem(int tab, int page, int position) {
        // The old item is cleared before the new tap is handled. The size check skips this when
        // the tab's current pages no longer include lastPage.
        if (tab != lastTab || page != lastPage || position != lastItem) {
            // 取消上一个选中项
            List<GiftItemAdapter2> adapters = giftAdapters.get(lastTab);
            if (adapters != null && lastPage < adapters.size())
                adapters.get(lastPage).resetOperatingAt(lastItem);
        }

        List<GiftItemAdapter2> adapters = giftAdapters.get(tab);
        // A tab with no adapters still records the tap, so that a later tap compares against it.
        if (adapters == null || adapters.size() == 0) {
            lastTab = tab;
            lastPage = page;
            lastItem = position;
            return;
        }

        // This assumes that page and position exist in the current adapters.
        GiftItemAdapter2 selectedAdapter = adapters.get(page);
        Gift gift = selectedAdapter.getItem(position);

        // 点击选中
        int operatingType = mapOperatingType(gift.getOperating_type());

        boolean showTip = false;

        // State 1 marks the gift as selected and reports it to the callback. State 2 sends the
        // gift. If a tip was involved, the gift goes back to state 1 so that the next tap sends
        // again through the same checks; otherwise it stays at 2, and further taps keep sending as
        // a combo and log an analytics event.
        switch (operatingType) {
            case 1: // 首次选中礼物
                gift.setOperating_type(operatingType);
                if (callback != null)
                    callback.setSelectedGift(gift);
                break;

            case 2: //点击
                showTip = handleGiftClick(gift);
                if (showTip) {
                    operatingType = 1;
                } else {
                    // 连击送礼物按钮点击
                    AnalyticsReporter.sendEvent("连击赠送按钮点击",
                            EventParams.sourceTargetNickname(callback.getType() == GiftDialog.CONSTANTS.chatMode() ? GiftComboEvents.imComboEvent :GiftComboEvents.liveComboEvent, "" + gift.getGiftid(), gift.getName()));
                }
                gift.setOperating_type(operatingType);

                break;
        }

        // The item is redrawn so that its new state shows.
        selectedAdapter.notifyItemChanged(position);

        lastTab = tab;
        lastPage = page;
        lastItem = position;
    }

    /**
     * For example, 3 menus give category pagers at tabs 0 and 1 and the backpack at tab 2, so
     * backpackPosition is 2. The point view is taken from the callback here, so the dots are
     * usable only after this call.
     */
    public void setCallback(GiftPanelApi callback) {
        this.callback = callback;

        pagePoint = callback.getPointView();

        final int menuCount = callback.getMenusCount();
        pageViews = new ArrayList<>(menuCount);
        for (int i = 0; i < menuCount; ++i) {
            if (i < menuCount - 1) {
                ViewPager pager = new SmoothViewPager(context);
                pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pageViews.add(pager);
            } else {
                backpackPosition = i;

                View backpackView = LayoutInflater.from(context).inflate(LayoutRes.dialog_gift_backpack, null, false);

                backpackPager = backpackView.findViewById(ViewIds.dialog_gift_backpack_pager);
                // The empty view depends on the mode, and only live mode wires the empty button
                // that closes the panel.
                if (this.callback.getType() == GiftDialog.CONSTANTS.chatMode()) {
                    backpackEmptyView = backpackView.findViewById(ViewIds.dialog_gift_backpack_empty_im);
                } else {
                    backpackEmptyView = backpackView.findViewById(ViewIds.dialog_gift_backpack_empty_live);
                    backpackView.findViewById(ViewIds.live_backpack_pager_empty_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onBackpackEmptyClick(v)));
                }

                pageViews.add(backpackView);
            }

            tabPageCounts.put(i, 0);
        }

        this.setAdapter(new ViewPagerAdapter(pageViews));
        // Changes of the outer page route through setSelectTab, which keeps the dots on the
        // selected tab.
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The dots are not updated here. The first setGifts for tab 0 sets their count.
        currentTab = 0;
    }

    /**
     * Reapplies the selected state to the last item. Does nothing when that tab lacks lastPage.
     */
    public void refreshSelection() {
        List<GiftItemAdapter2> adapters = giftAdapters.get(lastTab);
        if (adapters != null && lastPage < adapters.size()) {
            adapters.get(lastPage).setOperatingAt(lastItem);
        }
    }

    public int getBackpackPosition() {
        return backpackPosition;
    }

    /**
     * Only the backpack page that is currently displayed is searched, and every item is cast to a
     * backpack gift. The first item whose id matches gets the new count, but the grid redraws it
     * only when its bag_type is 1.
     */
    public void updateBackpackGiftNum(int giftId, int num) {

        final ViewPagerAdapter adapter = (ViewPagerAdapter) backpackPager.getAdapter();
        if (adapter == null) return;
        final RecyclerView recyclerView = (RecyclerView) adapter.getPrimaryItem();
        if (recyclerView == null) return;
        final GiftItemAdapter2 selectedAdapter = ((GiftItemAdapter2) recyclerView.getAdapter());
        if (selectedAdapter == null) return;

        final List<Gift> allGifts = selectedAdapter.getData();
        for (int i = 0; i < allGifts.size(); ++i) {
            final BackpackGetResponse.BackpackGet gift = (BackpackGetResponse.BackpackGet)allGifts.get(i);
            if (gift.getId() == giftId) {
                gift.setNum(num);
                if (gift.getBag_type() == 1)
                    selectedAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public void setGifts(int tab, List<? extends Gift> gifts) {

        //要使用深拷贝，因为鹿Adapter中修改了选中状态会引发一致性问题
        gifts = ChatUtils.deepCopyList(gifts);

        // Only the backpack tab's page is not a ViewPager. There, a non-empty list shows the pager
        // and an empty list shows the empty view.
        if (!(pageViews.get(tab) instanceof ViewPager)) {
            if (gifts.size() > 0) {
                backpackPager.setVisibility(VISIBLE);
                backpackEmptyView.setVisibility(GONE);
            } else {
                backpackPager.setVisibility(GONE);
                backpackEmptyView.setVisibility(VISIBLE);
            }
        }

        // Tab 0 preselects its first gift in state 1, so the first tap on that gift sends it.
        if (tab == 0 && gifts != null && gifts.size() > 0) {  //如果是第0页面的Menu ，选中第一个
            gifts.get(0).setOperating_type(1);
            callback.setSelectedGift(gifts.get(0));
        }
        ViewPager pager = getPager(tab);
        if (pager != null) {
            // This is ceiling division by 8: 17 gifts give (17 + 7) / 8 = 3 pages holding 8, 8 and
            // 1 gifts, and 0 gifts give 0 pages.
            final int pageCount = gifts == null ? 0 : (gifts.size() + 8 - 1) / 8;
            List<View> views = new ArrayList<>();

            final List<GiftItemAdapter2> adapters = new ArrayList<>();
            for (int i = 0; i < pageCount; ++i) {
                AppRecyclerView recyclerView = new AppRecyclerView(context);
                // Four columns put a full page of 8 gifts into two rows.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

                List<Gift> pageItems = new ArrayList<Gift>();
                final int maxCount = Math.min(i * 8 + 8, gifts.size());
                for (int j = i * 8; j < maxCount; ++j) {
                    pageItems.add(gifts.get(j));
                }
                GiftItemAdapter2 adapter = new GiftItemAdapter2(pageItems, callback.getType());
                // Each listener captures its own page index, so selectGiftItem receives the page
                // the tap came from.
                final int finalI = i;
                adapter.setOnItemClickListener((base, view, position) -> onGiftItemClick(tab, finalI, base, view, position));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Each item has 3dp on every side, so adjacent items sit 6dp apart.
                        outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.0F);
                        outRect.right = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.0F);
                        outRect.top = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.0F);
                        outRect.bottom = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.0F);
                    }
                });

                adapters.add(adapter);
                recyclerView.setAdapter(adapter);
                // On every tab-0 page with items, the first item's scale animation replays 400 ms
                // after setup.
                if (tab == 0 && adapter.getItemCount() > 0)
                    recyclerView.postDelayed(() -> adapter.replayScaleAt(0), 400);
                views.add(recyclerView);
            }

            // The old adapters are dropped here. selectGiftItem and refreshSelection check sizes
            // because lastPage may now be out of range.
            giftAdapters.put(tab, adapters);

            // With the limit equal to the page count, every grid page of the tab stays alive.
            pager.setOffscreenPageLimit(pageCount);
            pager.setAdapter(new ViewPagerAdapter(views));
            // Clearing the listeners first keeps repeated setGifts calls from stacking dot
            // listeners.
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    pagePoint.setSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            tabPageCounts.put(tab, pageCount);
            // The dots change only for the visible tab. For other tabs, setSelectTab reads the
            // stored count when that tab is selected.
            if (currentTab == tab)
                pagePoint.setPageCount(pageCount);
        } else {
            if (currentTab == tab)
                pagePoint.setPageCount(0);
        }
    }

    /**
     * This updates the dot count from tabPageCounts and selects the dot for the inner pager's
     * current page. Selecting the backpack tab also asks the callback to refresh its contents.
     */
    void setSelectTab(int position) {
        if (position == currentTab)
            return;

        currentTab = position;
        pagePoint.setPageCount(tabPageCounts.get(position));

        // 选中页码点
        ViewPager pager = getPager(position);
        if (pager != null) {
            pagePoint.setSelected(pager.getCurrentItem());
        }

        // 选中背包标签后刷新
        if (position == backpackPosition) {
            callback.refresh();
        }
    }
}
