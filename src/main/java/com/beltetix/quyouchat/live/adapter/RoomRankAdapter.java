/*
 * Fills a leaderboard ListView from RoomRank entries. Positions 0 to 2 use a podium layout with a
 * medal icon and a framed photo, and later positions use a plainer row labelled NO. plus the rank.
 * Both kinds show an avatar, a nickname tinted by the honor color, a level badge that is hidden
 * for mystery users, the contribution score, honor icons and an optional avatar frame. Tapping a
 * row goes through onRankClick. Each layout keeps its own holder class as the view tag, and
 * getView checks the tag's type before reusing a recycled view.
 */
package com.beltetix.quyouchat.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cts.ihttp.bean.honor.HonorRoom;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.RoomRankHttpResponse;
import com.beltetix.quyouchat.dialog4.MysteryDialog;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

import app.imageloader.ImageLoaderClient;

public class RoomRankAdapter extends BaseAdapter
{

	/**
	 * Read on every getCount and getView call and held by reference, so changes need
	 * notifyDataSetChanged.
	 */
	private List<RoomRankHttpResponse.RoomRank> ranks;
	private Context context;

	public RoomRankAdapter(List<RoomRankHttpResponse.RoomRank> ranks, Context context)
	{
		this.ranks = ranks;
		this.context = context;
	}

	private void onRankClick(RoomRankHttpResponse.RoomRank rank) {
		// Mystery ranks, where getMystery() is 1, open MysteryDialog instead of a profile;
		// otherwise the numeric uid is passed as a string with the leaderboard label as the
		// source.
		if (rank.getMystery() == 1) {
			new MysteryDialog(context).show();
		} else  {
			LinkRouter.openUserInfo(context, rank.getUid() + "", rank.getAppface(), "排行榜");
		}
	}

	private void loadAvatar(RoomRankHttpResponse.RoomRank rank, ImageView targetImageView) {
		// A new ImageLoaderClient is created on every call.
		new ImageLoaderClient().loadUrl(targetImageView, rank.getAppface());
	}

	private void setNickname(String nickname, TextView targetTextView) {
		// An empty nickname clears the view's current text.
		if (!TextUtils.isEmpty(nickname)) {
			targetTextView.setText(nickname);
		} else {
			targetTextView.setText("");
		}
	}

	@Override
	public int getCount()
	{
		return ranks.size();
	}

