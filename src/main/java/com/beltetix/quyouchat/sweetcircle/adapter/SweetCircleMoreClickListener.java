/*
 * Opens the options dialog for the dynamic and position captured when the row was bound. The
 * MoreOptionsClickListener it attaches reads those fields back through its outer reference to run
 * the chosen action.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.content.Context;
import android.view.View;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.sweetcircle.view.ItemOptionsDialog;

class SweetCircleMoreClickListener implements View.OnClickListener {

	final SweetCircleDynamic dynamic;
	final int position;
	final SweetCircleAdapter adapter;

	SweetCircleMoreClickListener(SweetCircleAdapter adapter, SweetCircleDynamic sweetCircleDynamic, int position) {
		this.adapter = adapter;
		this.dynamic = sweetCircleDynamic;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The dialog gets the author's uid, and the activity is fetched from the weak reference at
		// tap time.
		ItemOptionsDialog itemOptionsDialog = new ItemOptionsDialog((Context) adapter.activityRef.get(), dynamic.getUid());
		itemOptionsDialog.setOptionListener(new MoreOptionsClickListener(this, itemOptionsDialog));
		itemOptionsDialog.show();
	}
}
