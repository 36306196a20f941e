/*
 * Binds a mixed feed list into a RecyclerView: like summaries, posts with one image or a video,
 * posts with two images or several images, cover entries and placeholders. Each item is mapped to
 * a view type number and a holder. Binding a post wires its taps to helpers that post signed
 * requests and, on success, change the item in dataList and notify the row at the position
 * captured at bind time. The activity is held weakly and fetched with get() at each use. The
 * package's listener classes reach the delete, block and report flows through the package-private
 * activityRef, dataList and three final methods.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cts.ihttp.bean.honor.HonorRoom;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.analytics2.MomentEvents;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleComment;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleCover;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleLove;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.dialog.gift.GiftPanelDialog;
import com.beltetix.quyouchat.dialog.gift.GiftSendListener;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.my.view.SweetTipsDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleCommentActivity;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleMsgActivity;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.EmptyHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.ImageListHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.LoveHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.MultiImageHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.SingleImageHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.SweetButtonHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.SweetCircleItemHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.TwoImageHolder;
import com.beltetix.quyouchat.sweetcircle.view.ExpandTextView;
import com.beltetix.quyouchat.sweetcircle.view.MultiImageView;
import com.beltetix.quyouchat.sweetcircle.view.ReportDialog;
import com.beltetix.quyouchat.topic.activity.QycTopicDetailActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.LinkSpanBuilder;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.beltetix.quyouchat.util3.SweetCircleListener;
import app.imageloader.ImageLoaderClient;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蜜友圈列表适配器
 */
