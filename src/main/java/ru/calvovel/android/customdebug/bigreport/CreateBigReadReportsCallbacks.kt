/*
 * Holds the dismiss and save actions and a String-taking UI state update.
 */
package ru.calvovel.android.customdebug.bigreport

internal data class CreateBigReadReportsCallbacks(
    val onDismiss: () -> Unit,
    val onSaveClick: () -> Unit,
    val onUpdateUiState: (String) -> Unit
)
