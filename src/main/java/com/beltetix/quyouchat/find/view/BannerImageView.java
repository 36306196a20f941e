/*
 * Shows four rounded-corner images in a row that step one slot left every few seconds: a small
 * faded image, a large opaque centre image, a small faded image at the right edge, and a fourth
 * waiting just past it. Children are found by slot tags index_1 to index_4 rather than by child
 * position. setImgs or startAutoScroll schedules a self-reposting task; each run animates all four
 * views one slot left, then rotateTags shifts the tags and the view that left is reset to slot 4
 * and loaded with the next URL. Unlike the circular variant, only the centre image fades here.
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
import com.beltetix.quyouchat.base.ui.view.imageview.RoundedImageView;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.StyleableRes;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerImageView extends FrameLayout {

    /**
     * Every cycle's animations take this long; the cycles are 3000 ms apart, so one cycle ends
     * before the next begins.
     */
    private long animDuration = 1500;

    // 保存所有图片URL
    private List<String> imageUrls=new ArrayList<>();
    /**
     * Offset into imageUrls of slot 1's image; each getCurrentUrl call moves it on by one.
     */
    private int currentIndex = 0;

    /**
     * Set to maxWidth + 2 * centerPadding in the constructor; it is both the measured width and
     * slot 4's left margin.
     */
    private int spacing =0;


    private int maxWidth;
    private int minWidth;
    private int centerPadding;


    /**
     * Schedules itself again after each run; only removeCallbacks, through setImgs,
     * startAutoScroll or stopAutoScroll, drops the pending run.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            advanceCycle();
            // 每隔3秒执行一次
            postDelayed(this, 3000);
        }
    };





    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With the default 45/35/15 dp sizes: spacing 75, slot 1 spans 0..35, slot 2 spans 15..60,
     * slot 3 spans 40..75, slot 4 spans 75..110.
     */
    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundedImageView image1 = new RoundedImageView(context);
        RoundedImageView image2 = new RoundedImageView(context);
        RoundedImageView image3 = new RoundedImageView(context);
        RoundedImageView image4 = new RoundedImageView(context);

        image1.setTag("index_1");
        image2.setTag("index_2");
        image3.setTag("index_3");
        image4.setTag("index_4");

        // 读取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BannerImageView,
                defStyleAttr, 0);
        this.maxWidth = (int) ta.getDimension(StyleableRes.BannerImageView_max_width, DensityUtil.dp2px(45));
        this.minWidth = (int) ta.getDimension(StyleableRes.BannerImageView_min_width, DensityUtil.dp2px(35));
        this.centerPadding = (int) ta.getDimension(StyleableRes.BannerImageView_center_padding, DensityUtil.dp2px(15));
        ta.recycle();

        spacing = maxWidth + 2 * centerPadding;


        LayoutParams layoutParams1 = new LayoutParams(minWidth, minWidth);
        layoutParams1.gravity = Gravity.BOTTOM;

        LayoutParams layoutParams2 = new LayoutParams(maxWidth, maxWidth);
        layoutParams2.leftMargin = centerPadding;

        layoutParams2.gravity = Gravity.BOTTOM;

        LayoutParams layoutParams3 = new LayoutParams(minWidth, minWidth);
        // Aligns slot 3's right edge with the measured right edge: 75 - 35 = 40.
        layoutParams3.leftMargin = spacing - minWidth;

        layoutParams3.gravity = Gravity.BOTTOM;
        LayoutParams layoutParams4 = new LayoutParams(minWidth, minWidth);
        // Slot 4 begins at the measured right edge, outside the view's own bounds.
        layoutParams4.leftMargin = spacing;
        layoutParams4.gravity = Gravity.BOTTOM;

        image1.setAlpha(0.5f);
        image3.setAlpha(0.5f);
        image4.setAlpha(0.5f);

        // Corner radius is 6 dp converted by dpToPx, the same for all four images.
        image1.setRoundValue(dpToPx(6));
        image2.setRoundValue(dpToPx(6));
        image3.setRoundValue(dpToPx(6));
        image4.setRoundValue(dpToPx(6));

        image1.setLayoutParams(layoutParams1);
        image2.setLayoutParams(layoutParams2);

        image3.setLayoutParams(layoutParams3);
        image4.setLayoutParams(layoutParams4);

        image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image4.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // index_2 goes in last, so the large centre image is drawn above the side images it
        // overlaps.
        addView(image1);
        addView(image3);
        addView(image4);
        addView(image2);

    }

    /**
     * A removed and re-added child sits last in the child list and draws on top.
     */
    private void moveIndex3ToFront() {
        View targetView = findViewWithTag("index_3");
        removeView(targetView);
        addView(targetView);
    }

    /**
     * Moves left by minWidth from the current translation, 75 → 40 with defaults, which is slot 3;
     * alpha is untouched and stays 0.5.
     */
    private Animator createMoveLeftAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        float originalTransX =target.getTranslationX();
        ObjectAnimator transAnim =     ObjectAnimator.ofFloat(target, "translationX", originalTransX,originalTransX-minWidth);
        transAnim.setDuration(animDuration);
        set.playTogether(transAnim);
        return set;
    }

    // 获取当前轮播的四张URL
    private String[] getCurrentUrl() {
        // A null or empty list yields null; loading is then skipped, but timed cycles still move
        // the existing images.
        if (imageUrls == null || imageUrls.size()==0) return null;

        // Indices wrap modulo the size: with two URLs and currentIndex 1 the window is 1, 0, 1, 0.
        String url1 = imageUrls.get((currentIndex) % imageUrls.size());
        String url2 = imageUrls.get((currentIndex+1) % imageUrls.size());
        String url3 = imageUrls.get((currentIndex+2) % imageUrls.size());
        String url4 = imageUrls.get((currentIndex+3) % imageUrls.size());
        // Each call shifts the window by one; one call at setup and one per cycle end keep it in
        // step with the slots.
        currentIndex++;
        return new String[]{url1, url2, url3, url4};

    }

    /**
     * Moves the view left by its own width, so slot 1 (0..35) ends at -35..0, fully past the left
     * edge, still at alpha 0.5.
     */
    private  AnimatorSet createSlideOutAnimator(View target) {

        AnimatorSet set = new AnimatorSet();

        float translationXFrom = target.getTranslationX();
        float translationXTo = translationXFrom - target.getWidth();
        ObjectAnimator transAnim =     ObjectAnimator.ofFloat(target, "translationX", translationXFrom,translationXTo);

        transAnim.setDuration(animDuration);
        set.playTogether(transAnim);
        return set;
    }


    /**
     * Shifts left by spacing - centerPadding - minWidth, 25 with defaults, taking the left edge
     * from 40 to the centre slot at 15 while growing to maxWidth and fading to opaque.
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
        // Scheduled when the animator is built, which is just before it starts, so it fires
        // roughly halfway; index_3 still names this view then because tags rotate only at the end.
        target.postDelayed(() -> {
            // 在动画中途调整顺序
            reorderAfterDelay();
        }, animDuration/2);

        // Rewrites size on every frame while leftMargin stays fixed, so growth goes rightwards;
        // BOTTOM keeps all images on the same bottom line.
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
     * Moves left by centerPadding, 15 → 0, into slot 1 while shrinking to minWidth and fading to
     * 0.5.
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
     * Sets the starting images and consumes one getCurrentUrl call, so currentIndex is 1
     * afterwards.
     */
    private void loadImages() {
        String[] urls = getCurrentUrl();
        if (urls == null){
            return;
        }
        // Tag lookups below rely on the four children built in the constructor.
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
     * Animators start from each view's present translationX, so shifts accumulate; left edge
     * equals leftMargin plus translationX, and after each cycle every edge rests on the next slot
     * to the left.
     */
    private void startCycleAnimation() {
        // 1 消失
        AnimatorSet slideOutAnim = createSlideOutAnimator(findViewWithTag("index_1"));

        // 2 变小
        AnimatorSet shrinkAnim = createShrinkAnimator(findViewWithTag("index_2"));

        // 3 第三张变大
        Animator layoutAnim = createExpandAnimator(findViewWithTag("index_3"));
        // 4 第四张左移
        Animator moveAnim = createMoveLeftAnimator(findViewWithTag("index_4"));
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
                // After rotation, index_4 refers to the view that just slid off the left side.
                rotateTags();
                ImageView indexView4 = findViewWithTag("index_4");
                removeView(indexView4);
                // This returns the window moved one on; only its fourth URL is new, since slots 1
                // to 3 already hold the other three.
                String[] stringsUrl = getCurrentUrl();

                // New params put the view back at small size on slot 4's margin, and zeroing
                // translationX clears the shift it built up crossing the row.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(minWidth, minWidth);
                params1.leftMargin = spacing;
                params1.gravity = Gravity.BOTTOM;
                indexView4.setLayoutParams(params1);
                indexView4.setTranslationX(0);
                // Re-added last in the child list, so it draws above the others.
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
     * All four lookups happen before any retagging, otherwise a later lookup could find a view
     * that already carries its new tag.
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
     * The current drawable serves as placeholder and transitions are off, so the old picture stays
     * until the new one replaces it directly; RESOURCE stores the decoded result on disk.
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
     * Starts the window again at the first URL, reloads all four slots and schedules the first
     * cycle 1500 ms later.
     */
    public void setImgs(List<String> imgList) {
        this.imageUrls = imgList;
        currentIndex = 0;
        loadImages();
        removeCallbacks(autoScrollTask); // 确保之前的动画被停止
        postDelayed(autoScrollTask, 1500);
    }

    /**
     * Removing first keeps calls on an already running banner from stacking a second loop.
     */
    public void startAutoScroll() {
        // 启动自动滚动
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, 1500);
    }

    /**
     * A cycle already animating still runs to its end.
     */
    public void stopAutoScroll() {
        // 停止自动滚动
        removeCallbacks(autoScrollTask);
    }
    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 6 dp at density 2.75 gives 16.5 +
     * 0.5 = 17 px.
     */
    public int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