public class SweetCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Weak so the adapter does not keep the activity alive. Package-private because the delete and
	 * options listeners in this package read it.
	 */
	WeakReference<Activity> activityRef;
	/**
	 * The caller's list, stored as is. Removals and additions made here change the caller's list
	 * directly.
	 */
	List<SweetCircleItem> dataList;
	/**
	 * Receives onUserBlocked after a successful block. While it is null, a block removes nothing
	 * from the list.
	 */
	private SweetCircleListener listener;
	/**
	 * Built on the first gift tap and reused afterwards. Each showGiftDialog call swaps in a
	 * listener bound to the tapped post.
	 */
	private GiftPanelDialog giftDialog;
	private boolean fromUserPage = false;   // 是否从用户主页进入（用于区分统计页面来源）
	private boolean showExtraInfo = false;  // 是否启用动态封面层
	private boolean extraInfoRefreshed = false; // 为 true 时不再显示封面层
	/**
	 * Handed to the image holders when they bind pictures or video.
	 */
	private ImageClickListener imageCallback;
	/**
	 * When true, topic tags are still shown, but tapping them does nothing.
	 */
	private boolean disableTopicClick;

	/**
	 * Topic taps stay enabled with this constructor.
	 */
	public SweetCircleAdapter(Activity activity, List<SweetCircleItem> itemList, ImageClickListener callback) {
		this(activity, itemList, callback, false);
	}

	public SweetCircleAdapter(
			Activity activity,
			List<SweetCircleItem> itemList,
			ImageClickListener callback,
			boolean disableTopicClick
	) {
		activityRef = new WeakReference<Activity>(activity);
		dataList = itemList;
		imageCallback = callback;
		this.disableTopicClick = disableTopicClick;
	}

	/**
	 * Does not notify, so the new flags only affect rows bound after the call.
	 */
	public void setDisplayFlags(boolean show, boolean refreshed) {
		showExtraInfo = show;
		extraInfoRefreshed = refreshed;
	}

	/**
	 * 设置是否从用户主页进入
	 */
	public void setFromUserPage(boolean fromUserPage) {
		this.fromUserPage = fromUserPage;
	}

	public void setListener(SweetCircleListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty instead of failing.
		if (dataList == null) {
			return 0;
		}
		return dataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		SweetCircleItem item = dataList.get(position);
		if (item instanceof SweetCircleLove) {
			return 1;
		} else if (item instanceof SweetCircleDynamic) {
			SweetCircleDynamic currentItem = (SweetCircleDynamic) item;
			// A post whose type is null or neither pic nor video falls through to 0 and is drawn
			// as a placeholder.
			if(currentItem.getType() != null){
				if (currentItem.getType().equals("pic")) {
					if (currentItem.getImgs() != null) {
						if (currentItem.getImgs().size() == 1) {
							return 2;
						} else if (currentItem.getImgs().size() == 2) {
							return 3;
						}
					}

					return 4;
				}else if(currentItem.getType().equals("video")){
					return 2;
				}
			}
		}else if(item instanceof SweetCircleCover){
			return 5;
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		// Types 2 to 4 share one item layout and differ only in holder class. Any other number
		// outside 0, 1 and 5 gets ImageListHolder.
		if (viewType == 0) {
			// 占位项
			View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sweet_circle_list_item_empty, parent, false);
			viewHolder = new EmptyHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sweet_circle_list_item_love, parent, false);
			viewHolder = new LoveHolder(view);
		}else if(viewType == 5){
			View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sweet_circle_cover_item, parent, false);
			viewHolder = new SweetButtonHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sweet_circle_list_item, parent, false);
			if (viewType == 2) {
				viewHolder = new SingleImageHolder(view, viewType);
			} else if (viewType == 3) {
				viewHolder = new TwoImageHolder(view, viewType);
			} else if (viewType == 4) {
				viewHolder = new MultiImageHolder(view, viewType);
			} else {
				viewHolder = new ImageListHolder(view, viewType);
			}
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Recomputed from dataList, so the casts below follow the item currently at this position.
		int viewType = getItemViewType(position);
		if (viewType == 0) {
			// Placeholders get a listener that does nothing, so taps on the row have no effect.
			holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 点击占位项不做处理
				}
			}));
		} else if (viewType == 1) {
			LoveHolder loveHolder = (LoveHolder) holder;
			SweetCircleLove love = (SweetCircleLove) dataList.get(position);
			GlideImageLoader.loadCircleImage(loveHolder.avatar, love.getAppface());
			// The count is joined with the suffix first; String.valueOf only wraps the finished
			// string.
			loveHolder.message.setText(String.valueOf(love.getNum() + "条点赞信息"));
			holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 移除点赞提示并打开消息页
					if (dataList.size() > 0 && dataList.get(0) instanceof SweetCircleLove) {
						dataList.remove(0);
					}
					notifyItemRemoved(0);
					// Rebinds every remaining row so the positions captured in their listeners
					// move down by one.
					notifyItemRangeChanged(0, dataList.size());
					Intent intent = new Intent(activityRef.get(), QycSweetCircleMsgActivity.class);
					activityRef.get().startActivity(intent);
				}
			}));
		}else if(viewType ==5){
			SweetButtonHolder buttonHolder = (SweetButtonHolder) holder;
			// Final so the nested listener can read the cover's target uid.
			final SweetCircleCover cover = (SweetCircleCover) dataList.get(position);
			buttonHolder.sweetButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// After a successful send, a toast is shown and the list activity is asked to
					// drop the cover. The cast requires the adapter to run inside
					// QycSweetCircleListActivity.
					SweetTipsDialog trendDialog = new SweetTipsDialog(activityRef,cover.getTouid(), 1, new SweetTipsDialog.OnSendSuccessListener() {
						@Override
						public void sendSuccess() {
							ChatUtils.showToast("恭喜你成为Ta的密友");
							((QycSweetCircleListActivity) activityRef.get()).removeCover();
						}
					});
					trendDialog.show();
				}
			}));
		}else {
			// Every other type (2, 3 or 4) is a post. Binding runs in this order: header, status,
			// actions, text, topic, options, head effect, media, comments, honor badges.
			SweetCircleItemHolder itemHolder = (SweetCircleItemHolder) holder;
			SweetCircleDynamic dynamic = (SweetCircleDynamic) dataList.get(position);
			// A null uid becomes an empty string, both for the cover tap and for the self check
			// below.
			String id = dynamic.getUid() == null ? "" : dynamic.getUid();
			// The cover overlay opens the card dialog. Its success callback hides the cover for
			// every row by calling refreshExtraInfo.
			itemHolder.coverView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> showUserCardDialog(id, v)));
			GlideImageLoader.loadCircleImage(itemHolder.avatar, dynamic.getAppface());
			String name = dynamic.getUname() == null ? "" : dynamic.getUname();
			itemHolder.nameView.setText(name);

			// The level badge is shown only for sex 1. Any other value hides it.
			if(dynamic.getSex() == 1){
				itemHolder.levelView.setVisibility(View.VISIBLE);
				ChatUtils.setLevelBadge(itemHolder.levelView,1, dynamic.getLevel());
			}else{
				itemHolder.levelView.setVisibility(View.GONE);
			}

			if(dynamic.getTjflg() == 1){
				itemHolder.recommendView.setVisibility(View.VISIBLE);
			}else{
				itemHolder.recommendView.setVisibility(View.GONE);
			}

			String uid = dynamic.getUid() == null? "" : dynamic.getUid();
			// Shown first because holders are recycled and keep the last row's state. The self
			// branch and the status cases below then hide or restyle it.
			itemHolder.viewStatusView.setVisibility(View.VISIBLE);
			// Compared as strings; the local uid becomes text by appending an empty string.
			if (uid.equals(AppConfig.getInstance().getUid() + "")) { // 自己
				View.OnClickListener clickListener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						openUserProfile(Integer.valueOf(dynamic.getUid()), dynamic.getAppface());
					}
				};
				itemHolder.avatar.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
				itemHolder.nameView.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
				itemHolder.viewStatusView.setVisibility(View.GONE);

				// A visible value of 1 shows the private marker instead of the read count.
				if (dynamic.getVisible() == 1) {
					itemHolder.privateView.setVisibility(View.VISIBLE);
					itemHolder.viewNumView.setVisibility(View.GONE);
				} else {
					itemHolder.privateView.setVisibility(View.GONE);
					itemHolder.viewNumView.setVisibility(View.VISIBLE);
					itemHolder.viewNumView.setText(String.valueOf(dynamic.getViewnum() + "阅读"));
				}

				// INVISIBLE keeps the count's space in the layout when it is zero or negative, so
				// the icons do not shift.
				if (dynamic.getZannum() <= 0) {
					itemHolder.loveNumView.setVisibility(View.INVISIBLE);
				} else {
					itemHolder.loveNumView.setVisibility(View.VISIBLE);
					itemHolder.loveNumView.setText(String.valueOf(dynamic.getZannum()));
				}

				// An empty text clears a count left over from a recycled row.
				if (dynamic.getGiftnum() <= 0) {
					itemHolder.giftNumView.setText("");
				} else {
					itemHolder.giftNumView.setText(String.valueOf(dynamic.getGiftnum()));
				}

				itemHolder.followView.setVisibility(View.GONE);
				// Your own posts always show the unliked icon, and like, gift and comment taps
				// only show a toast.
				itemHolder.loveIcon.setImageResource(DrawableResources.sweet_circle_icon_love);

				itemHolder.loveIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ChatUtils.showToast("不支持对自己点赞");
					}
				}));

				itemHolder.giftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ChatUtils.showToast("不支持对自己送礼");
					}
				}));

				itemHolder.msgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ChatUtils.showToast("不支持对自己评论");
					}
				}));
			} else {
				// 非自己
				View.OnClickListener onClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps that DoubleUtils reports as a fast double click are dropped.
						if (DoubleUtils.isFastDoubleClick()) {
							return;
						}
						// Authors who are live open their user space. Others open the profile
						// unless stealth is 1, in which case the tap does nothing. Integer.valueOf
						// needs a numeric uid string.
						if (dynamic.getLiveflg() == 1) {
							LinkRouter.openUserSpace(new WeakReference<>(activityRef.get()), dynamic.getUid(), "密友圈");
						} else if (dynamic.getStateStealth() != 1) {
							openUserProfile(Integer.valueOf(dynamic.getUid()), dynamic.getAppface());
						}
					}
				};
				itemHolder.avatar.setOnClickListener(DotOnclickListener.getDotOnclickListener(onClickListener));
				itemHolder.nameView.setOnClickListener(DotOnclickListener.getDotOnclickListener(onClickListener));
				itemHolder.viewStatusView.setOnClickListener(DotOnclickListener.getDotOnclickListener(onClickListener));

				itemHolder.privateView.setVisibility(View.GONE);

				// Status order: the user page hides both views, then live, then stealth, then
				// online. An offline author shows the follow button only while noticeflg is not 1.
				if (fromUserPage) {
					// 用户主页：不显示隐身/直播/关注等状态按钮
					itemHolder.viewStatusView.setVisibility(View.GONE);
					itemHolder.followView.setVisibility(View.GONE);
				} else if (dynamic.getLiveflg() == 1) {
					itemHolder.viewStatusView.setVisibility(View.VISIBLE);
					itemHolder.followView.setVisibility(View.GONE);
					itemHolder.viewStatusView.setBackgroundResource(DrawableResources.shape_rect_corners_50_main);
					itemHolder.viewStatusView.setText("直播中·去看直播");
				} else if (dynamic.getStateStealth() == 1) {
					itemHolder.viewStatusView.setVisibility(View.VISIBLE);
					itemHolder.followView.setVisibility(View.GONE);
					itemHolder.viewStatusView.setBackgroundResource(DrawableResources.shape_rect_corners_50_58dad2);
					itemHolder.viewStatusView.setText("隐身");
				} else {
					if (dynamic.getOnlineflg() == 1) {
						itemHolder.viewStatusView.setVisibility(View.VISIBLE);
						itemHolder.followView.setVisibility(View.GONE);
						itemHolder.viewStatusView.setBackgroundResource(DrawableResources.shape_rect_corners_50_58dad2);
						itemHolder.viewStatusView.setText("在线·找TA聊天");
					} else {
						if (dynamic.getNoticeflg() != 1) {
							itemHolder.viewStatusView.setVisibility(View.GONE);
							itemHolder.followView.setVisibility(View.VISIBLE);
							itemHolder.followView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									followUser(dynamic);
								}
							}));
						} else {
							itemHolder.viewStatusView.setVisibility(View.GONE);
							itemHolder.followView.setVisibility(View.GONE);
						}
					}
				}
				itemHolder.viewNumView.setVisibility(View.GONE);

				// Each listener checks zanflg again at tap time. A like fires only from 0 and an
				// unlike only from 1, so a tap made after the flag changed but before the rebind
				// does nothing.
				if (dynamic.getZanflg() == 1) {
					itemHolder.loveIcon.setImageResource(DrawableResources.sweet_circle_icon_love_click);
					itemHolder.loveIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DoubleUtils.isFastDoubleClick()) {
								return;
							}
							if (dynamic.getZanflg() == 1) {
								unlikeDynamic(dynamic, position);
							}
						}
					}));
				} else {
					itemHolder.loveIcon.setImageResource(DrawableResources.sweet_circle_icon_love);
					itemHolder.loveIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DoubleUtils.isFastDoubleClick()) {
								return;
							}
							if (dynamic.getZanflg() == 0) {
								// The icon changes to liked before the request. likeDynamic
								// restores the plain icon on any failure, and on success rebinds
								// the row from the updated item.
								itemHolder.loveAnim.setCheckedWithoutAnimator(false);
								itemHolder.loveIcon.setImageResource(DrawableResources.sweet_circle_icon_love_click);
								playScaleAnimation(itemHolder.loveIcon);
								likeDynamic(dynamic, itemHolder.loveIcon, position);
								itemHolder.loveAnim.toggle();
							}
						}
					}));
				}

				if (dynamic.getZannum() <= 0) {
					itemHolder.loveNumView.setVisibility(View.INVISIBLE);
				} else {
					itemHolder.loveNumView.setVisibility(View.VISIBLE);
					itemHolder.loveNumView.setText(String.valueOf(dynamic.getZannum()));
				}

				if (dynamic.getGiftnum() <= 0) {
					itemHolder.giftNumView.setText("");
				} else {
					itemHolder.giftNumView.setText(String.valueOf(dynamic.getGiftnum()));
				}

				itemHolder.giftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// uid here is the author's id, with null replaced by an empty string.
						showGiftDialog(uid, position, dynamic);
					}
				}));

				itemHolder.msgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openCommentActivity(uid, position, dynamic);
					}
				}));
			}

			String time = dynamic.getTime() != null ? dynamic.getTime() : "";
			itemHolder.timeView.setText(time);

			String content = dynamic.getContent();
			if (!TextUtils.isEmpty(content)) {
				// Expansion lives on the item rather than the view, so a recycled ExpandTextView
				// restores each post's state. The listener writes changes back to the item.
				itemHolder.contentView.setExpand(dynamic.isExpand());
				itemHolder.contentView.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
					@Override
					public void onExpandStatusChanged(boolean newIsExpand) {
						dynamic.setExpand(newIsExpand);
					}
				});
				itemHolder.contentView.setText(LinkSpanBuilder.buildLinkSpannable(content));
				itemHolder.contentView.setVisibility(View.VISIBLE);
			} else {
				itemHolder.contentView.setVisibility(View.GONE);
			}

			// The tag needs both a non-empty topic id and a non-empty topic name; otherwise it is
			// hidden.
			if (TextUtils.isEmpty(dynamic.getTopicId()) || TextUtils.isEmpty(dynamic.getTopicName())) {
				itemHolder.topicView.setVisibility(View.GONE);
			} else {
				itemHolder.topicView.setVisibility(View.VISIBLE);
				itemHolder.topicView.setText("#" + dynamic.getTopicName());
				itemHolder.topicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (disableTopicClick) {
							return;
						}
						QycTopicDetailActivity.launch(activityRef.get(),
								dynamic.getTopicId(),
								dynamic.getTopicName(),
								null,
								null,
								null
						);
					}
				}));
			}
			// A new options listener is made on each bind and captures this row's dynamic and
			// position.
			itemHolder.optionView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new SweetCircleMoreClickListener(this, dynamic, position)));

			// The head effect needs honor, its head and a non-empty image. Otherwise it is hidden,
			// so a recycled row loses an earlier effect.
			if (dynamic.getHonor() != null && dynamic.getHonor().getHead() != null && !TextUtils.isEmpty(dynamic.getHonor().getHead().getImg())) {
				itemHolder.headEffect.setVisibility(View.VISIBLE);
				new ImageLoaderClient().loadWebp(itemHolder.headEffect, dynamic.getHonor().getHead().getImg());
			} else {
				itemHolder.headEffect.setVisibility(View.GONE);
			}

			// Picks the media binding by the holder's layoutType, and each branch checks the
			// holder class again before casting.
			switch (itemHolder.layoutType) {
				case 2:
					if (itemHolder instanceof SingleImageHolder) {
						// Type pic binds the first image; any other non-null type binds the video
						// with a true flag. A null type skips both the media and the cover update.
						if (dynamic.getType() != null) {
							if (dynamic.getType().equals("pic")) {
								((SingleImageHolder) itemHolder).bindImage(dynamic.getImgs().get(0), false, imageCallback);
							} else {
								((SingleImageHolder) itemHolder).bindImage(dynamic.getVideo(), true, imageCallback);
							}
							updateFollowVisibility(itemHolder, dynamic);
						}
					}
					break;
				case 3:
					if (itemHolder instanceof TwoImageHolder) {
						List<SweetCircleImg> smallImg = dynamic.getImgs();
						// A null or empty image list skips binding and leaves the cover layer as
						// it was.
						if (smallImg != null && smallImg.size() > 0) {
							((TwoImageHolder) itemHolder).bindImages(smallImg, imageCallback);
							updateFollowVisibility(itemHolder, dynamic);
						}
					}
					break;
				case 4:
					// When there are no images, an ImageListHolder hides its grid, while a
					// MultiImageHolder is simply not bound.
					if (itemHolder instanceof ImageListHolder) {
						List<SweetCircleImg> smallImg = dynamic.getImgs();
						if (smallImg != null && smallImg.size() > 0) {
							ImageListHolder imageListHolder = (ImageListHolder) itemHolder;
							imageListHolder.multiImageView.setVisibility(View.VISIBLE);
							imageListHolder.multiImageView.setList(dynamic.getImgs());
							updateFollowVisibility(itemHolder, dynamic);
							// Taps on images in this grid do nothing.
							imageListHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
								@Override
								public void onItemClick(View view, int position) {
									// 不做处理
								}
							});
						} else {
							ImageListHolder imageListHolder = (ImageListHolder) itemHolder;
							imageListHolder.multiImageView.setVisibility(View.GONE);
						}
					} else if (itemHolder instanceof MultiImageHolder) {
						List<SweetCircleImg> smallImg = dynamic.getImgs();
						if (smallImg != null && smallImg.size() > 0) {
							((MultiImageHolder) itemHolder).bindImages(smallImg, imageCallback);
							updateFollowVisibility(itemHolder, dynamic);
						}
					}
					break;
			}

			// 评论
			List<SweetCircleComment> commentsList = dynamic.getComments();
			// The comment section appears only when the list has entries.
			if (commentsList != null && commentsList.size() > 0) {
				itemHolder.commentLayout.setVisibility(View.VISIBLE);

				// The comment list's adapter must be a CommentAdapter. If no adapter is set, the
				// comments are not refreshed.
				if (itemHolder.commentList != null && itemHolder.commentList.getAdapter() != null) {
					CommentAdapter commentAdapter = (CommentAdapter) itemHolder.commentList.getAdapter();
					commentAdapter.updateData(dynamic.getUid(), commentsList);
				}
				if (itemHolder.commentMoreView != null) {
					// A commentsflg of 1 shows a more link. It opens the list activity in detail
					// mode for this dynamic id.
					if (dynamic.getCommentsflg() == 1) {
						itemHolder.commentMoreView.setVisibility(View.VISIBLE);
						itemHolder.commentMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(activityRef.get(), QycSweetCircleListActivity.class);
								intent.putExtra("isDetail", true);
								intent.putExtra("dynamic_id", dynamic.getDynamic_id());
								activityRef.get().startActivity(intent);
							}
						}));
					} else {
						itemHolder.commentMoreView.setVisibility(View.GONE);
					}
				}

			} else {
				itemHolder.commentLayout.setVisibility(View.GONE);
			}

			if (dynamic.getHonor() != null && dynamic.getHonor().getU() != null && dynamic.getHonor().getU().size() > 0) {
				itemHolder.honorLayout.setVisibility(View.VISIBLE);
				// Cleared before adding, so a recycled row does not pile up badges from earlier
				// binds.
				itemHolder.honorLayout.removeAllViews();
				for (HonorRoom honorRoom : dynamic.getHonor().getU()) {
					// Badge width is half the room width, converted from dp; the height is fixed
					// at 15 dp. A width of 60 gives a 30 dp badge with a 6 dp right margin.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dip2px(honorRoom.getWidth() / 2), ScreenUtil.dip2px(15.0F));
					lp.rightMargin = ScreenUtil.dip2px(6.0F);
					ImageView icon = new ImageView(activityRef.get());
					icon.setLayoutParams(lp);
					icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
					String imgUrl = ServerUrls.getHonorImageUrlById("user", honorRoom.getHid());
					// Loaded with the application context, so the request is not tied to the
					// activity's lifecycle.
					Glide.with(AppContext.getContext()).load(imgUrl).into(icon);
					itemHolder.honorLayout.addView(icon);
				}
			} else {
				itemHolder.honorLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 本地添加一条评论并刷新该条动态
	 */
	public void addCommentLocally(int position, String comment) {
		// Any failure, such as a position out of range or a non-post item there, is logged and
		// swallowed instead of thrown.
		try {
			SweetCircleDynamic dynamic = (SweetCircleDynamic) dataList.get(position);
			SweetCircleComment comment1 = new SweetCircleComment();
			// The entry is built from the current user's uid and name and marked as type comment.
			comment1.setType("comment");
			comment1.setUid(AppConfig.getInstance().getUid() + "");
			comment1.setUname(AppConfig.getInstance().getUserName());
			comment1.setContent(comment);
			List<SweetCircleComment> commentsList = dynamic.getComments();
			// A post with no comments gets a new list stored on it, so later binds see the added
			// entry.
			if (commentsList == null) {
				commentsList = new ArrayList<>();
				dynamic.setComments(commentsList);
			}
			commentsList.add(comment1);

			notifyItemChanged(position);
		} catch (Exception e) {
			Logger.getInstance().logException(e);
		}
	}

	/**
	 * 移除指定用户的所有动态
	 */
	public void removeUserDynamics(String uid) {
		// Walks backwards so each removal leaves the indices still to visit unchanged. Each
		// removal is notified right away at its own index.
		for (int i = dataList.size() - 1; i >= 0; i--) {
			SweetCircleItem item = dataList.get(i);
			// equals is called on each post's uid, so every post in the list needs a non-null uid.
			if (item instanceof SweetCircleDynamic && ((SweetCircleDynamic) item).getUid().equals(uid)) {
				dataList.remove(i);
				notifyItemRemoved(i);
				// With 6 items and a match at index 2, the list drops to 5 and 3 rows from index 2
				// are rebound.
				notifyItemRangeChanged(i, dataList.size() - i);
			}
		}
	}

	/**
	 * 点赞蜜友动态
	 */
	private void likeDynamic(SweetCircleDynamic item, ImageView loveIcon, int position) {
		// The like is reported to analytics with the source page before the request goes out.
		MomentEvents.reportMomentLike(fromUserPage ? "用户主页-动态" : "广场列表", item.getUid());
		HashMap<String, String> requestParams = ChatUtils.getAuthParams();
		requestParams.put("dynamic_id", item.getDynamic_id());
		// On success, zanflg becomes 1, the count rises by one and the row rebinds. On any
		// failure, only the icon is reverted and the item stays as it was.
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler(HttpBaseResponse.class) {

			@Override
			public void onSuccess(HttpBaseResponse response) {
				String msg = response.getMsg();
				if (response.getResult() == 1) {
					item.setZanflg(1);
					item.setZannum(item.getZannum() + 1);
					notifyItemChanged(position);
				} else {
					ChatUtils.showToast(msg);
					loveIcon.setImageResource(DrawableResources.sweet_circle_icon_love);
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
				loveIcon.setImageResource(DrawableResources.sweet_circle_icon_love);
			}
		};
		SignedApi.post(ServerUrls.getApiUrl("/feed/social/zan"), requestParams, responseHandler);
	}

	/**
	 * 取消赞蜜友动态
	 */
	private void unlikeDynamic(SweetCircleDynamic item, int position) {
		MomentEvents.reportMomentUnlike(fromUserPage ?  "用户主页-动态" : "广场列表", item.getUid());
		HashMap<String, String> requestParams = ChatUtils.getAuthParams();
		requestParams.put("dynamic_id", item.getDynamic_id());
		// Nothing changes locally until the server returns 1. Then zanflg becomes 0, the count
		// drops by one and the row rebinds.
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler(HttpBaseResponse.class) {

			@Override
			public void onSuccess(HttpBaseResponse response) {
				String msg = response.getMsg();
				if (response.getResult() == 1) {
					item.setZanflg(0);
					item.setZannum(item.getZannum() - 1);
					notifyItemChanged(position);
				} else {
					ChatUtils.showToast(msg);
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
			}
		};
		SignedApi.post(ServerUrls.getApiUrl("/feed/social/unzan"), requestParams, responseHandler);
	}

	/**
	 * 送礼给蜜友动态
	 */
	private void sendGiftToDynamic(int position, SweetCircleDynamic item, String giftId, int giftNum, String giftName, int source) {
		Map<String, String> requestParams = ChatUtils.getAuthParams();
		requestParams.put("dynamic_id", item.getDynamic_id());
		requestParams.put("giftid", giftId);
		requestParams.put("giftnum", giftNum + "");
		// Source 1 and source 2 each add a from field; any other value sends none.
		if (source == 1) {
			requestParams.put("from", "nobility");
		} else if (source == 2) {
			requestParams.put("from", "bag");
		}
		// Parsed as IMSendGiftNewResponse so the success branch can cast it and read the returned
		// gift id.
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {

			@Override
			public void onSuccess(HttpBaseResponse response) {
				if (response.getResult() == 1) {
					ChatUtils.showToast("礼物已送出");

					IMSendGiftNewResponse resp = (IMSendGiftNewResponse) response;

					SweetCircleComment comment = new SweetCircleComment();
					comment.setType("gift");
					comment.setUid(AppConfig.getInstance().getUid() + "");
					comment.setUname(AppConfig.getInstance().getUserName());
					// Uses the requested gift id when the response carries no data.
					if (resp.getData() != null) {
						comment.setGiftid(resp.getData().getGiftID());
					} else {
						comment.setGiftid(giftId);
					}
					comment.setGiftname(giftName);
					comment.setGiftnum(giftNum + "");
					List<SweetCircleComment> tempList = item.getComments();
					if (tempList == null) {
						tempList = new ArrayList<SweetCircleComment>();
						item.setComments(tempList);
					}
					tempList.add(comment);
					// giftnum counts sends, not gifts: sending 10 of one gift adds 1.
					item.setGiftnum(item.getGiftnum() + 1);
					notifyItemChanged(position);

				} else if (response.getResult() == 100) {
					final CommonDialog dialog = new CommonDialog(activityRef.get());
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setMessage(response.getMsg());
					dialog.setNegativeButton("知道了", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.setPositiveButton("去开通", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							LinkRouter.openNobilityPage(activityRef.get());
						}
					});
					dialog.show();
				} else if (response.getResult() == -5) {
					LinkRouter.openPayDialog("5");
				} else {
					ChatUtils.showToast(response.getMsg());
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				ChatUtils.showToast(AppContext.getContext().getString(StringResourceIds.fail_to_net));
			}
		};
		SignedApi.post(ServerUrls.getApiUrl("/feed/social/sendgift"), requestParams, responseHandler);
	}

	/**
	 * 打开评论页
	 */
	private void openCommentActivity(String uid, int position, SweetCircleDynamic dynamic) {
		// Started for result with request code 101. The post is passed as JSON, so the comment
		// screen gets a serialized copy of the item, not the item itself.
		Intent intent = new Intent(activityRef.get(), QycSweetCircleCommentActivity.class);
		intent.putExtra("receiverId", uid);
		intent.putExtra("position", position);
		intent.putExtra("sweetCircleDynamic", new Gson().toJson(dynamic));
		intent.putExtra("source", fromUserPage ? "用户主页-动态" : "广场列表");
		activityRef.get().startActivityForResult(intent, 101);
		activityRef.get().overridePendingTransition(AnimResources.push_bottom_in, AnimResources.push_bottom_out);
	}

	/**
	 * 打开用户送礼物界面
	 */
	private void showGiftDialog(String uid, int position, SweetCircleDynamic item) {
		// 蜜友圈内容的送礼物面板
		GiftSendListener sendListener = new GiftSendListener() {
			@Override
			public void sendGift(String giftId, int giftNum, int Position, String giftName, int from) {
				if (giftDialog != null) {
					giftDialog.dismiss();
				}
				sendGiftToDynamic(position, item, giftId, giftNum, giftName, from);
			}

			@Override
			public void sendAVChatVideo() {
				ChatHelper.startChattingWithType(activityRef.get(), uid, null, item.getUname(), CallType.VIDEO, "动态页");
			}

			@Override
			public void userProps(String id, String badgetType) {
				useBagCard(id, badgetType);
			}
		};

		// The panel is built once. Later calls only replace its listener, so a send always targets
		// the most recently tapped post.
		if (giftDialog == null) {
			giftDialog = new GiftPanelDialog(activityRef.get(), sendListener);
		}
		giftDialog.setGiftListener(sendListener);
		PageEvents.reportGiftClick("动态页", uid);
		giftDialog.show();
	}

	/**
	 * 举报动态
	 */
	final void showReportDialog(String dynamicId) {
		// Package-private so MoreOptionsClickListener can call it.
		ReportDialog reportDialog = new ReportDialog(activityRef.get(), dynamicId);
		reportDialog.show();
	}

	/**
	 * 关注动态发布者
	 */
	private void followUser(SweetCircleDynamic item) {
		HashMap<String, String> requestParams = ChatUtils.getAuthParams();
		requestParams.put("follow_uid", item.getUid());
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler(HttpBaseResponse.class) {

			@Override
			public void onSuccess(HttpBaseResponse response) {
				if (response.getResult() == 1) {
					ChatUtils.showToast(activityRef.get().getString(StringResourceIds.follow_success));
					item.setNoticeflg(1);

					// 刷新整个列表的关注状态
					if (dataList != null) {
						for (SweetCircleItem currentItem : dataList) {
							if (currentItem instanceof SweetCircleDynamic) {
								SweetCircleDynamic dynamic = (SweetCircleDynamic) currentItem;
								if (dynamic.getUid().equals(item.getUid())) {
									dynamic.setNoticeflg(1);
								}
							}
						}
					}

					notifyDataSetChanged();
				} else {
					ChatUtils.showToast(response.getMsg());
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				ChatUtils.showToast(activityRef.get().getString(StringResourceIds.fail_to_net));
			}
		};
		SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), requestParams, responseHandler);
	}

	/**
	 * 屏蔽用户
	 */
	final void blockUser(String uid) {
		// Confirming posts the block. The server message is shown for any result, and only result
		// 1 notifies the listener and closes the dialog.
		final CommonDialog dialog = new CommonDialog(activityRef.get());
		dialog.setMessage("以后都不看TA的动态吗？");
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String, String> requestParams = ChatUtils.getAuthParams();
				requestParams.put("tuid", uid);
				JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler(HttpBaseResponse.class) {

					@Override
					public void onSuccess(HttpBaseResponse response) {
						ChatUtils.showToast(response.getMsg());
						if (response.getResult() == 1) {
							// 通知列表移除相关动态
							if (listener != null) {
								listener.onUserBlocked(uid);
							}
							dialog.dismiss();
						}
					}

					@Override
					public void onFailure(Throwable throwable) {
						ChatUtils.showToast(activityRef.get().getString(StringResourceIds.fail_to_net));
					}
				};
				SignedApi.post(ServerUrls.getApiUrl("/feed/users/black"), requestParams, responseHandler);
			}
		});
		dialog.show();
	}

	/**
	 * 删除动态
	 */
	final void deleteDynamic(int position, String dynamicId) {
		// The confirm button passes the dialog and position to DeleteConfirmListener. Its callback
		// closes the dialog only after a successful delete.
		final CommonDialog dialog = new CommonDialog(activityRef.get());
		dialog.setMessage("确认删除这条动态吗？");
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton("确定", new DeleteConfirmListener(this, dynamicId, dialog, position));
		dialog.show();
	}

	/**
	 * 打开用户个人信息页
	 */
	private void openUserProfile(int uid, String portrait) {
		String from = "密友圈";
		// The numeric uid is turned back into text for the router.
		LinkRouter.openUserInfo(activityRef.get(), uid + "", portrait, from);
	}

	/**
	 * 成为密友后隐藏封面层并刷新列表
	 */
	private void refreshExtraInfo() {
		// Once set, every rebind hides the cover layer until setDisplayFlags clears it again.
		extraInfoRefreshed = true;
		notifyDataSetChanged();
	}

	/**
	 * 控制封面层的显示/隐藏
	 */
	private void updateFollowVisibility(SweetCircleItemHolder holder, SweetCircleDynamic dynamic) {
		// Does nothing while the layer is disabled, leaving the cover view in whatever state the
		// holder last had.
		if (!showExtraInfo) {
			return;
		}
		// A visible value of 2 also hides the cover; any other value shows it until the layer is
		// refreshed.
		if (extraInfoRefreshed || dynamic.getVisible() == 2) {
			holder.coverView.setVisibility(View.GONE);
		} else {
			holder.showCover();
		}
	}

	private void showUserCardDialog(String uid, View sourceView) {
		// sourceView is not used. A successful send hides the cover layer for every row through
		// refreshExtraInfo.
		SweetTipsDialog trendDialog = new SweetTipsDialog(activityRef, uid, 1, this::refreshExtraInfo);
		trendDialog.show();
	}

	/**
	 * 执行缩放动画
	 * @param view 要执行动画的视图
	 */
	private void playScaleAnimation(View view) {
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1); // 从 0 缩放到 1
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
		ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
		scaleAnimator.setDuration(700); // 动画时长
		scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 加速减速插值器
		scaleAnimator.start(); // 开始动画
	}

	/**
	 * 使用道具
	 */
	public void useBagCard(String giftId, String badgetType) {
		HashMap<String, String> requestParams = ChatUtils.getAuthParams();
		requestParams.put("id", giftId);
		requestParams.put("giftId", badgetType);
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {
			@Override
			public void onSuccess(HttpBaseResponse response) {
				// On success, the gift panel's selection moves to the returned id and count.
				// giftDialog must already exist, which holds when this is reached from the panel's
				// userProps callback.
				if (response != null) {
					if (response.getResult() == 1) {
						IMSendGiftNewResponse resp = (IMSendGiftNewResponse) response;
						giftDialog.setGiftPosition(resp.getData().getId(), resp.getData().get_num());
						ChatUtils.showToast("使用成功");
					} else {
						ChatUtils.showToast(response.getMsg());
					}
				}
			}
		};
		SignedApi.post(ServerUrls.getApiUrl("/u/bag/useBagCard"), requestParams, responseHandler);
	}

}
