/*
 * Shows one user's profile page. Each onResume calls loadUserInfo, which posts to the
 * "/v1-1/user/space" endpoint and passes the response to bindUserInfo. bindUserInfo fills the
 * header: photo pager with dots, name, level, active time, honors, verify-video button, voice
 * intro and live badge. The first bind, or the first failed load, builds the two-tab bottom pager
 * of data and feed fragments inside a HeaderViewPager, whose scroll position switches the title
 * bar style. One Handler carries a delayed friend-level refresh and a delayed video tip; onPause
 * drops the tip and stops audio, and onDestroy clears every pending post.
 */
package com.common.diff.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cts.ihttp.bean.honor.HonorRoom;
import com.common.diff.view.UserSpaceBottomBar;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.audio.player.SessionManager;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.PagePoint;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.loadview.UserInfoVoiceAnimView;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderPagerFragment;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPager;
import com.beltetix.quyouchat.bean.VoiceShowInfo;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.msg.activity.QycMsgChatSettingActivity;
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;
import com.beltetix.quyouchat.my.fragment.UserInfoDataFragment;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.space.bottom.SpaceBottomBar;
import com.beltetix.quyouchat.task.TaskManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.dialog3.TipsDialog;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.find.recommend.SweetCircleFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

public class UserInfoActivity extends BaseActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private View titleMenu;
    private TextView titleText;
    private View backBtn;
    private ImageView backIcon;
    private View moreBtn;
    private ImageView moreIcon;
    private View editBtn;
    private ImageView editIcon;
    private ViewPager viewPager;
    private PhotoPagerAdapter photoAdapter;
    /**
     * Backing list for PhotoPagerAdapter; bindUserInfo clears and rebuilds it, falling back to one
     * entry built from appface, so after a bind it holds at least one item.
     */
    private List<ToUserRoomInfoResponse.Photos> photos = new ArrayList<>();
    private TextView nicknameText;
    private TextView ageText;
    private ImageView levelIcon;
    private TextView levelValueText;
    private TextView distanceText;
    private TextView timeText;
    private PagePoint pagePoint;
    private LinearLayout honorLayout;
    private View livingView;
    private View livingAnimView;
    private ImageView nobleIcon;
    private ImageView appfaceAuthIcon;
    private ImageView authPlayImg;
    /**
     * Remembered so onPageSelected can bring the play button back when the pager returns to page
     * 0.
     */
    private boolean hasVerifyVideo = false;
    private View editUserinfoTips;
    private View editIconTips;
    /**
     * Set in onResume and read by the header scroll listener to decide whether either edit tip may
     * show at all.
     */
    private boolean editTipsEnabled = false;
    /**
     * Last collapsed/expanded state reported by the header scroll listener; onResume uses it to
     * pick which of the two edit tips to show.
     */
    private boolean headerScrolledDown = false;
    private View voiceLayout;
    private ImageView voiceStatus;
    private TextView voiceTime;
    private UserInfoVoiceAnimView voiceAnimView;
    private SpaceBottomBar spaceBottomView;
    private HeaderViewPager headerViewPager;
    private ViewPager bottomViewPager;
    /**
     * Index 0 is the data fragment and index 1 the feed fragment, matching the order of titles and
     * the bottom pager positions.
     */
    private List<HeaderPagerFragment> scrollContainers;
    private UserInfoDataFragment dataFragment;
    private SweetCircleFragment feedFragment;
    /**
     * Tab titles; getTitleView appends feedNum to index 1 only, so this order must stay aligned
     * with scrollContainers.
     */
    private String[] titles = new String[]{"资料", "动态"};
    private int feedNum = 0;
    private View videoTips;
    /**
     * Taken from the intent extra "from" and sent with the first profile request only.
     */
    private String fromSource;

    /**
     * Must run after setContentView and before any bind, since every later method reads these view
     * fields; clicks on back, more, edit, voice, live and play go to onClick through the
     * DotOnclickListener wrapper.
     */
    private void initView() {
        titleMenu = findViewById(ViewIds.activity_userinfo_title_menu);
        titleText = findViewById(ViewIds.activity_userinfo_title_text);
        backBtn = findViewById(ViewIds.activity_userinfo_back_btn);
        backIcon = findViewById(ViewIds.activity_userinfo_back_icon);
        moreBtn = findViewById(ViewIds.activity_userinfo_more_btn);
        moreIcon = findViewById(ViewIds.activity_userinfo_more_icon);
        editBtn = findViewById(ViewIds.activity_userinfo_edit_btn);
        editIcon = findViewById(ViewIds.activity_userinfo_edit_icon);
        backBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        moreBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        editBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        videoTips = findViewById(ViewIds.activity_userinfo_video_tips);
        // The close button only hides the tip; it does not reset videoTipsScheduled, so the tip is
        // not posted again.
        findViewById(ViewIds.activity_userinfo_video_tips_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> hideVideoTips(v)));

        voiceLayout = findViewById(ViewIds.activity_userinfo_voice_layout);
        voiceStatus = findViewById(ViewIds.activity_userinfo_voice_status);
        voiceTime = findViewById(ViewIds.activity_userinfo_voice_time);
        voiceAnimView = findViewById(ViewIds.activity_userinfo_voice_anim);
        voiceLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        editUserinfoTips = findViewById(ViewIds.activity_userinfo_edit_userinfo_tips);
        editIconTips = findViewById(ViewIds.activity_userinfo_edit_icon_tips);

        livingView = findViewById(ViewIds.activity_userinfo_living);
        livingAnimView = findViewById(ViewIds.activity_userinfo_living_anim);

        nicknameText = findViewById(ViewIds.activity_userinfo_nickname);
        ageText = findViewById(ViewIds.activity_userinfo_age);
        levelIcon = findViewById(ViewIds.activity_userinfo_level_icon);
        levelValueText = findViewById(ViewIds.activity_userinfo_level_value);
        distanceText = findViewById(ViewIds.activity_userinfo_distance);
        timeText = findViewById(ViewIds.activity_userinfo_time);
        honorLayout = findViewById(ViewIds.activity_userinfo_honor);
        livingView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        viewPager = findViewById(ViewIds.activity_userinfo_viewpager);
        photoAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(photoAdapter);
        viewPager.addOnPageChangeListener(this);
        // Keeps up to two photo pages on each side of the current one attached, so nearby pages
        // are not destroyed and recycled while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        pagePoint = findViewById(ViewIds.activity_userinfo_picture_point);
        nobleIcon = findViewById(ViewIds.activity_userinfo_noble);
        appfaceAuthIcon = findViewById(ViewIds.activity_userinfo_appface_auth);
        authPlayImg = findViewById(ViewIds.activity_userinfo_auth_play_img);
        authPlayImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        FrameLayout container = findViewById(ViewIds.userinfo_space_bottom_layout);
        spaceBottomView = new UserSpaceBottomBar(this);
        container.addView(spaceBottomView.getView());
        // A friend change in the bottom bar triggers a delayed friend-level check instead of
        // reloading the whole profile.
        spaceBottomView.setOnFriendChangeListener(() -> scheduleRefresh());
    }

    /**
     * bindUserInfo runs on every resume, so the firstVoice flag limits automatic playback to the
     * first bind that has a voice intro.
     */
    private void showVoiceIntro(VoiceShowInfo voiceshow) {
        if (firstVoice) {
            playVoice(voiceshow);
            firstVoice = false;
        }
    }

    /**
     * Asks the server for the friend level of targetUid; on result 1 with a sweet level above 0
     * the feed fragment reloads as a friend. Callers go through scheduleRefresh, which checks that
     * feedFragment exists.
     */
    private void loadFriendLevel() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("touid", targetUid);
        SignedApi.request(ServerUrls.getApiUrl("/v1-1/user/getFriendLevel"), params, new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse data) {
                super.onSuccess(data);
                if (data.getResult() == 1) {
                    ToUserRoomInfoResponse response = (ToUserRoomInfoResponse) data;
                    if (response.getData() != null) {
                        if (response.getData().getSweetLevel() > 0) {
                            feedFragment.refreshAsFriend();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the bottom fragments once; both callers check dataFragment == null first. isFeed is
     * passed to the feed fragment, and the failure path passes 0.
     */
    private void initBottomFragments(int isFeed) {
        scrollContainers = new ArrayList<>();
        dataFragment = UserInfoDataFragment.newInstance(targetUid + "", userRoom);
        feedFragment = SweetCircleFragment.newInstance(targetUid + "", friendState, isFeed);
        scrollContainers.add(dataFragment);
        scrollContainers.add(feedFragment);

        bottomViewPager = findViewById(ViewIds.activity_userinfo_bottom_viewpager);
        bottomViewPager.setAdapter(new BottomPagerAdapter(getSupportFragmentManager()));
        headerViewPager = findViewById(ViewIds.activity_userinfo_parent);
        // The scrollable container has to match the selected page, so it starts at index 0 and
        // follows each page change below.
        headerViewPager.setCurrentScrollableContainer(scrollContainers.get(0));
        bottomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headerViewPager.setCurrentScrollableContainer(scrollContainers.get(position));
            }
        });

        headerViewPager.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // A ratio of 1 or more means the header is fully collapsed: currentY 300 with maxY
                // 300 gives 1.0 and an opaque title bar with dark icons, while 150 of 300 gives
                // 0.5 and the transparent style.
                if (currentY * 1.0f / maxY >= 1.0f) {
                    headerScrolledDown = true;
                    if (editTipsEnabled) {
                        editUserinfoTips.setVisibility(View.GONE);
                        editIconTips.setVisibility(View.VISIBLE);
                    }
                    // Collapsed state shows the title text over an opaque background; the expanded
                    // branch below restores the transparent look and the light icons.
                    titleMenu.setBackgroundColor(getResources().getColor(ColorRes.main_title_bg));
                    backIcon.setImageDrawable(getResources().getDrawable(DrawableResources.arrow_left));
                    titleText.setVisibility(View.VISIBLE);
                    moreIcon.setImageDrawable(getResources().getDrawable(DrawableResources.chat_more));
                    editIcon.setImageDrawable(getResources().getDrawable(DrawableResources.my_chat_more));
                } else {
                    headerScrolledDown = false;
                    if (editTipsEnabled) {
                        editUserinfoTips.setVisibility(View.VISIBLE);
                        editIconTips.setVisibility(View.GONE);
                    }
                    titleMenu.setBackgroundColor(getResources().getColor(ColorRes.transparent_background));
                    backIcon.setImageDrawable(getResources().getDrawable(DrawableResources.lile_viewpage_back));
                    titleText.setVisibility(View.GONE);
                    moreIcon.setImageDrawable(getResources().getDrawable(DrawableResources.lile_viewpage_icon));
                    editIcon.setImageDrawable(getResources().getDrawable(DrawableResources.userinfo_edit));
                }
            }
        });
        bottomViewPager.setCurrentItem(0);
        // Called after the pager is set to item 0 so the indicator starts on the same tab.
        initIndicator(bottomViewPager, 0);
    }

    /**
     * Exactly one of more and edit is visible; the same isGenderString(targetUid) test is used
     * again in bindUserInfo and onResume.
     */
    private void updateActionButtons() {
        if (AppConfig.getInstance().isGenderString(targetUid)) {
            moreBtn.setVisibility(View.GONE);
            editBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Title views read titles and feedNum when the navigator builds them, so bindUserInfo sets
     * feedNum before initBottomFragments calls initIndicator.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the line at the fixed 12dp width set next, rather than following
            // the title width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(ScreenUtil.dip2px(3));
            indicator.setLineWidth(ScreenUtil.dip2px(12));
            indicator.setRoundRadius(ScreenUtil.dip2px(2));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColors(getResources().getColor(ColorRes.indicator_line_color));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ScaleTransitionPagerTitleView ctpView = null;
            // Filling and stroking the glyphs with a 1.5px stroke thickens the title text before
            // the normal draw.
            ctpView = new ScaleTransitionPagerTitleView(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    TextPaint tp = getPaint();
                    tp.setStrokeWidth(1.5f);
                    tp.setStyle(Paint.Style.FILL_AND_STROKE);
                    super.onDraw(canvas);
                }
            };
            // The minimum scale is the ratio of 18dp to 22dp, about 0.82, so unselected titles
            // shrink from 22sp to roughly the size of 18sp text.
            ctpView.setMinScale((float) ScreenUtil.dip2px(18) / (float) ScreenUtil.dip2px(22));

            if (index == 1) {
                // With feedNum 5 the second tab reads titles[1] plus " 5"; with 0 it shows the
                // title alone.
                ctpView.setText(titles[index] + (feedNum == 0 ? "" : " " + feedNum));
            } else if (index == 0) {
                ctpView.setText(titles[index]);
            }

            ctpView.setTextSize(22);
            ctpView.setNormalColor(getResources().getColor(ColorRes.indicator_normal_color));
            ctpView.setSelectedColor(getResources().getColor(ColorRes.indicator_select_color));
            ctpView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomViewPager.setCurrentItem(index);
                }
            }));
            return ctpView;
        }
    };
    /**
     * Serves the fragments already held in scrollContainers instead of creating them per position.
     */
    private class BottomPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public BottomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return scrollContainers.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The list holds HeaderPagerFragment, which the cast treats as a Fragment for the
            // pager.
            Fragment fragment = (Fragment) scrollContainers.get(position);
            return fragment;
        }

        /**
         * Leaving out super means a fragment is not detached when its page leaves the pager's
         * offscreen range, so both tabs keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Binding through ViewPagerHelper keeps swipes and title taps in sync; onPageSelected sets the
     * starting highlight before any swipe happens.
     */
    private void initIndicator(ViewPager viewPager, int currentItem) {
        MagicIndicator indicator = findViewById(ViewIds.activity_userinfo_bottom_title);
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        indicator.onPageSelected(currentItem);
    }

    private void hideVideoTips(View v) {
        videoTips.setVisibility(View.GONE);
    }

    /**
     * Equals 1 when the target passes isGenderString or the server reports isfriend 1;
     * scheduleRefresh does nothing in that state.
     */
    private int friendState;
    private void refreshFriendLevel() {
        loadFriendLevel();
    }

    /**
     * Shared by the friend-level refresh and the video tip; onDestroy removes everything posted
     * here.
     */
    private final Handler handler = new Handler();

    private void scheduleRefresh() {
        // Needs feedFragment because loadFriendLevel calls it; waits 1000 ms before checking.
        if (friendState != 1 && feedFragment != null) {
            handler.postDelayed(() -> refreshFriendLevel(), 1000);
        }
    }

    private String targetUid;
    private ToUserRoomInfoResponse.ToUserRoom userRoom;
    /**
     * Cleared after the first automatic playback in showVoiceIntro.
     */
    private boolean firstVoice = true;
    /**
     * Flipped on each playVoice call and reset to false when playback finishes.
     */
    private boolean voicePlaying = false;
    /**
     * Swaps the static icon for the animation, toggles the animation, shows the full length and
     * asks SessionManager to play. A duration of 15000 ms shows "15s".
     */
    private void playVoice(VoiceShowInfo voiceInfo) {
        voiceStatus.setVisibility(View.GONE);
        voiceAnimView.setVisibility(View.VISIBLE);
        // each tap toggles the animation state
        voicePlaying = !voicePlaying;
        if (voicePlaying) {
            voiceAnimView.startAnimation();
        } else {
            voiceAnimView.stopAnimation();
        }
        voiceTime.setText(voiceInfo.getDuration() / 1000 + "s");
        SessionManager.getInstance().play(voiceInfo.getUrl(), voiceInfo.getDuration(), new SessionManager.PlayCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 7400 ms remaining shows "7s".
                voiceTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Puts the view back in its idle state: animation stopped and hidden, icon shown,
                // full duration shown again.
                voicePlaying = false;
                voiceAnimView.stopAnimation();
                voiceAnimView.setVisibility(View.GONE);
                voiceStatus.setVisibility(View.VISIBLE);
                voiceTime.setText(voiceInfo.getDuration() / 1000 + "s");
            }
        });
    }

    /**
     * Does nothing while userRoom is null; otherwise it rebinds every header view from userRoom,
     * so it is safe to call on each resume.
     */
    private void bindUserInfo() {
        if (userRoom != null) {
            if (userRoom.getNoble() != 0) {
                nobleIcon.setImageResource(NobleHelper.getNobleIcon(userRoom.getNoble()));
                nobleIcon.setVisibility(View.VISIBLE);
            } else {
                nobleIcon.setVisibility(View.GONE);
            }
            // Only a value of exactly 1 shows the face-verify badge.
            if (userRoom.getRealpersonverify() == 1) {
                appfaceAuthIcon.setVisibility(View.VISIBLE);
            } else {
                appfaceAuthIcon.setVisibility(View.GONE);
            }

            // Cleared first so a reload does not add the same photos twice; without a photo list
            // the avatar becomes a single page.
            photos.clear();
            List<ToUserRoomInfoResponse.Photos> list = userRoom.getPhoto();
            if (list != null && list.size() > 0) {
                photos.addAll(list);
            } else {
                String appface = userRoom.getAppface();
                ToUserRoomInfoResponse.Photos ph = new ToUserRoomInfoResponse.Photos();
                ph.setImg_url(appface);
                photos.add(ph);
            }
            // Dot count follows the rebuilt list and selection follows the page currently shown.
            pagePoint.setPointCount(photos.size());
            // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, and
            // the dots then mark the page already shown.
            photoAdapter.notifyDataSetChanged();
            pagePoint.setPointSelected(viewPager.getCurrentItem());

            titleText.setText(userRoom.getNickname());
            nicknameText.setText(userRoom.getNickname());
            ChatUtils.setSexBadge(ageText, userRoom.getSex(), userRoom.getAge());
            // Sex 1 shows the wealth level in one color and icon; any other value shows the charm
            // level.
            if (userRoom.getSex() == 1) {
                levelIcon.setImageResource(DrawableResources.icon_level_big_male);
                levelValueText.setTextColor(Color.parseColor("#309FFE"));
                levelValueText.setText("财富等级" + userRoom.getWealthLevel());
            } else {
                levelIcon.setImageResource(DrawableResources.icon_level_big_female);
                levelValueText.setTextColor(Color.parseColor("#BB73FE"));
                levelValueText.setText("魅力等级" + userRoom.getCharmLevel());
            }
            // When isGenderString(targetUid) holds, the distance is fixed to "0m" and the server
            // distance is not used.
            if (AppConfig.getInstance().isGenderString(targetUid)) {
                distanceText.setText("0m");
            } else {
                distanceText.setText(ChatUtils.formatDistance(userRoom.getDistance(), userRoom.getLocation()));
            }

            String time = ChatUtils.formatActiveTime(userRoom.getBeforeSecond());
            // A stealth value of 0 shows the formatted active time: strings of five or more
            // characters lose their last two characters (a six-character string shows its first
            // four), and shorter ones are replaced by the online label in green. Any other value
            // shows the stealth label in red.
            if (userRoom.getStateStealth() == 0) {
                if (time.length() >= 5) {
                    timeText.setText(time.substring(0, time.length() - 2));
                    timeText.setTextColor(getResources().getColor(ColorRes.gray_99));
                } else {
                    timeText.setTextColor(getResources().getColor(ColorRes.color_07da66));
                    timeText.setText("在线");
                }
            } else {
                timeText.setTextColor(getResources().getColor(ColorRes.red));
                timeText.setText("隐身");
            }


            // Honor icons are rebuilt from scratch each bind; each one is half the honor width in
            // dp (width 60 gives 30dp) by 20dp, with a 4dp right margin.
            if (userRoom.getHonor() != null && userRoom.getHonor().getU() != null) {
                List<HonorRoom> list1 = userRoom.getHonor().getU();
                honorLayout.setVisibility(View.VISIBLE);
                honorLayout.removeAllViews();
                for (HonorRoom honor : list1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(honor.getWidth() / 2), ScreenUtil.dip2px(20));
                    params.rightMargin = ScreenUtil.dip2px(4);
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Loads through the application context rather than this activity.
                    Glide.with(AppContext.getContext()).load(ServerUrls.getHonorImageUrlById("user", honor.getHid())).into(imageView);
                    honorLayout.addView(imageView);
                }
            } else {
                honorLayout.setVisibility(View.GONE);
            }

            // The click listener is replaced on every bind, so it always opens the current
            // userRoom's video.
            if (!TextUtils.isEmpty(userRoom.getVerfy_video())) {
                hasVerifyVideo = true;
                authPlayImg.setVisibility(View.VISIBLE);
                authPlayImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While a floating room is visible, a confirm dialog appears first; only
                        // the positive button leaves the room and then opens the video.
                        if (RoomManager.getInstance().isFloatingVisible()) {
                            CommonDialog dialog = new CommonDialog(UserInfoActivity.this);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setMessage("查看视频将切断直播，是否继续");
                            dialog.setPositiveButton(getResources().getString(StringResourceIds.btn_ok), view -> {
                                openVideo(dialog, view);
                            });
                            dialog.setNegativeButton(getResources().getString(StringResourceIds.btn_cancel), view -> {
                                dialog.dismiss();
                            });
                            dialog.show();
                        } else {
                            LinkRouter.openVideoPlay(UserInfoActivity.this, userRoom.getVerfy_video());
                        }
                    }

                    private void openVideo(CommonDialog dialog, View view) {
                        RoomManager.getInstance().leaveRoom(UserInfoActivity.this);
                        LinkRouter.openVideoPlay(UserInfoActivity.this, userRoom.getVerfy_video());
                        dialog.dismiss();
                    }
                }));
            } else {
                hasVerifyVideo = false;
                authPlayImg.setVisibility(View.GONE);
            }

            // The voice row is shown only when an intro exists with a non-zero duration.
            VoiceShowInfo voiceshow = userRoom.getVoiceintro();
            if (voiceshow != null) {
                if (voiceshow.getDuration() != 0) {
                    voiceLayout.setVisibility(View.VISIBLE);
                    showVoiceIntro(voiceshow);
                }
            }

            // feedNum and friendState must be set before initBottomFragments, because the feed
            // fragment and the tab titles read them when they are created.
            feedNum = userRoom.getFeedNum();
            friendState = AppConfig.getInstance().isGenderString(targetUid) ? 1 : userRoom.getIsfriend();
            if (dataFragment == null) {
                initBottomFragments(userRoom.getIsfeed());
            }

            // Runs after creation too, so a fragment built in this same call also gets the current
            // userRoom.
            if (dataFragment != null) {
                dataFragment.updateUserRoom(userRoom);
            }

            // The getAnimation() check starts the wobble only once, instead of stacking a new
            // animation on every resume.
            if (userRoom.getIsLive() == 1) {
                livingView.setVisibility(View.VISIBLE);
                if (livingAnimView.getAnimation() == null) {
                    // Rotates between -10 and 10 degrees around the view's center, 500 ms each
                    // way, reversing forever.
                    RotateAnimation rotateAnimation = new RotateAnimation(-10, 10
                            , RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);

                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f
                            , 1.0f, 1.1f);
                    scaleAnimation.setInterpolator(new LinearInterpolator());
                    scaleAnimation.setDuration(500);
                    scaleAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    scaleAnimation.setRepeatMode(ValueAnimator.REVERSE);

                    // false lets each child keep its own linear interpolator instead of sharing
                    // one.
                    AnimationSet set = new AnimationSet(false);
                    set.addAnimation(scaleAnimation);
                    set.addAnimation(rotateAnimation);

                    livingAnimView.startAnimation(set);
                }
            }

            spaceBottomView.bind(userRoom);

            // When sex is 2 and AppConfig age is 1, the video tip is posted 10 seconds later, at
            // most once per activity instance because the flag stays set.
            if (userRoom.getSex() == 2 && AppConfig.getInstance().getAge() == 1) {
                if (!videoTipsScheduled) {
                    handler.postDelayed(showVideoTipsRunnable, 10 * 1000);
                    videoTipsScheduled = true;
                }
            }
        }
    }

    /**
     * Stays true even after onPause removes the pending runnable, so later resumes do not post the
     * tip again.
     */
    private boolean videoTipsScheduled = false;

    private final Runnable showVideoTipsRunnable = new Runnable() {
        @Override
        public void run() {
            videoTips.setVisibility(View.VISIBLE);
            animateVideoTips();
        }
    };

    /**
     * Bounces the tip from -10dp to 12dp and back to -10dp over 1600 ms, three runs in all with a
     * repeat count of 2. onAnimationEnd fires after the last run and eases the tip from -10dp to
     * 0.
     */
    public void animateVideoTips() {
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(videoTips, "translationY"
                , com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(-10), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(-10));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(videoTips, "translationY", com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(-10), 0);
                valueAnimator.start();
            }
        });
        valueAnimator.setRepeatCount(2);
        valueAnimator.setDuration(1600);
        valueAnimator.start();
    }

    public void loadUserInfo() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("touid", targetUid + "");
        if (!TextUtils.isEmpty(fromSource)) {
            params.put("from", fromSource);
            fromSource = null;//只上报一次，不重复上传
        }
        // The response is parsed as ToUserRoomInfoResponse before either callback runs.
        SignedApi.request(ServerUrls.getApiUrl("/v1-1/user/space"), params, new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                // A failed load still builds the bottom tabs with isFeed 0, so the page has its
                // pager even without data.
                if (dataFragment == null) {
                    initBottomFragments(0);
                }
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse data) {
                // Result 1 with data stores userRoom and binds it. Result -4301 shows the server
                // message in a dialog whose button finishes the activity. Any other result is
                // ignored.
                if (data.getResult() == 1) {
                    ToUserRoomInfoResponse response = (ToUserRoomInfoResponse) data;
                    if (response.getData() != null) {
                        userRoom = response.getData();
                        bindUserInfo();
                    }
                } else if (data.getResult() == -4301) {
                    TipsDialog tipsDialog = new TipsDialog(UserInfoActivity.this, "温馨提示", data.getMsg(), null, null, "确定", v -> {
                        finishPage(v);
                    }, false);
                    tipsDialog.show();
                }
            }

            private void finishPage(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.activity_userinfo_back_btn) {
            finish();
        } else if (id == ViewIds.activity_userinfo_edit_btn) {
            Intent intent = new Intent(this, QycEditUserAlbumActivity.class);
            intent.putExtra("from", "userinfo");
            // Request code 2; the edited data shows up through the reload in onResume.
            startActivityForResult(intent, 2);
        } else if (id == ViewIds.activity_userinfo_more_btn) {
            Intent intent = new Intent(this, QycMsgChatSettingActivity.class);
            intent.putExtra("account", targetUid + "");
            if (userRoom != null) {
                intent.putExtra("nickname", userRoom.getNickname());
            }
            startActivity(intent);
        } else if (id == ViewIds.activity_userinfo_living) {
            // The activity goes in as a WeakReference, with the literal source label "用户页".
            LinkRouter.openUserSpace(new WeakReference<>(this), targetUid + "", "用户页");
        } else if (id == ViewIds.activity_userinfo_voice_layout) {
            // Plays the intro stored in the last loaded userRoom.
            playVoice(userRoom.getVoiceintro());
        }
    }

    /**
     * Only reads intent extras and builds views; profile data is loaded in onResume, so it is
     * fetched on first show and on every return.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_userinfo_mask);
        fromSource = getIntent().getStringExtra("from");
        targetUid = getIntent().getStringExtra("touid");
        getIntent().getStringExtra("webappface");
        initView();
        updateActionButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed friend
        // refresh and the video tip.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Driven by the photo pager: the verify play button shows only on the first photo, and only if
     * a verify video exists.
     */
    @Override
    public void onPageSelected(int position) {
        pagePoint.setPointSelected(position);
        if (position > 0) {
            authPlayImg.setVisibility(View.GONE);
        } else {
            if (hasVerifyVideo) {
                authPlayImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pending tip and any voice playback when the page leaves the foreground.
        handler.removeCallbacks(showVideoTipsRunnable);
        SessionManager.getInstance().stop();
    }

    /**
     * Reloads the profile each time the page returns, then picks which edit tip to show from
     * editTipsEnabled and the last header scroll state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
        if (!AppConfig.getInstance().isGenderString(targetUid)) {
            editTipsEnabled = false;
        } else {
            // Edit tips are possible only when isGenderString(targetUid) holds and TaskManager
            // reports either task done.
            editTipsEnabled = TaskManager.Companion.getInstance().isEitherTaskDone();
        }
        if (!editTipsEnabled) {
            editUserinfoTips.setVisibility(View.GONE);
            editIconTips.setVisibility(View.GONE);
        } else if (headerScrolledDown) {
            editUserinfoTips.setVisibility(View.GONE);
            editIconTips.setVisibility(View.VISIBLE);
        } else {
            editUserinfoTips.setVisibility(View.VISIBLE);
            editIconTips.setVisibility(View.GONE);
        }
    }

    /**
     * Recycles photo ImageViews: destroyItem stores removed views as weak references, and
     * instantiateItem reuses one when it is still alive.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        private List<WeakReference<ImageView>> photoViews = new ArrayList<>();

        @Override
        public int getCount() {
            return photos.size();
        }

        /**
         * A new view gets a PhotoHolder tagged under span_tag_uid; a recycled view reads that
         * holder back.
         */
        private View bindPhotoView(ImageView photoView, int position) {
            PhotoHolder holder = null;
            if (photoView == null) {
                photoView = new ImageView(UserInfoActivity.this);
                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder = new PhotoHolder();
                holder.imageView = photoView;
                photoView.setTag(ViewIds.span_tag_uid, holder);
            } else {
                holder = (PhotoHolder) photoView.getTag(ViewIds.span_tag_uid);
            }
            if (photos != null && position < photos.size()) {//size为0时，list除以0异常
                // Because position is below the size, the modulo returns position unchanged.
                loadPhoto(position, holder.imageView, photos.get(position % photos.size()).getImg_url());
            }
            return photoView;
        }

        private void loadPhoto(int position, ImageView imageView, String url) {
            GlideImageLoader.loadImage(imageView, url);
        }

        // forces all pages to be rebuilt on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only ImageViews are queued for reuse; they are held weakly so the pool cannot keep
            // them in memory on its own.
            if (object != null && object instanceof ImageView) {
                ImageView view = (ImageView) object;
                container.removeView(view);
                photoViews.add(new WeakReference(view));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View photoView = null;
            // A weak reference can already be cleared; get() then returns null and bindPhotoView
            // builds a fresh view instead.
            if (photoViews.size() > 0 && photoViews.get(0) != null) {
                photoView = photoViews.get(0).get();
                photoView = bindPhotoView((ImageView) photoView, position);
                // The entry is removed after use so the same view is not handed out twice.
                photoViews.remove(0);
            } else {
                photoView = bindPhotoView(null, position);
            }
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Tag object that links a pooled ImageView to the view it loads images into.
     */
    private class PhotoHolder {
        ImageView imageView;
    }

}
