package com.beltetix.quyouchat.picker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Locale

/**
 * Birthday picker: a date dialog opened at the given date ("yyyy-MM-dd"), handing back the chosen
 * date in the same form. Dates in the future cannot be picked.
 */
class BirthdayPicker(
    private val context: Context,
    date: String?,
    private val listener: Listener
) {
    fun interface Listener {
        fun onBirthdaySelected(date: String)
    }

    private val calendar: Calendar = parse(date) ?: parse(defaultDate())!!

    fun show() {
        val dialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                calendar.set(year, month, day)
                listener.onBirthdaySelected(format(year, month, day))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    companion object {
        /** Where the picker opens without a birthday: 1 January twenty years ago. */
        @JvmStatic
        fun defaultDate(): String = format(Calendar.getInstance().get(Calendar.YEAR) - 20, 0, 1)

        private fun format(year: Int, month: Int, day: Int) =
            String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)

        private fun parse(date: String?): Calendar? {
            val parts = date?.trim()?.split("-") ?: return null
            if (parts.size != 3) return null
            val (y, m, d) = parts.map { it.toIntOrNull() ?: return null }
            return Calendar.getInstance().apply { set(y, m - 1, d) }
        }
    }
}
