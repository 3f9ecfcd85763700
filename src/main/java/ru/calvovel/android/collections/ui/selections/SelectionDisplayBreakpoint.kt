/*
 * Maps the current screen width in dp to one of three width classes, testing the widest threshold
 * first so each width lands in the largest class it reaches.
 */
package ru.calvovel.android.collections.ui.selections

import android.content.Context

fun Context.getSelectionDisplayBreakpoint(): SelectionDisplayBreakpoint {
    val screenWidthDp = resources.configuration.screenWidthDp
    // Example: 650 dp fails the 720 test and passes 600, giving TABLET; anything under 600 falls
    // to PHONE.
    return when {
        screenWidthDp >= SelectionDisplayBreakpoint.TABLET_10.screenWidthDp -> SelectionDisplayBreakpoint.TABLET_10
        screenWidthDp >= SelectionDisplayBreakpoint.TABLET.screenWidthDp -> SelectionDisplayBreakpoint.TABLET
        else -> SelectionDisplayBreakpoint.PHONE
    }
}

/** Screen width classes for the selections grid: phone, 7" tablet (sw600dp), 10" tablet (sw720dp). */
enum class SelectionDisplayBreakpoint(val screenWidthDp: Int) {
    PHONE(0),
    TABLET(600),
    TABLET_10(720)
}
