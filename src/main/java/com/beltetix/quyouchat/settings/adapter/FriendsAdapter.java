/*
 * Fills a ListView with Friends rows, each showing a circle-cropped avatar, nickname, a
 * sex-and-age badge and a level badge chosen by sex. Every row gets the same status text, "已被你拉黑"
 * ("you have blocked this user"), and a hidden state icon. Row views are reused: the first
 * inflation builds a FriendHolder and stores it in the view's tag, and later calls take it back
 * from the tag.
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
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Friends;
import com.beltetix.quyouchat.util2.ChatUtils;

import java.util.List;

public class FriendsAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 好友集合
	 */
	private List<Friends> friends;


	public FriendsAdapter(List<Friends> friends, Context context) {
		this.friends = friends;
		this.context = context;
	}


	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list never calls getItem or getView for it.
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutRes.follow_fans_item_layout, null);
			holder = new FriendHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FriendHolder) convertView.getTag();
		}
		final Friends friend = friends.get(position);
		// Placeholder 0 sets no placeholder image, and the RESOURCE strategy caches the cropped
		// result on disk, so later loads skip re-cropping.
		Glide.with(context)
                .load(friend.getAppface())
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .placeholder(0)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.avatar);
		holder.nickname.setText(friend.getNickname());
		//	性别，年龄，达人类型与等级
		ChatUtils.setSexBadge(holder.age, friend.getSex(), friend.getAge());
		// Which of wealth or charm level is shown depends on sex inside ChatUtils, so both are
		// passed.
		ChatUtils.setLevelBadgeBySex(holder.level, friend.getSex(), friend.getWealthLevel(), friend.getCharmLevel());

        // This text is fixed for every row rather than taken from the friend.
        holder.sign.setText("已被你拉黑");

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        holder.stateIcon.setVisibility(View.INVISIBLE);

		return convertView;
	}

	class FriendHolder {
		/**
		 * 用户头像
		 */
		ImageView avatar;
		
		/**
		 * 昵称
		 */
		TextView nickname;

		/**
		 * 性别年龄
		 */
		TextView age;
		
		/**
		 * 特质等级
		 */
		TextView level;
		
		/**
		 * 状态图标
		 */
		ImageView stateIcon;

        TextView sign;
		
		/**
		 * Looks up each child view once per inflated row, so reused rows skip findViewById.
		 */
		public FriendHolder(View v) {
			avatar = v.findViewById(ViewIds.follow_and_fans_item_portrait);
			nickname = v.findViewById(ViewIds.follow_and_fans_item_nickname);
			age = v.findViewById(ViewIds.follow_and_fans_item_age);
			level = v.findViewById(ViewIds.follow_and_fans_item_level);
			stateIcon = v.findViewById(ViewIds.follow_and_fans_item_state);
            sign = v.findViewById(ViewIds.follow_and_fans_item_sign);
            LinearLayout clickContainer = v.findViewById(ViewIds.click_container);
		}
		
	}

}
