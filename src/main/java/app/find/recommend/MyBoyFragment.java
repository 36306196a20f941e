/*
 * Male variant of the profile page. It appends help and settings entries to the cached icon list
 * and shows the ad banner at a fixed 1035:225 ratio. It also fills the wallet counts and noble
 * texts from user info. Wallet and noble-button clicks are handled on top of the base onClick.
 */
package app.find.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.base.ui.view.banner.BannerView;
import com.beltetix.quyouchat.bean.MyAds;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.recyclerview.my.MyIcon;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.my.adapter.MyIconAdapter;
import com.beltetix.quyouchat.pay.activity.QycPayActivity;
import com.beltetix.quyouchat.settings.activity.QycHelpActivity;
import com.beltetix.quyouchat.settings.activity.QycSettingsActivity;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBoyFragment extends BaseMyFragment implements View.OnClickListener {



    private TextView openTypeTips;

    private TextView openTypeButton;

    private View walletLayout;
    private TextView coinText;
    private TextView goldText;
    private TextView beanText;

    /**
     * Builds two fixed entries on every call, each with an intent created from the current
     * activityRef.
     */
    private List<MyIcon> createIcons() {
        List<MyIcon> icons = new ArrayList<>();

        MyIcon help = new MyIcon();
        help.setTitle("\u5e2e\u52a9\u4e2d\u5fc3");
        help.setResId(DrawableResources.icon_my_help);
        help.setIntent(new Intent(activityRef.get(), QycHelpActivity.class));

        MyIcon setting = new MyIcon();
        setting.setTitle("\u7cfb\u7edf\u8bbe\u7f6e");
        setting.setResId(DrawableResources.icon_my_setting);
        setting.setIntent(new Intent(activityRef.get(), QycSettingsActivity.class));

        icons.add(help);
        icons.add(setting);

        return icons;
    }

    public static MyBoyFragment newInstance() {

        Bundle args = new Bundle();
        MyBoyFragment fragment = new MyBoyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Levels 1 and 2 each set their own tip and button text; any other level leaves both texts
     * unchanged.
     */
    private void updateNobleTexts(int level) {
        if (level == 1) {
            openTypeTips.setText("\u5f00\u901a\u8d35\u65cf\uff0c\u4e13\u4eab\u7279\u6743");
            openTypeButton.setText("\u5f00\u901a\u8d35\u65cf");

        } else if (level == 2) {
            openTypeTips.setText("\u8d35\u65cf\u5c0a\u4eab\u4e13\u5c5e\u7279\u6743");
            openTypeButton.setText("\u7eed\u8d39\u8d35\u65cf");
        }
    }

    @Override
    protected void bindIconsAndAds(List<MyIcon> icons, MyAds ad2) {
        // When the cached list is null, the fixed entries are not added, icons stays null, and
        // initSubViews later hides the recycler.
        if (icons != null) {
            icons.addAll(createIcons());
        }

        this.icons = icons;

        if (ad2 != null && ad2.getList() != null && ad2.getList().size() > 0) {

            // Height keeps a 1035:225 ratio to the width. For example, a 1080px screen at density
            // 3 gives a width of 1080 − 90 = 990, a divider of 1035 / 990 ≈ 1.0455, and a height
            // of 225 / 1.0455 ≈ 215.2, truncated to 215.
            int screenWidth = ScreenUtil.screenWidth - DensityUtil.dp2px(30.0F);
            double divider = screenWidth;//指定为double类型  
            // 按 1035:225 的宽高比计算 banner 高度
            double resultDivider = 1035.0 / divider;
            float setHeight = (float) 225;
            int h = (int) (setHeight / (float) resultDivider);


            // bannerView was set in initViews, which runs before this hook.
            if (bannerView != null) {
                bannerView.setBannerFactory(new BannerAdFactory(), screenWidth, h);
                bannerView.setDataList(ad2.getList());
                bannerView.startPlay();
                bannerView.setVisibility(View.VISIBLE);
            }
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindRoomExtras(ToUserRoomInfoResponse.ToUserRoom userRoom) {
        if (userRoom != null) {
            coinText.setText(String.valueOf(userRoom.getCoin()));

            goldText.setText(String.valueOf(userRoom.getGold()));
            beanText.setText(String.valueOf(userRoom.getBean()));
            updateNobleTexts(userRoom.getOpen_type());
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the profile ids first. The ids checked here are different, so at
        // most one branch acts on a given click.
        super.onClick(view);

        int id = view.getId();
        if (id == ViewIds.my_boy_wallet_layout) {
            startActivity(new Intent(activityRef.get(), QycPayActivity.class));

        } else if (id == ViewIds.my_noble_open_type_go) {
            LinkRouter.openNobilityPage(getContext());
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_my_boy_mask, container, false);
    }

    @Override
    protected void initSubViews(View rootView) {
        iconRecycler = rootView.findViewById(ViewIds.my_boy_top_list_view);
        // Mode 1 goes to the adapter, and grid 1 makes setupRecycler use the 4-column grid.
        this.iconAdapter = new MyIconAdapter(activityRef.get(), this.icons, 1);
        this.setupRecycler(iconRecycler, this.iconAdapter, 1);
        // The recycler is created and bound even when empty; it is only hidden.
        if (this.icons == null || this.icons.size() == 0) {
            iconRecycler.setVisibility(View.GONE);
        }

        openTypeTips = rootView.findViewById(ViewIds.my_noble_open_type_tips);
        openTypeButton = rootView.findViewById(ViewIds.my_noble_open_type_go);
        openTypeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        walletLayout = rootView.findViewById(ViewIds.my_boy_wallet_layout);
        coinText = rootView.findViewById(ViewIds.my_boy_wallet_content1);
        goldText = rootView.findViewById(ViewIds.my_boy_wallet_content2);
        beanText = rootView.findViewById(ViewIds.my_boy_wallet_content3);
        walletLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    protected void initViews(View rootView) {
        // The base lookups run first; the banner is looked up before onLazyViewCreated calls
        // bindIconsAndAds.
        super.initViews(rootView);
        bannerView = (BannerView) rootView.findViewById(ViewIds.my_boy_banner);
    }

}
