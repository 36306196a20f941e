/*
 * Builds the shared profile page. On the first lazy view creation it reads cached icon and ad JSON
 * from preferences, picks one of two icon lists, binds the common header views, and hands icons,
 * ads and extra views to the subclass hooks. loadData sends three signed requests: user info, icon
 * red points and a new-task tip. A user info response is skipped when its base MD5 equals the last
 * one bound; otherwise bindUserRoom fills the header and calls bindRoomExtras. Subclasses must
 * create iconAdapter in initSubViews, because updateIconPoints and requestNewTaskLight write to
 * it.
 */
package app.find.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.base.ui.view.BaseFragment2;
import com.beltetix.quyouchat.base.ui.view.banner.BannerView;
import com.beltetix.quyouchat.bean.MyAds;
import com.beltetix.quyouchat.bean.MyIcons;
import com.beltetix.quyouchat.bean.http.IntResponse;
import com.beltetix.quyouchat.bean.http.TaskGetAllResponse;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.recyclerview.my.MyIcon;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.login.UserCache;
import com.beltetix.quyouchat.task.TaskManager;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.msg.activity.QycFollowAndFansListActivity;
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;
import com.beltetix.quyouchat.my.adapter.MyIconAdapter;
import com.beltetix.quyouchat.newuser.view.RedBagTipsView;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.NIMInitManager;
import com.tendcloud.dot.DotOnclickListener;
import com.beltetix.quyouchat.LayoutRes;

