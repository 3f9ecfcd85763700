/*
 * Handles a page chosen through a navigation result: it moves the reader to that page, hides the
 * reader interface and then resets the result key.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.utils.sendResultForScreen
import ru.calvovel.android.feature.pdfreader.core.PdfInterfaceVisibilityState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg

class PageNavigateCollector<T>(
    private val model: PdfRenderViewModel,
    private val navigator: ComposeFeatureNavigator,
) : FlowCollector<T> {
    override suspend fun emit(page: T) {
        val intPage = (page as Number).toInt()
        model.onPageChanged(intPage, true)
        model.sendMsg(PdfReaderMsg.UpdateInterfaceVisibility(PdfInterfaceVisibilityState.Hidden))
        // Posts -1 under the same key after the page is handled, and NonNegativePageCollector
        // drops negative values like this one.
        navigator.sendResultForScreen("PAGE_NAVIGATE_ARG", -1)
    }
}
