package ru.calvovel.android.collections.ui.selections

import android.content.Context

fun Context.getSelectionDisplayBreakpoint(): SelectionDisplayBreakpoint {
    val screenWidthDp = resources.configuration.screenWidthDp
    return when {
        // Checks run from the widest breakpoint down, so a width qualifying for both tablet sizes
        // resolves to TABLET_10.
        screenWidthDp >= SelectionDisplayBreakpoint.TABLET_10.screenWidthDp -> SelectionDisplayBreakpoint.TABLET_10
        screenWidthDp >= SelectionDisplayBreakpoint.TABLET.screenWidthDp -> SelectionDisplayBreakpoint.TABLET
        else -> SelectionDisplayBreakpoint.PHONE
    }
}
