/*
 * Binds room chat messages to rows of styled, partly clickable span text. convert picks the row
 * layout by item type and the content by message type. User-authored kinds go through
 * buildSpannable, which adds the noble medal, honor images, cost badges, a clickable nickname and
 * the message; convert may then append gift or icon images. Every row also stores tags on its
 * view, such as the uid, mystery flag, nickname or a marker string, which identify what was
 * clicked. Font size and weight come from setters that only take effect on the next bind.
 */
package com.beltetix.quyouchat.room.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cts.ihttp.bean.honor.HonorRoom;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.room.bean.RoomMsgBean;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialUrlImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.List;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;

/**
 * 直播间消息列表
 */
public class RoomMsgAdapterNew extends BaseMultiItemQuickAdapter<RoomMsgBean, BaseViewHolder> {

    /**
     * When true, every row bound afterwards uses a bold typeface.
     */
    private boolean bold;
    /**
     * Row text size in sp, applied in convert; default 13.
     */
    private int textSize = 13;
    /**
     * Cached from the constructor's context and used to decode the badge and icon bitmaps.
     */
    private Resources resources;
    private Context context;
    /**
     * One listener is shared by every clickable span, so the listener tells rows apart through the
     * view tags set in this adapter.
     */
    private OnClickableSpanListener clickListener;

    /**
     * Item type 0 binds room_msg_item and item type 1 binds room_msg_item_red_bg, so each
     * RoomMsgBean's getItemType must return one of these two values.
     */
    public RoomMsgAdapterNew(Context context, List<RoomMsgBean> data,OnClickableSpanListener clickListener) {
        super(data);
        addItemType(0, LayoutRes.room_msg_item);
        addItemType(1, LayoutRes.room_msg_item_red_bg);
        this.context = context;
        resources = context.getResources();
        this.clickListener = clickListener;
    }

    /**
     * 普通消息 贵族图标 等级图标
     * @param roomMsgBean
     */
    private SimplifySpanBuild buildSpannable(NetTextView netTextView, RoomMsgBean roomMsgBean, String msgInfo, int color) {
        // A mystery value of 1 hides the noble medal, honors and cost badges, and forces the
        // level-0 background.
        boolean isShowUserLevel = roomMsgBean.getMystery() != 1;
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
        if (isShowUserLevel && roomMsgBean.getNoblelevel() != 0) {    //贵族图标
            // The noble medal is decoded from a resource chosen by noble level and drawn at 38x16
            // dp, ahead of every other unit.
            SpecialImageUnit nobleBitmapSpan = new SpecialImageUnit(netTextView.getContext(), BitmapFactory.decodeResource(netTextView.getResources(), NobleHelper.getNobleMedalIcon(roomMsgBean.getNoblelevel())), (int) ScreenUtil.dip2px(38), (int) ScreenUtil.dip2px(16));
            nobleBitmapSpan.setGravity(2);
            nobleBitmapSpan.setMarginRight((int) ScreenUtil.dip2px(4));
            spanBuilder.append(nobleBitmapSpan);
        }
        // Each honor adds a URL image 16 dp high, drawn at half the honor's reported width; for
        // example, a width of 60 gives 30 dp.
        if (isShowUserLevel && roomMsgBean.getHonor() != null&&roomMsgBean.getHonor().size()>0) {    //荣誉图标
          for (HonorRoom honorRoom:roomMsgBean.getHonor()){
              SpecialUrlImageUnit avatarSpan = new SpecialUrlImageUnit(netTextView, ServerUrls.getHonorImageUrlById("user",honorRoom.getHid()),
                      (int) ScreenUtil.dip2px(honorRoom.getWidth()/2), (int) ScreenUtil.dip2px(16));
              avatarSpan.setGravity(2);
              avatarSpan.setMarginRight((int) ScreenUtil.dip2px(4));
              spanBuilder.append(avatarSpan);
          }
        }

        int nicknameColor = NobleHelper.getBarrageTextColor(roomMsgBean.getNoblelevel(), roomMsgBean.getNicknameColor(), isShowUserLevel);
        if (isShowUserLevel) {
            // The mode 1 badge always shows costlevel; users with sex 2 get a second, mode 2 badge
            // for rcostlevel.
            spanBuilder.append(createCostBadge(1, roomMsgBean.getCostlevel()));
            if (roomMsgBean.getSex() == 2) {
                spanBuilder.append(createCostBadge(2, roomMsgBean.getRcostlevel()));
            }
            // The background is set here on every bind, so a recycled view never keeps the
            // previous row's noble background.
            netTextView.setBackgroundResource(NobleHelper.getLiveMsgBackground(roomMsgBean.getNoblelevel()));
        } else {
            netTextView.setBackgroundResource(NobleHelper.getLiveMsgBackground(0));
        }
        // Only the nickname and colon are clickable, tagged "贵族"; the message text after them has
        // no click unit.
        SpecialTextUnit specialTextUnit = new SpecialTextUnit(roomMsgBean.getNickname() + ": ", nicknameColor);
        specialTextUnit.setGravity(netTextView, 2);
        SpecialClickableUnit clickSpan = new SpecialClickableUnit(netTextView,clickListener);
        clickSpan.setTag("贵族");
        specialTextUnit.setClickableUnit(clickSpan);
        spanBuilder.append(specialTextUnit);
        specialTextUnit = new SpecialTextUnit(msgInfo, color);
        specialTextUnit.setGravity(netTextView, 2);
        spanBuilder.append(specialTextUnit);
        // These tags hold the sender's identity, so a click on the nickname can be resolved from
        // the view.
        netTextView.setTag(ViewIds.span_tag_uid,roomMsgBean.getUid());
        netTextView.setTag(ViewIds.span_tag_mystery, roomMsgBean.getMystery());
        netTextView.setTag(ViewIds.span_tag_nickname, roomMsgBean.getNickname());

        // The text is set here and the builder is also returned, because callers append gift or
        // icon units and then set the text again in convert.
        netTextView.setText(spanBuilder.build());
        return spanBuilder;
    }

