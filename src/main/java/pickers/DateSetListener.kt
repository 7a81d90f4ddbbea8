/*
 * Handles the date step of a picker flow by writing year, month and day into a shared Calendar. It
 * then either opens the attached time picker or finishes, filling the input field and reporting
 * epoch seconds.
 */
package pickers

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker

import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.jvm.internal.Ref

class DateSetListener(
    val calendar: Calendar,
    val timePickerRef: Ref.ObjectRef<TimePickerDialog?>,
    val input: TextInputEditText,
    val format: SimpleDateFormat,
    val callback: (Long) -> Unit
) : DatePickerDialog.OnDateSetListener {
    /**
     * As with Calendar.MONTH, month is zero-based, so January arrives as 0.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        // With a time picker attached, it continues the selection; otherwise the date is final
        timePickerRef.element?.show() ?: run {
            input.setText(format.format(calendar.time))
            // Integer division truncates milliseconds, so 1_700_000_000_999 ms becomes
            // 1_700_000_000 s.
            callback(calendar.timeInMillis / 1000)
        }
    }
}
