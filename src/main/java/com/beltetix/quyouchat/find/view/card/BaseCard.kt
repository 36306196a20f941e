/*
 * Base for find-page cards whose constructor inflates the subclass layout into the container,
 * calling getLayoutId before any subclass field is initialized.
 */
package com.beltetix.quyouchat.find.view.card

import android.view.View
import android.view.ViewGroup

abstract class BaseCard(rootView: ViewGroup) {
    abstract fun getLayoutId(): Int
    abstract fun onResume()
    abstract fun onPause()
    abstract fun refreshRedBags()

    init {
        val cardView = View.inflate(rootView.context, getLayoutId(), null)
        rootView.addView(cardView)
    }
}
