/*
 * Builds a preorder label from either epoch milliseconds or a timestamp string, putting a dd.MM.yy
 * date into a localized sentence. The string overload parses the text and delegates to the
 * millisecond overload. Both overloads return null when the input is missing, negative or fails to
 * parse.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import java.text.ParseException
import java.util.Locale
import ru.calvovel.android.core.format.ConcurrentSimpleDateFormat
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.Preorder

class PreorderDateFormatter(private val resourcesProvider: ResourceProvider) {

    /**
     * Example: 21.02.22
     */
    private val dateFormat = ConcurrentSimpleDateFormat("dd.MM.yy", Locale.getDefault())
    private val isoDateFormat = ConcurrentSimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())

    fun format(dateMillis: Long): Preorder? = dateMillis.takeIf { it >= 0 }?.let {
        resourcesProvider.getString(
            R.string.tiles_preordered_since,
            dateFormat.format(dateMillis)
        )
    }.let { Preorder(text = it ?: return null) }

    fun format(availableDate: String?): Preorder? {
        if (availableDate == null) return null

        var result: Preorder? = null
        try {
            val date = isoDateFormat.parse(availableDate)
            if (date != null) {
                result = format(date.time)
            }
        } catch (_: ParseException) {
        }
        return result
    }
}
