/*
 * Shows a full-screen, bottom-styled card with a room member's profile and the actions that can be
 * taken on them. The constructor inflates the layout, wires every clickable view to onClick and
 * records the layout's own colors. Callers set the listener, call bindUser with the target uid,
 * nickname and mystery mode, and then call show(). show() posts the card request, and on success
 * bindUserTips fills the views, picks noble or plain styling and decides the manage and report
 * buttons. Each click dismisses the card and hands the action to RoomHost, except follow, which
 * posts a follow request.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cts.ihttp.bean.honor.HonorRoom;
import com.cts.ihttp.bean.honor.HonorTag;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.bean.UserTipsResponse;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.my.activity.QycReportActivity;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import app.imageloader.ImageLoaderClient;

import java.util.HashMap;

/**
 * Every clickable view gets this object wrapped by DotOnclickListener, so all taps end up in the
 * single id switch in onClick.
 */
public class UserTipsDialog extends Dialog implements View.OnClickListener {
    private ImageView headEffect;
    private TextView reportButton;
    private TextView manageButton;
    private TextView nicknameView;
    private TextView costLevelView;
    private TextView rCostLevelView;
    private TextView sexView;
    private ImageView authView;
    private LinearLayout honorLayout;
    private TextView numidView;
    private TextView positionView;
    private TextView infoView;
    private ImageView nobleBadge;
    private View spaceLine;
    private TextView spaceView;
    private TextView followButton;
    private TextView ataView;
    private View spaceLine1;
    private ViewGroup bottomLayout;
    private ViewGroup iconLayout;
    private ImageView iconLeft;
    private ImageView iconRight;
    private ViewGroup menuLayout;
    private ViewGroup numidLayout;
    private View imgLayout;
    private View mysteryLayout;
    private View imgBackground;
    private ImageView royalCardBg;
    private View outerView;
    private View userLayout;
    private View parentLayout;
    private ImageView photoView;
    private View toRoomButton;
    private View refView;
    private Context context;
    /**
     * Set by bindUser and read by the card request, the follow request, the report screen and the
     * listener calls, so bindUser must run before show().
     */
    private String targetUid;
    /**
     * Sent as the "mystery" request parameter and passed to the listener on manage, and it also
     * picks the layout in applyMysteryMode.
     */
    private int mysteryMode;
    /**
     * 0 means not followed; any other value means followed, and a follow tap only posts when this
     * is exactly 0.
     */
    private int followState;
    private RoomHost listener;
    /**
     * These three stay false until a card response arrives, so a manage tap before then passes
     * false for all of them.
     */
    private boolean isAdmin = false;
    private boolean isTargetAdmin = false;
    private boolean isBlocked = false;
    private String originalName;
    /**
     * True when targetUid equals the current room id. It adds roomid to the follow request and
     * asks the host to refresh the room after a follow.
     */
    private boolean isSelf = false;
    // What applyNobleColors repaints, with the colors the layout gave it, so that a later
    // non-noble card is drawn as the layout has it again.
    private TextView[] plainTextViews;
    /**
     * Restoring from ConstantState.newDrawable gives each restore its own drawable. A null entry
     * means the view had no background and gets none back.
     */
    private ColorStateList[] plainTextColors;
    private View[] plainBackgroundViews;
    private Drawable.ConstantState[] plainBackgrounds;

    /**
     * initViews runs here, so every view field is found before any bind call. If the window is
     * null, initViews returns early and the fields stay null.
     */
    public UserTipsDialog(Context context) {
        super(context, StyleRes.DialogStyleBottomTranslucent);
        this.context = context;
        initViews();
    }

    public void setListener(RoomHost listener) {
        this.listener = listener;
    }

