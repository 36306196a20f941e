/*
 * Binds one recommended-user card. convert loads the avatar, colours the nickname by nobility
 * level and builds a short info line joined with " | ". Users with sex 1 get a level badge; other
 * users get a verify mark and a like or chat action. convert then picks the live or online
 * indicator and fills at most one detail section: skills, intro, photos or a playable voice intro.
 * selectedPosition, set from outside, decides which row loops the like preview animation.
 * onLikeClick sends a like through LikeHelper and, on success, rebinds the row so it switches to
 * the chat action.
 */
package ui.provider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.ActivityViewHost;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.recommend.RecommendUser;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.my.view.LikeHelper;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.picker.PickerData;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.voice.player.SessionManager;
import com.beltetix.quyouchat.voice.player.TickListeners;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserProvider extends BaseItemProvider<RecommendUser, BaseViewHolder> {

    /**
     * Adapter position whose like icon loops the preview animation; -1 matches no row because
     * positions start at 0. convert reads this at bind time, so a change appears only after the
     * affected rows are bound again.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public RecommendUserProvider(boolean showMaskThenClickPreview) {

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return LayoutRes.find_recommend_user_layout_mask;
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendUser item, int position) {
        ImageView userPhoto = helper.getView(ViewIds.find_recommend_user_photo);
        GlideImageLoader.loadImageWithoutPlaceholder(userPhoto, item.getAppface_webp());

        helper.setText(ViewIds.find_recommend_user_nickname, item.getNickname());
        // A non-zero nobility level turns the nickname pink and shows the family medal. Zero
        // restores the grey colour and hides the medal, which recycled rows need.
        int nobleFamilyId = item.getNobility_level();
        if (nobleFamilyId != 0) {
            helper.setTextColor(ViewIds.find_recommend_user_nickname, Color.parseColor("#fc5c9c"));
            helper.setGone(ViewIds.find_recommend_user_noble, true);
            helper.setImageResource(ViewIds.find_recommend_user_noble, NobleHelper.getNobleMedalFamilyIcon(nobleFamilyId));
        } else {
            helper.setTextColor(ViewIds.find_recommend_user_nickname, Color.parseColor("#333333"));
            helper.setGone(ViewIds.find_recommend_user_noble, false);
        }
        // The newcomer badge shows only when is_newcomer equals 1.
        helper.setGone(ViewIds.find_recommend_user_new_user, item.getIs_newcomer() == 1);
        List<String> labels = new ArrayList<>();
        // Labels are collected in a fixed order: location, age, height, then income for sex 1 or
        // trade otherwise, then relationship status. A location equal to the fixed string compared
        // here is skipped, and -1 marks an unset height, revenue or emotion.
        if (!TextUtils.isEmpty(item.getLocation()) && !"未知星球".equals(item.getLocation())) {
            labels.add(item.getLocation());
        }
        labels.add(item.getAge() + "岁");
        if (item.getHeight() != -1) {
            labels.add(item.getHeight() + "cm");
        }
        if (item.getSex() == 1) {
            if (item.getRevenue() != -1) {
                List<String> incomeLevels = PickerData.PickerFactory.getIncomeRanges();
                // Revenue is used as an index into the income range list, so any value other than
                // -1 must be a valid index into that list.
                labels.add(incomeLevels.get(item.getRevenue()));
            }
        } else {
            if (!TextUtils.isEmpty(item.getUser_trade())) {
                labels.add(item.getUser_trade());
            }
        }
        if (item.getEmotion() != -1) {
            List<String> statusOptions = PickerData.PickerFactory.getRelationStatusOptions();
            // Emotion is likewise an index into the relation status options and must be in range
            // when it isn't -1.
            labels.add(statusOptions.get(item.getEmotion()));
        }
        boolean isMale = item.getSex() == 1;
        StringBuilder builder = new StringBuilder();
        // Only the first labelSize labels are shown
        int labelSize = isMale ? 4 : 3;
        // Labels are joined with " | ", with no separator after the last one; age is always added,
        // so the list is never empty. Example: a sex-1 user with a location, age 25, height 180,
        // an income and a status has five labels. labelSize is 4, so the status is dropped and the
        // line reads location | 25岁 | 180cm | income.
        if (labels.size() < labelSize) {
            for (int index = 0; index < labels.size(); index++) {
                builder.append(labels.get(index));
                if (index != labels.size() - 1) {
                    builder.append(" | ");
                }
            }
        } else {
            List<String> subList = labels.subList(0, labelSize);
            for (int index = 0; index < subList.size(); index++) {
                builder.append(subList.get(index));
                if (index != subList.size() - 1) {
                    builder.append(" | ");
                }
            }
        }
        helper.setText(ViewIds.find_recommend_user_info, builder.toString());

        // Sex 1 gets the level badge and no verify mark or action button. Everyone else gets the
        // action button, plus the verify mark when isVerfy is 1.
        if (item.getSex() == 1) {
            helper.setGone(ViewIds.find_recommend_user_level, true);
            ChatUtils.setLevelBadge(helper.getView(ViewIds.find_recommend_user_level), 1, item.getLevel());

            helper.setGone(ViewIds.find_recommend_user_auth, false);
            helper.setGone(ViewIds.find_recommend_user_action, false);
        } else {
            helper.setGone(ViewIds.find_recommend_user_level, false);

            helper.setGone(ViewIds.find_recommend_user_auth, item.getIsVerfy() == 1);

            helper.setGone(ViewIds.find_recommend_user_action, true);
            helper.setGone(ViewIds.find_recommend_user_action, true);
            View actionLayout = helper.getView(ViewIds.find_recommend_user_action);
            // A user with likeflag 1 gets a chat action that opens a conversation by uid; any
            // other value gets the like action.
            if (item.getLikeflag() == 1) {
                actionLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> {
                    ChatHelper.startChattingSimple(helper.itemView.getContext(), "" + item.getUid(), "其他");
                }));
                helper.setTextColor(ViewIds.find_recommend_user_action_text, Color.parseColor("#CC6BFB"));
                helper.setText(ViewIds.find_recommend_user_action_text, "私聊");
                helper.setImageResource(ViewIds.find_recommend_user_action_icon, DrawableResources.icon_find_user_chat);

            } else {
                helper.setTextColor(ViewIds.find_recommend_user_action_text, helper.itemView.getContext().getResources().getColor(ColorRes.main_color));
                helper.setText(ViewIds.find_recommend_user_action_text, "喜欢");
                helper.setImageResource(ViewIds.find_recommend_user_action_icon, DrawableResources.icon_find_user_like);

                LottieAnimationView actionIcon = helper.getView(ViewIds.find_recommend_user_action_icon);

                // Only the selected row loops the preview animation (repeat count -1). Every other
                // bound row cancels it, so a recycled icon doesn't keep playing.
                if (selectedPosition == position) {
                    // 启动动画
                    actionIcon.setAnimation("lottie/like/like_find_user_preview.json");
                    actionIcon.setRepeatCount(-1);
                    actionIcon.playAnimation();
                } else {
                    // 关闭动画
                    actionIcon.cancelAnimation();
                }

                // The listener captures this bind's item, holder and position, which onLikeClick
                // needs to rebind the row after a successful like.
                actionLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onLikeClick(item, actionIcon, helper, position, view)));

            }
        }

        View liveLayout = helper.getView(ViewIds.find_recommend_user_live_layout);
        // A live user shows the live layout and hides the online dot. Otherwise the online dot
        // shows only when stealth is 0 and the active time formatted from beforeSecond is shorter
        // than five characters.
        if (item.getIsLive() == 1) {
            liveLayout.setVisibility(View.VISIBLE);
            helper.setGone(ViewIds.find_recommend_user_online, false);
        } else {
            String activeTime = ChatUtils.formatActiveTime(item.getBeforeSecond());
            helper.setGone(ViewIds.find_recommend_user_online, item.getStateStealth() == 0 && activeTime.length() < 5);
            liveLayout.setVisibility(View.GONE);
        }

        View voiceLayout = helper.getView(ViewIds.find_recommend_user_voice_layout);

        View interestLayout = helper.getView(ViewIds.find_recommend_user_interest_parent);
        View photoLayout = helper.getView(ViewIds.find_recommend_user_photo_parent);
        TextView introTextView = helper.getView(ViewIds.find_recommend_user_intro);

        // Every optional detail section is hidden and the voice tag cleared before one is chosen,
        // because a recycled holder may still show another user's section or hold another user's
        // voice URL.
        voiceLayout.setVisibility(View.GONE);
        TextView voiceTimeTextView = helper.getView(ViewIds.find_recommend_user_voice_time);
        voiceTimeTextView.setTag("");
        voiceLayout.setVisibility(View.GONE);
        introTextView.setVisibility(View.GONE);
        interestLayout.setVisibility(View.GONE);
        photoLayout.setVisibility(View.GONE);
        // Sex 1 shows skills if there are any, else the intro. Others show photos, else a voice
        // intro, else the intro, else skills.
        if (item.getSex() == 1) {
            if (item.getSkills() != null && item.getSkills().size() > 0) {
                interestLayout.setVisibility(View.VISIBLE);

                TextView interestOne = helper.getView(ViewIds.find_recommend_user_interest1);
                TextView interestTwo = helper.getView(ViewIds.find_recommend_user_interest2);
                TextView interestThree = helper.getView(ViewIds.find_recommend_user_interest3);

                TextView[] views = new TextView[]{interestOne, interestTwo, interestThree};
                // Fills up to three slots and hides slots beyond the skill count; with two skills,
                // slots one and two show and the third is hidden.
                for (int index = 0; index < views.length; index++) {
                    if (index < item.getSkills().size()) {
                        views[index].setText(item.getSkills().get(index).getName());
                        if (views[index].getVisibility() != View.VISIBLE) {
                            views[index].setVisibility(View.VISIBLE);
                        }
                    } else {
                        views[index].setVisibility(View.GONE);
                    }
                }

            } else {
                if (!TextUtils.isEmpty(item.getIntro())) {
                    introTextView.setVisibility(View.VISIBLE);
                    introTextView.setText(item.getIntro());
                }
            }
        } else {
            if (item.getPhoto() != null && item.getPhoto().size() != 0) {
                photoLayout.setVisibility(View.VISIBLE);

                ImageView photoOne = helper.getView(ViewIds.find_recommend_user_photo1);
                ImageView photoTwo = helper.getView(ViewIds.find_recommend_user_photo2);
                ImageView photoThree = helper.getView(ViewIds.find_recommend_user_photo3);

                ImageView[] views = new ImageView[]{photoOne, photoTwo, photoThree};
                // Photos follow the same three-slot rule, each URL loaded without a placeholder.
                for (int index = 0; index < views.length; index++) {
                    if (index < item.getPhoto().size()) {
                        GlideImageLoader.loadImageWithoutPlaceholder(views[index], item.getPhoto().get(index).getImg_url());
                        if (views[index].getVisibility() != View.VISIBLE) {
                            views[index].setVisibility(View.VISIBLE);
                        }
                    } else {
                        views[index].setVisibility(View.GONE);
                    }
                }
            } else {
                // A voice intro is shown only with a non-null object, a non-empty URL and a
                // positive duration.
                if (item.getVoiceintro() != null && !TextUtils.isEmpty(item.getVoiceintro().getUrl()) && item.getVoiceintro().getDuration() > 0) {
                    // The URL in the tag ties the time view to this item, and the tick callbacks
                    // check it before writing any text.
                    voiceTimeTextView.setTag(item.getVoiceintro().getUrl());
                    voiceLayout.setVisibility(View.VISIBLE);
                    // If this URL is already playing, the time shown is the duration minus the
                    // player's current position (for example 30 and 12 give 18, formatted), and a
                    // tick listener keeps it updated.
                    if (SessionManager.getInstance().isPlaying(item.getVoiceintro().getUrl())) {
                        // 语音播放中
                        voiceTimeTextView.setText(TimeUtil.formatTime(item.getVoiceintro().getDuration() - SessionManager.getInstance().getCurrentPosition()));
                        // 同步进度
                        SessionManager.getInstance().setTickListener(new SessionManager.TickListener() {
                            @Override
                            public void onPrepare() {
                                TickListeners.register(this);
                            }

                            @Override
                            public void onTick(long duration) {
                                Logger.getInstance().log("onTick:" + duration + ",name:" + item.getNickname() + ",format:" + TimeUtil.formatTime(item.getVoiceintro().getDuration() - duration));
                                String tag = (String) voiceTimeTextView.getTag();
                                // Text is written only while the URL tagged on the view is still
                                // playing, so it stops changing once playback moves elsewhere.
                                if (tag != null && SessionManager.getInstance().isPlaying(tag)) {
                                    voiceTimeTextView.setText(TimeUtil.formatTime(item.getVoiceintro().getDuration() - duration));
                                }
                            }

                            @Override
                            public void onFinish() {
                                // On finish the full duration is shown again, but only if the view
                                // is still tagged with this item's URL.
                                if (item.getVoiceintro().getUrl().equals(voiceTimeTextView.getTag())) {
                                    voiceTimeTextView.setText(TimeUtil.formatTime(item.getVoiceintro().getDuration()));
                                }
                            }
                        });
                    } else {
                        voiceTimeTextView.setText(TimeUtil.formatTime(item.getVoiceintro().getDuration()));
                    }

                    // Registers the voice layout as a child click target, so taps on it reach the
                    // adapter's item-child click listener.
                    helper.addOnClickListener(ViewIds.find_recommend_user_voice_layout);
                } else {
                    if (!TextUtils.isEmpty(item.getIntro())) {
                        introTextView.setVisibility(View.VISIBLE);
                        introTextView.setText(item.getIntro());
                    } else {
                        if (item.getSkills() != null && item.getSkills().size() > 0) {
                            interestLayout.setVisibility(View.VISIBLE);

                            TextView interestOne = helper.getView(ViewIds.find_recommend_user_interest1);
                            TextView interestTwo = helper.getView(ViewIds.find_recommend_user_interest2);
                            TextView interestThree = helper.getView(ViewIds.find_recommend_user_interest3);

                            TextView[] views = new TextView[]{interestOne, interestTwo, interestThree};
                            for (int index = 0; index < views.length; index++) {
                                if (index < item.getSkills().size()) {
                                    views[index].setText(item.getSkills().get(index).getName());
                                    if (views[index].getVisibility() != View.VISIBLE) {
                                        views[index].setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    views[index].setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void onLikeClick(RecommendUser item, LottieAnimationView actionIcon, BaseViewHolder helper, int position, View view) {
        // Fast repeated taps and already-liked users return without any effect.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (item.getLikeflag() == 1) {
            return;
        }
        // Cancels the looping preview and plays the click animation once (repeat count 0).
        actionIcon.cancelAnimation();
        actionIcon.setRepeatCount(0);
        actionIcon.setAnimation("lottie/like/like_find_user_click.json");
        actionIcon.playAnimation();
        actionIcon.addAnimatorListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }
                }
        );
        Activity currentActivity = ActivityStack.getCurrentActivity();
        // No like is sent unless a BaseActivity is on top; the success callback later casts this
        // activity to ActivityViewHost.
        if (!(currentActivity instanceof BaseActivity)) {
            return;

        }
        // On success the item is marked liked and the row is rebound, so convert shows the chat
        // action. On failure only the like icon is reset.
        LikeHelper.sendLike(0, "" + item.getUid(), integer -> {
            item.setLikeflag(1);
            helper.getAdapter().notifyItemChanged(position);
            LikeHelper.showLikeAnimation((ActivityViewHost) currentActivity, integer);
        }, errorInfo -> {
            helper.setImageResource(ViewIds.find_recommend_user_action_icon, DrawableResources.icon_find_user_like);
        });
    }

}
