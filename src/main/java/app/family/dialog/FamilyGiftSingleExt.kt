/*
 * Shows a gift dialog aimed at one family member, topped by a 170dp profile card with avatar,
 * badges, a noble background and at/info/chat actions. The constructor binds all card views and
 * adds the card. setUidAndLoad stores the target uid and fetches the member's card data from the
 * server. Only a successful, non-empty response for a member still in the room reaches bindUser,
 * which fills the card, picks a colour theme from the nobility level and finally calls show. The
 * dialog therefore stays hidden when the request fails or the member has left, and every action
 * handler reads the uid that setUidAndLoad stored.
 */
package app.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import chat.input.ChatInputListener
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.analytics2.PageEvents
import com.mt.family.bean.FamilyUserHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

class FamilyGiftSingleExt(
    context: Context,
    val hostAction: ChatInputListener,
    onGiftItemClickListener: GiftActionListener
) : BaseGiftDialog(context, onGiftItemClickListener) {

    private lateinit var nicknameView: TextView

    private lateinit var appfaceView: ImageView
    private lateinit var ageView: TextView
    private lateinit var levelView: TextView

    private lateinit var reportOrManageView: TextView

    private lateinit var bgView: ImageView

    private lateinit var infoView: View
    private lateinit var infoTextView: TextView
    private lateinit var infoIconView: ImageView
    private lateinit var atView: View
    private lateinit var atTextView: TextView
    private lateinit var chatView: View
    private lateinit var chatIconView: ImageView
    private lateinit var chatTextView: TextView

    private lateinit var nobleMedalView: View

    private lateinit var divider1View: View
    private lateinit var divider2View: View


    /**
     * Target member's uid; it stays empty until setUidAndLoad runs and is read by every action
     * handler and by the analytics call in show.
     */
    var uid: String = ""
        get() {
            return field
        }
        private set
    /**
     * Filled from the server response in bindUser, so it stays empty until a load succeeds.
     */
    var nickname: String = ""
        get() {
            return field
        }
        private set

    /**
     * Member type from the loaded card, forwarded by the manage action; it stays 0 until bindUser
     * runs.
     */
    var memberType: Int = 0
        get() {
            return field
        }
        private set

    private fun onAtClick(view: View) {
        // Passes the stored uid and nickname to the host, then closes this dialog.
        hostAction.openProfile(uid, nickname)
        dismiss()
    }

    private fun onInfoClick(context: Context, view: View) {
        LinkRouter.openUserInfo(context, uid, null, null)
    }

    private fun onChatClick(context: Context, view: View) {
        ChatHelper.startChattingSimple(context, uid, null)
    }

    /**
     * Runs after the BaseGiftDialog constructor, so layoutInflater and addExtraView are usable,
     * and every lateinit view is assigned here before any handler can read it.
     */
    init {
        val extView = layoutInflater.inflate(LayoutRes.dialog_family_single_gift_ext, null)
        // Inflated without a parent, so the 170dp height must be set here.
        extView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, DimenUtils.dpToPx(170f))

        nicknameView = extView.findViewById(ViewIds.family_single_gift_nickname)
        appfaceView = extView.findViewById(ViewIds.family_single_gift_appface)
        ageView = extView.findViewById(ViewIds.family_single_gift_age)
        levelView = extView.findViewById(ViewIds.family_single_gift_level)
        reportOrManageView = extView.findViewById(ViewIds.family_single_gift_report)
        bgView = extView.findViewById(ViewIds.family_single_gift_bg)
        infoView = extView.findViewById(ViewIds.family_single_gift_info)
        infoTextView = extView.findViewById(ViewIds.family_single_gift_info_text)
        infoIconView = extView.findViewById(ViewIds.family_single_gift_info_icon)
        atView = extView.findViewById(ViewIds.family_single_gift_at)
        atTextView = extView.findViewById(ViewIds.family_single_gift_at_text)
        chatView = extView.findViewById(ViewIds.family_single_gift_chat)
        chatIconView = extView.findViewById(ViewIds.family_single_gift_chat_icon)
        chatTextView = extView.findViewById(ViewIds.family_single_gift_chat_text)

        nobleMedalView = extView.findViewById(ViewIds.family_single_gift_noble_medal)

        divider1View = extView.findViewById(ViewIds.family_single_gift_divider1)
        divider2View = extView.findViewById(ViewIds.family_single_gift_divider2)

        // These three listeners are plain lambdas, unlike the avatar and report/manage listeners
        // that bindUser sets later through DotOnclickListener.
        atView.setOnClickListener { view -> onAtClick(view) }
        infoView.setOnClickListener { view -> onInfoClick(context, view) }
        chatView.setOnClickListener { view -> onChatClick(context, view) }

        addExtraView(extView)
    }

    private fun requestUserInfo() {
        val params = ChatUtils.getAuthParams()
        // The host's input text is sent as the group id and the stored uid as the target, so
        // setUidAndLoad must set uid before this runs.
        params["gid"] = hostAction.getInputText()
        params["touid"] = uid
        SignedApi.post(ServerUrls.getApiUrl("/group/room/userinfoCard"), params, object : JsonHttpResponseHandler(FamilyUserHttpResponse::class.java) {
            override fun onFailure(throwable: Throwable?) {
                super.onFailure(throwable)
                // The base handler runs first, then a toast appears; the dialog is not shown on
                // failure.
                ChatUtils.showToast("网络不稳定")
            }

            override fun onSuccess(response: HttpBaseResponse) {
                // A result of 1 marks success. Any other result shows the server message, and a
                // success with null data does nothing, which leaves the dialog hidden.
                if (response.result == 1) {
                    val data = (response as FamilyUserHttpResponse).data
                    if (data != null) {
                        bindUser(data)
                    }
                } else {
                    ChatUtils.showToast(response.msg)
                }
            }
        })
    }


    private fun bindUser(user: FamilyUser) {
        // A member whose is_in_room is 0 only gets a toast; the early return skips show(), so no
        // card appears.
        if (user.is_in_room == 0) {
            ChatUtils.showToast("该成员已不在家族内")
            return
        }
        memberType = user.type
        nickname = user.nickname
        nicknameView.text = nickname
        appfaceView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view -> onAppfaceClick(view) })
        GlideImageLoader.loadImageWithoutPlaceholder(appfaceView, user.appface)
        nobleMedalView.setBackgroundResource(NobleHelper.getNobleMedalIcon(user.nobility_level))
        ChatUtils.setSexBadge(ageView, user.sex, user.age)
        ChatUtils.setLevelBadge(levelView, user.sex, user.level)

        // The nobility level picks the theme. Level 0 uses the normal theme and plain background,
        // levels 1 and 8 keep the normal theme over their noble card, and any other level, e.g. 5,
        // switches to the white theme over its noble card.
        if (user.nobility_level == 0) {
            setNormalTheme()
            bgView.setImageResource(ResourceIds.icon_family_user_info_normal_bg)
        } else if (user.nobility_level == 1 || user.nobility_level == 8) {
            setNormalTheme()
            bgView.setImageResource(NobleHelper.getNobleCardIcon(user.nobility_level))
        } else {
            setWhiteTheme()
            bgView.setImageResource(NobleHelper.getNobleCardIcon(user.nobility_level))
        }

        // A panel state of 8 or above turns the corner button into a manage action; lower states
        // make it a report action. The listener is replaced on every bind, so it captures only the
        // latest user.
        if (hostAction.getPanelState() >= 8) {
            reportOrManageView.text = "管理"
            reportOrManageView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view -> onManageClick(user, view) })
        } else {
            reportOrManageView.text = "举报"
            reportOrManageView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view -> onReportClick(view) })
        }
        // 加载之后再显示
        show()
    }

    private fun onAppfaceClick(view: View) {
        // 查看资料
        LinkRouter.openUserInfo(context, uid, null, null)
    }

    private fun onManageClick(user: FamilyUser, view: View) {
        // Forwards the member type, uid and the bound user's forbidden_status to the host, then
        // dismisses.
        hostAction.sendRedBagMessage(memberType, uid, user.forbidden_status)
        dismiss()
    }

    private fun onReportClick(view: View) {
        // Uses the host's input text as the group id, the same value requestUserInfo sends as gid.
        QycReportActivity.startForGroup(context, hostAction.getInputText(), uid, "groupMember")
    }

    private fun setWhiteTheme() {
        divider1View.setGone()
        divider2View.setGone()
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white. This theme hides the dividers, and
        // setNormalTheme shows them again.
        nicknameView.setTextColorSafe(-0x1)
        reportOrManageView.setTextColorSafe(-0x1)
        atTextView.setTextColorSafe(-0x1)
        infoTextView.setTextColorSafe(-0x1)
        chatTextView.setTextColorSafe(-0x1)
        infoIconView.setImageResource(ResourceIds.icon_family_single_gift_info_white)
        chatIconView.setImageResource(ResourceIds.icon_family_chat_user_info_chat_white)
    }

    /**
     * Undoes every change setWhiteTheme makes, so moving between members with different nobility
     * levels leaves no white text or hidden dividers behind.
     */
    private fun setNormalTheme() {
        divider1View.setVisible()
        divider2View.setVisible()
        nicknameView.setTextColorSafe(Color.parseColor("#333333"))
        reportOrManageView.setTextColorSafe(Color.parseColor("#999999"))
        atTextView.setTextColorSafe(Color.parseColor("#99000000"))
        infoTextView.setTextColorSafe(Color.parseColor("#99000000"))
        chatTextView.setTextColorSafe(Color.parseColor("#99000000"))
        infoIconView.setImageResource(ResourceIds.icon_family_single_gift_info)
        chatIconView.setImageResource(ResourceIds.icon_family_chat_user_info_chat)
    }

    /**
     * Forwards straight to setTextColor and adds no checks of its own.
     */
    private fun TextView.setTextColorSafe(color: Int) {
        setTextColor(color)
    }

    override fun createTipsLayoutParams(): ConstraintLayout.LayoutParams {
        // 位置需要偏移一下
        val params = ConstraintLayout.LayoutParams(DimenUtils.dpToPx(120f), DimenUtils.dpToPx(46f))
        // 0 is ConstraintLayout's parent id, so the tip's right edge is pinned to the parent's
        // right edge.
        params.rightToRight = 0
        // The tip's bottom is tied to the top of the extra-view container, and the -35dp bottom
        // margin below requests a position lower than that edge, overlapping the container.
        params.bottomToTop = ViewIds.dialog_gift_container_ext
        params.marginEnd = DimenUtils.dpToPx(8f)
        params.bottomMargin = -DimenUtils.dpToPx(35f)
        return params
    }

    override fun show() {
        super.show()
        // Unlike the multi-member dialog, this analytics call carries the target uid.
        PageEvents.reportGiftClick("家族", uid)
    }

    fun setUidAndLoad(uid: String) {
        // The uid must be stored first because requestUserInfo reads it for the touid parameter;
        // bindUser shows the dialog later.
        this.uid = uid
        requestUserInfo()
    }
}
