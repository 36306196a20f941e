/*
 * Binds view type 0 feed entries into a two-column grid cell and handles liking and unliking them.
 * convert sizes the first image to the cell width with a clamped height, picks a video or picture
 * badge, and gives the heart icon one of three click behaviours, chosen by a uid check and the
 * item's zanflg. A like or unlike tap posts to the server through zanDynamic or unzanDynamic. On
 * success these update zanflg and zannum on the item itself and ask the adapter to rebind the row,
 * which runs convert again and swaps the heart's listener.
 */
package com.beltetix.quyouchat.likehall.provider;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.LikeView;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.analytics2.MomentEvents;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

/**
 * 热门动态
 **/
public class VshowItemProvider extends BaseItemProvider<SweetCircleDynamic, BaseViewHolder> {

    /**
     * Computed once when the provider is constructed, so ScreenMetrics.screenWidth must already be
     * set by then. It removes three 5dp gaps from the screen width and halves the rest: a 1080 px
     * screen with 15 px gaps gives (1080 - 45) / 2 = 517.5, cast down to 517.
     */
    private int cellWidth = (int) ((ScreenMetrics.screenWidth - ScreenUtil.dip2px(5) * 3) / 2f);
    /**
     * The image is never shown shorter than a square cell.
     */
    private int minImageHeight = cellWidth;
    /**
     * Caps the height at a 360:480 ratio in integer arithmetic; with a 517 px cell, 517 * 480 =
     * 248160, and dividing by 360 truncates to 689.
     */
    private int maxImageHeight = (int) (cellWidth * 480 / 360);

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return LayoutRes.new_like_hall_default_item_layout;
    }

    @Override
    public void convert(final BaseViewHolder holder, final SweetCircleDynamic item, final int position) {
        Context context = holder.itemView.getContext();

        // Null or empty content clears the title so a recycled cell drops the old text.
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.setText(ViewIds.new_like_hall_default_item_title, item.getContent());
        } else {
            holder.setText(ViewIds.new_like_hall_default_item_title, "");
        }
        ImageView picIv = (ImageView) holder.getView(ViewIds.new_like_hall_default_item_appface);

        GlideImageLoader.loadCircleImage(picIv, item.getAppface());
        holder.setText(ViewIds.new_like_hall_default_item_nickname, item.getUname());
        //显示内容图
        final ImageView contentIv = (ImageView) holder.getView(ViewIds.new_like_hall_default_item_img);
        // Only the first entry of getImgs is shown; a null or empty list just sets the default
        // background.
        List<SweetCircleImg> itemDatas = item.getImgs();
        if (itemDatas != null && itemDatas.size() > 0) {
            SweetCircleImg itemImg = itemDatas.get(0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentIv.getLayoutParams();
            int screenIv_w = cellWidth;
            int screenIv_h;
            int item_w = itemImg.getWidth();
            // A zero width is raised to 1 only to avoid dividing by zero; the resulting height
            // then goes through the same clamps as any other.
            if (item_w == 0) item_w = 1;

            // Keeps the aspect ratio at the cell width. With a 517 px cell, a 720 x 1280 image
            // gives 1280 * 517 / 720 = 919, above 689, so it is center-cropped at 689. A 1000 x
            // 500 image gives 258, below 517, so it is fitted centered in a 517 px tall view.
            // Heights from 517 to 689 are stretched with FIT_XY.
            screenIv_h = (itemImg.getHeight() * screenIv_w) / item_w;
            if (screenIv_h < minImageHeight) {
                contentIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                screenIv_h = minImageHeight;
            } else if (screenIv_h <= maxImageHeight) {
                //图片自适应
                contentIv.setScaleType(ImageView.ScaleType.FIT_XY);

            } else {
                //居中裁剪
                contentIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                screenIv_h = maxImageHeight;
            }

            // The width is always cellWidth; the height is the clamped value chosen above.
            layoutParams.width = screenIv_w;
            layoutParams.height = screenIv_h;

            String img_url = itemImg.getUrl();
            // An empty URL shows the default background instead of starting a load.
            if (!TextUtils.isEmpty(img_url)) {
                GlideImageLoader.loadImageWithoutPlaceholder(contentIv, img_url);
            } else {
                contentIv.setImageResource(DrawableResources.default_img_bg);
            }
        } else {
            contentIv.setImageResource(DrawableResources.default_img_bg);
        }

        //显示视频播放
        ImageView videoIv = (ImageView) holder.getView(ViewIds.new_like_hall_default_item_icon);
        // The null check comes first; "video" gets the play badge, and any other type, null
        // included, gets the picture badge.
        if (item.getType() != null && item.getType().equals("video")) {
            videoIv.setImageResource(DrawableResources.play_icon2);
        } else {
            videoIv.setImageResource(DrawableResources.picture_icon);
        }
        // Shared by avatar and nickname; opens the user page with the item's uid and avatar.
        View.OnClickListener v_click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkRouter.openUserInfo(context, item.getUid(), item.getAppface(), "动态页");
            }
        };
        holder.getView(ViewIds.new_like_hall_default_item_appface).setOnClickListener(DotOnclickListener.getDotOnclickListener(v_click));
        holder.getView(ViewIds.new_like_hall_default_item_nickname).setOnClickListener(DotOnclickListener.getDotOnclickListener(v_click));

        //显示点赞
        TextView loveTv = (TextView) holder.getView(ViewIds.new_like_hall_default_item_love_num_text);
        final LikeView likeView = (LikeView) holder.getView(ViewIds.new_like_hall_default_item_love_anim);
        final ImageView img_heart = (ImageView) holder.getView(ViewIds.new_like_hall_default_item_love_icon);
        String item_uid = item.getUid();
        // A null uid becomes an empty string so the equals call below cannot throw.
        if (item_uid == null) item_uid = "";
        // In this branch the heart always stays plain and a tap only shows a toast; no request is
        // sent. The count shows "赞" when zannum is zero or negative.
        if (item_uid.equals(AppConfig.getInstance().getGender() + "")) {
            //不能给自己点赞,为白色心
            if (item.getZannum() <= 0) {
                loveTv.setText("赞");
            } else {
                loveTv.setText(item.getZannum() + "");
            }
            img_heart.setImageResource(DrawableResources.sweet_circle_icon_love);
            img_heart.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatUtils.showToast("不支持对自己点赞");
                }
            }));
        } else {
            //可以点赞
            if (item.getZanflg() == 1) {
                //已经点赞,为点击心
                img_heart.setImageResource(DrawableResources.sweet_circle_icon_love_click);

                // zanflg 1 means already liked: the filled heart is shown, and a tap sends an
                // unlike request.
                img_heart.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFastDoubleClick drops a tap that follows the previous one too quickly,
                        // so a double tap cannot send two requests.
                        if (DoubleUtils.isFastDoubleClick()) {
                            // 防抖判断
                            return;
                        }

                        // The flag is read again at tap time from the live item, so no request is
                        // sent if the item is no longer marked as liked.
                        if (item.getZanflg() == 1) {
                            unzanDynamic(holder, item, position);
                        }
                    }
                }));
            } else {
                //还未点赞,为白色心
                img_heart.setImageResource(DrawableResources.sweet_circle_icon_love);
                // zanflg other than 1 shows the plain heart; the tap below acts only when the flag
                // is exactly 0.
                img_heart.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            // 防抖判断
                            return;
                        }

                        // Optimistic update. The like animation view is first reset without
                        // animation, then the heart switches to filled and scales in before the
                        // request is sent, and likeView is toggled last. zanDynamic restores the
                        // plain heart if the request fails.
                        if (item.getZanflg() == 0) {
                            likeView.setCheckedWithoutAnimator(false);
                            img_heart.setImageResource(DrawableResources.sweet_circle_icon_love_click);

                            //播放动画
                            VshowItemProvider.this.playScaleAnimation(img_heart);
                            VshowItemProvider.this.zanDynamic(holder, item, img_heart, position);
                            likeView.toggle();
                        }
                    }
                }));
            }
            // Same count text as the other branch: "赞" for zero or negative, the number otherwise.
            if (item.getZannum() <= 0) {
                loveTv.setText("赞");
            } else {
                loveTv.setText(item.getZannum() + "");
            }
        }
    }


    /**
     * 播放动画
     **/
    private void playScaleAnimation(final View target) {
        // Scales both axes from 0 to 1 over 700 ms with ease-in-out, so the heart grows from
        // nothing into place.
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        // 绑定目标view
        ObjectAnimator testViewAnim = ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY).setDuration(700);
        // 动画插值器
        testViewAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        testViewAnim.start();
    }

    /**
     * 点赞
     **/
    private void zanDynamic(final BaseViewHolder holder, final SweetCircleDynamic item, final ImageView iv, final int position) {
        //上报属性
        MomentEvents.reportMomentLike("热门动态", item.getUid());

        // The analytics event above is sent before the request, so it is recorded even if the like
        // fails. The parameters are ChatUtils.getAuthParams plus only dynamic_id.
        HashMap<String, String> paramMap = ChatUtils.getAuthParams();
        paramMap.put("dynamic_id", item.getDynamic_id());
        SignedApi.post(ServerUrls.getApiUrl("/feed/social/zan"), paramMap, new JsonHttpResponseHandler(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                // On a network failure the plain heart is restored, undoing the icon change made
                // on tap; zanflg and zannum are left unchanged.
                ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
                iv.setImageResource(DrawableResources.sweet_circle_icon_love);
            }

            @Override
            public void onSuccess(HttpBaseResponse responseBase) {
                // Any result other than 1 counts as refused: the server's message is shown and the
                // icon is reverted the same way.
                if (responseBase.getResult() != 1) {
                    //失败
                    ChatUtils.showToast(responseBase.getMsg());
                    iv.setImageResource(DrawableResources.sweet_circle_icon_love);
                } else {
                    // The item model is updated in place, so the next bind sees zanflg 1 and a
                    // count raised by one, e.g. 4 becomes 5.
                    item.setZanflg(1);
                    item.setZannum(item.getZannum() + 1);
                    //刷新
                    if (holder.getAdapter() != null) {
                        BaseQuickAdapter adapter = holder.getAdapter();
                        // position is the data index, so the header count is added to get the
                        // adapter position; with one header, position 3 refreshes row 4. Rebinding
                        // reruns convert, which attaches the unlike listener.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }


                }
            }
        });
    }

    /**
     * 取消点赞
     **/
    private void unzanDynamic(final BaseViewHolder holder, final SweetCircleDynamic item, final int position) {
        //上报属性
        MomentEvents.reportMomentUnlike("热门动态", item.getUid());

        HashMap<String, String> paramMap = ChatUtils.getAuthParams();
        paramMap.put("dynamic_id", item.getDynamic_id());
        // Same parameters as the like request, sent to the unzan endpoint.
        SignedApi.post(ServerUrls.getApiUrl("/feed/social/unzan"), paramMap, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // Nothing needs reverting here because the unlike tap changes no view before the
                // request.
                ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse responseBase) {
                if (responseBase.getResult() != 1) {
                    //失败
                    ChatUtils.showToast(responseBase.getMsg());
                } else {
                    // Clears the flag and lowers the count, e.g. 1 becomes 0, which the rebind
                    // then shows as "赞".
                    item.setZanflg(0);
                    item.setZannum(item.getZannum() - 1);
                    if (holder.getAdapter() != null) {
                        BaseQuickAdapter adapter = holder.getAdapter();
                        // The header offset is applied as in zanDynamic; the rebind puts back the
                        // plain heart and its like listener.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }
        });
    }

}
