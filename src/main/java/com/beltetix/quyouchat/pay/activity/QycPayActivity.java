/*
 * Runs the wallet screen: a header with coin, bean and gold balances, an optional promo banner,
 * and a three-page pager holding a product grid, a package grid and a bean conversion form. Lists
 * come in through callbacks registered with PayListener, and PayService refresh calls set them
 * off. A pay-mode choice stores the mode first and then refreshes products, so each product
 * callback fills the shared grid only when its mode is the current one. Purchases pass through a
 * `paying` guard, and a success posts an event, refetches the wallet, shows a dialog and queues
 * delayed refreshes on a handler that onDestroy clears. Balances are refetched on resume, after a
 * payment and after a conversion.
 */
package com.beltetix.quyouchat.pay.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.dialog.FirstPayDialog;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPager;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPagerHelper;
import com.beltetix.quyouchat.bean.BannerRoomInfo;
import com.beltetix.quyouchat.bean.event.PaySuccessEvent;
import com.beltetix.quyouchat.bean.http.CoinResponse;
import com.beltetix.quyouchat.bean.http.UserWalletResponse;
import com.beltetix.quyouchat.bean.http.pay.PayPkgBannerResponse;
import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.bean.pay.PayProduct;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.event.Cancelable;
import com.beltetix.quyouchat.event.EventCallback;
import com.beltetix.quyouchat.event.PayCallback;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.pay.PayListener;
import com.beltetix.quyouchat.event.pay.PayService;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.login.ShareConfig;
import com.beltetix.quyouchat.my.activity.QycAllDetailActivity;
import com.beltetix.quyouchat.pay.adapter.PayModeAdapter;
import com.beltetix.quyouchat.pay.adapter.PayPkgAdapter;
import com.beltetix.quyouchat.pay.adapter.PayProductAdapter;
import com.beltetix.quyouchat.pay.view.PayConfirmDialog;
import com.beltetix.quyouchat.listener.PayActionListener;
import com.beltetix.quyouchat.pay.PayStatus;
import com.beltetix.quyouchat.room.state.LiveConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.analytics2.BannerEvents;
import com.beltetix.quyouchat.analytics2.PaymentEvents;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.util.stat.PayTracker;
import com.beltetix.quyouchat.s.banner.ViewPagerAdapter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import app.imageloader.ImageLoaderClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;

/**
 * The product and package adapters call back into payByProduct and payByPackage through
 * PayActionListener, and the header pager asks getScrollableView through HeaderScrollListener
 * which inner view currently scrolls.
 */
