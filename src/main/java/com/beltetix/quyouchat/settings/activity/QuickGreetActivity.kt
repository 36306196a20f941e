/*
 * Lets the user pick a greeting to send to the user whose id arrives in the "touid" extra. The
 * choices come from two lists: the user's own greetings and recommended ones. onCreate wires the
 * title bar and two RecyclerViews, each with an empty GreetAdapter. onResume fetches the greeting
 * library from the server and fills both adapters. Tapping a row sends that greeting through
 * GreetApi.sendGreet with its id, and the activity finishes in the callback.
 */
package com.beltetix.quyouchat.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.AutoReply
import com.beltetix.quyouchat.bean.GreetLibraryResponse
import com.beltetix.quyouchat.greet.adapter.GreetAdapter
import com.beltetix.quyouchat.greet.GreetApi
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

class QuickGreetActivity : BaseActivity() {
    var targetUid:String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_greet_quick_layout)

        // This is read once and used by both row click handlers as the recipient of the greeting.
        targetUid = intent.getStringExtra("touid")

        findViewById<View>(ViewIds.titlebar_cancle_btn).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                View.OnClickListener { v: View -> onCancelClick(v) })
        )
        // The confirm button opens QycGreetActivity; when the user comes back, onResume reloads
        // both lists.
        findViewById<TextView>(ViewIds.titlebar_yes_btn).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                View.OnClickListener { v: View -> openQycGreet(v) })
        )

        val myList: RecyclerView = findViewById(ViewIds.activity_greet_quick_my_list)
        val recommendList: RecyclerView = findViewById(ViewIds.activity_greet_quick_recommend_list)

        // The adapters start empty and get rows only when loadReplyLibrary succeeds after
        // onResume.
        myAdapter = GreetAdapter(mutableListOf())
        recommendAdapter = GreetAdapter(mutableListOf())


        myList.layoutManager = LinearLayoutManager(this)
        recommendList.layoutManager = LinearLayoutManager(this)

        myList.addItemDecoration(LeftOffsetDecoration())
        myList.adapter = myAdapter

        recommendList.addItemDecoration(LeftOffsetDecorationAlt())
        recommendList.adapter = recommendAdapter

        myAdapter.setOnItemClickListener { adapter, view, position -> onMyReplyClick(adapter, view, position) }
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendReplyClick(adapter, view, position)
        }
    }

    private fun onCancelClick(view: View){
        finish()
    }

    private fun openQycGreet(view: View){
        startActivity(Intent(this, QycGreetActivity::class.java))
    }

    protected lateinit var myAdapter: GreetAdapter
    protected lateinit var recommendAdapter: GreetAdapter


    private fun loadReplyLibrary(){
        SignedApi.postDefault(ServerUrls.getApiUrl("/social/autoreply/autoReplayLibrary"),
            object : JsonHttpResponseHandler(GreetLibraryResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // Only result 1 with non-null data updates the lists; anything else leaves
                    // both adapters showing their previous rows.
                    if (response.result == 1) {

                        val data = (response as GreetLibraryResponse).data ?: return
                        recommendAdapter.setNewData(data.system_library)
                        // A null or empty own library is replaced by a single placeholder row with
                        // id "-1". onMyReplyClick checks for that id and sends nothing when the
                        // row is tapped.
                        if ((data.my_library == null)||data.my_library!!.size==0) {
                            val autoReply = AutoReply()
                            autoReply.type = 1
                            autoReply.id = "-1"
                            autoReply.state = -1
                            autoReply.msg = "暂无招呼语，请先设置"

                            myAdapter.setNewData(mutableListOf(
                                autoReply
                            ))
                        }else{
                            myAdapter.setNewData(data.my_library)
                        }
                    }
                }
            })
    }

    private fun onMyReplyClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val autoReply = adapter.getItem(position) as AutoReply
        // The recommend handler has no such check because the placeholder only ever goes into
        // myAdapter.
        if (autoReply.id != "-1")
        // The trailing lambda finishes the activity; when it runs depends on GreetApi.sendGreet.
        GreetApi.sendGreet(this,autoReply.id,targetUid!!) {
            finish()
        }
    }

    private fun  onRecommendReplyClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val autoReply = adapter.getItem(position) as AutoReply
        GreetApi.sendGreet(this,autoReply.id,targetUid!!) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate repeats the request every time the screen returns to
        // the foreground.
        loadReplyLibrary()
    }
}
