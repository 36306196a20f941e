/*
 * Dispatches a tap inside the item options dialog. It closes the dialog, then uses the tapped
 * view's id to call the adapter's block, report or delete action. These actions get the uid,
 * dynamic id or position held by the SweetCircleMoreClickListener that opened the dialog.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.view.View;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.sweetcircle.view.ItemOptionsDialog;

class MoreOptionsClickListener implements View.OnClickListener {

	final ItemOptionsDialog dialog;
	final SweetCircleMoreClickListener outer;

	MoreOptionsClickListener(SweetCircleMoreClickListener moreClickListener, ItemOptionsDialog itemOptionsDialog) {
		this.outer = moreClickListener;
		this.dialog = itemOptionsDialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the id checks, so the dialog closes even when the id matches none of
		// the three options.
		dialog.dismiss();
		if (v.getId() == ViewIds.dialog_sweet_circle_item_options_noun) {
			outer.adapter.blockUser(outer.dynamic.getUid());
		} else if (v.getId() == ViewIds.dialog_sweet_circle_item_options_report) {
			outer.adapter.showReportDialog(outer.dynamic.getDynamic_id());
		} else if (v.getId() == ViewIds.dialog_sweet_circle_item_options_delete) {
			outer.adapter.deleteDynamic(outer.position, outer.dynamic.getDynamic_id());
		}
	}
}
