/*
 * Edits the notice of the current voice room. initView pre-fills the editor from
 * VoiceRoomManager's room info and shows an "n/300" length counter, which a text watcher keeps in
 * step while typing. The throttled confirm button sends the text to the view model's loadRoomData
 * with null for its first two arguments. The objectResult observer then toasts success and closes
 * the screen, and errorMsg shows the message as a toast.
 */
package com.mt.voice.room

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.LiveNoticeEditBinding
import app.voice.room.VoiceRoomManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.sdk.core.viewbinding.BaseViewBindingActivity
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/voice/activity/editNotice")
class VoiceRoomNoticeEditActivity : BaseViewBindingActivity<LiveNoticeEditBinding>() {

    private val viewModelLazy = lazy{
        ViewModelProvider(this@VoiceRoomNoticeEditActivity).get(VoiceRoomViewModel::class.java)
    }

    private val viewModel: VoiceRoomViewModel
        get() = viewModelLazy.value

    override fun readIntent() {
        getIntent().getStringExtra("extra_roomid")
    }

    private fun observeViewModel() {
        // Any emission of objectResult is treated as success, and the screen closes right after
        // the toast.
        viewModel.objectResult.observe(this, Observer {
            ChatUtils.showToast("修改成功");
            finish();
        })

        viewModel.errorMsg.observe(this, Observer {
            ChatUtils.showToast(it.msg)
        })
    }

    override fun initData() {
        viewBinding.backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener { finish() }))
        viewBinding.noticeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 300, so 12 characters read "12/300".
                s?.let {
                    viewBinding.numberText.setText(""+s.length+"/300");
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        val confirmListener = View.OnClickListener {
            // Reads the editor text at tap time and passes only the notice, leaving the other two
            // arguments null.
            viewModel.loadRoomData(null, null, viewBinding.noticeEdit.text.toString() )
        }
        viewBinding.confirmButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            // Ignores taps that follow the previous one too quickly
            override fun onClick(view: View) {
                if (!Throttle.isThrottled()) {
                    confirmListener.onClick(view)
                }
            }
        }))
        observeViewModel();
    }

    override fun inflateViewBinding(): LiveNoticeEditBinding = LiveNoticeEditBinding.inflate(layoutInflater)

    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBarMarginTop(viewBinding.titleLayout)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()

        // A null room info or notice leaves the editor empty, and the counter below then reads
        // "0/300".
        viewBinding.noticeEdit.setText(VoiceRoomManager.getInstance().roomInfo?.notice)
        // Sets the counter directly so it matches the pre-filled text whether or not the watcher
        // is attached yet.
        viewBinding.numberText.setText(""+viewBinding.noticeEdit.text.length+"/300")
    }

}
