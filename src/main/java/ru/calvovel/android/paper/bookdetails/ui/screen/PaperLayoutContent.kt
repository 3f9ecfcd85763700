/*
 * Captures the callbacks, UI model and report-error flag once, then renders the paper book details
 * layout with them each time the object is invoked as composable content.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel

class PaperLayoutContent(
    val callbacks: PaperBookDetailsCallbacks,
    val model: PaperBookDetailsUiModel,
    val reportErrorEnabled: Boolean
) {
    @Composable
    operator fun invoke(
        it: PaddingValues
    ) {
        PaperBookDetailsLayout(callbacks, model, reportErrorEnabled)
    }
}