    /**
     * Builds a 35x16 dp level badge whose text starts 16 dp in from the left, past the icon on the
     * badge image. Levels are left-padded with spaces to three characters: 5 becomes "  5", 42
     * becomes " 42", and 150 stays "150".
     */
    private SpecialLabelUnit createCostBadge(int mode, int level) {
        String str;
        if (level < 10) {
            str = "  " + level;
        } else if (level >= 100) {
            str = level + "";
        } else {
            str = " " + level;
        }

        SpecialLabelUnit costBadge = new SpecialLabelUnit(str, -1, (int) ScreenUtil.sp2px(8), ChatUtils.decodeScaledBitmap(resources, ChatUtils.getLevelIconRes(mode, level), (int) ScreenUtil.dip2px(35), (int) ScreenUtil.dip2px(16)));
        costBadge.useTextBold();
        costBadge.setGravity(2);
        costBadge.setLabelBgSize((int) ScreenUtil.dip2px(35), (int) ScreenUtil.dip2px(16));
        costBadge.setPaddingLeft((int) ScreenUtil.dip2px(16));
        costBadge.setMarginRight((int) ScreenUtil.dip2px(4));
        costBadge.setGravity(2);
        return costBadge;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMsgBean item) {
        // Any exception while binding, such as a color that fails to parse or a null gift list, is
        // logged rather than thrown, and the row keeps whatever was set before the failure.
        try {
            // Default text color for gift, blind box and system rows; Win, Follow and Thumbsup
            // override it with another value.
            int integer = -468586;
            NetTextView netTextView = helper.getView(ViewIds.room_msg_item_text);
            // Size and typeface are reapplied on every bind because recycled views keep their
            // earlier settings.
            netTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (bold) {
                netTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                netTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            SimplifySpanBuild builder = null;
            // Item type 0 holds the regular messages using the plain layout; everything else uses
            // the red layout and is handled by the final two branches.
            if (item.getItemType() == 0) {
                // Normal and danmu messages use -1 as their message color, while the nickname
                // color still comes from NobleHelper.
                if (item.getType() == RoomMsgType2.Normal || item.getType() == RoomMsgType2.Danmu) {
                    builder = buildSpannable(netTextView, item, item.getMsg(), -1);
                } else if (item.getType() == RoomMsgType2.Win) {
                    integer = -6755114;
                    builder = buildSpannable(netTextView, item, "中奖啦！" + ChatUtils.formatWanDecimal(item.getWinCoin()) + "金币已入账！", integer);
                } else if (item.getType() == RoomMsgType2.Follow) {
                    integer = -6755114;
                    builder = buildSpannable(netTextView, item, "关注了主播", integer);
                } else if (item.getType() == RoomMsgType2.Gift) {
                    // The message is followed by a 20 dp image of the gift, fetched by gift id.
                    builder = buildSpannable(netTextView, item, item.getMsg(), integer);
                    SpecialUrlImageUnit avatarSpan = new SpecialUrlImageUnit(netTextView, ServerUrls.getGiftImageUrl(item.getGiftId()),
                            (int) ScreenUtil.dip2px(20), (int) ScreenUtil.dip2px(20));
                    avatarSpan.setMarginLeft((int) ScreenUtil.dip2px(2));
                    avatarSpan.setGravity(2);
                    builder.append(avatarSpan);
                } else if (item.getType() == RoomMsgType2.Thumbsup) {
                    integer = -6755114;
                    builder = buildSpannable(netTextView, item, "我点亮了", integer);
                    SpecialImageUnit bitmapSpan = new SpecialImageUnit(context,
                            ChatUtils.decodeScaledBitmap(resources, DrawableResources.room_like_icon, (int) ScreenUtil.dip2px(10), (int) ScreenUtil.dip2px(10)), (int) ScreenUtil.dip2px(10), (int) ScreenUtil.dip2px(10));
                    bitmapSpan.setMarginLeft((int) ScreenUtil.dip2px(2));
                    bitmapSpan.setGravity(2);
                    builder.append(bitmapSpan);
                } else if (item.getType() == RoomMsgType2.BlindBox) {
                    builder = buildSpannable(netTextView, item, item.getMsg(), integer);
                    List<GiftInfo> blindBoxGiftLis = item.getBlindBoxGift();
                    // Each gift is appended as "name x count" followed by its image, with a comma
                    // between gifts but none after the last. For example, gifts A x1 and B x3 give
                    // "Ax1[img],Bx3[img]"; an empty list leaves only the message.
                    for (int m = 0; m < blindBoxGiftLis.size(); m++) {
                        GiftInfo blindBoxGiftInfo = blindBoxGiftLis.get(m);
                        String giftName = blindBoxGiftInfo.getGiftName() + "x" + blindBoxGiftInfo.getGiftNum();
                        SpecialTextUnit specialTextUnit =
                                new SpecialTextUnit(giftName, integer);
                        builder.append(specialTextUnit);

                        SpecialUrlImageUnit avatarSpan = new SpecialUrlImageUnit(netTextView, ServerUrls.getGiftImageUrl(blindBoxGiftInfo.getGiftId()),
                                (int) ScreenUtil.dip2px(20), (int) ScreenUtil.dip2px(20));
                        avatarSpan.setMarginLeft((int) ScreenUtil.dip2px(2));
                        avatarSpan.setGravity(2);
                        builder.append(avatarSpan);
                        if (m != blindBoxGiftLis.size() - 1) {
                            SpecialTextUnit separator =
                                    new SpecialTextUnit(",", integer);
                            builder.append(separator);
                        }
                    }
                } else {
                    // These kinds skip buildSpannable, so no badges or clickable spans are added.
                    // The uid tag is set to empty so a recycled view does not keep an earlier
                    // sender's uid.
                    if (item.getType() == RoomMsgType2.System || item.getType() == RoomMsgType2.Master || item.getType() == RoomMsgType2.InRoom) {
                        builder = new SimplifySpanBuild();
                        builder.append(new SpecialTextUnit(item.getNickname() + ": ", integer));
                        builder.append(new SpecialTextUnit(item.getMsg(), integer));
                        netTextView.setTag(ViewIds.span_tag_uid,"");
                    } else if (item.getType() == RoomMsgType2.SystemNoble) {
                        // Falls back to "#C0C0C0" when the nickname color is empty;
                        // Color.parseColor throws on a malformed value, which the outer catch
                        // logs.
                        String color = TextUtils.isEmpty(item.getNicknameColor()) ? "#C0C0C0" : item.getNicknameColor();
                        builder = new SimplifySpanBuild();
                        builder.append(new SpecialTextUnit("系统消息: ", integer));
                        // The layout is fixed: "系统消息: " prefix, the room title, the clickable
                        // nickname in its own color, then the message.
                        builder.append(new SpecialTextUnit(item.getRoom().getTitle(), integer));
                        final SpecialTextUnit unit = new SpecialTextUnit(item.getNickname(), Color.parseColor(color));
                        SpecialClickableUnit clickSpan = new SpecialClickableUnit(netTextView,clickListener);
                        unit.setClickableUnit(clickSpan);
                        builder.append(unit);
                        builder.append(new SpecialTextUnit(item.getMsg(), integer));
                        netTextView.setTag(ViewIds.span_tag_uid, item.getUid());
                        netTextView.setTag(ViewIds.span_tag_mystery, item.getMystery());
                        netTextView.setTag(ViewIds.span_tag_nickname, item.getNickname());
                    } else if (item.getType() == RoomMsgType2.PKMsg) {
                        builder = new SimplifySpanBuild();
                        builder.append(new SpecialTextUnit(item.getMsg(), integer));
                        netTextView.setTag(ViewIds.span_tag_uid, "");
                    } else if (item.getType() == RoomMsgType2.WheelSurfAward) {
                        builder = new SimplifySpanBuild();
                        SpecialTextUnit textUnit = new SpecialTextUnit(item.getMsg(), integer);
                        textUnit.setGravity(netTextView, 2);
                        SpecialClickableUnit clickSpan = new SpecialClickableUnit(netTextView,clickListener);
                        textUnit .setClickableUnit(clickSpan);
                        builder.append(textUnit);
                        SpecialImageUnit bitmapSpan = new SpecialImageUnit(context,
                                ChatUtils.decodeScaledBitmap(resources, DrawableResources.room_msg_item_to_award, (int) ScreenUtil.dip2px(40.5f), (int) ScreenUtil.dip2px(15f)), (int) ScreenUtil.dip2px(40.5f), (int) ScreenUtil.dip2px(15f));
                        bitmapSpan.setGravity(2);
                        bitmapSpan.setMarginLeft((int) ScreenUtil.dip2px(2));
                        builder.append(bitmapSpan);
                        // A fixed marker string replaces the uid tag, so the click listener can
                        // treat this row as an award row rather than a user.
                        netTextView.setTag(ViewIds.span_tag_uid, "unit_wheel_surf_award");
                    } else if (item.getType() == RoomMsgType2.PKStart) {
                        builder = new SimplifySpanBuild();
                        SpecialTextUnit textUnit = new SpecialTextUnit(item.getMsg(), integer);
                        SpecialClickableUnit clickSpan = new SpecialClickableUnit(netTextView,clickListener);
                        textUnit .setClickableUnit(clickSpan);
                        builder.append(textUnit);
                        SpecialImageUnit bitmapSpan = new SpecialImageUnit(context,
                                ChatUtils.decodeScaledBitmap(resources, DrawableResources.room_msg_item_to_pk, (int) ScreenUtil.dip2px(40.5f), (int) ScreenUtil.dip2px(15f)), (int) ScreenUtil.dip2px(40.5f), (int) ScreenUtil.dip2px(15f));
                        bitmapSpan.setGravity(2);
                        bitmapSpan.setMarginLeft((int) ScreenUtil.dip2px(2));
                        builder.append(bitmapSpan);
                        // Tagged "unit_pk_intro", so a click on the text is told apart from user
                        // and award rows.
                        netTextView.setTag(ViewIds.span_tag_uid, "unit_pk_intro");
                    }
                    // Every row in this branch gets the plain bg0 background, overriding any noble
                    // background left from a previous bind of the view.
                    netTextView.setBackgroundResource(DrawableResources.room_msg_item_bg0);
                }
            } else if (item.getType() == RoomMsgType2.Share) {
                builder = new SimplifySpanBuild();
                SpecialTextUnit unit  = new SpecialTextUnit(item.getNickname()+"  分享了直播间成功助力主播，还有机会赢取6万元奖励 >", -1);
                SpecialClickableUnit clickSpan = new SpecialClickableUnit(netTextView,clickListener);
                unit.setClickableUnit(clickSpan);
                builder.append(unit);
                netTextView.setTag(ViewIds.span_tag_uid, "unit_share");
            } else {
                builder = new SimplifySpanBuild();
                // Any other red-layout row shows its message as a single clickable span. The uid
                // tag marks red bag and wheel surf bao rows and is empty for the rest.
                final SpecialTextUnit unit = new SpecialTextUnit(item.getMsg(), -1);
                SpecialClickableUnit clickSpan = new SpecialClickableUnit(netTextView,clickListener);
                unit.setClickableUnit(clickSpan);
                builder.append(unit);
                if (item.getType() == RoomMsgType2.RedBagSended) {
                    netTextView.setTag(ViewIds.span_tag_uid, "unit_red_bag_get");
                } else if (item.getType() == RoomMsgType2.WheelSurfBao) {
                    netTextView.setTag(ViewIds.span_tag_uid, "unit_wheel_surf_bao");
                } else {
                    netTextView.setTag(ViewIds.span_tag_uid, "");
                }
            }

            // builder stays null when a plain-layout row matches no branch, so that row's text is
            // not replaced.
            if (builder != null) {
                netTextView.setText(builder.build());
            }
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    public int getMsgCount() {
        // Provided by the base adapter; this only exposes it under another name.
        return getItemCount();
    }

    /**
     * Existing rows keep their old typeface until they are bound again.
     */
    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Size in sp; like setBold, it applies only to rows bound afterwards.
     */
    public void setTextSize(int size) {
        textSize = size;
    }
}