	@Override
	public Object getItem(int position)
	{
		return ranks.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are simply positions, so they are not stable when the data changes.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup viewgroup)
	{
		final RoomRankHttpResponse.RoomRank rank = ranks.get(position);
		// Positions 0, 1 and 2, shown as ranks 1 to 3, take the podium layout; position 3 onward
		// takes the row layout.
		if(position<=2){
			TopHolder topHolder;
			// The adapter reports only one view type, so a recycled view may come from the other
			// layout; the instanceof check inflates a fresh view in that case instead of casting
			// the wrong holder.
			if (convertView != null && convertView.getTag() instanceof TopHolder) {
				topHolder = (TopHolder) convertView.getTag();
			} else {
				topHolder = new TopHolder();
				convertView = LayoutInflater.from(context).inflate(LayoutRes.coupon_list_layout, null);
				topHolder.menuLayout = convertView.findViewById(ViewIds.topmenu);
				topHolder.rankIconView = convertView.findViewById(ViewIds.leftimgRanking);
				topHolder.avatarView = convertView.findViewById(ViewIds.couponimg);
				topHolder.headEffectView = convertView.findViewById(ViewIds.user_head_effect);
				topHolder.nameView = convertView.findViewById(ViewIds.usergouponname);
				topHolder.honorLayout = convertView.findViewById(ViewIds.user_honor_layout);
				topHolder.levelView = convertView.findViewById(ViewIds.usergouponlevle);
				topHolder.scoreView = convertView.findViewById(ViewIds.usercouponnumber);
				topHolder.photoLayout = convertView.findViewById(ViewIds.userinfo_photo_layout);

				ImageView vipView = convertView.findViewById(ViewIds.usergouponvip);

				convertView.setTag(topHolder);
			}

			// The same params object is edited and set back. Sizes are raw pixels, not dp, and
			// step down 10 px per place: 110x140 for first, 100x130 for second and 90x120 for
			// third.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topHolder.rankIconView.getLayoutParams();
			if (position == 0) {
				topHolder.rankIconView.setImageDrawable(context.getResources().getDrawable(DrawableResources.rankingnb1));
				layoutParams.width = 110;
				layoutParams.height = 140;
				topHolder.rankIconView.setLayoutParams(layoutParams);
				topHolder.photoLayout.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.rankingnb1_bg));
			} else if (position == 1) {
				topHolder.rankIconView.setImageDrawable(context.getResources().getDrawable(DrawableResources.rankingnb2));
				layoutParams.width = 100;
				layoutParams.height = 130;
				topHolder.rankIconView.setLayoutParams(layoutParams);
				topHolder.photoLayout.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.rankingnb2_bg));
			} else if (position == 2) {
				topHolder.rankIconView.setImageDrawable(context.getResources().getDrawable(DrawableResources.rankingnb3));
				layoutParams.width = 90;
				layoutParams.height = 120;
				topHolder.rankIconView.setLayoutParams(layoutParams);
				topHolder.photoLayout.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.rankingnb3_bg));
			}

			// A new listener is set on each bind, so a recycled view opens the rank it now shows
			// rather than the one it was built for.
			topHolder.menuLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					onRankClick(rank);
				}
			}));
			loadAvatar(rank, topHolder.avatarView);

			// 昵称
			setNickname(rank.getNickname(), topHolder.nameView);
			// 昵称的颜色
			if (rank.getHonor() != null && !TextUtils.isEmpty(rank.getHonor().getColor())) {
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
				topHolder.nameView.setTextColor(Color.parseColor(rank.getHonor().getColor()));
			} else {
				// The default color is restored so that a recycled row does not keep the previous
				// rank's tint.
				topHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.main_text_color));
			}
			// 等级
			if (rank.getMystery() == 1) { // 神秘人
				topHolder.levelView.setVisibility(View.GONE);
			} else { // 非神秘人
				topHolder.levelView.setVisibility(View.VISIBLE);
				// Made visible again because a recycled row may have been hidden for a mystery
				// user.
				ChatUtils.setLevelBadge(topHolder.levelView, 1, rank.getLevel());
			}
			// Built as HTML so that only the number is drawn in the highlight color.
			topHolder.scoreView.setText(Html.fromHtml("贡献 <font color='#ff5a21'>" + rank.getSocre() + "</font>"));

			// 头衔
			if (rank.getHonor() != null){
				if(rank.getHonor().getU()!=null && rank.getHonor().getU().size()>0) {
					topHolder.honorLayout.setVisibility(View.VISIBLE);
					// Old icons are cleared first, or a recycled row would keep adding to the
					// previous rank's icons.
					topHolder.honorLayout.removeAllViews();
					for (HonorRoom hallMaster : rank.getHonor().getU()) {
						int width = hallMaster.getWidth();
						// Icon width is half the honor's width value in dp, using integer
						// division, so width 61 gives dip2px(30). Height is fixed at 15dp, with a
						// 4dp gap to the right.
						LinearLayout.LayoutParams honorIconLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(width / 2), ScreenUtil.dip2px(15));
						honorIconLayoutParams.rightMargin = ScreenUtil.dip2px(4);
						ImageView honorIconView = new ImageView(context);
						honorIconView.setLayoutParams(honorIconLayoutParams);
						honorIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						topHolder.honorLayout.addView(honorIconView);
						RequestOptions requestOptions = new RequestOptions();
						requestOptions.placeholder(0).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
						// Loaded with the application context so the request is not tied to the
						// activity's lifecycle; placeholder(0) shows nothing while loading, and
						// RESOURCE keeps the decoded result in the disk cache.
						Glide.with(context.getApplicationContext()).load(ServerUrls.getHonorImageUrlById("user", hallMaster.getHid())).apply(requestOptions).into(honorIconView);
					}
				}else{
					// Hidden when the honor list is null or empty, and below when there is no
					// honor, so a recycled row never shows stale icons.
					topHolder.honorLayout.setVisibility(View.GONE);
				}
			}else{
				topHolder.honorLayout.setVisibility(View.GONE);
			}

			// 头像框
			if (rank.getHonor() != null && rank.getHonor().getHead() != null && !TextUtils.isEmpty(rank.getHonor().getHead().getImg())) {
				// The avatar frame shows only when the honor, its head and a non-empty image are
				// all present, and it is loaded as WebP.
				topHolder.headEffectView.setVisibility(View.VISIBLE);
				new ImageLoaderClient().loadWebp(topHolder.headEffectView, rank.getHonor().getHead().getImg());
			} else {
				topHolder.headEffectView.setVisibility(View.GONE);
			}
		}else{
			BehindHolder behindHolder;
			if (convertView != null && convertView.getTag() instanceof BehindHolder) {
				behindHolder = (BehindHolder) convertView.getTag();
			} else {
				behindHolder = new BehindHolder();
				convertView = LayoutInflater.from(context).inflate(LayoutRes.coupon_list_behind_layout, null);
				behindHolder.menuLayout = convertView.findViewById(ViewIds.fourmenu);
				behindHolder.rankNumView = convertView.findViewById(ViewIds.rankingnum);
				behindHolder.avatarView = convertView.findViewById(ViewIds.userimg);
				behindHolder.headEffectView = convertView.findViewById(ViewIds.user_head_effect);
				behindHolder.nameView = convertView.findViewById(ViewIds.fourusergouponname);
				behindHolder.honorLayout = convertView.findViewById(ViewIds.four_honor_layout);
				behindHolder.levelView = convertView.findViewById(ViewIds.fourusergouponlevle);
				behindHolder.scoreView = convertView.findViewById(ViewIds.fourusercouponnumber);

				ImageView vipView = convertView.findViewById(ViewIds.fourusergouponvip);

				convertView.setTag(behindHolder);
			}


			// Rebound on every call, for the same reason as in the podium branch.
			behindHolder.menuLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					onRankClick(rank);
				}
			}));

			// position is zero-based, so position 3 shows "NO.4".
			behindHolder.rankNumView.setText("NO." + (position + 1));
			// 头像
			loadAvatar(rank, behindHolder.avatarView);
			// 昵称
			setNickname(rank.getNickname(), behindHolder.nameView);
			// 昵称的颜色
			if (rank.getHonor() != null && !TextUtils.isEmpty(rank.getHonor().getColor())) {
				// Same color rule as the podium row, including the exception for an unparseable
				// color.
				behindHolder.nameView.setTextColor(Color.parseColor(rank.getHonor().getColor()));
			} else {
				behindHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.main_text_color));
			}
			// 等级
			if (rank.getMystery() == 1) { // 神秘人
				behindHolder.levelView.setVisibility(View.GONE);
			} else { // 非神秘人
				behindHolder.levelView.setVisibility(View.VISIBLE);
				ChatUtils.setLevelBadge(behindHolder.levelView, 1, rank.getLevel());
			}
			behindHolder.scoreView.setText(Html.fromHtml("贡献 <font color='#ff5a21'>" + rank.getSocre() + "</font>"));
			// 头衔
			if (rank.getHonor() != null){
				if(rank.getHonor().getU()!=null && rank.getHonor().getU().size()>0) {
					behindHolder.honorLayout.setVisibility(View.VISIBLE);
					// Cleared before icons are added again, as in the podium branch.
					behindHolder.honorLayout.removeAllViews();
					for (HonorRoom hallMaster : rank.getHonor().getU()) {
						int width = hallMaster.getWidth();
						LinearLayout.LayoutParams honorIconLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(width / 2), ScreenUtil.dip2px(15));
						honorIconLayoutParams.rightMargin = ScreenUtil.dip2px(4);
						ImageView honorIconView = new ImageView(context);
						honorIconView.setLayoutParams(honorIconLayoutParams);
						honorIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						behindHolder.honorLayout.addView(honorIconView);
						RequestOptions requestOptions = new RequestOptions();
						requestOptions.placeholder(0).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
						Glide.with(context.getApplicationContext()).load(ServerUrls.getHonorImageUrlById("user", hallMaster.getHid())).apply(requestOptions).into(honorIconView);
					}
				}else{
					behindHolder.honorLayout.setVisibility(View.GONE);
				}
			}else{
				behindHolder.honorLayout.setVisibility(View.GONE);
			}
			// 头像框
			if (rank.getHonor() != null && rank.getHonor().getHead() != null && !TextUtils.isEmpty(rank.getHonor().getHead().getImg())) {
				behindHolder.headEffectView.setVisibility(View.VISIBLE);
				new ImageLoaderClient().loadWebp(behindHolder.headEffectView,  rank.getHonor().getHead().getImg());
			} else {
				behindHolder.headEffectView.setVisibility(View.GONE);
			}
		}
		// Returns either the reused view or the newly inflated one, with its holder tag set.
		return convertView;
	}

	/**
	 * Views of a row from position 3 on, cached as the view tag so that reuse skips findViewById.
	 */
	class BehindHolder
	{
		private LinearLayout menuLayout;

		private TextView rankNumView;
		private ImageView avatarView;
		private ImageView headEffectView;
		private TextView nameView;
		private LinearLayout honorLayout;
		private TextView levelView;
		private TextView scoreView;
	}

	/**
	 * Views of a podium row; photoLayout gets the background that matches the medal.
	 */
	class TopHolder
	{
		private RelativeLayout menuLayout, photoLayout;

		private ImageView rankIconView;
		private ImageView avatarView;
		private ImageView headEffectView;
		private TextView nameView;
		private LinearLayout honorLayout;
		private TextView levelView;
		private TextView scoreView;
	}

}
