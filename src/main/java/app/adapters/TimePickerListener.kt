package app.adapters

import android.view.View
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * The time picker's OK on the transaction sheet (kind 9): the picked time of day replaces the
 * transaction's, on the same local day.
 */
class TimePickerListener(
    private val kind: Int,
    private val sheet: TransactionBottomSheet,
    private val picker: MaterialTimePicker
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val transaction = sheet.transaction ?: return
        val zone = ZoneId.systemDefault()
        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(transaction.time), zone).toLocalDate()
        val time = LocalTime.of(picker.hour % 24, picker.minute)
        transaction.time = LocalDateTime.of(date, time).atZone(zone).toInstant().toEpochMilli()
        sheet.refreshViews()
    }
}
