/*
 * Reports the seconds spent reading a book, tagged with its art type.
 */
package ru.calvovel.android.reader.analytics

import ru.calvovel.android.core.models.analytic.AnalyticArtType

interface ReaderConsumptionAnalytics {
    fun sendTimeSpentInReader(bookId: Long, seconds: Int, artType: AnalyticArtType)
}
