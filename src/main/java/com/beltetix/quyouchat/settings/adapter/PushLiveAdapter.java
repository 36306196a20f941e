/*
 * Lists live-push subscriptions, each row with avatar, nickname, level badge and an on/off switch
 * image. A status of 0 means on and any other value means off. Tapping a row flips the switch flag
 * held in that row's holder, writes the new status into the PushLive item, posts it to the server
 * through setLivePush, and redraws the image without waiting for the reply. The liveSwitchOn field
 * is shared by all rows and overwritten on every bind and click, so each row's own state lives in
 * its holder and item.
 */
package com.beltetix.quyouchat.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.PushLiveListResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

public class PushLiveAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 直播推送集合
	 */
	private List<PushLiveListResponse.PushLive> pushLives;

    /**
     * Holds only the value last set by a bind or a click on any row, not the state of a given row.
     */
    private boolean liveSwitchOn;

	public PushLiveAdapter(List<PushLiveListResponse.PushLive> pushLives, Context context) {
		this.pushLives = pushLives;
		this.context = context;
	}


	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return pushLives != null ? pushLives.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return pushLives.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushLiveHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutRes.begin_list_layout, null);
			holder = new PushLiveHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PushLiveHolder) convertView.getTag();
		}
		final PushLiveListResponse.PushLive pushLive = pushLives.get(position);
		Glide.with(context)
                .load(pushLive.getAppface())
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .placeholder(0)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.avatar);
		holder.nickname.setText(pushLive.getNickname());
		ChatUtils.setLevelBadge(holder.level, 2, pushLive.getLevel());
		// Status 0 shows the on image and sets the row's flag to true; any other status shows off.
		if (pushLive.getStatus() == 0) {
            liveSwitchOn = true;
            holder.state.setImageDrawable(context.getResources().getDrawable(DrawableResources.on));
        } else {
            liveSwitchOn = false;
            holder.state.setImageDrawable(context.getResources().getDrawable(DrawableResources.off));
        }
        holder.switchOn = liveSwitchOn;

        // The listener is replaced on each bind, so it always acts on the item and holder of the
        // current position; holderRef is the final copy the anonymous class needs.
        final PushLiveHolder holderRef = holder;
        holder.clickContainer.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new state is flipped from this row's holder flag, not the shared field.
				// Example: a row bound with status 1 has switchOn false; a tap makes it true, sets
				// status 0, and posts status "0".
				liveSwitchOn = !holderRef.switchOn;
				holderRef.switchOn = liveSwitchOn;
				// Updating the item keeps the switch correct when the row is re-bound after
				// scrolling.
				pushLive.setStatus(liveSwitchOn ? 0 : 1);
				setLivePush(pushLive.getUid(), liveSwitchOn);
                updateSwitchImage(holderRef.state, liveSwitchOn);
			}
		}));
		return convertView;
	}

    private void updateSwitchImage(ImageView switchImage, boolean switchOn) {
        if (switchOn) {
            switchImage.setImageDrawable(context.getResources().getDrawable(DrawableResources.on));
        } else {
            switchImage.setImageDrawable(context.getResources().getDrawable(DrawableResources.off));
        }
    }

	class PushLiveHolder {
		
		/**
		 * 头像
		 */
		ImageView avatar;
		
		/**
		 * 昵称
		 */
		TextView nickname;

		/**
		 * 特质与等级
		 */
		TextView  level;
		
		/**
		 * 开关
		 */
		ImageView state;

        LinearLayout clickContainer;

        boolean switchOn;
		
		/**
		 * Caches the child views once per inflated row, including the container that receives
		 * taps.
		 */
		public PushLiveHolder(View v) {
			avatar = v.findViewById(ViewIds.img_item_portrait);
			nickname = v.findViewById(ViewIds.item_nickname);
			level = v.findViewById(ViewIds.item_level);
			state = v.findViewById(ViewIds.item_state);
            clickContainer = v.findViewById(ViewIds.click_container);
		}
		
	}

    /**
     * Posts the new push setting for one room id. The request sends the auth parameters from
     * ChatUtils plus roomid and status.
     */
    public void setLivePush(int friendId, boolean liveSwitchOn) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", "" + friendId);

        // Status "0" means on and "1" means off, the same codes the list uses.
        if (liveSwitchOn) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
        }

        SignedApi.post(ServerUrls.getApiUrl("/pushsetting/setLivePush"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                response.getResult();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request only shows a network-error toast; the switch and item keep the
                // toggled state.
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }

}
