/*
 * Contract for reporting the seconds a user spent reading a book.
 */
package ru.calvovel.android.shared.reader.consumption

import ru.calvovel.android.core.models.analytic.AnalyticArtType

interface ReaderConsumptionAnalytics {
    fun sendTimeSpentInReader(bookId: Long, seconds: Int, artType: AnalyticArtType)
}
