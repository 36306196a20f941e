/*
 * Shows a grid of recommended users, each drawn as an avatar with an online or live marker, a
 * nickname and one line of info, plus "view all" tiles marked by uid -1 or -2. The screen mode
 * held in type decides both the info line (intro for 3, distance for 2, a random skill otherwise)
 * and which activity the "view all" tile opens. Items reach the adapter only through setItems,
 * which copies them into the adapter's own list. Because view holders are reused, each bind first
 * undoes any live animation left over from a previous row before drawing the current item.
 */
package com.beltetix.quyouchat.newlike.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.RippleBackground;
import com.beltetix.quyouchat.bean.Skill;
import com.beltetix.quyouchat.bean.recyclerview.recommend.RecommendItem;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.newlike.activity.QycNewLikeMyActivity;
import com.beltetix.quyouchat.newlike.activity.QycNewLikeRecommendActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewLikeRecommendAdapter extends RecyclerView.Adapter<NewLikeRecommendAdapter.RecommendViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Created empty in the constructor and only ever cleared and refilled, never replaced.
     */
    private List<RecommendItem> items;
    /**
     * Screen mode: 3 and 2 get their own info text and "view all" behavior, and every other value
     * is treated alike.
     */
    private int type;

    public NewLikeRecommendAdapter(Context context, int type) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList<>();
        this.type = type;
    }

    private void openChat(RecommendItem item) {
        // The uid is turned into a string by concatenation, and the fixed label is passed along as
        // the source of the visit.
        LinkRouter.openUserInfo(context, item.getUid() + "", item.getAppface_webp(), "聊天推荐");
    }

    private void loadAvatar(RecommendItem item, ImageView view) {
        final String url = item.getAppface_webp();
        // With a null or empty URL no request is made, and the view shows the default image.
        if (url == null || url.length() <= 0) {
            // Clearing cancels any load still pending for a reused view, so an earlier row's
            // avatar cannot arrive late and replace the default image.
            Glide.with(context.getApplicationContext()).clear(view);
            view.setImageResource(DrawableResources.default_img_bg);
            return;
        }
        // Both the placeholder and the error image are the same default background, so a failed
        // load looks the same as a missing URL.
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .error(DrawableResources.default_img_bg)
                        .placeholder(DrawableResources.default_img_bg)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(view);
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, int position) {
        try {
            final RecommendItem item = items.get(position);
            holder.root.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // uid -1 and uid -2 share the "view all" tile and open the full list screen.
                    if (item.getUid() == -1 || item.getUid() == -2) {
                        Intent intent;
                        // With type 3 the tile opens QycNewLikeMyActivity; otherwise it opens
                        // QycNewLikeRecommendActivity, and only type 2 passes its type as an
                        // extra, so type 1 arrives with no extra.
                        if (type == 3) {
                            intent = new Intent(context, QycNewLikeMyActivity.class);
                        }
                        else {
                            intent = new Intent(context, QycNewLikeRecommendActivity.class);
                            if (type == 2) {
                                //附近
                                intent.putExtra("type", type);
                            }
                        }
                        context.startActivity(intent);
                    }
                    else if (item.getIsLive() == 1) {
                        LinkRouter.openUserSpace(new WeakReference<Context>(context), String.valueOf(item.getUid()), null);
                    }
                    else {
                        openChat(item);
                    }

                }
            }));

            // Holders are recycled, so the pulse animation, the scale it leaves on the photo and
            // the ripple from an earlier live row are reset here before anything else is drawn.
            if (holder.animator != null) {
                holder.animator.cancel();
            }
            holder.photo.setScaleX(1f);
            holder.photo.setScaleY(1f);
            holder.ripple.setVisibility(View.GONE);
            holder.ripple.stopRippleAnimation();

            // Placeholder entries (uid -1 / -2) show the "view all" tile
            if (item.getUid() == -1 || item.getUid() == -2) {
                holder.photo.setImageResource(DrawableResources.view_all_icon);
                holder.onlineText.setVisibility(View.GONE);
                holder.onlineRing.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.GONE);
                holder.info.setVisibility(View.GONE);
                // The tile hides the online badge and ring as well, since they could still be
                // visible from an earlier use of this holder.
                holder.allItem.setVisibility(View.VISIBLE);
            }
            else {
                holder.nickname.setVisibility(View.VISIBLE);
                holder.info.setVisibility(View.VISIBLE);
                holder.allItem.setVisibility(View.GONE);
                loadAvatar(item, holder.photo);
                if (item.getIsLive() == 0) {
                    String result = ChatUtils.formatActiveTime(item.getBeforeSecond());
                    // Only the length of the formatted text is checked: fewer than 5 characters is
                    // shown as online with the green badge and ring, and anything longer hides
                    // both.
                    if (result.length() < 5) {//在线
                        holder.onlineText.setText("在线");
                        holder.onlineText.setBackgroundResource(DrawableResources.shape_rect_corners_9_07da66);
                        holder.onlineRing.setImageResource(DrawableResources.shape_oval_stroke_1_5_07da66);
                        holder.onlineText.setVisibility(View.VISIBLE);
                        holder.onlineRing.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.onlineText.setVisibility(View.GONE);
                        holder.onlineRing.setVisibility(View.GONE);
                    }
                }
                else {
                    // Any isLive other than 0 is drawn as live. The animator is built once per
                    // holder and then reused; it scales the photo from 0.8 to 0.9 and back over
                    // 1500 ms and repeats without end, so it is cancelled at the top of every
                    // bind.
                    if (holder.animator == null) {
                        final PropertyValuesHolder valuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 0.9f, 0.8f);
                        final PropertyValuesHolder valuesHolderY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 0.9f, 0.8f);
                        holder.animator = ObjectAnimator.ofPropertyValuesHolder(holder.photo, valuesHolderX, valuesHolderY)
                                .setDuration(1500);
                        holder.animator.setRepeatCount(ValueAnimator.INFINITE);
                        holder.animator.setRepeatMode(ValueAnimator.RESTART);
                        holder.animator.setInterpolator(new LinearInterpolator());
                    }
                    holder.animator.start();

                    holder.ripple.setVisibility(View.VISIBLE);
                    holder.ripple.startRippleAnimation();
                    holder.onlineText.setVisibility(View.VISIBLE);
                    holder.onlineRing.setVisibility(View.VISIBLE);
                    holder.onlineText.setText("Live");
                    holder.onlineText.setBackgroundResource(DrawableResources.shape_rect_corners_9_ff3473);
                    holder.onlineRing.setImageResource(DrawableResources.shape_oval_stroke_1_5_ff3473);
                }
                holder.nickname.setText(item.getNickname());
                // The info line for type 3 is the intro, for type 2 a distance text built from the
                // distance and location, and for any other type a skill name, or an empty string
                // when the item has no skills.
                if (type == 3) {
                    holder.info.setText(item.getIntro());
                }
                else if (type == 2) {
                    final String distance = item.getDistance();
                    String role = ChatUtils.formatDistance(distance, item.getLocation());
                    holder.info.setText(role);
                }
                else {
                    String role = "";
                    if (item.getSkills() != null && item.getSkills().size() > 0) {
                        // A new random skill is picked on each bind, so scrolling a row away and
                        // back can show a different one. An age setting of 2 shows the skill's
                        // name, and any other value shows its girl_name.
                        if (AppConfig.getInstance().getAge() == 2) {
                            Skill skill = item.getSkills().get(new Random().nextInt(item.getSkills().size()));
                            role = skill.getName();
                        }
                        else {
                            Skill skill = item.getSkills().get(new Random().nextInt(item.getSkills().size()));
                            role = skill.getGirl_name();
                        }
                    }
                    holder.info.setText(role);
                }
            }
        }
        catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes.new_like_home_item_layout, parent, false);
        RecommendViewHolder holder = new RecommendViewHolder(view);

        holder.root = view.findViewById(ViewIds.new_like_home_item_layout);
        holder.photo = view.findViewById(ViewIds.new_like_home_item_photo);
        holder.onlineRing = view.findViewById(ViewIds.new_like_home_item_online_ring);
        holder.onlineText = view.findViewById(ViewIds.new_like_home_item_online_text);
        holder.ripple = view.findViewById(ViewIds.new_like_home_item_online_ripple);
        holder.nickname = view.findViewById(ViewIds.new_like_home_item_nickname);
        holder.info = view.findViewById(ViewIds.new_like_home_item_info);
        holder.allItem = view.findViewById(ViewIds.new_like_home_item_all);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Does not notify the adapter, so the caller must refresh it after calling this. A null list
     * makes addAll throw after the old items have already been cleared.
     */
    public void setItems(List<RecommendItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Holds the views looked up in onCreateViewHolder, plus the pulse animator, which stays null
     * until the holder first shows a live item.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecommendViewHolder(View itemView) {
            super(itemView);
        }

        View root;
        ImageView photo;
        ImageView onlineRing;
        TextView onlineText;
        RippleBackground ripple;
        TextView nickname;
        TextView info;
        View allItem;
        ObjectAnimator animator;
    }
}