public class QycPayActivity extends BaseActivity implements View.OnClickListener, PayActionListener,
        HeaderViewPagerHelper.HeaderScrollListener {

    /**
     * Root of the conversion page; getScrollableView returns it when page 2 or any later index is
     * current.
     */
    private ScrollView convertScrollView;

    private HeaderViewPager headerPager;
    private ViewPager contentPager;

    private View bottomHelpView;
    private View bottomPaymentView;
    private TextView energyText;
    private TextView goldText;
    private TextView loveText;

    private RecyclerView productRecycler;
    private RecyclerView pkgRecycler;

    private RecyclerView modeRecyclerFirst;
    private RecyclerView modeRecyclerSecond;

    private Banner bannerView;

    private EditText convertEditText;
    private View convertButton;

    /**
     * The count and order must match the three pages added in initViewPager: the navigator takes
     * its tab count from this array, and index 1 is the tab that gets the badge.
     */
    private String[] tabTitles = new String[]{"  充值  ", "    礼包    ", "  兑换  "};
    /**
     * The one list behind the product adapter; the callbacks clear and refill it in place, so the
     * adapter keeps its reference, and the span lookup reads its size.
     */
    private ArrayList<PayProduct> products = new ArrayList<>();
    private PayProductAdapter productAdapter;
    private PayPkgAdapter pkgAdapter;
    /**
     * The current pay mode. onCreate sets it from config, initViewPager sets AliPay when that is
     * null, and a tap on a mode item replaces it; the two product callbacks compare against it.
     */
    private PayMode payMode;

    /**
     * Cancel handle for the product order made in requestPayment; onDestroy cancels it when set.
     */
    private Cancelable<String> convertRequest;
    /**
     * Cancel handle for the package order made in requestPkgPayment; onDestroy cancels it when
     * set.
     */
    private Cancelable<String> payRequest;
    /**
     * Runs the 500 ms delayed refreshes queued after a successful payment; onDestroy removes all
     * of its pending callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Filled from the data of a code-200 order callback and passed to PayTracker in onPaySuccess.
     */
    private String orderId;
    private IWXAPI wxApi;
    private int roomId;
    /**
     * Stops a second order from starting while one is in flight; the order callback clears it, and
     * so does onResume.
     */
    private boolean paying;
    /**
     * Makes sure reportWalletPageVisit runs once per instance, whether from onCreate or from the
     * first page selection.
     */
    private boolean firstVisit = true;
    /**
     * Null for product purchases and the chosen package for package purchases; onPaySuccess uses
     * it to choose which dialog to show.
     */
    private PayPkgResponse.PayPkg selectedPkg;

    /**
     * Receives lists from onPropProductsLoaded and uses them only while the mode is AliPay. The
     * adapter is created on the first list that gets through; later lists reuse it and only
     * notify.
     */
    private EventCallback<List<PayProduct>> productListener = new EventCallback<List<PayProduct>>() {
        @Override
        public void onEvent(List<PayProduct> products) {
            // Suppose the user switched to WechatPay before an AliPay list arrived: that list is
            // dropped, so the grid never mixes in the other mode's products.
            if (payMode == PayMode.AliPay) {
                QycPayActivity.this.products.clear();
                QycPayActivity.this.products.addAll(products);
                if (productAdapter == null) {
                    productAdapter = new PayProductAdapter(QycPayActivity.this, QycPayActivity.this.products, QycPayActivity.this);
                    productRecycler.setAdapter(productAdapter);
                } else {
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * The same handling as productListener, except the lists come from onCoinProductsLoaded and
     * are used only while the mode is WechatPay.
     */
    private EventCallback<List<PayProduct>> modeListener = new EventCallback<List<PayProduct>>() {
        @Override
        public void onEvent(List<PayProduct> products) {
            if (payMode == PayMode.WechatPay) {
                QycPayActivity.this.products.clear();
                QycPayActivity.this.products.addAll(products);
                if (productAdapter == null) {
                    productAdapter = new PayProductAdapter(QycPayActivity.this, QycPayActivity.this.products, QycPayActivity.this);
                    productRecycler.setAdapter(productAdapter);
                } else {
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private EventCallback<List<PayPkgResponse.PayPkg>> pkgListener = new EventCallback<List<PayPkgResponse.PayPkg>>() {
        @Override
        public void onEvent(List<PayPkgResponse.PayPkg> pkgs) {
            // A new adapter is built from each delivered list, so every refreshPackages result
            // replaces the grid's adapter as a whole.
            pkgAdapter = new PayPkgAdapter(QycPayActivity.this, pkgs, QycPayActivity.this);
            pkgRecycler.setAdapter(pkgAdapter);
        }
    };

    /**
     * Posts the channel with the auth params. On result 1 with non-empty data, each entry becomes
     * a Banner holding its image plus a route pair, the banner is shown and starts autoplay, and
     * the first image's exposure is reported. Null or empty data, or any other result, leaves the
     * banner view as it was laid out.
     */
    private void loadBanner() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("channel", LoginManager.getInstance().getChannel() + "");
        SignedApi.post(ServerUrls.getApiUrl("/u/pb/firstRechargeBanner"), params, new JsonHttpResponseHandler(PayPkgBannerResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    PayPkgBannerResponse payPkgBannerResponse = (PayPkgBannerResponse) response;
                    if (payPkgBannerResponse.getData() == null || payPkgBannerResponse.getData().size() == 0)
                        return;

                    bannerView.setVisibility(View.VISIBLE);
                    List<com.beltetix.quyouchat.bean.Banner> banners = new ArrayList<>();
                    List<PayPkgBannerResponse.PayPkgData> datas = payPkgBannerResponse.getData();
                    for (PayPkgBannerResponse.PayPkgData data : datas) {
                        com.beltetix.quyouchat.bean.Banner banner = new com.beltetix.quyouchat.bean.Banner();
                        banner.setImgUrl(data.getImg());
                        BannerRoomInfo bannerRoomInfo = new BannerRoomInfo();
                        // The uri type goes into the url field and the uri url into param;
                        // onBannerClick hands them to LinkRouter.handleLink in that order.
                        bannerRoomInfo.setUrl(data.getUri_type());
                        bannerRoomInfo.setParam(data.getUri_url());
                        banner.setRoominfo(bannerRoomInfo);
                        banner.setType(4);
                        banner.setCtype(4);
                        banners.add(banner);
                    }
                    // The adapter's event name labels the click reports that onBannerClick sends.
                    bannerView.setAdapter(new BannerImageAdapter(banners, "充值页banner点击"));
                    bannerView.start();
                    // Exposure is reported here for the first image only; later pages are reported
                    // by the page-change listener set in initViews.
                    BannerEvents.reportBannerExpose("充值页banner曝光", datas.get(0).getImg());
                }
            }
        });
    }

    /**
     * Builds the three pages in tab order, and getScrollableView depends on that same order: 0 is
     * recharge, 1 is packages, 2 is conversion. It assigns contentPager, so it must run before
     * onCreate calls setCurrentItem.
     */
    private void initViewPager() {
        contentPager = findViewById(ViewIds.pay_content_viewpager);

        ArrayList<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        List<PayMode> payModes = AppConfig.getInstance().getPayModes();

        // When config gives no modes, the mode row falls back to AliPay followed by WechatPay.
        if (payModes == null || payModes.size() == 0) {
            payModes = new ArrayList<>();
            payModes.add(PayMode.AliPay);
            payModes.add(PayMode.WechatPay);
        }
        // getFirstPayMode in onCreate can leave payMode null; the default set here is also what
        // the adapter marks as selected.
        if (payMode == null)
            payMode = PayMode.AliPay;

        // One adapter instance backs the mode rows on both the recharge and package pages, so both
        // rows share a single selected mode.
        PayModeAdapter modeAdapter = new PayModeAdapter(payModes, payMode);
        modeAdapter.setOnItemClickListener(itemClickListener);

        // 充值
        ViewGroup vg = (ViewGroup) inflater.inflate(LayoutRes.pay_layout, null, false);
        modeRecyclerFirst = vg.findViewById(ViewIds.pay_mode_recyclerview);
        LinearLayoutManager modeManager = new LinearLayoutManager(this);
        modeManager.setOrientation(RecyclerView.HORIZONTAL);
        modeRecyclerFirst.setLayoutManager(modeManager);
        modeRecyclerFirst.setAdapter(modeAdapter);
        modeRecyclerFirst.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts a 20 dp gap to the left of each pay-mode item.
                outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20.0F);
            }
        });
        productRecycler = vg.findViewById(ViewIds.pay_recyclerview);
        // Products sit three to a row; the lookup below lets one extra trailing item take the
        // whole row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // 列表末尾的额外项占满整行
                if (pos == products.size()) {
                    // With 6 products, positions 0 to 5 fill two rows of one column each, and
                    // position 6 spans all 3 columns.
                    return gridManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        productRecycler.setLayoutManager(gridManager);
        productRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = ScreenUtil.dip2px(6);
                outRect.right = ScreenUtil.dip2px(6);
                outRect.top = ScreenUtil.dip2px(10);
            }
        });
        views.add(vg);

        // 礼包
        ViewGroup pkgVg = (ViewGroup) inflater.inflate(LayoutRes.pay_layout, null, false);
        modeRecyclerSecond = pkgVg.findViewById(ViewIds.pay_mode_recyclerview);
        LinearLayoutManager pkgModeManager = new LinearLayoutManager(this);
        pkgModeManager.setOrientation(RecyclerView.HORIZONTAL);
        modeRecyclerSecond.setLayoutManager(pkgModeManager);
        modeRecyclerSecond.setAdapter(modeAdapter);
        modeRecyclerSecond.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20.0F);
            }
        });
        pkgRecycler = pkgVg.findViewById(ViewIds.pay_recyclerview);
        // Packages sit two to a row.
        GridLayoutManager pkgGridManager = new GridLayoutManager(this, 2);
        pkgRecycler.setLayoutManager(pkgGridManager);
        pkgRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Dividing the position by 2 gives the row number. Positions 0 and 1 make row 0
                // and get a 23 dp top margin; position 3 gives row 1 and gets none. Every item
                // gets an 8 dp bottom margin.
                int index = parent.getChildLayoutPosition(view) / 2;
                if (index == 0) {
                    outRect.top = ScreenUtil.dip2px(23);
                }
                outRect.bottom = ScreenUtil.dip2px(8);
            }
        });
        views.add(pkgVg);

        // 兑换
        convertScrollView = (ScrollView) inflater.inflate(LayoutRes.pay_convert_layout, null, false);
        convertEditText = convertScrollView.findViewById(ViewIds.pay_convert_edittext);
        convertButton = convertScrollView.findViewById(ViewIds.pay_convert_btn);
        convertButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        TextView convertTitle = convertScrollView.findViewById(ViewIds.pay_convert_title);
        // The rate is read from shared preferences and defaults to an empty string, which is then
        // placed into the daily-limit title.
        String setting_tixian_rate = AppConfig.getInstance().getPrefs().getString("setting_tixian_rate", "");
        convertTitle.setText("每天最多兑换50万趣豆（1趣豆=" + setting_tixian_rate + "金币）");
        views.add(convertScrollView);

        MagicIndicator magicIndicator = findViewById(ViewIds.pay_title_layout);
        // The indicator starts highlighted at 0; onCreate later moves the pager to the requested
        // tab.
        setupMagicIndicator(contentPager, magicIndicator, 0);
        contentPager.setAdapter(new ViewPagerAdapter(views));
    }

    /**
     * Wires the header, click targets and banner size, starts the banner request, and then builds
     * the pager.
     */
    private void initViews() {
        View back = findViewById(ViewIds.top_back);
        RelativeLayout fans = findViewById(ViewIds.top_right_text);
        back.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        fans.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        energyText = findViewById(ViewIds.pay_my_energy_num);
        goldText = findViewById(ViewIds.pay_my_gold_num);
        loveText = findViewById(ViewIds.pay_my_love_num);
        headerPager = findViewById(ViewIds.pay_parent);
        // The header pager will call getScrollableView, which reads contentPager; initViewPager
        // assigns that at the end of this method.
        headerPager.setCurrentScrollableContainer(this);

        bottomPaymentView = findViewById(ViewIds.pay_bottom_payment);
        bottomHelpView = findViewById(ViewIds.pay_bottom_help);
        bottomPaymentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        bottomHelpView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        bannerView = findViewById(ViewIds.activity_pay_banner);
        // The banner is the screen width minus 14 dp on each side.
        int bannerViewWidth = ScreenUtil.screenWidth - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(14 * 2);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        llp.width = bannerViewWidth;
        // banner图片宽高比 1095:300
        llp.height = (int) (300.0F / (1095.0F / bannerViewWidth));
        bannerView.setLayoutParams(llp);
        bannerView.setIndicator(new CircleIndicator(this));
        bannerView.addBannerLifecycleObserver(this);
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports an exposure for each page that becomes selected, using the image URL of
                // the Banner at that position.
                BannerAdapter adapter = bannerView.getAdapter();
                if (adapter != null) {
                    Object bannerData = adapter.getData(position);
                    if (bannerData instanceof com.beltetix.quyouchat.bean.Banner) {
                        BannerEvents.reportBannerExpose("充值页banner曝光", ((com.beltetix.quyouchat.bean.Banner) bannerData).getImgUrl());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadBanner();

        initViewPager();
    }

    /**
     * Builds the tab strip: a fixed-width rounded underline, and titles that scale and change
     * colour. The package tab carries a badge. The pager's events are forwarded to the indicator
     * by hand, and the initial highlight is set from selectedPosition.
     */
    private void setupMagicIndicator(final ViewPager pager, final MagicIndicator magicIndicator, int selectedPosition) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ScreenUtil.dip2px(3));
                indicator.setLineWidth(ScreenUtil.dip2px(20));
                indicator.setRoundRadius(ScreenUtil.dip2px(1.5f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(ColorRes.indicator_line_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // A ratio near 14/16 = 0.875, so titles that are not selected draw smaller than
                // the 16-size selected one.
                scaleTransitionPagerTitleView.setMinScale((float) ScreenUtil.dip2px(14) / ScreenUtil.dip2px(16));
                scaleTransitionPagerTitleView.setText(tabTitles[index]);
                scaleTransitionPagerTitleView.setTextSize(16);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(ColorRes.indicator_normal_color));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(ColorRes.indicator_select_color));
                scaleTransitionPagerTitleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                }));

                badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView);
                // Only the package tab gets the badge view, placed at the content's right and 2 dp
                // above its top.
                if (index == 1) {
                    TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(LayoutRes.simple_red_dot_badge_layout, null);
                    badgeTextView.setBackgroundResource(DrawableResources.shape_rect_corners_9_ff3473);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ScreenUtil.dip2px(2)));
                }
                // With auto-cancel off, the badge stays visible after its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is not bound to the pager by any other means here, so scroll, scroll-state
        // and selection events are all passed through this listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // This event is sent only when the package tab is selected.
                if (position == 1) {
                    AnalyticsReporter.onCustomEvent("钱包-礼包");
                }
                // Hides the keyboard for the conversion field on every page change, so it does not
                // stay open over the grids.
                ChatUtils.toggleKeyboard(false, QycPayActivity.this, convertEditText);
                magicIndicator.onPageSelected(position);
                // The wallet visit is reported once per activity instance, on the first page
                // selection, or in onCreate when the pager already shows the requested tab.
                if (firstVisit) {
                    PaymentEvents.reportWalletPageVisit();
                    firstVisit = false;
                }
            }
        });
        // Sets the starting highlight without waiting for a pager event.
        magicIndicator.onPageSelected(selectedPosition);
    }

    public static void launch(Context context) {
        launchAtTab(context, 0);
    }

    public static void launchAtTab(Context context, int selectedPosition) {
        launchAtTabFrom(context, selectedPosition, null);
    }

    /**
     * Only "tab" and the non-empty "sourceFrom" are put in the intent. No "roomid" is added, so
     * onCreate reads roomId as 0 for launches made through these helpers.
     */
    public static void launchAtTabFrom(Context context, int selectedPosition, String sourceFrom) {
        Intent intent = new Intent(context, QycPayActivity.class);
        intent.putExtra("tab", selectedPosition);
        if (!TextUtils.isEmpty(sourceFrom)) {
            intent.putExtra("sourceFrom", sourceFrom);
        }
        context.startActivity(intent);
    }

    public static void launchFromSource(Context context, String sourceFrom) {
        launchAtTabFrom(context, 0, sourceFrom);
    }

    /**
     * Binds Banner items to image holders; eventName names the click event that onBannerClick
     * reports.
     */
    public static class BannerImageAdapter extends BannerAdapter<com.beltetix.quyouchat.bean.Banner, BannerImageAdapter.ImageHolder> {
        private String eventName;

        public BannerImageAdapter(List<com.beltetix.quyouchat.bean.Banner> datas, String eventName) {
            super(datas);
            this.eventName = eventName;
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext()).inflate(LayoutRes.banner_item_image_view_new, null);
            // -1 and -1 are MATCH_PARENT, so each image fills the banner page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindView(ImageHolder holder, final com.beltetix.quyouchat.bean.Banner banner, int position, int size) {
            ImageLoaderClient imageLoaderClient = new ImageLoaderClient();
            imageLoaderClient.loadUrlWithPlaceholder(holder.image, banner.getImgUrl(), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F));
            GlideImageLoader.loadImageWithoutPlaceholder(holder.image, banner.getImgUrl());
            holder.image.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onBannerClick(banner, holder, v)));
        }

        private void onBannerClick(com.beltetix.quyouchat.bean.Banner banner, ImageHolder holder, View v) {
            BannerEvents.reportBannerClick(eventName, banner.getImgUrl());
            // The context is wrapped in a WeakReference; getRoominfo is always set on banners
            // built by loadBanner.
            LinkRouter.handleLink(new WeakReference<>(holder.itemView.getContext()), banner.getRoominfo().getUrl(), banner.getRoominfo().getParam());
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            private ImageView image;

            public ImageHolder(@NonNull View view) {
                super(view);
                image = view.findViewById(ViewIds.view_banner_normal_iv_layout);
            }
        }
    }

    /**
     * Dismisses the prompt, then opens the WeChat site through a generic ACTION_VIEW intent.
     */
    private void openWechatDownload(CommonDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://weixin.qq.com"));
        startActivity(intent);
    }

    /**
     * The mode is stored before the refresh, so the product callbacks compare against the new mode
     * when the lists come back.
     */
    private void selectPayMode(PayMode payMode) {
        this.payMode = payMode;
        ServiceLocator.getService(PayService.class).refreshProducts();
    }

    /**
     * Posts PaySuccessEvent, records the order, clears the global flags and refetches balances. A
     * package purchase then shows a confirm dialog and refreshes packages both when it closes and
     * after 500 ms; a product purchase shows the first-pay dialog instead. Products are refreshed
     * after 500 ms in both cases.
     */
    private void onPaySuccess() {
        EventBus.getDefault().post(new PaySuccessEvent());
        PayTracker.onPay("" + AppConfig.getInstance().getGender(), orderId);

        // 支付成功，刷新各个界面
        LiveConfig.roomActive = false;
        ChatUtils.showToast("支付成功");
        PayStatus.paying = false;
        refreshWallet();
        if (selectedPkg != null) {
            PayConfirmDialog confirmDialog = new PayConfirmDialog(this, selectedPkg, null);
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ServiceLocator.getService(PayService.class).refreshPackages();
                }
            });
            confirmDialog.show();
            handler.postDelayed(() -> ServiceLocator.getService(PayService.class).refreshPackages(), 500);
        } else {
            FirstPayDialog.Companion.showPayDialog(this);
        }
        // This delayed refresh, like the package one, runs on `handler`, so onDestroy drops it if
        // the screen closes first.
        handler.postDelayed(() -> ServiceLocator.getService(PayService.class).refreshProducts(), 500);
    }

    /**
     * Called with true in onCreate and false in onDestroy. The same three listener fields are
     * passed each time, so unregistering removes exactly what was registered.
     */
    private void registerObservers(boolean register) {
        ServiceLocator.getService(PayListener.class).onPropProductsLoaded(productListener, register);
        ServiceLocator.getService(PayListener.class).onCoinProductsLoaded(modeListener, register);
        ServiceLocator.getService(PayListener.class).onPackagesLoaded(pkgListener, register);
    }

    /**
     * Synchronized so the check and set of `paying` happen as one step. The callback handles code
     * 200 (success, with data as the order id), 1000000 (the WeChat prompt), 1000 (a network
     * toast) and any other code with a non-empty message (that message as a toast). In every case
     * it then hides the progress dialog and clears `paying`.
     */
    private synchronized void requestPayment(PayProduct product) {
        if (paying) return;
        paying = true;
        loading();
        convertRequest = ServiceLocator.getService(PayService.class)
                .createProductOrder(payMode, product.getProduct_id(), payMode.getChannel(), new PayCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data, Throwable e) {
                        if (code == 200) {
                            orderId = data;
                            onPaySuccess();
                        } else if (code == 1000000) { // 未安装微信
                            showWxDialog();
                        } else if (code == 1000) { // 网络错误
                            ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                        } else if (!TextUtils.isEmpty(msg)) {
                            ChatUtils.showToast(msg);
                        }
                        dismissProgressDialog();
                        paying = false;
                    }
                });
    }

    /**
     * Returns at once when there is no mode or an order is already running. roomId is sent as a
     * string and is "0" when the intent had no "roomid" extra. The callback handling matches
     * requestPayment.
     */
    private void requestPkgPayment(int amount, int pkgId) {
        if (payMode == null) return;
        if (paying) return;
        paying = true;
        loading();
        payRequest = ServiceLocator.getService(PayService.class)
                .createRoomOrder(payMode, amount, pkgId, "" + roomId, new PayCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data, Throwable e) {
                        if (code == 200) {
                            orderId = data;
                            onPaySuccess();
                        } else if (code == 1000000) { // 未安装微信
                            showWxDialog();
                        } else if (code == 1000) { // 网络错误
                            ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                        } else if (!TextUtils.isEmpty(msg)) {
                            ChatUtils.showToast(msg);
                        }
                        dismissProgressDialog();
                        paying = false;
                    }
                });
    }

    /**
     * 直接支付道具
     */
    @Override
    public void payByProduct(PayProduct product) {
        // Clearing selectedPkg makes onPaySuccess show the first-pay dialog rather than the
        // package confirm dialog.
        selectedPkg = null;
        requestPayment(product);
    }

    @Override
    public void payByPackage(int amount, PayPkgResponse.PayPkg pkg) {
        selectedPkg = pkg;
        // A null package is sent with id 0, and selectedPkg stays null, so success follows the
        // product branch.
        requestPkgPayment(amount, pkg == null ? 0 : pkg.getId());
    }

    /**
     * Marks the tapped mode selected in the shared adapter, then stores it and refreshes products
     * through selectPayMode.
     */
    private final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PayMode payMode = (PayMode) adapter.getItem(position);
            ((PayModeAdapter) adapter).setSelectedPayMode(payMode);
            selectPayMode(payMode);
        }
    };


    /**
     * Rejects only empty text; any other text goes to exchangeBeans exactly as typed.
     */
    public boolean validateConvertInput() {
        if (TextUtils.isEmpty(convertEditText.getText().toString())) {
            ChatUtils.showToast("请输入要兑换的趣豆数量");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View getScrollableView() {
        // Follows the page order set in initViewPager, so the header pager scrolls along with
        // whichever page is showing.
        if (contentPager.getCurrentItem() == 0) {
            return productRecycler;
        } else if (contentPager.getCurrentItem() == 1) {
            return pkgRecycler;
        } else {
            return convertScrollView;
        }
    }

    /**
     * Posts the auth params. On result 1, it writes coin to energyText, bean to loveText and gold
     * to goldText, and makes all three visible. A failure or any other result leaves them as they
     * were, since no onFailure is overridden.
     */
    public void refreshWallet() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/user/wallet"), params, new JsonHttpResponseHandler(CoinResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    CoinResponse payMyMoney = (CoinResponse) response;
                    int myCoin = payMyMoney.getData().getCoin();
                    energyText.setText(myCoin + "");
                    loveText.setText(payMyMoney.getData().getBean() + "");
                    goldText.setText(payMyMoney.getData().getGold() + "");
                    goldText.setVisibility(View.VISIBLE);
                    energyText.setVisibility(View.VISIBLE);
                    loveText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            // Returns RESULT_OK with an empty intent to whoever started this screen for a result.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (id == ViewIds.top_right_text) {
            startActivity(new Intent(QycPayActivity.this, QycAllDetailActivity.class));
        } else if (id == ViewIds.pay_convert_btn) {
            if (validateConvertInput()) {
                String text = convertEditText.getText().toString();
                exchangeBeans(text);
            }
        } else if (id == ViewIds.pay_bottom_payment) {
            Intent intent = new Intent(this, QycH5WebViewActivity.class);
            // The recharge agreement URL is passed under the "hall_master_data" key, along with a
            // page title.
            intent.putExtra("hall_master_data", ServerUrls.getApiUrl(ServerUrls.getRechargeProtocolPath()));
            intent.putExtra("title", "充值协议");
            startActivity(intent);
        } else if (id == ViewIds.pay_bottom_help) {
            LinkRouter.openCustomService(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_pay);
        // Used only by requestPkgPayment; it defaults to 0 when the extra is absent.
        roomId = getIntent().getIntExtra("roomid", 0);
        // Creates the WeChat API object and registers it with the app id from ShareConfig.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), ShareConfig.getAppId());
        wxApi.registerApp(ShareConfig.getAppId());
        // May be null; initViewPager, which runs next, replaces null with AliPay.
        payMode = AppConfig.getInstance().getFirstPayMode();

        initViews();

        int tabIndex = getIntent().getIntExtra("tab", 0);
        // Moving to a tab other than 0 can trigger the pager's onPageSelected, which reports the
        // visit and clears firstVisit; for tab 0 the block below reports it.
        contentPager.setCurrentItem(tabIndex);
        if (firstVisit) {
            PaymentEvents.reportWalletPageVisit();
            firstVisit = false;
        }
        // Registration comes before selectPayMode and refreshPackages, so the lists those calls
        // ask for reach the callbacks.
        registerObservers(true);
        selectPayMode(payMode);
        ServiceLocator.getService(PayService.class).refreshPackages();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listeners, cancels any order still pending and removes the queued
        // refreshes before the base class tears down, so no callback reaches views that are being
        // destroyed.
        registerObservers(false);
        if (convertRequest != null) {
            convertRequest.cancel(null);
        }
        if (payRequest != null) {
            payRequest.cancel(null);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Each return to the screen clears the order guard and the progress dialog and refetches
        // balances.
        paying = false;
        super.onResume();
        dismissProgressDialog();
        refreshWallet();
    }

    public void showWxDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("未安装微信,是否马上下载");
        // The positive button closes the dialog and opens the WeChat site; the negative button
        // only closes it.
        dialog.setPositiveButton(getResources().getString(StringResourceIds.btn_ok), v -> openWechatDownload(dialog, v));
        dialog.setNegativeButton(getResources().getString(StringResourceIds.btn_cancel), v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Posts the entered bean amount. On result 1 with data, it shows success, updates the coin and
     * bean counters from the reply and clears the input. Result 1 with null data does nothing; any
     * other result shows the server's message, and a network failure shows the standard network
     * toast.
     */
    protected void exchangeBeans(String bean) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("bean", bean);

        SignedApi.post(ServerUrls.getApiUrl("/wallet/exchange"), params, new JsonHttpResponseHandler(UserWalletResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse hbresponse) {
                if (hbresponse.getResult() == 1) {
                    UserWalletResponse response = (UserWalletResponse) hbresponse;
                    if (response.getData() != null) {
                        ChatUtils.showToast("兑换成功");
                        energyText.setText(String.valueOf("" + response.getData().get_mycoin()));
                        loveText.setText(String.valueOf("" + response.getData().get_mybean()));
                        convertEditText.setText("");
                    }
                } else {
                    ChatUtils.showToast(hbresponse.getMsg());
                }
            }
        });
    }

}
