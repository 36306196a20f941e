package com.beltetix.quyouchat.ext

import android.content.res.Resources

/** This many dp in px (rounded). */
fun Float.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
