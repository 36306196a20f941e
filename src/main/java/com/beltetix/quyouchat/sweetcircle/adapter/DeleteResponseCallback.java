/*
 * Applies the server's answer to a delete started by DeleteConfirmListener, using the adapter,
 * dialog and position that the listener holds.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

class DeleteResponseCallback extends JsonHttpResponseHandler {

	final DeleteConfirmListener confirm;

	DeleteResponseCallback(DeleteConfirmListener confirmListener, Class cls) {
		super(cls);
		confirm = confirmListener;
	}

	@Override
	public void onFailure(Throwable th) {
		ChatUtils.showToast(confirm.adapter.activityRef.get().getString(StringResourceIds.fail_to_net));
	}

	@Override
	public void onSuccess(HttpBaseResponse response) {
		// Only result 1 removes the row and closes the dialog. Any other result leaves the dialog
		// open and shows the server message.
		if(response.getResult() == 1){
			confirm.dialog.dismiss();
			confirm.adapter.dataList.remove(confirm.position);
			confirm.adapter.notifyItemRemoved(confirm.position);
			// Rebinds the rows after the removed one so the positions they captured move down.
			// With 5 items and position 1, the list shrinks to 4 and 3 rows from index 1 are
			// refreshed.
			confirm.adapter.notifyItemRangeChanged(confirm.position, confirm.adapter.dataList.size() - confirm.position);
		}else{
			ChatUtils.showToast(response.getMsg());
		}
	}
}
