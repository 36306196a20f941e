/*
 * Hosts a two-page ViewPager: page 0 is a cover and page 1 is the live room, with an audio-mode
 * top bar shown above them. Page 1's LiveRoomFragment is created lazily, once, and receives the
 * RoomHost passed to setLiveInfo, so setLiveInfo must be called before the pager first builds that
 * page. The host's room type chooses the first page. Later LiveConnectingEvent posts on EventBus
 * switch pages without animation. Registration with EventBus happens in onViewCreated and is
 * removed in onDestroy.
 */
package com.beltetix.quyouchat.live.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.RippleBackground;
import com.beltetix.quyouchat.bean.event.LiveConnectingEvent;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.room.view.marquee.SimpleMarqueeView;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMainFragment extends Fragment {

    private ViewPager viewPager;

    /**
     * Cached so that every getItem call for page 1 returns the same instance.
     */
    private LiveRoomFragment liveFragment;

    /**
     * Read when LiveRoomFragment is built and when the first page is chosen. A null host leads to
     * page 0.
     */
    private RoomHost liveInfo;

    private RippleBackground rippleBackground;

    private ViewGroup topLayout;

    private SimpleMarqueeView marqueeView;

    private ImageView appFaceView;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_room_main, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // The marquee is null if onViewCreated never ran, so it is only paused when present.
        SimpleMarqueeView marqueeView = this.marqueeView;
        if (marqueeView != null) {
            marqueeView.pauseScroll();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the ViewPager page. Loaded events go to page 1
     * and all others to page 0. The null check ignores events that arrive before the pager exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveConnecting(LiveConnectingEvent event) {
        if (this.viewPager != null) {
            if (event.isLoaded()) {
                this.viewPager.setCurrentItem(1, false);
            } else {
                this.viewPager.setCurrentItem(0, false);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WeakReference weakReference = new WeakReference(getActivity());
        this.rippleBackground = view.findViewById(ViewIds.room_start_live_audio_top_ripple);
        this.topLayout = view.findViewById(ViewIds.room_start_live_audio_top_layout);
        this.marqueeView = view.findViewById(ViewIds.room_start_live_audio_top_title);
        this.appFaceView = view.findViewById(ViewIds.room_start_live_audio_top_appface);
        ViewPager viewPager = view.findViewById(ViewIds.room_main_viewpager);
        this.viewPager = viewPager;
        // Built on the child fragment manager, so both pages belong to this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override // androidx.fragment.app.FragmentPagerAdapter
            public Fragment getItem(int position) {
                // Positions other than 0 and 1 return null; getCount returning 2 keeps the pager
                // from asking for them.
                if (position == 0) {
                    return new RoomCoverFragment();
                }
                if (position != 1) {
                    return null;
                }
                // Because the instance is reused, a LiveRoomFragment built before a later
                // setLiveInfo call keeps the host it was given at creation.
                if (RoomMainFragment.this.liveFragment == null) {
                    RoomMainFragment.this.liveFragment = new LiveRoomFragment();
                    RoomMainFragment.this.liveFragment.setPresenter(RoomMainFragment.this.liveInfo);
                }
                return RoomMainFragment.this.liveFragment;
            }

            @Override // androidx.viewpager.widget.PagerAdapter
            public int getCount() {
                return 2;
            }

            // Left empty so pages are never destroyed
            @Override // androidx.viewpager.widget.PagerAdapter
            public void destroyItem(View view2, int position, Object object) {
            }

            @Override // androidx.viewpager.widget.PagerAdapter
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        RoomHost presenter = this.liveInfo;
        // Room type 2 opens straight on the live page. Any other type, or a null host, opens on
        // the cover.
        if (presenter != null && presenter.getRoomType() == 2) {
            this.viewPager.setCurrentItem(1);
        } else {
            this.viewPager.setCurrentItem(0);
        }
        LinearLayout layout = view.findViewById(ViewIds.room_start_live_net_warn_layout);
        TextView textView = view.findViewById(ViewIds.room_start_live_net_warn_text);
        // The isRegistered check prevents the exception EventBus throws when an already registered
        // subscriber registers again, which would happen if the view were recreated before
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows the top bar only when isLoaded is false and RoomManager is in audio mode. In that case
     * the marquee text comes from getRoomPassword and the circular image from getRoomNotice, and
     * the ripple starts. Every other case hides both views, pauses the marquee and stops the
     * ripple. The views are bound in onViewCreated, so this method must not run before that.
     */
    public void updateTopBar(boolean isLoaded) {
        if (!isLoaded && RoomManager.getInstance().isAudioMode()) {
            this.topLayout.setVisibility(View.VISIBLE);
            this.rippleBackground.setVisibility(View.VISIBLE);
            this.marqueeView.setText(RoomManager.getInstance().getRoomPassword(), true);
            GlideImageLoader.loadCircleImage(this.appFaceView, RoomManager.getInstance().getRoomNotice());
            this.rippleBackground.startRippleAnimation();
            return;
        }
        this.topLayout.setVisibility(View.GONE);
        this.rippleBackground.setVisibility(View.GONE);
        this.marqueeView.pauseScroll();
        this.rippleBackground.stopRippleAnimation();
    }

    public void setLiveInfo(RoomHost host) {
        this.liveInfo = host;
    }
}
