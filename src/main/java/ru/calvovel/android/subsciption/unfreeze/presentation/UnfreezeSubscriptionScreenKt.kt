/*
 * Suspends until the given sheet has finished hiding.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.material3.SheetState

internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
