/*
 * Suspends until the given sheet state has finished hiding the sheet.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.material3.SheetState

internal suspend fun hideBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
