package ru.calvovel.android.commons.models

/**
 * Screen classes by the smallest screen width: phones, 7-inch tablets (sw600dp), 10-inch tablets (sw720dp).
 */
enum class DisplayBreakpoint(val smallestScreenWidthDp: Int) {
    PHONE(0),
    TABLET(600),
    TABLET_10(720),
}
