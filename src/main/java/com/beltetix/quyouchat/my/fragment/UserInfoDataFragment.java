/*
 * Builds the data tab of a user's profile page inside a header pager. It shows an intro, a
 * wrap-around grid of basic facts, honor medals, a family card, skill tags and three hobby rows.
 * The target uid and an optional serialized room object come in through the arguments.
 * onLazyViewCreated finds the views first and then calls bindUserInfo to fill them. setUserRoom
 * and updateUserRoom can later replace userRoom and bind again. Sections with no data are hidden,
 * and the family card is built at most once per instance because its ViewStub can inflate only
 * once.
 */
package com.beltetix.quyouchat.my.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.ihttp.bean.honor.HonorTag;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.analytics2.FamilyEvents;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderPagerFragment;
import com.beltetix.quyouchat.bean.Family;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.http.my.TagResponse;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.my.adapter.FeaturesAdapter;
import com.beltetix.quyouchat.my.adapter.HonorAdapter;
import com.beltetix.quyouchat.my.view.UserInfoRecyclerView;
import com.beltetix.quyouchat.roomaction.TagNameConverter;
import com.beltetix.quyouchat.picker.PickerData;
import com.beltetix.quyouchat.net.api.ServerUrls;
import app.core.CoreServices;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserInfoDataFragment extends HeaderPagerFragment {

    private NestedScrollView scrollView;

    /**
     * Returns null until onLazyViewCreated has assigned scrollView.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Kept as a string so bindFamily can compare it with the logged-in uid converted by
     * String.valueOf.
     */
    private String toUid;

    private RecyclerView honorRecycler;

    private RecyclerView basicInfoRecycler;

    private RecyclerView featuresRecycler;

    private UserInfoRecyclerView musicRecycler;

    private UserInfoRecyclerView motionRecycler;

    private UserInfoRecyclerView foodRecycler;

    /**
     * The only data source for every binding; it is set from the arguments, setUserRoom or
     * updateUserRoom.
     */
    private ToUserRoomInfoResponse.ToUserRoom userRoom;

    private TextView hobbyTitle;

    private TextView featuresTitle;

    private LinearLayout honorLayout;

    /**
     * ViewStub.inflate throws IllegalStateException on a second call, so familyLoaded guards it.
     */
    private ViewStub familyStub;

    private TextView introText;
    
    private TextView familyTitle;

    /**
     * Adapter for basicInfoRecycler, not featuresRecycler. It is created empty in bindViews and
     * its list is swapped on each bind.
     */
    private FeaturesAdapter featuresAdapter;

    /**
     * Set after the first bindFamily pass, even when nothing was inflated. Later rebinds therefore
     * never change the family section.
     */
    private boolean familyLoaded = false;

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_userinfo_data, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        scrollView = view.findViewById(ViewIds.userinfo_scrollview);
        WeakReference<Activity> hostActivity = new WeakReference<Activity>(getActivity());
        toUid = getArguments().getString("toUid");
        // A userRoom set through a setter before the view existed wins over the copy in the
        // arguments.
        if (userRoom == null)
            userRoom = (ToUserRoomInfoResponse.ToUserRoom) getArguments().getSerializable("toUserInfo");
        // bindViews must run first, because bindUserInfo writes to the fields it assigns.
        bindViews(view);
        bindUserInfo();
    }

    private void bindViews(View rootView) {
        hobbyTitle = rootView.findViewById(ViewIds.fragment_userinfo_data_hobby_title);
        honorRecycler = rootView.findViewById(ViewIds.fragment_userinfo_data_honor);
        featuresTitle = rootView.findViewById(ViewIds.fragment_userinfo_data_features_title);
        featuresRecycler = rootView.findViewById(ViewIds.fragment_userinfo_data_features);
        foodRecycler = rootView.findViewById(ViewIds.fragment_userinfo_data_recycler_hobby_food);
        motionRecycler = rootView.findViewById(ViewIds.fragment_userinfo_data_recycler_hobby_motion);
        musicRecycler = rootView.findViewById(ViewIds.fragment_userinfo_data_recycler_hobby_music);
        honorLayout = rootView.findViewById(ViewIds.fragment_userinfo_data_honor_layout);
        introText = rootView.findViewById(ViewIds.fragment_userinfo_basic_intro);
        basicInfoRecycler = rootView.findViewById(ViewIds.fragment_userinfo_basic_userinfo);
        familyTitle = rootView.findViewById(ViewIds.fragment_userinfo_data_family_title);
        familyStub = rootView.findViewById(ViewIds.fragment_userinfo_data_family);

        // Flexbox wraps the info chips onto new lines. The decoration gives each chip 15dp above
        // and 12dp to its left.
        basicInfoRecycler.setLayoutManager(new FlexboxLayoutManager(getContext()));
        basicInfoRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dp2px(15.0F);
                outRect.left = DensityUtil.dp2px(12.0F);
            }
        });
        featuresAdapter = new FeaturesAdapter(new ArrayList<>());
        basicInfoRecycler.setAdapter(featuresAdapter);
    }


    /**
     * When userInfoBean is null the argument is absent, so bindUserInfo returns early until a
     * setter supplies a room.
     */
    public static UserInfoDataFragment newInstance(String toUid, ToUserRoomInfoResponse.ToUserRoom userInfoBean){
        Bundle bundle = new Bundle();
        UserInfoDataFragment fragment = new UserInfoDataFragment();
        bundle.putString("toUid",toUid);
        if (userInfoBean != null)
            bundle.putSerializable("toUserInfo",userInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindFamily(Family family) {
        // A disabled feature flag skips the section without setting familyLoaded, so enabling it
        // later still lets a rebind build it.
        if (!CoreServices.getCoreService().getFeatureConfig().isFamilyEnabled()) {
            return;
        }
        if (familyLoaded)
            return;
        if (family == null) {
            // Only the user's own page prompts to join a family
            if (String.valueOf(AppConfig.getInstance().getUid()).equals(toUid)) {
                familyTitle.setVisibility(View.VISIBLE);
                familyStub.setLayoutResource(LayoutRes.viewstub_userinfo_no_family);
                // The click opens the family home and reports two analytics events, both tagged
                // with the viewer's own uid.
                familyStub.inflate().setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                    CoreServices.getCoreService().getFamilyRouter().openFamilyHome();
                    FamilyEvents.reportUserHomeFamilyClick("" + AppConfig.getInstance().getUid());
                    FamilyEvents.reportFamilyPlazaEnter("" + AppConfig.getInstance().getUid(), "用户空间页");
                }));
            }
        } else {
            familyTitle.setVisibility(View.VISIBLE);
            familyStub.setLayoutResource(LayoutRes.viewstub_userinfo_have_family);
            View inflated = familyStub.inflate();
            ImageView ivUserinfoSpaceMyFamilyHeader = inflated.findViewById(ViewIds.userinfo_space_my_family_header);
            TextView tvUserinfoSpaceMyFamilyName = inflated.findViewById(ViewIds.userinfo_space_my_family_name);
            TextView tvUserinfoSpaceFamilyNum = inflated.findViewById(ViewIds.userinfo_space_family_num);
            TextView tvUserinfoSpaceFamilyPrestige = inflated.findViewById(ViewIds.userinfo_space_family_prestige);
            GlideImageLoader.loadImage(ivUserinfoSpaceMyFamilyHeader, family.getAppface());
            tvUserinfoSpaceMyFamilyName.setText(family.getName());
            // The member count gets a unit suffix, and the prestige number is formatted by the
            // family router.
            tvUserinfoSpaceFamilyNum.setText(family.getNum() + "人");
            tvUserinfoSpaceFamilyPrestige.setText("总威望值: " + CoreServices.getCoreService().getFamilyRouter().formatPrestige(family.getPrestige()));
            // The tap passes the family gid as a string to the detail screen.
            inflated.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> CoreServices.getCoreService().getFamilyRouter().openFamilyDetail("" + family.getGid())));
        }
        familyLoaded = true;
    }

    private void bindHobbyList(UserInfoRecyclerView recyclerView, List<String> tags) {
        // A null or empty list hides this row; a later non-empty list shows it again.
        if (tags == null || tags.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setTags(tags);
    }

    /**
     * A new adapter and layout manager are set on every call. RecyclerView sums the offsets of all
     * its decorations, so the count check stops a second bind from doubling the gap to 24dp.
     */
    private void bindFeatureTags(RecyclerView recyclerView, List<String> tags) {
        recyclerView.setAdapter(new FeaturesAdapter(tags));
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = DensityUtil.dp2px(12.0F);
                    outRect.top = DensityUtil.dp2px(8.0F);
                }
            });
        }
    }

    /**
     * Returns without touching any view when userRoom is null. The basic info, honors, family,
     * skills and hobbies are then filled in that order.
     */
    private void bindUserInfo() {

        if (userRoom == null)
            return;

        introText.setText(userRoom.getIntro());

        List<String> baseInfo = new ArrayList<>();
        // 用户ID、年龄、星座、身高、体重、职业、年收入、情感状态
        baseInfo.add("ID: "+userRoom.getUid());
        baseInfo.add("年龄: "+userRoom.getAge());
        if (!TextUtils.isEmpty(userRoom.getStarname()))
            baseInfo.add("星座: "+userRoom.getStarname());
        if (userRoom.getHeight() != -1)
            baseInfo.add("身高: "+userRoom.getHeight()+"cm");
        if (userRoom.getWeight() != -1)
            baseInfo.add("体重: "+userRoom.getWeight()+"kg");
        if (userRoom.getTrade() != null && !TextUtils.isEmpty(userRoom.getTrade().getName())) {
            baseInfo.add("职业: " + userRoom.getTrade().getName());
        }
        // Revenue and emotion are indexes into the picker option lists. For example, a revenue of
        // 2 shows the third income range.
        if (userRoom.getRevenue() != -1)
            baseInfo.add("年收入: "+ PickerData.PickerFactory.getIncomeRanges().get(userRoom.getRevenue()));
        if (userRoom.getEmotion() != -1)
            baseInfo.add("情感状态: "+ PickerData.PickerFactory.getRelationStatusOptions().get(userRoom.getEmotion()));

        // Replaces the whole list, so fields that became -1 disappear on a rebind.
        featuresAdapter.setNewData(baseInfo);


        // The section shows only when the medal list is non-empty. Otherwise the whole honor
        // layout is hidden.
        if (userRoom.getHonor() != null && userRoom.getHonor().getMedal() != null && userRoom.getHonor().getMedal().size() > 0){
            honorLayout.setVisibility(View.VISIBLE);
            List<HonorAdapter.HonorItem> mdataList = new ArrayList<>();
            for (HonorTag honorTag : userRoom.getHonor().getMedal()) {
                mdataList.add(new HonorAdapter.HonorItem() {
                    @Override
                    public String getTitle() {
                        return honorTag.getTitle();
                    }

                    @Override
                    public String getIconUrl() {
                        // The icon URL is built from the fixed "medal" category and the tag's hid.
                        return ServerUrls.getHonorImageUrlById("medal", honorTag.getHid());
                    }
                });
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            honorRecycler.setLayoutManager(linearLayoutManager);
            if (honorRecycler.getItemDecorationCount() == 0)
                honorRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The first medal sits flush, and each later one gets a 12dp left gap.
                        // With three medals the offsets are 0, 12 and 12dp.
                        int position = parent.getChildLayoutPosition(view);
                        if (position != 0) {
                            outRect.left = DensityUtil.dp2px(12.0F);
                        }
                    }
                });
            honorRecycler.setAdapter(new HonorAdapter(mdataList));

        }else{
            honorLayout.setVisibility(View.GONE);
        }

        // Receives null when the user has no family, which leads to the join prompt on the user's
        // own page.
        bindFamily(userRoom.getGroup());

        List<String> userTag = TagNameConverter.Companion.getSkillNames(userRoom.getUser_tag());
        // Both the title and the list are hidden together when no skill names come back.
        if (userTag.size() == 0) {
            featuresTitle.setVisibility(View.GONE);
            featuresRecycler.setVisibility(View.GONE);
        } else {
            featuresTitle.setVisibility(View.VISIBLE);
            featuresRecycler.setVisibility(View.VISIBLE);
            bindFeatureTags(featuresRecycler, userTag);
        }

        // Hobby groups are sorted by category id: 1 into motion, 2 into food, 3 into music. Any
        // other id is ignored.
        List<TagResponse.Tags> hobby = userRoom.getTag();

        List<String> motion = new ArrayList<>(); // 运动
        List<String> food = new ArrayList<>(); // 美食
        List<String> music = new ArrayList<>(); // 音乐


        if (hobby != null) {
            for (TagResponse.Tags tag : hobby) {
                List<TagResponse.ChildTag> childTags = tag.getTags();
                // Groups without child tags are skipped, so an id can only add names, never empty
                // a list.
                if (childTags == null || childTags.size() == 0)
                    continue;
                switch (tag.getId()) {
                    case 1:
                        motion.addAll(TagNameConverter.Companion.getChildTagNames(childTags));
                        break;
                    case 2:
                        food.addAll(TagNameConverter.Companion.getChildTagNames(childTags));
                        break;
                    case 3:
                        music.addAll(TagNameConverter.Companion.getChildTagNames(childTags));
                        break;
                }
            }
        }

        // When all three lists are empty, the title and every row are hidden and the method
        // returns.
        if (motion.size() == 0 && food.size() == 0 && music.size() == 0) {
            hobbyTitle.setVisibility(View.GONE);
            foodRecycler.setVisibility(View.GONE);
            musicRecycler.setVisibility(View.GONE);
            motionRecycler.setVisibility(View.GONE);
            return;
        }
        hobbyTitle.setVisibility(View.VISIBLE);

        // Each row then hides or shows on its own. For example, food only with no music or motion
        // shows the title and one row.
        bindHobbyList(foodRecycler, food);
        bindHobbyList(musicRecycler, music);
        bindHobbyList(motionRecycler, motion);

    }

    /**
     * bindUserInfo writes to views found in bindViews, so this expects onLazyViewCreated to have
     * run. That method reads userRoom from the arguments only when none has been set yet.
     */
    public void setUserRoom(ToUserRoomInfoResponse.ToUserRoom userRoom) {
        this.userRoom = userRoom;
        bindUserInfo();
    }

    /**
     * A newer userRoom from the profile screen: bound at once when the page is built, else kept
     * until onLazyViewCreated binds it.
     */
    public void updateUserRoom(ToUserRoomInfoResponse.ToUserRoom userRoom) {
        this.userRoom = userRoom;
        // Before the lazy view exists, only the field is stored, and onLazyViewCreated keeps it
        // over the arguments.
        if (isLazyViewCreated()) {
            bindUserInfo();
        }
    }
}
