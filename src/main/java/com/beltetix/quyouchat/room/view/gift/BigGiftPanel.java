/*
 * Queues gift effects sent to a room and plays them one at a time as SVGA, MP4, WebP, scaled-image
 * or sliding-image animations over the room, and shows count effects, level-up tips and win tips.
 * addGift expands each gift into entries in giftQueue, and tryPlayNext starts the head entry only
 * when no main player is busy. Each player's completion path clears its busy flag and posts
 * playNextRunnable, which returns to tryPlayNext. Count effects drawn on the GiftSurfaceView use
 * their own pendingQueue and the isSurfaceBusy flag, which the surface listener callback a()
 * clears. All queue and flag work is posted through one Handler, so it stays on the thread that
 * built the view.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.king.view.giftsurfaceview.GiftSurfaceView;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.sense.GiftDownloadManager;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.state.SoundEffectManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import app.imageloader.ImageLoaderClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物面板上层的布局，用于礼物动画
 */

public class BigGiftPanel extends FrameLayout implements GiftSurfaceView.d_2 {
    /**
     * Plays effect type 3; hideWebpRunnable hides it and clears its image once the time from
     * getDuration has passed.
     */
    private ImageView webpView;
    /**
     * Plays effect type 1; its callback's onFinished releases the slot.
     */
    private SVGAImageView svgaImageView;
    /**
     * Plays effect types 2 (a file) and 1005 (an asset path); it has no busy flag of its own, so
     * tryPlayNext asks isRunning() instead.
     */
    private AnimView mp4View;
    /**
     * Shows counts through showGifts; this path sets no busy flag, so it never holds the main
     * slot.
     */
    private GiftNumLayout giftNumLayout;
    /**
     * Created lazily on the first bitmap in prepareGift and set to null by clear and release, so
     * the next request builds a new one.
     */
    private GiftSurfaceView giftSurfaceView;
    /**
     * Holds giftSurfaceView; the view is added only while the container is empty, so it is never
     * added twice.
     */
    private FrameLayout numEffectContainer;
    private ImageView castlePhoto1;
    private ImageView castlePhoto2;
    private LinearLayout levelUpTipsLayout;
    private LinearLayout levelUpTipsContentLayout;
    private ImageView levelUpTipsPhoto;
    private TextView levelUpTipsTitle;
    private TextView levelUpTipsNickname;
    private TextView levelUpTipsContent;
    /**
     * Target of the scale-up effect (type 4); init sizes it to a square half the screen width.
     */
    private ImageView matrixView;
    /**
     * Target of the sliding effect used for effect type 5 with a count of 1.
     */
    private ImageView monkeyView;
    private TextView winTips;

    /**
     * Measured size of giftParent, read once in setupParentSizeListener; 0 until then, and the MP4
     * resize falls back to defaults while either value is 0.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Each flag is set when its player starts and cleared only on that player's completion or
     * failure path; tryPlayNext reads them together with the SVGA and MP4 view states.
     */
    private boolean isWebpPlaying;
    private boolean isMatrixPlaying;
    private boolean isSvgaPlaying;
    private boolean isMonkeyPlaying;
    /**
     * Guards the surface count effect only; tryPlayNext does not read it, so a surface effect can
     * run alongside a main animation.
     */
    private boolean isSurfaceBusy;
    /**
     * Created in init, so its looper is that of the thread that builds the view; background loads
     * and player callbacks post back through it.
     */
    private Handler handler;

    private Context context;
    /**
     * Main FIFO of entries to play; filled by enqueueGift and addGift, drained one entry per
     * tryPlayNext call.
     */
    private final Deque<GiftInfo> giftQueue = new LinkedList<>();
    /**
     * Surface count requests waiting for the surface to free up or for their point data to load;
     * drained by playNextPending.
     */
    private final Deque<GiftInfo> pendingQueue = new LinkedList<>();

    /**
     * Measured for the MP4 resize; its size is read after it is posted to.
     */
    private View giftParent;

    public BigGiftPanel(Context context) {
        super(context);
        init(context);
    }


    /**
     * Called from the SVGA parse callback: plays the sound for the gift id, arms the castle photo
     * timers for gift 46, then starts the entity.
     */
    private void playSvgaEntity(int giftId, String fromAppface, String toAppface, SVGAVideoEntity videoItem) {
        if (giftId == 6011) {
            SoundEffectManager.getInstance().play(SoundEffectManager.SoundType.FLY_MUSIC);
        } else if (giftId == 84) {
            SoundEffectManager.getInstance().play(SoundEffectManager.SoundType.SHOUHU_MUSIC);
        } else if (giftId == 46) {
            SoundEffectManager.getInstance().play(SoundEffectManager.SoundType.CASTLE_MUSIC);
            // Removing both pending callbacks first means a second gift 46 restarts the timings
            // rather than stacking a second show and hide.
            handler.removeCallbacks(castleShowRunnable);
            handler.removeCallbacks(castleHideRunnable);
            // Photos fade in 7000 ms after start and fade out 11500 ms after start; each fade
            // lasts 2000 ms, so they are fully hidden at about 13500 ms.
            handler.postDelayed(castleShowRunnable, 7000);
            handler.postDelayed(castleHideRunnable, 11500);
            // Posted, so the Glide loads start after this method returns.
            handler.post(() -> loadCastlePhotos(fromAppface, toAppface));

        }
        svgaImageView.setVideoItem(videoItem);
        svgaImageView.startAnimation();
    }

