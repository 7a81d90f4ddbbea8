/*
 * Completes a picker flow by setting the hour and minute on a Calendar, showing the formatted
 * result and reporting epoch seconds.
 */
package pickers

import android.app.TimePickerDialog
import android.widget.TimePicker

import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar

class TimeSetListener(
    val calendar: Calendar,
    val input: TextInputEditText,
    val format: SimpleDateFormat,
    val callback: (Long) -> Unit
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        // HOUR_OF_DAY takes the 24-hour value, so 15 means 3 PM.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        input.setText(format.format(calendar.time))

        // Seconds and milliseconds keep whatever the calendar held, and the division drops the
        // milliseconds.
        callback(calendar.timeInMillis / 1000)
    }
}
