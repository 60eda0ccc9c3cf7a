package app.recipe.details.util

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormats {
    /**
     * Locale.US keeps the stored text the same on every device, so parseDate reads what formatDate
     * wrote.
     */
    private const val STORED = "yyyy-MM-dd HH:mm"

    /** The form a reminder's date is stored in. */
    fun formatDate(calendar: Calendar): String = SimpleDateFormat(STORED, Locale.US).format(calendar.time)

    /**
     * Text not in the stored form throws ParseException.
     */
    fun parseDate(date: String): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat(STORED, Locale.US).parse(date)!! }

    /** The time as the device shows it, in 12 or 24 hours. */
    fun formatTime(calendar: Calendar, context: Context): String = DateFormat.getTimeFormat(context).format(calendar.time)

    /**
     * Uses the device locale, so day and month names follow its language.
     */
    fun formatDay(calendar: Calendar): String = SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(calendar.time)
}
