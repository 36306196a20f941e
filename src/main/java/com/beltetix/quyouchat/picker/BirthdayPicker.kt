package com.beltetix.quyouchat.picker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Locale

/**
 * 生日选择器: a date picker that starts at [date] ("yyyy-MM-dd"; [defaultDate] when empty or
 * malformed), allows no date after today and hands the chosen date back as "yyyy-MM-dd".
 */
class BirthdayPicker(context: Context, date: String?, private val listener: OnBirthdayPickedListener) {

    fun interface OnBirthdayPickedListener {
        fun onBirthdayPicked(date: String)
    }

    private val dialog: DatePickerDialog

    init {
        val start = parse(date) ?: parse(defaultDate())!!
        dialog = DatePickerDialog(context, { _, year, month, day ->
            listener.onBirthdayPicked(format(year, month + 1, day))
        }, start[0], start[1] - 1, start[2])
        dialog.datePicker.maxDate = System.currentTimeMillis()
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object {

        /**
         * January 1st, twenty years back.
         */
        @JvmStatic
        fun defaultDate(): String {
            return format(Calendar.getInstance().get(Calendar.YEAR) - 20, 1, 1)
        }

        private fun format(year: Int, month: Int, day: Int): String =
            String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

        private fun parse(date: String?): IntArray? {
            val parts = date?.trim()?.split("-") ?: return null
            if (parts.size != 3) return null
            val numbers = parts.map { it.toIntOrNull() ?: return null }
            if (numbers[1] !in 1..12 || numbers[2] !in 1..31) return null
            return numbers.toIntArray()
        }
    }
}
