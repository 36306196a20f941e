/*
 * Handles the confirm button of the delete dialog. It sends the stored dynamic id, with the auth
 * parameters, to the delete endpoint. It then passes itself to a DeleteResponseCallback, which
 * reads the adapter, dialog and position fields back to update the list once the server answers.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.view.View;

import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.mt.http.net.HttpBaseResponse;

import java.util.HashMap;

class DeleteConfirmListener implements View.OnClickListener {

	final CommonDialog dialog;
	final String dynamicId;
	final int position;
	final SweetCircleAdapter adapter;

	DeleteConfirmListener(SweetCircleAdapter adapter, String dynamicId, CommonDialog commonDialog, int position) {
		this.adapter = adapter;
		this.dynamicId = dynamicId;
		this.dialog = commonDialog;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The dynamic id is added to the same auth map that gets signed and posted, so both travel
		// in one request.
		HashMap<String, String> requestParams = ChatUtils.getAuthParams();
		requestParams.put("dynamic_id", dynamicId);
		SignedApi.post(ServerUrls.getApiUrl("/feed/dynamic/delete"), requestParams, new DeleteResponseCallback(this, HttpBaseResponse.class));
	}
}
