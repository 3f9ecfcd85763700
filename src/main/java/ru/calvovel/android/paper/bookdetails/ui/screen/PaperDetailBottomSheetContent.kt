/*
 * Builds the body of a bottom sheet as a function of column scope, composer and change flags. The
 * body is a Scaffold whose bottom bar is a mode-0 PaperBookDetailsMultiLambda that shows the buy
 * button. Its snackbar host shows messages from the given host state. Its main content is
 * PaperDetailBottomSheetScaffoldContent. Both slots go through rememberComposableLambda with fixed
 * keys and tracking enabled, then are cast to the composable types that Scaffold expects.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel

/**
 * `callbacks` drives only the buy button and `sheetCallbacks` only the scaffold content, so the
 * two may differ or be the same object.
 */
class PaperDetailBottomSheetContent(
    private val uiModel: PaperBookDetailsUiModel,
    private val callbacks: PaperBookDetailsCallbacks,
    private val snackbarHostState: SnackbarHostState,
    private val sheetCallbacks: PaperBookDetailsCallbacks,
    private val isExpanded: Boolean
) : (ColumnScope, Composer, Int) -> Unit {

    // Sheet body: a scaffold with the buy button at the bottom and its own snackbar host
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable ColumnScope.() -> Unit = {
        Scaffold(
            bottomBar = rememberComposableLambda(
                254878, true,
                PaperBookDetailsMultiLambda(0, uiModel, callbacks)
            ) as @Composable () -> Unit,
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            },
            content = rememberComposableLambda(
                -1910623256, true,
                PaperDetailBottomSheetScaffoldContent(sheetCallbacks, uiModel, isExpanded)
            ) as @Composable (PaddingValues) -> Unit
        )
    }

    // A composable lambda is compiled to a function taking the composer and the change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