    /**
     * Every branch except follow dismisses first. Follow keeps the card open so the button's new
     * label is visible once the request succeeds.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.live_user_manage) {
            dismiss();
            // Passes the admin flags as last filled by bindUserTips, together with the target and
            // mystery mode, so the host can build its management actions.
            listener.updateLiveState(isAdmin, isTargetAdmin, isBlocked, targetUid, mysteryMode);
        } else if (id == ViewIds.live_user_report) {
            dismiss();
            openReport();
        } else if (id == ViewIds.live_user_outer) {
            dismiss();
        } else if (id == ViewIds.live_user_follow) {
            // Taps on an already-followed user do nothing, which stops repeated follow requests.
            if (followState == 0) {
                followUser();
            }
        } else if (id == ViewIds.live_user_space) {
            dismiss();
            // Opens the target's profile with null as the third argument and a fixed source label.
            LinkRouter.openUserInfo(context, targetUid, null, "直播间页");
        } else if (id == ViewIds.live_user_ata) {
            dismiss();
            if (listener != null && !TextUtils.isEmpty(originalName)) {
                listener.showNotice(originalName);
            }
        } else if (id == ViewIds.live_user_to_room) {
            dismiss();
            if (listener != null) {
                // Hands the target uid to the host and does nothing when no listener is set.
                listener.showWelcome(targetUid);
            }
        }
    }

    /**
     * Also resets followState to 0, so a reused dialog does not keep the previous user's follow
     * state before the new response arrives. targetUid must be non-null because equals is called
     * on it.
     */
    public void bindUser(boolean showToRoom, String targetUid, String nickname, int mysteryMode) {
        if (showToRoom) {
            // The to-room button shows only when the caller asks for it and
            // AppConfig.isGenderString returns false for the current room id.
            if (AppConfig.getInstance().isGenderString(RoomManager.getInstance().getRoomId())) {
                toRoomButton.setVisibility(View.GONE);
            } else {
                toRoomButton.setVisibility(View.VISIBLE);
            }
        } else {
            toRoomButton.setVisibility(View.GONE);
        }

        this.targetUid = targetUid;
        followState = 0;
        this.mysteryMode = mysteryMode;
        isSelf = targetUid.equals(RoomManager.getInstance().getRoomId());
        // Passes the gender as a string for the uid comparison and the mystery mode as the level
        // to test.
        applyMysteryMode("" + AppConfig.getInstance().getGender(), mysteryMode);
        // The caller's nickname is shown at once and is replaced by the server's nickname when a
        // card response is bound.
        nicknameView.setText(nickname);
    }

    @Override
    public void show() {
        // Every show issues a fresh request, so the card appears with the bindUser values first
        // and fills in when the response arrives.
        super.show();
        requestUserTips();
    }

    private void initViews() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(LayoutRes.dialog_user_tips);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and height with a transparent background let outerView cover the whole
        // screen, so a tap outside the card reaches the live_user_outer branch and dismisses it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setAttributes(params);

        outerView = findViewById(ViewIds.live_user_outer);
        outerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        userLayout = findViewById(ViewIds.live_user_layout);
        parentLayout = findViewById(ViewIds.live_user_parent);

        headEffect = findViewById(ViewIds.user_head_effect);
        manageButton = findViewById(ViewIds.live_user_manage);
        reportButton = findViewById(ViewIds.live_user_report);
        manageButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        reportButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        imgLayout = findViewById(ViewIds.live_user_img_layout);
        imgBackground = findViewById(ViewIds.live_user_img_bg);
        royalCardBg = findViewById(ViewIds.live_user_royal_card_bg);
        photoView = findViewById(ViewIds.live_user_photo);
        nobleBadge = findViewById(ViewIds.live_user_photo_noble);
        nicknameView = findViewById(ViewIds.live_user_nickname);
        menuLayout = findViewById(ViewIds.live_user_menu);
        sexView = findViewById(ViewIds.live_user_sex);
        rCostLevelView = findViewById(ViewIds.live_user_rcostlevel);
        costLevelView = findViewById(ViewIds.live_user_costlevel);
        authView = findViewById(ViewIds.live_user_auth);
        honorLayout = findViewById(ViewIds.live_user_honor);
        numidLayout = findViewById(ViewIds.live_user_numid_layout);
        numidView = findViewById(ViewIds.live_user_numid);
        positionView = findViewById(ViewIds.live_user_pos);
        infoView = findViewById(ViewIds.live_user_info);
        iconLayout = findViewById(ViewIds.live_user_icon_layout);
        iconLeft = findViewById(ViewIds.live_user_icon_left);
        iconRight = findViewById(ViewIds.live_user_icon_right);
        mysteryLayout = findViewById(ViewIds.live_user_mystery_layout);

