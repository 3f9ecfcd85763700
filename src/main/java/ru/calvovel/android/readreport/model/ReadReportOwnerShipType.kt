package ru.calvovel.android.readreport.model

/**
 * How the user holds the book a read report is about.
 */
enum class ReadReportOwnerShipType {
    IS_UNKNOWN,
    IS_FRAGMENT,
    IS_MINE,
    IS_SUBSCR
}
