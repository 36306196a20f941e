/*
 * Binds one RecommendUser into a list row. The four views are looked up once in the constructor
 * and refilled on every bindItem, because recycled rows reuse them.
 */
package com.beltetix.quyouchat.newlike.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.recommend.RecommendUser;
import com.beltetix.quyouchat.bean.recyclerview.BetterViewHolder;
import com.beltetix.quyouchat.bean.recyclerview.ListTypeFactory;
import com.beltetix.quyouchat.bean.recyclerview.Visitable;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * A recommended user's row of the nearby and new people lists: photo, nickname, location and age,
 * and the intro when there is one.
 */
public class RecommendUserViewHolder extends BetterViewHolder {
    private final ImageView photoView;
    private final TextView nicknameView;
    private final TextView infoView;
    private final TextView introView;

    public RecommendUserViewHolder(View itemView, ListTypeFactory typeFactory) {
        super(itemView, typeFactory);
        photoView = itemView.findViewById(ViewIds.find_recommend_user_photo);
        nicknameView = itemView.findViewById(ViewIds.find_recommend_user_nickname);
        infoView = itemView.findViewById(ViewIds.find_recommend_user_info);
        introView = itemView.findViewById(ViewIds.find_recommend_user_intro);
    }

    @Override
    public void bindItem(Visitable visitable, int position) {
        // The cast is unchecked, so this holder must be bound only to RecommendUser items; any
        // other item throws ClassCastException.
        RecommendUser user = (RecommendUser) visitable;
        GlideImageLoader.loadImageWithoutPlaceholder(photoView, user.getAppface_webp());
        nicknameView.setText(user.getNickname());
        String age = user.getAge() + "岁";
        // Location "Beijing" with age 25 shows "Beijing | 25岁". A null or empty location shows
        // just "25岁".
        infoView.setText(TextUtils.isEmpty(user.getLocation()) ? age : user.getLocation() + " | " + age);
        introView.setText(user.getIntro());
        // Visibility is set in both cases so a recycled row that showed an intro hides it for a
        // user without one.
        introView.setVisibility(TextUtils.isEmpty(user.getIntro()) ? View.GONE : View.VISIBLE);
    }
}
