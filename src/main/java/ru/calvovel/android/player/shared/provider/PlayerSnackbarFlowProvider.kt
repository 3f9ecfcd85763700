/*
 * Contract for a shared stream of snackbar data, plus a method that pushes new items into it.
 */
package ru.calvovel.android.player.shared.provider

import kotlinx.coroutines.flow.SharedFlow
import ru.calvovel.android.design.compose.components.models.SnackbarData

interface PlayerSnackbarFlowProvider {
    val snackbarFlow: SharedFlow<SnackbarData>
    fun emitSnackbarData(snackbarData: SnackbarData)
}