import com.gyf.immersionbar.ImmersionBar;
import app.imageloader.ImageLoaderClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMyFragment extends BaseFragment2 implements View.OnClickListener {
    private View rootView;
    /**
     * Set only after initViews, bindIconsAndAds and initSubViews have all run, so a later
     * onLazyViewCreated call does not look up views or bind the cached lists again.
     */
    private boolean initialized;

    /**
     * Assigned by the subclass in bindIconsAndAds. Positions in this list are the indices that
     * updateIconPoints matches against the server's red-point list.
     */
    protected List<MyIcon> icons;

    protected RecyclerView iconRecycler;

    protected MyIconAdapter iconAdapter;


    protected BannerView bannerView;
    private View editView;
    private ImageView avatarView;
    private ImageView headEffectView;
    private TextView nicknameText;
    /**
     * Set in onDestroy. bindUserRoom checks it so a response that arrives after destruction does
     * not touch any views.
     */
    private boolean destroyed = false;

    private TextView userIdText;
    private TextView friendCountText;
    private TextView followCountText;
    private TextView fansCountText;
    private ImageView nobleIcon;

    private RedBagTipsView redBagTips;


    /**
     * Face URL from the last bound user info. onClick passes it to LinkRouter.openUserInfo, so it
     * is null until one user info response has been bound.
     */
    private String avatarUrl;
    /**
     * Base MD5 of the last user info response that passed the equality check, used to skip
     * rebinding identical data.
     */
    private String lastUserInfoMd5;

    /**
     * Recreated on every onLazyViewCreated call; get() returns null once the activity has been
     * collected.
     */
    protected WeakReference<Activity> activityRef;


    /**
     * The response's icon list holds the positions of icons that should show a point. For example,
     * [0, 2] on a four-icon list turns points on for items 0 and 2 and off for items 1 and 3. A
     * null response or null list clears every point. Any exception, including one from a null
     * adapter, is logged rather than thrown.
     */
    private void updateIconPoints(final TaskGetAllResponse.TaskLightData resp) {
        List<Integer> newRedpoint = resp != null ? resp
                .getIcon() : null;
        if (newRedpoint == null) {
            newRedpoint = new ArrayList<Integer>();
        }

        try {
            List<MyIcon> list = this.icons;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // contains boxes i into an Integer, so it matches by value, not by position in
                    // newRedpoint.
                    if (newRedpoint.contains(i)) {
                        list.get(i).setShowPoint(true);
                    } else {
                        list.get(i).setShowPoint(false);
                    }
                }
            }

            // Runs even when the icon list is null or empty, so the adapter must already exist.
            this.iconAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    /**
     * 根据用户信息设置UI，性别不一致时提示登录过期
     */
    private boolean bindUserRoom(ToUserRoomInfoResponse.ToUserRoom data) {
        // Returns false without binding once the fragment is destroyed, so a late callback cannot
        // write to views that are gone.
        if (destroyed) {
            return false;
        }

        if (data != null) {
            // When the cached age value differs from the response's sex field, the kick-out dialog
            // is shown and the method returns before any AppConfig field or view changes.
            if (AppConfig.getInstance().getAge() != data.getSex()) {
                NIMInitManager.getInstance().showKickOutDialog("\u767b\u5f55\u5df2\u8fc7\u671f");
                return false;
            }

            AppConfig.getInstance().setVipLevel(data.getBindphone());
            AppConfig.getInstance().setReservedText(data.getAppuser());
            avatarUrl = data.getAppface();

            // An empty nickname leaves the text that is already displayed.
            if (!TextUtils.isEmpty(data.getNickname())) {
                nicknameText.setText(data.getNickname());
            }

            // Level 0 hides the medal; any other level is mapped to an icon by NobleHelper.
            if (data.getNoble() != 0) {
                nobleIcon.setImageResource(NobleHelper.getNobleMedalIcon(data.getNoble()));
                nobleIcon.setVisibility(View.VISIBLE);
            } else {
                nobleIcon.setVisibility(View.GONE);
            }

            //设置头像装饰
            if (null != data.getHonor() && null != data.getHonor().getHead() &&
                    !TextUtils.isEmpty(data.getHonor().getHead().getImg())) {
                // The decoration image is loaded as WebP by a new ImageLoaderClient; a missing
                // honor, head or image hides the view.
                headEffectView.setVisibility(View.VISIBLE);
                String url = data.getHonor().getHead().getImg();
                ImageLoaderClient client = new ImageLoaderClient();
                client.loadWebp(headEffectView, url);
            } else {
                headEffectView.setVisibility(View.GONE);
            }


            // The label is built by string concatenation, for example uid 123 gives "ID : 123".
            userIdText.setText(String.valueOf("ID : " + data.getUid()));

            friendCountText.setText(String.valueOf(data.getFriendCount()));
            followCountText.setText(String.valueOf(data.getFollowCount()));
            fansCountText.setText(String.valueOf(data.getFansCount()));

            String up = data.getAppface();

            if (!TextUtils.isEmpty(up)) {

                GlideImageLoader.loadCircleImage(avatarView, up);

                // When the face URL differs from the value getUserId returns, it is stored with
                // setUserId and the session is saved again with the current token. An unchanged
                // URL skips the save.
                if (!up.equals(AppConfig.getInstance().getUserId())) {
                    AppConfig.getInstance().setUserId(up);
                    UserCache.getInstance().saveSession(AppConfig.getInstance(), AppConfig.getInstance().getToken());
                }

            }

            // Reached only for non-null data that passed the sex check. A null data argument
            // returns true without binding anything.
            bindRoomExtras(data);
        }

        return true;
    }

    /**
     * A result of 1 with data 1 sets a tip on icon 0, and a result of 1 with any other data clears
     * it. Any other result leaves the tip unchanged. No failure handler is overridden here.
     */
    private void requestNewTaskLight() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/task/newTaskLight"), new JsonHttpResponseHandler(IntResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                if (response.getResult() == 1) {
                    if (((IntResponse) response).getData() == 1) {
                        iconAdapter.setItemTips(0, "\u9886\u7ea2\u5305");
                    } else {
                        iconAdapter.setItemTips(0, "");
                    }
                }
            }
        });
    }

    /**
     * On result 1 the red points are rebuilt from the response. Other results leave the current
     * points in place.
     */
    private void requestTaskLight() {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/task/light_v2"),
                map, new JsonHttpResponseHandler(TaskGetAllResponse.class) {

                    @Override
                    public void onFailure(Throwable error) {
                        // The failure toast is shown only while the fragment is still attached.
                        if (isAdded()) {
                            ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                        }
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            TaskGetAllResponse resp = (TaskGetAllResponse) response;
                            BaseMyFragment.this.updateIconPoints(resp.getData());
                        }
                    }
                });
    }

    /**
     * Shared by the edit view and the red-bag tips view, both wired in initViews.
     */
    private void onEditAlbumClick(View view) {
        Intent intent = new Intent(activityRef.get(), QycEditUserAlbumActivity.class);
        startActivity(intent);
        PageEvents.reportMyPageEditClick();
    }

    /**
     * Passing 2 as grid gives a vertical linear list; any other value gives a 4-column grid.
     * Nested scrolling is turned off so the list moves with its scrolling parent.
     */
    protected void setupRecycler(RecyclerView recyclerView,
                                 RecyclerView.Adapter adapter, int grid) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        if (grid == 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activityRef.get(), 4));
        }

        recyclerView.setAdapter(adapter);

        // Adds a 30dp top offset to every item. A new decoration is added on each call.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F);
            }
        });

    }

    /**
     * Builds one rounded (5dp) image per ad. A click on a link ending in ".apk" goes to the
     * download handler; any other link opens the in-app web view with the ad title.
     */
    public class BannerAdFactory implements BannerView.BannerFactory<MyAds.MyAd> {

        @Override
        public View createView(final MyAds.MyAd data, int num, ViewGroup parent) {
            ImageView iv = (ImageView) LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.banner_item_image_view, null);
            ImageLoaderClient client = new ImageLoaderClient();
            client.loadRoundImage(iv, data.getIcon(), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F));
            iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String url = data.getLink();
                    if (url.endsWith(".apk")) {
                        LinkRouter.handleLink(new WeakReference<Context>(BaseMyFragment.this.getContext()), "download_file", url);
                    } else {
                        Intent intent = new Intent(getContext(), QycH5WebViewActivity.class);
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("get", true);
                        intent.putExtra("hall_master_data", url);
                        getActivity().startActivity(intent);
                    }
                }
            }));
            return iv;
        }

    }

    /**
     * The three requests are sent together, and their responses may arrive in any order.
     */
    public void loadData() {

        requestUserInfo();
        requestTaskLight();
        requestNewTaskLight();
    }




    /**
     * Uses the placeholder view as title-bar padding with dark status-bar icons. getView() must be
     * non-null, so this only works after the view exists.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(getView().findViewById(ViewIds.view_placeholder));
        bar.statusBarDarkFont(true);
        bar.init();
    }

    /**
     * Friend, follow and fans counts open the same list activity, which gets "1", "2" or "3" in
     * the fans extra.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.my_nickname || id == ViewIds.my_photo) {
            LinkRouter.openUserInfo(activityRef.get(), "" + AppConfig.getInstance().getGender(), avatarUrl, "\u6211\u7684\u9875");

        } else if (id == ViewIds.my_friend_text) {
            Intent intent1 = new Intent(getActivity(), QycFollowAndFansListActivity.class);
            intent1.putExtra("fans", "1");
            startActivity(intent1);

        } else if (id == ViewIds.my_follow_text) {
            Intent intent1 = new Intent(getActivity(), QycFollowAndFansListActivity.class);
            intent1.putExtra("fans", "2");
            startActivity(intent1);

        } else if (id == ViewIds.my_fans_text) {
            Intent intent1 = new Intent(getActivity(), QycFollowAndFansListActivity.class);
            intent1.putExtra("fans", "3");
            startActivity(intent1);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * The hook order matters. The subclass's initViews sets bannerView, which bindIconsAndAds
     * uses. bindIconsAndAds sets icons, which initSubViews hands to the adapter. An empty
     * preference string makes Gson return null, so that list stays null.
     */
    @Override
    protected void onLazyViewCreated(View rootView, Bundle savedInstanceState) {
        activityRef = new WeakReference<Activity>(getActivity());
        this.rootView = rootView;
        if (!initialized) {
            List<MyIcon> listIcon = null;
            MyAds listAd = null;
            try {
                String iconInfo = (String) AppConfig.getInstance().getPrefs().get("my_icon", "");
                MyIcons bean = new Gson().fromJson(iconInfo, MyIcons.class);
                if (bean != null) {
                    // An age value of 1 selects the boy list; any other value, including 0,
                    // selects the girl list.
                    if (AppConfig.getInstance().getAge() == 1) {
                        listIcon = bean.getBoy();
                    } else {
                        listIcon = bean.getGirl();
                    }
                }
            } catch (JsonSyntaxException e) {
                Logger.getInstance().logException(e);
            }
            try {
                String info = (String) AppConfig.getInstance().getPrefs().get("my_ad", "");
                listAd = new Gson().fromJson(info, MyAds.class);
            } catch (JsonSyntaxException e) {
                Logger.getInstance().logException(e);
            }
            initViews(this.rootView);
            bindIconsAndAds(listIcon, listAd);
            initSubViews(this.rootView);
            initialized = true;
        }
    }

    /**
     * Calls loadData, then updates the red-bag tips from TaskManager. redBagTips is set in
     * initViews, so this must run after the first lazy view creation.
     */
    @Override
    public void refreshData() {

        loadData();
        if (TaskManager.Companion.getInstance().isEitherTaskDone()) {
            redBagTips.setVisibility(View.VISIBLE);
        } else {
            redBagTips.setVisibility(View.GONE);
        }
    }

    protected void requestUserInfo() {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/account/userinfo"),
                map,
                new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {

                    @Override
                    public void onFailure(Throwable error) {
                        // Shows the network-failure toast only while the fragment is attached.
                        if (!isAdded()) {
                            return;
                        }
                        ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            // When the helper reports the stored and new base MD5 as equal, the
                            // response is dropped before lastUserInfoMd5 is replaced.
                            if (ChatUtils.equalsNonEmpty(lastUserInfoMd5, response.getBaseMd5())) {
                                return;
                            }
                            lastUserInfoMd5 = response.getBaseMd5();
                            ToUserRoomInfoResponse resp = (ToUserRoomInfoResponse) response;
                            if (resp.getData() != null) {
                                bindUserRoom(resp.getData());
                            }
                        }
                    }
                });
    }

    /**
     * The photo, nickname and the friend, follow and fans counts all route to onClick. The edit
     * view and red-bag tips go to onEditAlbumClick. Overrides call this first so the header fields
     * exist before subclass lookups.
     */
    protected void initViews(View rootView) {
        (editView = rootView.findViewById(ViewIds.my_edit)).setOnClickListener(DotOnclickListener.getDotOnclickListener(view1 -> onEditAlbumClick(view1)));
        (avatarView = rootView.findViewById(ViewIds.my_photo)).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        headEffectView = rootView.findViewById(ViewIds.user_head_effect);
        nicknameText = rootView.findViewById(ViewIds.my_nickname);
        nobleIcon = rootView.findViewById(ViewIds.my_noble);
        userIdText = rootView.findViewById(ViewIds.my_user_id);
        (redBagTips = rootView.findViewById(ViewIds.my_red_bag_tips)).applyMineStyle();
        redBagTips.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onEditAlbumClick(view)));
        nicknameText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        friendCountText = rootView.findViewById(ViewIds.my_friend_text);
        followCountText = rootView.findViewById(ViewIds.my_follow_text);
        fansCountText = rootView.findViewById(ViewIds.my_fans_text);
        friendCountText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        followCountText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        fansCountText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    /**
     * Receives the cached lists, either of which may be null, and is expected to assign icons and
     * set up the banner.
     */
    protected abstract void bindIconsAndAds(List<MyIcon> icons, MyAds ads);

    /**
     * Called from bindUserRoom with the same user data after the common header is filled.
     */
    protected abstract void bindRoomExtras(ToUserRoomInfoResponse.ToUserRoom userRoom);

    /**
     * Runs after bindIconsAndAds, so icons is already assigned here.
     */
    protected abstract void initSubViews(View rootView);

}
