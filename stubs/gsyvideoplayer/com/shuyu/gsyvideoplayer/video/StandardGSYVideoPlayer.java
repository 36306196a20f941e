// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * A player view: inflates getLayoutId() into itself. Obfuscated members: B = current state,
 * I0(x, y) = touch down on the surface (resets z0/A0/C0, the seek/volume/brightness gestures),
 * p1() = the state changed, T() = startPlayLogic().
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Current state. */
    protected int B = CURRENT_STATE_NORMAL;
    /** Gesture flags: seeking, changing volume, changing brightness. */
    protected boolean z0;
    protected boolean A0;
    protected boolean C0;

    private String url = "";
    private String title = "";
    private String playTag = "";
    private boolean looping;
    private boolean cacheWithPlay;
    private GSYSampleCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int layout = getLayoutId();
        if (layout != 0) {
            View.inflate(context, layout, this);
        }
    }

    /** The layout of the player's controls; subclasses give their own. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            I0(ev.getX(), ev.getY());
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Touch down on the surface: a new gesture starts. */
    protected void I0(float x, float y) {
        z0 = false;
        A0 = false;
        C0 = false;
    }

    /** Called after every state change. */
    protected void p1() {
    }

    protected void setStateAndUi(int state) {
        B = state;
        p1();
    }

    public int getCurrentState() {
        return B;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title == null ? "" : title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /** Starts playing: preparing, then playing; the callback hears onPrepared (J0). */
    public void startPlayLogic() {
        if (url.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (B != CURRENT_STATE_PREPAREING) {
                return;
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (callBack != null) {
                callBack.J0(url, title, this);
            }
        });
    }

    public void T() {
        startPlayLogic();
    }

    public void onVideoPause() {
        if (B == CURRENT_STATE_PLAYING || B == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (B == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (B != CURRENT_STATE_NORMAL) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }
}
