/*
 * Shows a bottom popup where the user types announcement text and picks one of the background
 * templates fetched from the server, then hands the chosen template, carrying that text, to the
 * caller's callback. The constructor builds the views, starts the asynchronous config request and
 * wires a two-column grid whose click handler keeps at most one item selected. The request's
 * success handler fills the same adapter with the first item preselected. Submitting checks the
 * text and the selection before the callback fires, and the popup does not dismiss itself.
 */
package com.beltetix.quyouchat.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.BulletinListResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.beltetix.quyouchat.live.adapter.BulletinAdapter;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BulletinPopupWindow extends PopupWindow
{
    private final BulletinAdapter bulletinAdapter;
    private final EditText inputEdit;

    public BulletinPopupWindow (Context context, final AbstractResultCallback<Bulletin> callback) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(LayoutRes.view_bulletin_layout, null);
        setContentView(rootView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText inside the popup can take focus and keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(StyleRes.FlowerAnimBottom);

        inputEdit = rootView.findViewById(ViewIds.view_announcement_input_et);
        View inputCommitBtn = rootView.findViewById(ViewIds.view_announcement_input_commit);
        RecyclerView bulletinRecyclerView = rootView.findViewById(ViewIds.view_announcement_input_recyclerview);
        bulletinRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        loadBulletinConfig();
        bulletinAdapter = new BulletinAdapter(new ArrayList<Bulletin>());
        bulletinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item first and then marks the clicked one, so at most one template
                // is selected at a time; notifyDataSetChanged redraws all cells because any of
                // them may have changed state.
                for (Bulletin bulletin : (List<Bulletin>)adapter.getData())
                {
                    bulletin.setSelected(false);
                }
                Bulletin bulletin = (Bulletin) adapter.getItem(position);
                bulletin.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
        bulletinRecyclerView.setAdapter(bulletinAdapter);
        inputCommitBtn.setOnClickListener(v -> submitBulletin(callback, v));
    }

    private void loadBulletinConfig()
    {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/bulletin/bulletinCfg"), params, new JsonHttpResponseHandler(BulletinListResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result code 1 counts as success; a null or empty list, another code or a
                // failure leaves the grid as it was.
                if (response.getResult() == 1) {
                    List<Bulletin> dataList = ((BulletinListResponse)response).getData();
                    if (dataList != null && dataList.size() != 0)
                    {
                        // Preselects the first template so a submit works without any tap on the
                        // grid.
                        dataList.get(0).setSelected(true);
                        bulletinAdapter.setNewData(dataList);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void submitBulletin(AbstractResultCallback<Bulletin> callback, View view)
    {
        // Rejects empty text first with an "announcement cannot be empty" toast, then requires
        // exactly one selected template, otherwise a "background cannot be empty" toast.
        String wordInput = inputEdit.getText().toString();
        if (TextUtils.isEmpty(wordInput))
        {
            ChatUtils.showToast("公告不能为空");
            return;
        }
        if (bulletinAdapter.getSelectedCount() != 1)
        {
            ChatUtils.showToast("背景不能为空");
            return;
        }
        Bulletin selectedBulletin = bulletinAdapter.getSelectedBulletin();
        // Writes the typed text into the selected template object itself, so the callback receives
        // the same instance the adapter holds; with a null callback nothing else happens.
        selectedBulletin.setWord(wordInput);
        if (callback != null)
        {
            callback.onSuccess(selectedBulletin);
        }
    }

}
