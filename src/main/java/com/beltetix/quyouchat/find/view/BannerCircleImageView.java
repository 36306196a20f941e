/*
 * Shows four circular images in a row that step one slot left every few seconds: a small faded
 * image, a large opaque centre image, a small faded image flush with the right edge, and a fourth
 * waiting just past it. Each child carries a slot tag, index_1 to index_4, and every step finds
 * views by tag, not by child position. setImgs loads the first four URLs and starts a
 * self-reposting task. Each run animates all four views one slot left, then rotateTags shifts the
 * tags and the view that left is reset to slot 4 with the next URL.
 */
package com.beltetix.quyouchat.find.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.StyleableRes;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerCircleImageView extends FrameLayout {

    /**
     * Every cycle's moves and size changes take this long, and the fades half of it; at 1500 ms a
     * cycle ends well before the next one starts 3000 ms later.
     */
    private long animDuration = 1500;

    // 保存所有图片URL
    private List<String> imageUrls=new ArrayList<>();
    /**
     * Offset into imageUrls of the image meant for slot 1; each getCurrentUrl call adds one.
     */
    private int currentIndex = 0;

    /**
     * Equals maxWidth + 2 * centerPadding, the measured width of this view, and it is the left
     * margin of slot 4.
     */
    private int spacing =0;


    private int maxWidth;
    private int minWidth;
    private int centerPadding;


    /**
     * Reposts itself after each run, so cycles repeat until removeCallbacks drops the pending run.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            advanceCycle();
            // 每隔3秒执行一次
            postDelayed(this, 3000);
        }
    };





    public BannerCircleImageView(Context context) {
        this(context, null);
    }

    public BannerCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Worked layout with the default 45/35/15 dp sizes: spacing 75, slot 1 spans 0..35, slot 2
     * spans 15..60, slot 3 spans 40..75 and slot 4 spans 75..110, all resting on the bottom edge.
     */
    public BannerCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CircleImageView image1 = new CircleImageView(context);
        CircleImageView image2 = new CircleImageView(context);
        CircleImageView image3 = new CircleImageView(context);
        CircleImageView image4 = new CircleImageView(context);

        image1.setTag("index_1");
        image2.setTag("index_2");
        image3.setTag("index_3");
        image4.setTag("index_4");

        // 读取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BannerCircleImageView,
                defStyleAttr, 0);
        this.maxWidth = (int) ta.getDimension(StyleableRes.BannerCircleImageView_cir_max_width, DensityUtil.dp2px(45));
        this.minWidth = (int) ta.getDimension(StyleableRes.BannerCircleImageView_cir_min_width, DensityUtil.dp2px(35));
        this.centerPadding = (int) ta.getDimension(StyleableRes.BannerCircleImageView_cir_center_padding, DensityUtil.dp2px(15));
        ta.recycle();

        spacing = maxWidth + 2 * centerPadding;


        LayoutParams layoutParams1 = new LayoutParams(minWidth, minWidth);
        layoutParams1.gravity = Gravity.BOTTOM;

        LayoutParams layoutParams2 = new LayoutParams(maxWidth, maxWidth);
        layoutParams2.leftMargin = centerPadding;

        layoutParams2.gravity = Gravity.BOTTOM;

        LayoutParams layoutParams3 = new LayoutParams(minWidth, minWidth);
        // Puts slot 3's right edge exactly at spacing, the measured right edge: 75 - 35 = 40.
        layoutParams3.leftMargin = spacing - minWidth;

        layoutParams3.gravity = Gravity.BOTTOM;
        LayoutParams layoutParams4 = new LayoutParams(minWidth, minWidth);
        // Slot 4 starts where the measured width ends, so it waits outside the view's bounds until
        // a cycle moves it in.
        layoutParams4.leftMargin = spacing;
        layoutParams4.gravity = Gravity.BOTTOM;

        // Only the centre image keeps full alpha.
        image1.setAlpha(0.5f);
        image3.setAlpha(0.5f);
        image4.setAlpha(0.5f);
        image1.setLayoutParams(layoutParams1);
        image2.setLayoutParams(layoutParams2);

        image3.setLayoutParams(layoutParams3);
        image4.setLayoutParams(layoutParams4);

        image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // index_2 is added last so the large centre image draws over the side images it overlaps.
        addView(image1);
        addView(image3);
        addView(image4);
        addView(image2);

    }

    /**
     * Removing and re-adding puts the view last in the child list, so it draws on top of the
     * others.
     */
    private void moveIndex3ToFront() {
        View targetView = findViewWithTag("index_3");
        removeView(targetView);
        addView(targetView);
    }

    /**
     * Moves left by minWidth from wherever the view now sits, 75 → 40 with defaults (slot 3),
     * fading 0 → 0.5 during the first half.
     */
    private Animator createFadeInAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        float originalTransX =target.getTranslationX();
        ObjectAnimator transAnim =     ObjectAnimator.ofFloat(target, "translationX", originalTransX,originalTransX-minWidth);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 0f, 0.5f);
        transAnim.setDuration(animDuration);
        alphaAnim.setDuration(animDuration/2);
        set.playTogether(transAnim,alphaAnim);
        return set;
    }

    // 获取当前轮播的四张URL
    private String[] getCurrentUrl() {
        // With no URLs, callers skip loading, but the timed cycles still animate the existing
        // images.
        if (imageUrls == null || imageUrls.size()==0) return null;

        // Indices wrap modulo the list size; with three URLs and currentIndex 0 the window is 0,
        // 1, 2, 0.
        String url1 = imageUrls.get((currentIndex) % imageUrls.size());
        String url2 = imageUrls.get((currentIndex+1) % imageUrls.size());
        String url3 = imageUrls.get((currentIndex+2) % imageUrls.size());
        String url4 = imageUrls.get((currentIndex+3) % imageUrls.size());
        // loadImages and each cycle end each call this once, so the window advances by one image
        // per cycle.
        currentIndex++;
        return new String[]{url1, url2, url3, url4};

    }

    /**
     * Moves the view left by its own width, 0 → -35 with defaults, so it ends fully past the left
     * edge, fading 0.5 → 0 during the first half.
     */
    private  AnimatorSet createSlideOutAnimator(View target) {

        AnimatorSet set = new AnimatorSet();
        float alphaFrom = 0.5f;
        float alphaTo = 0f;

        float translationXFrom = target.getTranslationX();
        float translationXTo = translationXFrom - target.getWidth();
        ObjectAnimator transAnim =     ObjectAnimator.ofFloat(target, "translationX", translationXFrom,translationXTo);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(target, "alpha", alphaFrom, alphaTo);
        transAnim.setDuration(animDuration);
        alphaAnimation.setDuration(animDuration/2);
        set.playTogether(transAnim,alphaAnimation);
        return set;
    }


    /**
     * Moves left by spacing - centerPadding - minWidth, 75 - 15 - 35 = 25 with defaults, taking
     * slot 3's left edge from 40 to 15 (slot 2), while growing from minWidth to maxWidth.
     */
    private Animator createExpandAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        float originalTransX =target.getTranslationX();
        ObjectAnimator transAnim =     ObjectAnimator.ofFloat(target, "translationX", originalTransX,originalTransX-(spacing-centerPadding - minWidth));
        transAnim.setDuration(animDuration);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 1f);
        alphaAnim.setDuration(animDuration);

        ValueAnimator sizeAnim = ValueAnimator.ofInt(minWidth, maxWidth);
        sizeAnim.setDuration(animDuration);
        // Posted when the animator is built, and startCycleAnimation starts it at once, so this
        // runs about midway, while the tags are not yet rotated and index_3 still names the
        // growing view.
        target.postDelayed(() -> {
            // 在动画中途调整顺序
            reorderAfterDelay();
        }, animDuration/2);

        // Each frame rewrites width and height and keeps leftMargin, so the view grows from a
        // fixed left edge; BOTTOM keeps its lower edge aligned with the others.
        sizeAnim.addUpdateListener(animation -> {
            FrameLayout.LayoutParams params = (LayoutParams) target.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            params.height = (int) animation.getAnimatedValue();
            params.gravity = Gravity.BOTTOM;
            target.setLayoutParams(params);
        });
        set.playTogether(transAnim, alphaAnim, sizeAnim);
        return set;
    }


    /**
     * Moves left by centerPadding, 15 → 0 with defaults (slot 1), shrinking and fading to the side
     * images' size and alpha.
     */
    private AnimatorSet createShrinkAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        float originalTransX =target.getTranslationX();
        ObjectAnimator transAnim =     ObjectAnimator.ofFloat(target, "translationX", originalTransX,originalTransX-centerPadding);
        transAnim.setDuration(animDuration);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.5f);
        alphaAnim.setDuration(animDuration);

        ValueAnimator sizeAnim = ValueAnimator.ofInt(maxWidth, minWidth);
        sizeAnim.setDuration(animDuration);
        sizeAnim.addUpdateListener(animation -> {
            FrameLayout.LayoutParams params = (LayoutParams) target.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            params.height = (int) animation.getAnimatedValue();
            params.gravity = Gravity.BOTTOM;
            target.setLayoutParams(params);
        });
        set.playTogether(transAnim, alphaAnim, sizeAnim);
        return set;
    }






    /**
     * Fills all four slots for the starting window and uses up one getCurrentUrl call, leaving
     * currentIndex at 1.
     */
    private void loadImages() {
        String[] urls = getCurrentUrl();
        if (urls == null){
            return;
        }
        // The tag lookups below assume exactly the four children added in the constructor.
        if (getChildCount() != 4){
            return;
        }
        loadImageInto(findViewWithTag("index_1"), urls[0]);
        loadImageInto(findViewWithTag("index_2"), urls[1]);
        loadImageInto(findViewWithTag("index_3"), urls[2]);
        loadImageInto(findViewWithTag("index_4"), urls[3]);
    }

    private void reorderAfterDelay() {
        moveIndex3ToFront();
    }

    // 切换动画实现
    public void advanceCycle() {
        post(this::startCycleAnimation);
    }

    /**
     * Each animator starts from the view's current translationX, so shifts add up across cycles; a
     * view's left edge is leftMargin plus translationX, and every cycle ends with each edge on the
     * next slot to the left.
     */
    private void startCycleAnimation() {
        // 1 消失
        AnimatorSet slideOutAnim = createSlideOutAnimator(findViewWithTag("index_1"));

        // 2 变小
        AnimatorSet shrinkAnim = createShrinkAnimator(findViewWithTag("index_2"));

        // 3 第三张变大
        Animator layoutAnim = createExpandAnimator(findViewWithTag("index_3"));
        // 4 第四张逐渐显示
        Animator moveAnim = createFadeInAnimator(findViewWithTag("index_4"));
        // 合并动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                slideOutAnim,
                shrinkAnim,
                layoutAnim,
                moveAnim

        );


        // 动画监听
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Tags are rotated first so that index_4 now names the view that just slid out.
                rotateTags();
                ImageView indexView4 = findViewWithTag("index_4");
                removeView(indexView4);
                // With currentIndex at 1 this returns URLs 1..4; slots 1 to 3 already show 1..3
                // from the previous window, so only the last one is needed.
                String[] stringsUrl = getCurrentUrl();

                // Fresh params restore the small size at slot 4's margin, and clearing
                // translationX drops the shift the view built up while crossing the row.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(minWidth, minWidth);
                params1.leftMargin = spacing;
                params1.gravity = Gravity.BOTTOM;
                indexView4.setLayoutParams(params1);
                indexView4.setTranslationX(0);
                // Re-added last in the child list; here it stays at alpha 0 from the slide-out
                // until the next fade-in.
                addView(indexView4);
                // 切换后立即加载新图片（保持布局稳定）
                if (stringsUrl != null) {
                    loadImageInto(indexView4, stringsUrl[3]);
                }


            }
        });
        animatorSet.start();

    }

    /**
     * All four views are found before any tag changes; retagging as it went would make a later
     * lookup find a view that was already retagged.
     */
    private void rotateTags() {
        View v1 = findViewWithTag("index_1");
        View v2 = findViewWithTag("index_2");
        View v3 = findViewWithTag("index_3");
        View v4 = findViewWithTag("index_4");

        v1.setTag("index_4");
        v2.setTag("index_1");
        v3.setTag("index_2");
        v4.setTag("index_3");
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int totalWidth = 2 * centerPadding  + maxWidth;
        int height = maxWidth; // 取最大高度
        setMeasuredDimension(totalWidth, height);
    }


    /**
     * Using the current drawable as placeholder and turning off the transition keeps the old
     * picture visible until the new one is swapped in directly; RESOURCE caches the decoded result
     * on disk.
     */
    private void loadImageInto(ImageView target, String url){
        Glide.with(AppContext.getContext())
                .load(url)
                .placeholder(target.getDrawable())
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(target);
    }

    /**
     * Restarts the window at the first URL and reloads every slot; the first cycle follows 1500 ms
     * later.
     */
    public void setImgs(List<String> imgList) {
        this.imageUrls = imgList;
        currentIndex = 0;
        loadImages();
        // Dropping any pending run first keeps repeated calls from starting a second loop.
        removeCallbacks(autoScrollTask); // 确保之前的动画被停止
        postDelayed(autoScrollTask, 1500);
    }
}