    /**
     * Shared by all three constructors: inflates the layout into this view, finds the child views,
     * sizes the SVGA and scale-up views from ScreenMetrics and installs the player callbacks that
     * drive the queue.
     */
    private void init(Context context) {
        this.handler = new Handler();
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // returned root is this view.
        View rootView = inflater.inflate(LayoutRes.big_gift_layout, this, true);

        giftParent = rootView.findViewById(ViewIds.room_gift_parent);
        setupParentSizeListener();

        webpView = rootView.findViewById(ViewIds.room_gift_webp);
        mp4View = rootView.findViewById(ViewIds.room_gift_mp4);
        giftNumLayout = rootView.findViewById(ViewIds.room_gift_num);
        svgaImageView = rootView.findViewById(ViewIds.room_gift_svga_image);
        // The SVGA view is made to fill the whole screen by writing its width and height into its
        // layout params before the first layout.
        FrameLayout.LayoutParams svgaImageViewLayoutParams = (FrameLayout.LayoutParams) svgaImageView.getLayoutParams();
        svgaImageViewLayoutParams.width = (int) ScreenMetrics.width;
        svgaImageViewLayoutParams.height = (int) ScreenMetrics.height;

        // The last SVGA frame is cleared when the animation stops, rather than left on screen.
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onFinished() {
                // The flag is cleared before the post, so the tryPlayNext that runs next sees the
                // SVGA slot as free.
                isSvgaPlaying = false;
                handler.post(playNextRunnable);
            }


            @Override
            public void onRepeat() {
            }
        });
        numEffectContainer = rootView.findViewById(ViewIds.room_gift_num_effect);
        castlePhoto1 = rootView.findViewById(ViewIds.room_castle_photo1);
        castlePhoto2 = rootView.findViewById(ViewIds.room_castle_photo2);
        levelUpTipsLayout = rootView.findViewById(ViewIds.room_level_up_tips_layout);
        levelUpTipsContentLayout = rootView.findViewById(ViewIds.room_level_up_tips_content_layout);
        levelUpTipsPhoto = rootView.findViewById(ViewIds.room_level_up_tips_photo);
        levelUpTipsTitle = rootView.findViewById(ViewIds.room_level_up_tips_title);
        levelUpTipsNickname = rootView.findViewById(ViewIds.room_level_up_tips_nickname);
        levelUpTipsContent = rootView.findViewById(ViewIds.room_level_up_tips_content);
        matrixView = rootView.findViewById(ViewIds.room_gift_matrix_view);
        monkeyView = rootView.findViewById(ViewIds.room_gift_monkey_view);
        // For a screen width of 1080 px, the scale-up view becomes 540 × 540 px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) matrixView.getLayoutParams();
        layoutParams.width = (int) ScreenMetrics.width / 2;
        layoutParams.height = (int) ScreenMetrics.width / 2;
        winTips = rootView.findViewById(ViewIds.room_win_tips);
        // MP4 completion hands the slot back through playNextRunnable; by then isRunning() is
        // expected to be false, so tryPlayNext can start the next entry.
        mp4View.setAnimListener(new IAnimListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoRender(int frameIndex, AnimConfig config) {
            }

            @Override
            public void onVideoComplete() {
                handler.post(playNextRunnable);
            }

            @Override
            public void onVideoDestroy() {

            }

            @Override
            public boolean onVideoConfigReady(AnimConfig config) {
                // The resize is posted, so the layout params change on the handler's thread; the
                // parent size falls back to 720 × 1600 until giftParent has been measured.
                BigGiftPanel.this.handler.post(() -> {
                    // 按父布局尺寸等比缩放 mp4 视图，尚未测得尺寸时使用默认值
                    int parentWidth = 720;
                    int parentHeight = 1600;
                    if (BigGiftPanel.this.parentWidth > 0 && BigGiftPanel.this.parentHeight > 0) {
                        parentWidth = BigGiftPanel.this.parentWidth;
                        parentHeight = BigGiftPanel.this.parentHeight;
                    }
                    resizeToConfig(parentWidth, parentHeight, config);
                });
                return true;
            }

            // Scales the MP4 view so it covers the parent while keeping the video's aspect ratio;
            // one side matches the parent and the other may extend past it.
            private void resizeToConfig(int screenWidth, int screenHeight, AnimConfig config) {
                float ratio = (float) ((config.getWidth()) / (float) config.getHeight());
                float screenRatio = (float) screenWidth / screenHeight;
                ViewGroup.LayoutParams layoutParams = mp4View.getLayoutParams();

                // Example: a 750 × 1334 video (ratio 0.562) in a 720 × 1600 parent (ratio 0.45) is
                // wider, so height = 1600 and width = 1600 × 750 / 1334 = 899.
                if (ratio > screenRatio) {
                    layoutParams.height = screenHeight;
                    layoutParams.width = (int) (screenHeight * config.getWidth() * 1f / config.getHeight());
                } else {
                    layoutParams.width = screenWidth;
                    layoutParams.height = (int) (screenWidth * config.getHeight() * 1f / config.getWidth());
                }
                mp4View.setLayoutParams(layoutParams);

            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                Log.e("TAG", "onFailed:" + errorType + "," + errorMsg);
            }
        });
    }

    /**
     * Stores giftParent's current size; if it has no size yet, both fields become 0.
     */
    private void updateParentSize() {
        parentWidth = giftParent.getWidth();
        parentHeight = giftParent.getHeight();
    }

    /**
     * Loads the sender and receiver avatars as circles into the two castle photo views, caching
     * the transformed result on disk.
     */
    private void loadCastlePhotos(String fromAppface, String toAppface) {
        Glide.with(AppContext.getContext())
                .load(fromAppface)
                .apply(new RequestOptions()
                        .placeholder(0)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(castlePhoto1);
        Glide.with(AppContext.getContext())
                .load(toAppface)
                .apply(new RequestOptions()
                        .placeholder(0)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(castlePhoto2);

    }

    /**
     * Listener callback of giftSurfaceView, registered in prepareGift: frees the surface and posts
     * a request to play the next pending surface effect.
     */
    @Override
    public void a() {
        if (isSurfaceBusy) {
            isSurfaceBusy = false;
        }
        handler.post(processPendingRunnable);
    }

    /**
     * Takes the oldest waiting count request; counts 2, 5, 10 and 20 go to the count layout, and
     * any other count with a file name goes back to prepareGift, which may queue it again if the
     * surface is still busy.
     */
    private void playNextPending() {
        GiftInfo info = pendingQueue.pollFirst();
        if (info != null) {
            int giftNum = info.getGiftNum();
            if (giftNum == 2 || giftNum == 5 || giftNum == 10 || giftNum == 20) {
                showGiftNum(info.getGiftId(), giftNum);
            } else if (info.getGiftNumJsonFileName() != null) {
                prepareGift(info.getGiftId(), ServerUrls.getGiftImageUrl(info.getGiftId()),
                        info.getGiftNumJsonFileName());
            }
        }
    }

    /**
     * Target of playNextRunnable, which every main player posts when it finishes or fails.
     */
    private void playNext() {
        // Busy flags are checked again here, because another player may still hold the slot when
        // one player posts its completion.
        tryPlayNext();
    }

    /**
     * Ends a WebP effect: hides the view, clears its image by loading null, frees the WebP slot
     * and moves the queue on.
     */
    private final Runnable hideWebpRunnable = new Runnable() {
        @Override
        public void run() {
            webpView.setVisibility(View.GONE);
            new ImageLoaderClient().loadWebp(webpView, null);
            isWebpPlaying = false;
            handler.post(playNextRunnable);
        }
    };

    /**
     * Kept as one instance so release can remove it from the handler by identity.
     */
    private final Runnable processPendingRunnable = this::playNextPending;

    /**
     * Fades both castle photos in together over 2000 ms; they are made visible as the fade starts
     * so the fade can be seen.
     */
    private final Runnable castleShowRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(castlePhoto1, "alpha", 0, 1f);
            rotateAnim1.setInterpolator(new OvershootInterpolator());
            rotateAnim1.setDuration(2000);
            ObjectAnimator rotateAnim2 = ObjectAnimator.ofFloat(castlePhoto2, "alpha", 0, 1f);
            rotateAnim2.setInterpolator(new OvershootInterpolator());
            rotateAnim2.setDuration(2000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(rotateAnim1)
                    .with(rotateAnim2);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    castlePhoto1.setVisibility(VISIBLE);
                    castlePhoto2.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();

        }
    };

    /**
     * Fades both castle photos out over 2000 ms and sets them to GONE only once the fade has
     * ended.
     */
    private final Runnable castleHideRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(castlePhoto1, "alpha", 1f, 0);
            rotateAnim1.setInterpolator(new OvershootInterpolator());
            rotateAnim1.setDuration(2000);
            ObjectAnimator rotateAnim2 = ObjectAnimator.ofFloat(castlePhoto2, "alpha", 1f, 0);
            rotateAnim2.setInterpolator(new OvershootInterpolator());
            rotateAnim2.setDuration(2000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(rotateAnim1)
                    .with(rotateAnim2);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    castlePhoto1.setVisibility(GONE);
                    castlePhoto2.setVisibility(GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();

        }
    };

    /**
     * Field runnables such as this one are single instances, so removeCallbacks in release can
     * cancel them.
     */
    private final Runnable playNextRunnable = () -> playNext();
    /**
     * Posted 5000 ms after a level-up tip is shown; each new tip removes the earlier post before
     * posting again.
     */
    private final Runnable hideLevelUpTipsRunnable = new Runnable() {
        @Override
        public void run() {
            levelUpTipsLayout.setVisibility(View.GONE);
        }
    };
    /**
     * Posted 3000 ms after a win tip is shown.
     */
    private final Runnable hideWinTipsRunnable = new Runnable() {
        @Override
        public void run() {
            winTips.setVisibility(GONE);
        }
    };
    /**
     * Copies the arguments into a new GiftInfo; note that fileMd5 comes before effectType here,
     * while dispatchGift takes them the other way round.
     */
    private GiftInfo buildGiftInfo(int giftId, int giftNum, boolean isAccept, String fromAppface,
                                   String toAppface, String fileUrl, String fileMd5, int effectType) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setAccept(isAccept);
        giftInfo.setGiftId(giftId);
        giftInfo.setGiftNum(giftNum);
        giftInfo.setFromAppface(fromAppface);
        giftInfo.setToAppface(toAppface);
        giftInfo.setFile_url(fileUrl);
        giftInfo.setFile_md5(fileMd5);
        giftInfo.setEffect_type(effectType);
        return giftInfo;
    }


    /**
     * Only effect types above 0 go through the main queue; 0 and negative types go straight to the
     * surface count path in addGift.
     */
    private boolean isValidGift(int effectType) {
        return effectType > 0;
    }

    /**
     * Gift id 370 is expanded from eggGiftList in enqueueGift instead of being repeated giftNum
     * times.
     */
    private boolean isBatchGift(int giftId) {
        return giftId == 370;
    }

    /**
     * Routes one dequeued entry by effect type: 4 scales an image, 5 shows a count or the sliding
     * image, 1005 plays an MP4 from assets without a download, and all others fetch the file first
     * and continue in onGiftFileReady.
     */
    private void dispatchGift(int giftId, int giftNum, boolean isAccept, String fromAppface,
                              String toAppface, String fileUrl, int effectType, String fileMd5) {
        if (effectType == 4) {

            showMatrixAnimation(giftId);
        } else if (effectType == 5) {
            dispatchGiftNum(giftId, giftNum, isAccept);
        } else {
            if (effectType == 1005) {
                playByEffectType(giftId, fromAppface, toAppface, fileUrl, effectType, fileMd5);
            } else {
                // The download callback passes the local path, or null on failure, to
                // onGiftFileReady.
                GiftDownloadManager.Companion.getInstance().loadGift(giftId, fileUrl, fileMd5,
                        filePath -> onGiftFileReady(giftId, fromAppface, toAppface, effectType, fileMd5, filePath));
            }
        }

    }


    /**
     * Public entry point for a received gift: valid effect types are queued and playback is tried
     * at once, so a gift starts right away when the panel is idle.
     */
    public void addGift(int giftId, int giftNum, boolean isAccept, String fromAppface,
                        String toAppface, String fileUrl, String fileMd5, int effectType, List<GiftInfo> eggGiftList) {
        if (isValidGift(effectType)) {
            enqueueGift(giftId, giftNum, isAccept, fromAppface, toAppface, fileUrl, fileMd5, effectType, eggGiftList);
            // Gift 21 gets one extra entry after its copies that carries only the id.
            if (needsGiftInfo(giftId)) {
                GiftInfo extraInfo = new GiftInfo();
                extraInfo.setGiftId(giftId);
                giftQueue.add(extraInfo);
            }
            // If a player is busy this returns at once, and the entry waits until that player's
            // completion posts playNextRunnable.
            tryPlayNext();
        } else {
            // For effect types of 0 or below, a non-null file name got for giftNum is passed to
            // prepareGift; if it is null, nothing is shown.
            String jsonFileName = com.king.view.giftsurfaceview.a.a.a(giftNum);
            if (jsonFileName != null) {
                prepareGift(giftId, ServerUrls.getGiftImageUrl(giftId), jsonFileName);
            }
        }

    }

    /**
     * Removes and dispatches the head of giftQueue; an empty queue or an entry with id 0 ends here
     * without playing anything.
     */
    private void playNextGift() {
        GiftInfo nextGift = giftQueue.pollFirst();
        if (nextGift == null || nextGift.getGiftId() == 0) {
            return;
        }
        dispatchGift(nextGift.getGiftId(), nextGift.getGiftNum(), nextGift.isAccept(),
                nextGift.getFromAppface(), nextGift.getToAppface(), nextGift.getFile_url(),
                nextGift.getEffect_type(), nextGift.getFile_md5());
    }

    /**
     * Gatekeeper for the main slot: returns while the SVGA, scale-up, MP4, sliding or WebP player
     * is active, and otherwise plays exactly one entry.
     */
    private void tryPlayNext() {
        if (svgaImageView != null && (isSvgaPlaying || svgaImageView.isAnimating())
                || isMatrixPlaying
                || mp4View.isRunning()
                || isMonkeyPlaying || isWebpPlaying) {
            Log.d("BigGiftPanel", svgaImageView.toString() + "svga ing:" + svgaImageView.isAnimating() + "  mp4 ing:" + mp4View.isRunning());
            return;
        }
        playNextGift();
    }


    private void onGiftFileReady(int giftId, String fromAppface, String toAppface, int effectType,
                                 String fileMd5, String filePath) {
        // A failed download gives no file: nothing plays and the queue moves on.
        if (filePath == null) {
            handler.post(playNextRunnable);
            return;
        }
        playByEffectType(giftId, fromAppface, toAppface, filePath, effectType, fileMd5);
    }

    /**
     * Display time in ms for WebP gifts, used by playWebp to schedule the hide; for example, gift
     * 84 stays for 19500 ms.
     */
    public int getDuration(int giftId) {
        if (giftId == 48) {
            return 2700;
        }
        if (giftId == 50) {
            return 2400;
        }
        if (giftId == 21) {
            return 2500;
        }
        if (giftId == 22) {
            return 6500;
        }
        if (giftId == 23) {
            return 8000;
        }
        if (giftId == 35) {
            return 5500;
        }
        if (giftId == 84) {
            return 19500;
        }
        if (giftId == 50009) {
            return 3200;
        }
        if (giftId == 46) {
            return 13000;
        }
        // For unlisted ids the hide is posted with no delay, so the WebP is hidden on the next
        // handler turn.
        return 0;
    }

    /**
     * Only gift 21 gets the extra entry in addGift.
     */
    public boolean needsGiftInfo(int giftId) {
        return giftId == 21;
    }

    //获得jsonName到动画播放
    public void prepareGift(int giftId, String url, final String jsonName) {
        // Shows a count effect on the surface, or parks the request in pendingQueue while the
        // surface is busy or its point data is not ready yet.
        if (jsonName == null) {
            return;
        }
        if (isSurfaceBusy) {
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setGiftId(giftId);
            giftInfo.setGiftUrl(url);
            giftInfo.setGiftNumJsonFileName(jsonName);
            pendingQueue.add(giftInfo);
        } else {

            // Requests whose data is not ready are parked, and the background thread posts
            // processPendingRunnable when its call returns, so the request is taken again through
            // playNextPending.
            if (com.king.view.giftsurfaceview.a.a.b(jsonName) == null) {
                //尚未加载，先加入待处理队列并在后台加载
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setGiftId(giftId);
                giftInfo.setGiftUrl(url);
                giftInfo.setGiftNumJsonFileName(jsonName);
                pendingQueue.add(giftInfo);
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            com.king.view.giftsurfaceview.a.b.b(AppContext.getContext(), jsonName);
                            handler.post(processPendingRunnable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
            } else {
                // Posted so the Glide request is made on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Glide.with(AppContext.getContext())
                                .asBitmap()
                                .load(url)
                                .apply(new RequestOptions()
                                        .placeholder(0)
                                        .priority(Priority.HIGH)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    // On a failed load nothing marks the surface busy and
                                    // pendingQueue is not polled.
                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                    }

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                        if (resource != null) {
                                            try {
                                                // Marked busy before setup, so later prepareGift
                                                // calls are parked until the listener's a() or the
                                                // catch block clears the flag.
                                                isSurfaceBusy = true;
                                                if (giftSurfaceView == null) {
                                                    giftSurfaceView = new GiftSurfaceView(AppContext.getContext());
                                                }
                                                // The image scale is relative to a 1920 px tall
                                                // screen: at a height of 1920 it is 960 / 1920 =
                                                // 0.5.
                                                giftSurfaceView.setImageBitmap(resource, ScreenMetrics.height * 0.5f / 1920);
                                                giftSurfaceView.setListener(BigGiftPanel.this);

                                                // Each known file name gets its own run time and
                                                // point offsets; for a 1080 × 1920 screen the first
                                                // value is 1.0 and the last is 1920 / 3.8 = 505,
                                                // with the second at 1080 / 10 = 108 here. A name
                                                // not listed gets none of these settings.
                                                if (jsonName.equals("assets/json/v66.json")) {
                                                    giftSurfaceView.setRunTime(4500);
                                                    giftSurfaceView.setPointScale(ScreenMetrics.height / 1920f, (int) (ScreenMetrics.width / 10),
                                                            (int) (ScreenMetrics.height / 3.8f));
                                                    giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.a.b.b(AppContext.getContext(), "assets/json/v66.json"), true);
                                                } else if (jsonName.equals("assets/json/v188.json")) {
                                                    giftSurfaceView.setRunTime(3500);
                                                    // With a 1080 px wide screen the horizontal offset
                                                    // is 1080 / 6 = 180 here, 154 for the /7 case and
                                                    // 216 for the /5 case.
                                                    giftSurfaceView.setPointScale(ScreenMetrics.height / 1920f, (int) (ScreenMetrics.width / 6),
                                                            (int) (ScreenMetrics.height / 3.8f));
                                                    giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.a.b.b(AppContext.getContext(), "assets/json/v188.json"));
                                                } else if (jsonName.equals("assets/json/v520.json")) {
                                                    giftSurfaceView.setRunTime(3500);
                                                    giftSurfaceView.setPointScale(ScreenMetrics.height / 1920f, (int) (ScreenMetrics.width / 6),
                                                            (int) (ScreenMetrics.height / 3.8f));
                                                    giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.a.b.b(AppContext.getContext(), "assets/json/v520.json"));
                                                } else if (jsonName.equals("assets/json/v1314.json")) {
                                                    giftSurfaceView.setRunTime(3500);
                                                    giftSurfaceView.setPointScale(ScreenMetrics.height / 1920f, (int) (ScreenMetrics.width / 7),
                                                            (int) (ScreenMetrics.height / 3.8f));
                                                    giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.a.b.b(AppContext.getContext(), "assets/json/v1314.json"));
                                                } else if (jsonName.equals("assets/json/v9999.json")) {
                                                    giftSurfaceView.setRunTime(3500);
                                                    giftSurfaceView.setPointScale(ScreenMetrics.height / 1920f, (int) (ScreenMetrics.width / 5),
                                                            (int) (ScreenMetrics.height / 3.8f));
                                                    giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.a.b.b(AppContext.getContext(), "assets/json/v9999.json"));
                                                }

                                                // The container holds only this view, so a child
                                                // count of 0 means it is not attached yet.
                                                if (numEffectContainer.getChildCount() == 0) {
                                                    numEffectContainer.addView(giftSurfaceView);
                                                }
                                                giftSurfaceView.z();

                                            } catch (Exception e) {
                                                // A failure is logged so the room view does not
                                                // crash. isSurfaceBusy is cleared and the next
                                                // pending request is taken.
                                                Logger.getInstance().logException(e);
                                                isSurfaceBusy = false;
                                                handler.post(processPendingRunnable);
                                            }

                                        }


                                    }


                                });

                    }
                });

            }

        }

    }


    /**
     * Used when playWebp gets no URI: frees the WebP slot without showing anything.
     */
    private void onWebpFinished() {
        isWebpPlaying = false;
        handler.post(playNextRunnable);
    }

    /**
     * Marks the WebP slot busy, loads the file and schedules hideWebpRunnable after the gift's
     * duration; gift 84 also plays its sound.
     */
    private void playWebp(String fileUrl, int giftId) {
        webpView.setVisibility(View.VISIBLE);
        isWebpPlaying = true;
        Uri uri = Uri.parse("file://" + fileUrl);
        if (uri == null) {
            handler.postDelayed(() -> onWebpFinished(), 10);
            return;
        }
        new ImageLoaderClient().loadWebp(webpView, uri);
        handler.postDelayed(hideWebpRunnable, getDuration(giftId));
        if (giftId == 84) {
            SoundEffectManager.getInstance().play(SoundEffectManager.SoundType.SHOUHU_MUSIC);
        }
    }

    /**
     * Starts the player for a local file or asset path; any effect type other than 1, 2, 3 and
     * 1005 matches no case and nothing starts.
     */
    private void playByEffectType(int giftId, String fromAppface, String toAppface, String fileUrl, int effectType,
                                  String fileMd5) {
        switch (effectType) {
            case 1:
                try {
                    // Set before decoding, so tryPlayNext stays blocked while the file is parsed
                    // and not only while it plays.
                    isSvgaPlaying = true;
                    SVGAParser parser = new SVGAParser(AppContext.getContext());
                    try {
                        // Opening the stream throws if the file is missing; the inner catch then
                        // frees the slot and moves the queue on.
                        parser.decodeFromInputStream(new FileInputStream(fileUrl), String.valueOf(giftId), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                playSvgaEntity(giftId, fromAppface, toAppface, videoItem);
                            }

                            @Override
                            public void onError() {
                                isSvgaPlaying = false;
                                handler.post(playNextRunnable);
                            }
                        }, true);
                    } catch (Exception e) {
                        Log.e("BigGiftPanel", e.getMessage());
                        isSvgaPlaying = false;
                        handler.post(playNextRunnable);
                    }

                } catch (Exception ex) {
                    Log.e("BigGiftPanel", ex.getMessage());
                    handler.post(playNextRunnable);
                }


                break;
            // The MP4 slot is freed by onVideoComplete in the listener installed in init.
            case 2:
                mp4View.startPlay(new File(fileUrl));
                break;
            case 3:
                // Posted, so the WebP view is changed on the handler's thread.
                handler.post(() -> playWebp(fileUrl, giftId));
                break;
            // For 1005, fileUrl is a path inside the app's assets, passed unchanged from
            // dispatchGift.
            case 1005:
                mp4View.startPlay(context.getAssets(), fileUrl);
                break;
        }
    }

    /**
     * Shows the gift image with its count in the count layout; this path holds no busy flag.
     */
    private void showGiftNum(int giftId, int giftNum) {
        String giftImgUrl = ServerUrls.getGiftImageUrl(giftId);
        giftNumLayout.showGifts(giftImgUrl, giftNum);
    }

    /**
     * Scales the gift image from 0 to full size over 3000 ms, then hides it and frees the slot.
     */
    private void showMatrixAnimation(int giftId) {
        isMatrixPlaying = true;
        GlideImageLoader.loadImageWithPlaceholder(matrixView, ServerUrls.getImgiftUrl(giftId + ""),
                ColorRes.transparent);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(matrixView, scaleX, scaleY).setDuration(3000);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                matrixView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isMatrixPlaying = false;
                matrixView.setVisibility(GONE);
                handler.post(playNextRunnable);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();

    }


    /**
     * Handles effect type 5: a count of 1 slides the gift image, from the top when isAccept is
     * true and from the bottom otherwise; counts 2, 5, 10 and 30 use the count layout; other
     * counts use the surface path.
     */
    private void dispatchGiftNum(int giftId, int giftNum, boolean isAccept) {
        if (giftNum == 1) {
            if (isAccept) {
                showMonkeyFromTop(giftId);
            } else {
                showMonkeyFromBottom(giftId);
            }
            return;
        }
        if (giftNum == 2 || giftNum == 5 || giftNum == 10 || giftNum == 30) {
            showGiftNum(giftId, giftNum);
        } else {
            // A null file name for the count means nothing is shown for this entry.
            String jsonFileName = com.king.view.giftsurfaceview.a.a.a(giftNum);
            if (jsonFileName != null) {
                prepareGift(giftId, ServerUrls.getGiftImageUrl(giftId), jsonFileName);
            }
        }
    }

    /**
     * Slides the gift image down from the top to near the middle, pulses it twice to double size,
     * then slides it off the bottom, and frees the slot when all three steps end.
     */
    private void showMonkeyFromTop(int giftId) {
        isMonkeyPlaying = true;
        FrameLayout.LayoutParams layoutParams = (LayoutParams) monkeyView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        monkeyView.setLayoutParams(layoutParams);
        monkeyView.setVisibility(View.VISIBLE);
        String url = ServerUrls.getImgiftUrl("" + giftId);
        GlideImageLoader.loadImageWithPlaceholder(monkeyView, url, ColorRes.transparent);

        // Example: with a height of 1920 and 70 dp equal to 210 px, the image stops at
        // translationY 960 − 210 = 750.
        int screenHeight = (int) ScreenMetrics.height;

        // 第一阶段：从屏幕顶部滑入到屏幕中间
        ObjectAnimator translateY1 = ObjectAnimator.ofFloat(monkeyView, "translationY",
                0, screenHeight / 2 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70));
        translateY1.setDuration(1500);


        // 第二阶段：从中间先放大到2，然后回到1,然后在重复一次
        ObjectAnimator scaleBigX1 = ObjectAnimator.ofFloat(monkeyView, View.SCALE_X, 1, 2, 1);
        ObjectAnimator scaleBigY1 = ObjectAnimator.ofFloat(monkeyView, View.SCALE_Y, 1, 2, 1);
        scaleBigX1.setDuration(800);
        scaleBigY1.setDuration(800);
        // One repeat plays the 1 → 2 → 1 pulse twice, for 1600 ms; the whole run is 1500 + 1600 +
        // 1500 = 4600 ms.
        scaleBigX1.setRepeatCount(1);
        scaleBigY1.setRepeatCount(1);

        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleBigX1, scaleBigY1);

        // 第三阶段：从中间滑出到屏幕下方
        ObjectAnimator translateY2 = ObjectAnimator.ofFloat(monkeyView, "translationY",
                screenHeight / 2 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70), screenHeight);
        translateY2.setDuration(1500);

        AnimatorSet animatorSet = new AnimatorSet();
        // 第三阶段在第二阶段的基础上进行，使用playSequentially
        animatorSet.playSequentially(translateY1, scaleAnim, translateY2);

        // Only the end of the whole sequence frees the slot, so the next gift waits for all three
        // steps.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isMonkeyPlaying = false;
                monkeyView.setVisibility(View.GONE);
                handler.post(playNextRunnable);
            }
        });
        animatorSet.start();
    }

    /**
     * Mirror of showMonkeyFromTop for views anchored to the bottom: negative translationY moves
     * the image up, from just below its rest position to half the screen height above it, then a
     * full screen height above it.
     */
    private void showMonkeyFromBottom(int giftId) {
        isMonkeyPlaying = true;
        FrameLayout.LayoutParams layoutParams = (LayoutParams) monkeyView.getLayoutParams();
        // Gravity is reset on each call because both directions share one view.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        monkeyView.setLayoutParams(layoutParams);
        monkeyView.setVisibility(View.VISIBLE);
        String url = ServerUrls.getImgiftUrl("" + giftId);
        GlideImageLoader.loadImageWithPlaceholder(monkeyView, url, ColorRes.transparent);

        int screenHeight = (int) ScreenMetrics.height;

        // 第一阶段：从屏幕底部滑入到屏幕中间
        ObjectAnimator translateY1 = ObjectAnimator.ofFloat(monkeyView, "translationY",
                -monkeyView.getHeight(), -screenHeight / 2);
        // For a height of 1920 the middle stop is −1920 / 2 = −960 (integer division).
        translateY1.setDuration(1500);


        // 第二阶段：从中间先放大到2，然后回到1,然后在重复一次
        ObjectAnimator scaleBigX1 = ObjectAnimator.ofFloat(monkeyView, View.SCALE_X, 1, 2, 1);
        ObjectAnimator scaleBigY1 = ObjectAnimator.ofFloat(monkeyView, View.SCALE_Y, 1, 2, 1);
        scaleBigX1.setDuration(800);
        scaleBigY1.setDuration(800);
        scaleBigX1.setRepeatCount(1);
        scaleBigY1.setRepeatCount(1);

        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleBigX1, scaleBigY1);

        // 第三阶段：从中间滑出到屏幕上方
        ObjectAnimator translateY2 = ObjectAnimator.ofFloat(monkeyView, "translationY",
                -screenHeight / 2, -screenHeight);
        translateY2.setDuration(1500);

        AnimatorSet animatorSet = new AnimatorSet();
        // 第三阶段在第二阶段的基础上进行，使用playSequentially
        animatorSet.playSequentially(translateY1, scaleAnim, translateY2);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isMonkeyPlaying = false;
                monkeyView.setVisibility(View.GONE);
                handler.post(playNextRunnable);
            }
        });
        animatorSet.start();
    }

    /**
     * Turns one received gift into queue entries: effect type 5 gives one entry whatever the
     * count, gift 370 expands eggGiftList, and any other gift gives giftNum identical entries, so
     * a count of 0 or less queues nothing.
     */
    private void enqueueGift(int giftId, int giftNum, boolean isAccept, String fromAppface,
                             String toAppface, String fileUrl, String fileMd5, int effectType, List<GiftInfo> eggGiftList) {
        if (effectType == 5) {
            // 创建 GiftInfo 对象并添加到 giftQueue 中
            GiftInfo giftInfo = buildGiftInfo(giftId, giftNum, isAccept, fromAppface, toAppface, fileUrl, fileMd5,
                    effectType);
            giftQueue.add(giftInfo);
        } else {
            // For gift 370 with a null or empty eggGiftList, nothing is queued.
            if (isBatchGift(giftId)) {
                // 批量礼物：根据 eggGiftList 展开成单个礼物
                if (eggGiftList != null && eggGiftList.size() != 0) {
                    List<GiftInfo> tempList = new ArrayList<>();
                    for (int i = 0; i < eggGiftList.size(); i++) {
                        GiftInfo info = eggGiftList.get(i);
                        if (info == null) {
                            continue;
                        }
                        // 遍历给定的次数，创建多个 GiftInfo 对象并添加到 tempList 集合中
                        for (int j = 0; j < info.getGiftNum(); j++) {
                            // Each egg gift is split into entries of count 1, one per unit of its
                            // count.
                            GiftInfo tempInfo = buildGiftInfo(info.getGiftId(), 1, info.isAccept(),
                                    info.getFromAppface(), info.getToAppface(), info.getFile_url(),
                                    info.getFile_md5(), info.getEffect_type());
                            tempList.add(tempInfo);
                        }
                    }
                    // 交替加入当前礼物和 tempList 中的礼物
                    for (int i = 0; i < tempList.size(); i++) {
                        // A copy of the outer gift is put before each egg entry: eggs A×2 and B×1
                        // give the order G, A, G, A, G, B.
                        GiftInfo currentInfo = buildGiftInfo(giftId, giftNum, isAccept, fromAppface, toAppface,
                                fileUrl, fileMd5, effectType);
                        giftQueue.add(currentInfo);
                        giftQueue.add(tempList.get(i));
                    }
                }

            } else {
                // Each copy keeps the full giftNum, not 1.
                for (int i = 0; i < giftNum; i++) {
                    GiftInfo giftInfo = buildGiftInfo(giftId, giftNum, isAccept, fromAppface, toAppface, fileUrl,
                            fileMd5, effectType);
                    giftQueue.add(giftInfo);
                }
            }

        }

    }

    /**
     * The post runs once giftParent is attached, and its size is read only that once.
     */
    private void setupParentSizeListener() {
        giftParent.post(() -> {
            updateParentSize();
        });
    }

    public BigGiftPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigGiftPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Drops all queued and pending gifts, discards the surface view so the next surface effect
     * builds a new one, empties the count layout and stops any SVGA; runnables already posted to
     * the handler still run.
     */
    public void clear() {
        giftQueue.clear();
        pendingQueue.clear();
        numEffectContainer.removeAllViews();
        if (giftSurfaceView != null && giftSurfaceView.getHolder() != null) {
            // The surface is released before the reference is dropped, and isSurfaceBusy is
            // cleared only when a surface view existed.
            giftSurfaceView.getHolder().getSurface().release();
            giftSurfaceView = null;
            isSurfaceBusy = false;
        }
        if (giftNumLayout != null) {
            giftNumLayout.clearViews();
        }
        if (svgaImageView.isAnimating()) {
            svgaImageView.stopAnimation(true);
        }
    }

    /**
     * Does what clear does and also cancels every handler post, including the lambdas posted for
     * WebP, MP4 resize and castle photos.
     */
    public void release() {
        giftQueue.clear();
        pendingQueue.clear();
        numEffectContainer.removeAllViews();
        if (giftSurfaceView != null && giftSurfaceView.getHolder() != null) {
            giftSurfaceView.getHolder().getSurface().release();
            giftSurfaceView = null;
        }
        //清空动画
        if (svgaImageView.isAnimating()) {
            svgaImageView.stopAnimation(true);
        }
        handler.removeCallbacks(hideWebpRunnable);
        handler.removeCallbacks(hideWinTipsRunnable);
        handler.removeCallbacks(hideLevelUpTipsRunnable);
        handler.removeCallbacks(playNextRunnable);
        handler.removeCallbacks(processPendingRunnable);
        handler.removeCallbacks(castleShowRunnable);
        handler.removeCallbacks(castleHideRunnable);
        // With a null token this removes every callback and message on the handler, covering the
        // anonymous posts the removeCallbacks lines above cannot name.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Type "cost" shows the wealth-level tip and "rcost" the charm-level tip with its own
     * background; any other type is ignored. The tip hides 5000 ms after the latest call.
     */
    public void showLevelUpTips(RoomLevelUpTips tips) {
        if (tips.getType().equals("cost")) {
            handler.removeCallbacks(hideLevelUpTipsRunnable);
            handler.postDelayed(hideLevelUpTipsRunnable, 5000);
            levelUpTipsLayout.setVisibility(View.VISIBLE);
            levelUpTipsTitle.setText("财富等级升级");
            levelUpTipsContentLayout.setBackgroundResource(DrawableResources.room_level_up_tips_boy);
            levelUpTipsNickname.setText(tips.getNickname());
            levelUpTipsContent.setText(String.valueOf("财富等级升级至" + tips.getLevel() + "级"));
            GlideImageLoader.loadCircleImage(levelUpTipsPhoto, tips.getAppface());
        } else if (tips.getType().equals("rcost")) {
            handler.removeCallbacks(hideLevelUpTipsRunnable);
            handler.postDelayed(hideLevelUpTipsRunnable, 5000);
            levelUpTipsLayout.setVisibility(View.VISIBLE);
            levelUpTipsTitle.setText("魅力等级升级");
            levelUpTipsContentLayout.setBackgroundResource(DrawableResources.room_level_up_tips_girl);
            levelUpTipsNickname.setText(tips.getNickname());
            levelUpTipsContent.setText(String.valueOf("魅力等级升级至" + tips.getLevel() + "级"));
            GlideImageLoader.loadCircleImage(levelUpTipsPhoto, tips.getAppface());
        }
    }

    /**
     * Fills the string resource with the nickname, the count and the cost as formatted by
     * formatWanDecimal, colors the two numbers with font tags that Html.fromHtml renders, and
     * hides the tip 3000 ms after the latest call.
     */
    public void showWinTips(String nickname, int giftNum, long cost) {
        String winTipsContent = context.getString(StringResourceIds.live_win_tips);
        String content = String.format(winTipsContent, nickname,
                "<font color='#ff5676'>" + giftNum + "</font>",
                "<font color='#ff5676'>" + ChatUtils.formatWanDecimal(cost) + "</font>");
        winTips.setText(Html.fromHtml(content));
        winTips.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideWinTipsRunnable);
        handler.postDelayed(hideWinTipsRunnable, 3000);
    }

    /** The one-to-one chat's name of addGift. */
    public void showGift(int giftId, int giftNum, boolean isAccept, String fromAppface,
                         String toAppface, String fileUrl, String fileMd5, int effectType, List<GiftInfo> eggGiftList) {
        addGift(giftId, giftNum, isAccept, fromAppface, toAppface, fileUrl, fileMd5, effectType, eggGiftList);
    }

    /**
     * Forwards to showLevelUpTips unchanged.
     */
    public void showLevelUp(RoomLevelUpTips tips) {
        showLevelUpTips(tips);
    }

    /** The user's own gift won coins: the win tip (gift name in the name slot). */
    public void showLocalWin(String giftName, int giftNum, int winCoin) {
        showWinTips(giftName, giftNum, winCoin);
    }

    /**
     * Makes the same call as showLocalWin; winCoin is widened to the long cost parameter.
     */
    public void showComboGift(String giftName, int giftNum, int winCoin) {
        showWinTips(giftName, giftNum, winCoin);
    }
}
