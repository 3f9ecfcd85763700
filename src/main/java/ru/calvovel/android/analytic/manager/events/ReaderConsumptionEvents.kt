/*
 * String keys for reader consumption analytics parameters: book id and type, time, date, time from
 * reader, art type.
 */
package ru.calvovel.android.analytic.manager.events

object ReaderConsumptionEvents {
    const val BOOK_ID = "book_id"
    const val BOOK_TYPE = "book_type"
    const val TIME = "time"
    const val DATE = "date"
    const val TIME_FROM_READER = "time_from_reader"
    const val ART_TYPE = "art_type"
}