        bottomLayout = findViewById(ViewIds.live_user_bottom_layout);
        ataView = findViewById(ViewIds.live_user_ata);
        // This label is set in code rather than taken from the layout.
        ataView.setText("@TA");
        spaceLine = findViewById(ViewIds.live_user_space_line);
        spaceLine1 = findViewById(ViewIds.live_user_space_line1);
        spaceView = findViewById(ViewIds.live_user_space);
        followButton = findViewById(ViewIds.live_user_follow);
        refView = findViewById(ViewIds.live_user_ref_view);
        ataView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        spaceView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        followButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        toRoomButton = findViewById(ViewIds.live_user_to_room);
        toRoomButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        // The colors must be read here, before any applyNobleColors call, so that they are the
        // layout's own. nicknameView is left out because every bind sets its color from the honor
        // or a default.
        plainTextViews = new TextView[]{manageButton, reportButton, numidView, positionView, infoView,
                followButton, ataView, spaceView};
        plainTextColors = new ColorStateList[plainTextViews.length];
        for (int i = 0; i < plainTextViews.length; i++) {
            plainTextColors[i] = plainTextViews[i].getTextColors();
        }
        plainBackgroundViews = new View[]{spaceLine, spaceLine1, bottomLayout};
        plainBackgrounds = new Drawable.ConstantState[plainBackgroundViews.length];
        for (int i = 0; i < plainBackgroundViews.length; i++) {
            Drawable background = plainBackgroundViews[i].getBackground();
            // A view with no background is stored as null, and applyPlainColors clears it back to
            // none.
            plainBackgrounds[i] = background == null ? null : background.getConstantState();
        }
    }

    private void openReport() {
        QycReportActivity.startForUser(context, targetUid, null, "live");
    }

    /**
     * Sends the auth parameters plus roomid, the target uid as tuid and the mystery mode.
     */
    private void requestUserTips() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.getInstance().getRoomId());
        params.put("tuid", targetUid);
        params.put("mystery", mysteryMode + "");
        SignedApi.post(ServerUrls.getApiUrl("/live/room/user_tips/v2"), params,
                new JsonHttpResponseHandler(UserTipsResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse hhtpResponse) {
                        // Binds only when the result is 1 and both data and userinfo are present.
                        // Any other result, or a failure, leaves the card as bindUser set it.
                        if (hhtpResponse.getResult() == 1) {
                            UserTipsResponse response = (UserTipsResponse) hhtpResponse;
                            if (response.getData() != null && response.getData().getUserinfo() != null) {
                                bindUserTips(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    private void bindUserTips(UserTipsResponse.UserTipsData dto) {
        // isAdmin describes the viewer and comes from the data. The other two flags describe the
        // target and come from its userinfo.
        isAdmin = dto.getIs_admin() == 1;
        UserTipsResponse.UserTipsInfo info = dto.getUserinfo();
        isTargetAdmin = info.getIs_admin() == 1;
        isBlocked = info.getIs_block() == 1;

        info.getNickname();
        originalName = info.getOriginal_name();
        nicknameView.setText(info.getNickname());
        loadAvatar(info.getAppface());

        boolean hasMystery = false;
        boolean hasMedal = false;
        boolean hasNoble = false;
        // A mystery user skips all per-field styling below and only affects the top margin and the
        // button rules.
        if (info.getMystery() == 1) {
            hasMystery = true;
        } else {
            if (info.getHonor() != null && !TextUtils.isEmpty(info.getHonor().getColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the honor color must be a form such as "#RRGGBB".
                nicknameView.setTextColor(Color.parseColor(info.getHonor().getColor()));
            } else {
                nicknameView.setTextColor(context.getResources().getColor(ColorRes.black_light_333333));
            }
            if (info.getIntro() != null) {
                infoView.setText(info.getIntro());
            } else {
                infoView.setText("");
            }
            updateFollowState(info.getFollow());
            if (info.getRealpersonverify() == 1) {
                authView.setVisibility(View.VISIBLE);
                authView.setImageDrawable(context.getResources().getDrawable(
                        DrawableResources.appface_auth_complete));
            } else {
                authView.setVisibility(View.GONE);
            }
            numidView.setText("ID: " + info.getNumid());
            if (info.getLocation() != null) {
                positionView.setText("位置: " + info.getLocation());
            }
            // Sex 1 shows the costlevel badge with type 1. Every other sex value shows the
            // rcostlevel badge with type 2.
            if (info.getSex() == 1) {
                costLevelView.setVisibility(View.VISIBLE);
                rCostLevelView.setVisibility(View.GONE);
                ChatUtils.setLevelBadge(costLevelView, 1, info.getCostlevel());
            } else {
                costLevelView.setVisibility(View.GONE);
                rCostLevelView.setVisibility(View.VISIBLE);
                ChatUtils.setLevelBadge(rCostLevelView, 2, info.getRcostlevel());
            }
            ChatUtils.setSexBadge(sexView, info.getSex(), info.getAge());
            if (info.getHonor() != null && info.getHonor().getU() != null &&
                    info.getHonor().getU().size() > 0) {
                honorLayout.setVisibility(View.VISIBLE);
                // Old icons are removed first, so reopening the card does not stack a second set
                // of honor images.
                honorLayout.removeAllViews();
                for (HonorRoom room : info.getHonor().getU()) {
                    // Each icon is half the honor's width in dp and 15 dp tall, with a 9 dp gap.
                    // For example, a width of 60 gives a 30 dp wide icon.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ScreenUtil.dip2px(room.getWidth() / 2), ScreenUtil.dip2px(15f));
                    layoutParams.rightMargin = ScreenUtil.dip2px(9f);
                    ImageView ivHonor = new ImageView(context);
                    ivHonor.setLayoutParams(layoutParams);
                    ivHonor.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(AppContext.getContext())
                            .load(ServerUrls.getHonorImageUrlById("user", room.getHid()))
                            .into(ivHonor);
                    honorLayout.addView(ivHonor);
                }
            } else {
                honorLayout.setVisibility(View.GONE);
            }
            if (info.getHonor() != null && info.getHonor().getMedal() != null &&
                    info.getHonor().getMedal().size() > 0) {
                iconLayout.setVisibility(View.VISIBLE);
                // The right slot is hidden up front and is shown only when a second medal exists.
                // With three medals, index 0 goes left, index 1 goes right, and the break skips
                // the rest.
                iconRight.setVisibility(View.GONE);
                // At most two medals are shown
                for (int i = 0; i < info.getHonor().getMedal().size(); i++) {
                    if (i == 0) {
                        Glide.with(AppContext.getContext())
                                .load(ServerUrls.getHonorImageUrlById("usertips",
                                        ((HonorTag) info.getHonor().getMedal().get(i)).getHid()))
                                .apply(new RequestOptions().placeholder(0).dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(iconLeft);
                    } else if (i == 1) {
                        iconRight.setVisibility(View.VISIBLE);
                        Glide.with(AppContext.getContext())
                                .load(ServerUrls.getHonorImageUrlById("usertips",
                                        ((HonorTag) info.getHonor().getMedal().get(i)).getHid()))
                                .apply(new RequestOptions().placeholder(0).dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(iconRight);
                        break;
                    }
                }
                hasMedal = true;
            } else {
                iconLayout.setVisibility(View.GONE);
            }
            if (info.getHonor() != null && info.getHonor().getHead() != null &&
                    !TextUtils.isEmpty(info.getHonor().getHead().getImg())) {
                headEffect.setVisibility(View.VISIBLE);
                ImageLoaderClient imageLoader = new ImageLoaderClient();
                imageLoader.loadWebp(headEffect,
                        info.getHonor().getHead().getImg());
            } else {
                headEffect.setVisibility(View.GONE);
            }
            // Lords and above lose the white top-rounded background and get a royal card image
            // instead. Everyone else gets the white background back, and the royal image and
            // colors are cleared.
            if (NobleHelper.isLordOrAbove(info.getNobility_level())) {
                hasNoble = true;
                parentLayout.setBackgroundResource(0);
                royalCardBg.setImageResource(
                        NobleHelper.getNobleCardIconSmall(info.getNobility_level()));
                applyNobleColors(info.getNobility_level());
            } else {
                parentLayout.setBackgroundResource(DrawableResources.shape_rect_corners_15_white_top);
                // A card shown before for a lord or above left its royal image and colors behind.
                royalCardBg.setImageDrawable(null);
                applyPlainColors();
            }
            // The noble badge is set for every level, not only for lords and above.
            nobleBadge.setImageResource(
                    NobleHelper.getNobleIcon(info.getNobility_level()));
        }

        // When the target uid equals the gender string, neither report nor manage is offered,
        // which repeats the check made in applyMysteryMode.
        if (targetUid.equals("" + AppConfig.getInstance().getGender())) {
            reportButton.setVisibility(View.GONE);
            manageButton.setVisibility(View.GONE);
        } else {
            reportButton.setVisibility(View.VISIBLE);
            // Manage shows for room type 2, or when the viewer is an admin, the target is not the
            // room id and the target is not an admin. For example, an admin viewing another admin
            // in room type 1 gets no manage button. listener must be set before a response
            // arrives.
            if (listener.getRoomType() == 2 || (!isSelf && isAdmin && !isTargetAdmin)) {
                manageButton.setVisibility(View.VISIBLE);
            } else {
                manageButton.setVisibility(View.GONE);
            }
        }
        // Runs on every bound response, including mystery users, so the header spacing always
        // matches the flags gathered above.
        updateTopMargin(hasMystery, hasMedal, hasNoble);
    }

    /**
     * Stores the server's value as given, so any nonzero value shows the followed label.
     */
    private void updateFollowState(int followState) {
        this.followState = followState;
        if (followState == 0) {
            followButton.setText("关注");
        } else {
            followButton.setText("已关注");
        }
    }

    private void applyNobleColors(int nobleLevel) {
        // -1 as an ARGB int is opaque white, which is the text and divider color for every noble
        // level except the emperor levels.
        int textColor = -1;
        if (NobleHelper.isEmperorLevel(nobleLevel)) {
            textColor = Color.parseColor("#85411A");
        }
        applyTextColor(manageButton, textColor);
        applyTextColor(reportButton, textColor);
        // Also overrides the honor color set on the nickname earlier in bindUserTips, because this
        // runs afterwards.
        applyTextColor(nicknameView, textColor);
        applyTextColor(numidView, textColor);
        applyTextColor(positionView, textColor);
        applyTextColor(infoView, textColor);
        applyTextColor(followButton, textColor);
        applyTextColor(ataView, textColor);
        applyTextColor(spaceView, textColor);
        // The two dividers take the same color as the text, rather than the text colors recorded
        // from the layout.
        spaceLine.setBackgroundColor(textColor);
        spaceLine1.setBackgroundColor(textColor);
        bottomLayout.setBackgroundResource(ColorRes.white_66);
        // Hidden so the royal card image set just before shows through; applyPlainColors makes it
        // visible again.
        imgBackground.setVisibility(View.GONE);
    }

    // Undoes applyNobleColors; the nickname color is set from the honor before this runs.
    private void applyPlainColors() {
        for (int i = 0; i < plainTextViews.length; i++) {
            plainTextViews[i].setTextColor(plainTextColors[i]);
        }
        for (int i = 0; i < plainBackgroundViews.length; i++) {
            // Each plain background is rebuilt from its recorded state, which undoes the divider
            // colors and the white_66 bottom set for nobles.
            plainBackgroundViews[i].setBackground(plainBackgrounds[i] == null ? null : plainBackgrounds[i].newDrawable());
        }
        imgBackground.setVisibility(View.VISIBLE);
    }

    private void loadAvatar(String imageUrl) {
        // An empty or null URL keeps whatever image the view already shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadCircleImage(photoView, imageUrl);
        }
    }

    private void applyTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * Called from bindUser with the gender string as uid and the mystery mode as nobleLevel.
     * Medals are hidden here and shown again only if the response has them.
     */
    private void applyMysteryMode(String uid, int nobleLevel) {
        iconLayout.setVisibility(View.GONE);
        // When the level counts as knight, the card hides the nickname, badges, menu, id row,
        // intro and bottom actions and shows the mystery layout. The other branch does not show
        // headEffect again, because bindUserTips decides that.
        if (NobleHelper.isKnightLevel(nobleLevel)) {
            nicknameView.setVisibility(View.GONE);
            nobleBadge.setVisibility(View.GONE);
            headEffect.setVisibility(View.GONE);
            parentLayout.setBackgroundResource(DrawableResources.icon_live_mystery_bg);
            menuLayout.setVisibility(View.GONE);
            numidLayout.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
            mysteryLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            spaceLine.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
        } else {
            nicknameView.setVisibility(View.VISIBLE);
            nobleBadge.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            numidLayout.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            mysteryLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            spaceLine.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the bottom bar's space, so the card height does not
        // change when the target matches.
        if (targetUid.equals(uid)) {
            bottomLayout.setVisibility(View.INVISIBLE);
            manageButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
        }
    }

    // Positions the content below the header depending on which decorations are shown
    private void updateTopMargin(boolean hasMystery, boolean hasMedal, boolean hasNoble) {
        ConstraintLayout.LayoutParams refParams = (ConstraintLayout.LayoutParams) refView.getLayoutParams();
        // Checked in priority order: mystery gives 80 dp, medal plus noble gives 50 dp, medal
        // alone 10 dp, noble alone 35 dp and neither 65 dp. For example, a lord with one medal
        // gets 50 dp.
        if (hasMystery) {
            refParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80.0F);
        } else if (hasMedal && hasNoble) {
            refParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(50.0F);
            ViewGroup.LayoutParams userParams = userLayout.getLayoutParams();
            // Only the medal plus noble case sets the user layout's height, to 360 dp.
            userParams.height = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(360.0F);
            userLayout.setLayoutParams(userParams);
        } else if (hasMedal) {
            refParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        } else if (hasNoble) {
            refParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(35.0F);
        } else {
            refParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(65.0F);
        }
        // The changed params must be set back on the view before the new margin takes effect in
        // layout.
        refView.setLayoutParams(refParams);
    }

    private void followUser() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("follow_uid", targetUid);
        // roomid is sent only when the target is the current room id, which matches the later
        // refreshRoom call.
        if (isSelf) {
            params.put("roomid", RoomManager.getInstance().getRoomId());
        }
        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), params,
                new JsonHttpResponseHandler(HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            ChatUtils.showToast(context.getString(StringResourceIds.follow_success));
                            // Setting the state to 1 makes later follow taps do nothing, and the
                            // label changes to the followed text.
                            followState = 1;
                            followButton.setText("已关注");
                            if (isSelf) {
                                listener.refreshRoom();
                            }
                        } else {
                            // On any result other than 1, the server's message is shown and
                            // followState stays 0, so the user can tap follow again.
                            ChatUtils.showToast(response.getMsg());
                        }
                    }
                });
    }
}
