/*
 * Shows a single search result as a one-row list: getCount is fixed at 1, and every row is drawn
 * from the same Search object given to the constructor. getView reuses the row view through the
 * usual convertView tag pattern, then fills in the avatar, nickname and level badge and switches
 * between a chat button and a live animation based on isLive. Taps on the right-hand area open the
 * profile or, for a live user, the user space, and taps on the main area always open the profile,
 * with "搜索页" passed as the source.
 */
package com.beltetix.quyouchat.newlike.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.bean.http.SearchResultResponse;
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;

import app.imageloader.ImageLoaderClient;

import java.lang.ref.WeakReference;

public class SearchUserAdapter extends BaseAdapter {
    private SearchResultResponse.Search search;
    private QycSearchUserActivity activity;



    public SearchUserAdapter(QycSearchUserActivity activity, SearchResultResponse.Search search) {
        this.search = search;
        this.activity = activity;
    }

    private void loadAvatar(SearchResultResponse.Search item, ImageView view){
        GlideImageLoader.loadCircleImage(view,item.getAppface());
    }


    @Override
    public int getCount() {
        // Always one row, even when the search object holds no usable data.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the constant 1 rather than the search result, so list callers cannot read the
        // result back through getItem.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchViewHolder holder;

        // On first use the row is inflated and its views are cached in a holder stored as the
        // view's tag; reused rows take the holder back from the tag and skip the lookups.
        if (convertView == null) {
            holder = new SearchViewHolder();
            // Inflating with a null parent leaves the root view without the layout params from the
            // XML, and the lint annotation above silences the warning about it.
            convertView = LayoutInflater.from(activity).inflate(LayoutRes.serach_list_item, null);
            holder.menu = convertView.findViewById(ViewIds.menu);
            holder.avatar = convertView.findViewById(ViewIds.userimg);
            holder.chatButton = convertView.findViewById(ViewIds.chat_btn);
            holder.userName = convertView.findViewById(ViewIds.user_name);
            holder.levelText = convertView.findViewById(ViewIds.user_levle);
            holder.liveAnimation = convertView.findViewById(ViewIds.animation_iv);
            holder.rightMenu = convertView.findViewById(ViewIds.rightmenu);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        loadAvatar(search,holder.avatar);

        holder.userName.setText(search.getNickname());
        ChatUtils.setLevelBadge(holder.levelText, search.getSex(), search.getLevel());
        // isLive 0 shows the "聊天" chat button and hides the animation; any other value hides the
        // button and plays the animated live image instead.
        if (search.getIsLive() == 0) {
            holder.liveAnimation.setVisibility(View.GONE);
            holder.chatButton.setVisibility(View.VISIBLE);
            holder.chatButton.setText("聊天");
        } else {
            holder.liveAnimation.setVisibility(View.VISIBLE);
            new ImageLoaderClient().loadWebp(holder.liveAnimation, DrawableResources.webp_live_anim);
            holder.chatButton.setVisibility(View.GONE);
        }

        // Listeners are set on each call to getView, so a reused row always points at the current
        // result. A live user opens the user space here, and anyone else opens the profile.
        holder.rightMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(String.valueOf(search.getUid())))
                    return;
                if (search.getIsLive() == 0) {
                    LinkRouter.openUserInfo(activity, search.getUid() + "", search.getAppface(), "搜索页");
                } else {
                    LinkRouter.openUserSpace(new WeakReference<Context>(activity), String.valueOf(search.getUid()), "搜索页");
                }
            }
        }));

        // Unlike the right-hand area, this one opens the profile whatever the isLive value.
        holder.menu.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkRouter.openUserInfo(activity, search.getUid() + "", search.getAppface(), "搜索页");
            }
        }));

        return convertView;

    }

    class SearchViewHolder {
        RelativeLayout menu;
        ImageView avatar;
        TextView userName;
        ImageView liveAnimation;
        TextView chatButton;
        LinearLayout rightMenu;
        TextView levelText;
    }
}
