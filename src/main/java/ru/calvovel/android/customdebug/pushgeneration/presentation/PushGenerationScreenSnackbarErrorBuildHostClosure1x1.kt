/*
 * Packs the error-snackbar logic into a suspend function object that takes a CoroutineScope, so it
 * fits wherever such a block is expected.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

// Shows the "unavailable" snackbar when running on a Huawei build
internal class PushGenerationScreenSnackbarErrorBuildHostClosure1x1(
    val uiState: PushGenerationUiState,
    val snackbarHostState: SnackbarHostState,
    val huaweiUnavailableMessage: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.isHuaweiBuild) {
            // showSnackbar suspends until the snackbar is dismissed, so invoke returns only after
            // the long error message goes; on other builds it returns at once.
            snackbarHostState.showSnackbar(
                visuals = LitresSnackbarVisual(
                    message = huaweiUnavailableMessage,
                    isErrorMsg = true,
                    duration = SnackbarDuration.Long,
                ),
            )
        }
    }
}
