/*
 * Shows a gift dialog for several family members at once, adding a 48dp strip above the base gift
 * UI that previews the chosen recipients as a row of overlapping avatars with a count label.
 * initListeners builds the strip and wires a tap on it to the family service's member chooser,
 * passing the host's input text. When a selection arrives, showUsers rebuilds both the uid list
 * and the avatar row, and joinUids turns that list into a single string. showUsers writes to the
 * strip's LinearLayout, so it must run after initListeners.
 */
package app.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import chat.input.ChatInputListener
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.analytics2.PageEvents
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.tendcloud.dot.DotOnclickListener

class FamilyGiftMultiExt(
    context: Context,
    val hostAction: ChatInputListener,
    onGiftItemClickListener: GiftActionListener
) : BaseGiftDialog(context, onGiftItemClickListener) {

    /**
     * Horizontal container for the preview avatars and label; it is assigned in initListeners, and
     * any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var extUsersView: LinearLayout

    /**
     * Recipient uids in the order showUsers received them; each call replaces the whole list
     * rather than merging into it.
     */
    private val uids = ArrayList<String>()

    private fun onChooseClick(view: View) {
        // Hands the host's current input text to the family service's member chooser; the view
        // argument is not used.
        CoreServices.getCoreService().getFamilyService().chooseGiftMembers(hostAction.getInputText())
    }

    fun joinUids(): String {
        // Appends a comma after every uid, including the last: ["a", "b"] gives "a,b," and an
        // empty list gives an empty string.
        return buildString {
            uids.forEach {
                append(it)
                append(",")
            }
        }
    }

    fun showUsers(users: List<FamilyUser>) {
        // Clearing both the uid list and the container first keeps them in step, so repeated calls
        // do not stack old avatars or uids.
        uids.clear()
        for (user in users) {
            uids.add(user.uid)
        }
        extUsersView.removeAllViews()
        // 显示具体
        if(users.size == 1) {
            val user = users[0]
            extUsersView.addView(CircleImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(20f), DimenUtils.dpToPx(20f))
                GlideImageLoader.loadImageWithoutPlaceholder(this, user.appface)
            })
            extUsersView.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { leftMargin = DimenUtils.dpToPx(4f) }
                this.textSize = 12f
                setTextColor(Color.parseColor("#666666"))
                text = "${user.nickname}>"
            })
            return
        }
        // 大于4个
        if (users.size > 4) {
            for ((index, user) in users.withIndex()) {
                extUsersView.addView(CircleImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(20f), DimenUtils.dpToPx(20f)).apply {
                        // Every avatar after the first gets a -4dp start margin so it overlaps its
                        // left neighbour.
                        if (index != 0) {
                            marginStart = -DimenUtils.dpToPx(4f)
                        }
                    }
                    GlideImageLoader.loadImageWithoutPlaceholder(this, user.appface)
                })
                // True from index 2 on, so this fires right after the third avatar is added, and
                // the return ends the loop there.
                if(index + 1 > 2) {
                    extUsersView.addView(TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        this.textSize = 12f
                        setTextColor(Color.parseColor("#666666"))
                        text = "..."
                    })
                    // This tail avatar uses plain layout params, so unlike the others it does not
                    // overlap its neighbour.
                    extUsersView.addView(CircleImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(20f), DimenUtils.dpToPx(20f))
                        GlideImageLoader.loadImageWithoutPlaceholder(this, users.last().appface)

                    })
                    extUsersView.addView(TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { leftMargin = DimenUtils.dpToPx(4f) }
                        this.textSize = 12f
                        setTextColor(Color.parseColor("#666666"))
                        text = "等${users.size}人 > "
                    })
                    return
                }
            }
        } else {
            // Two to four recipients show every avatar followed by a count; an empty list also
            // reaches this branch and adds only the "0人 >" label.
            for ((index, user) in users.withIndex()) {
                extUsersView.addView(CircleImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(20f), DimenUtils.dpToPx(20f)).apply {
                        if (index != 0) {
                            marginStart = -DimenUtils.dpToPx(4f)
                        }
                    }
                    GlideImageLoader.loadImageWithoutPlaceholder(this, user.appface)
                })
            }
            // 末尾文字
            extUsersView.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { leftMargin = DimenUtils.dpToPx(4f) }
                this.textSize = 12f
                setTextColor(Color.parseColor("#666666"))
                text = "${users.size}人 >"
            })
        }
    }

    override fun show() {
        super.show()
        // Reports the gift click after the base dialog is shown, passing null where the
        // single-member dialog passes a uid.
        PageEvents.reportGiftClick("家族", null)
    }

    override fun initListeners() {
        super.initListeners()
        // Inflated without a parent, so layout params are assigned explicitly below before
        // addExtraView attaches the view.
        val extView: View = layoutInflater.inflate(LayoutRes.dialog_family_multi_gift_ext, null)
        extUsersView = extView.findViewById<View?>(ViewIds.dialog_family_gift_choose) as LinearLayout
        val chooseTextView: TextView = extView.findViewById<View?>(ViewIds.dialog_family_gift_choose_text) as TextView
        extView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(48f))
        addExtraView(extView)
        extView.setBackgroundResource(ResourceIds.shape_rect_corners_15_white_top)

        // 监听选择事件
        extUsersView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view -> onChooseClick(view) })
    }
}
