/*
 * Fetches or creates the fragment-scoped ViewModel of the given class through ViewModelProviders.
 */
package com.beltetix.quyouchat.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

fun <T: ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>): T = ViewModelProviders.of(this)[viewModelClass]
