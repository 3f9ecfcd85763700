/*
 * Handles actions from the PDF reader screen. A close request unloads the reader's internal Koin
 * module, then leaves through the navigator, then passes the exit action to the render view model.
 */
package ru.calvovel.android.feature.pdfreader.ui

import org.koin.core.context.GlobalContext
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.feature.pdfreader.di.pdfInternalModule

class PdfReaderScreenUiActionEffectClosure1x1x1(
    private val composeFeatureNavigator: ComposeFeatureNavigator,
    private val renderViewModel: PdfRenderViewModel
) : suspend (UiAction) -> Unit {

    override suspend fun invoke(action: UiAction) {
        when (action) {
            is UiAction.CloseReader -> {
                GlobalContext.unloadKoinModules(pdfInternalModule)
                composeFeatureNavigator.popBackStackOrClose()
                renderViewModel.handleReaderExitAction(action.exitAction)
            }
        }
    }
}
