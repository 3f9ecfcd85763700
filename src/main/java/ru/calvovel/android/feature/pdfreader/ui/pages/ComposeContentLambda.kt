/*
 * Adapts one Function4 shape to two pieces of Compose content, chosen by variant: 0 draws a single
 * PDF page from a captured list state, and anything else shows the delete-book-files dialog for a
 * navigation destination. The meaning of captured and of argument changes with the variant, so
 * each must be paired with the matching variant or the casts fail when the lambda runs.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.user.mybooks.presentation.ui.compose.DeleteBookFilesDialog

/**
 * Composable content lambdas: variant 0 renders one page of the horizontal pager,
 * any other variant renders the delete-book-file dialog destination.
 */
class ComposeContentLambda(
    private val captured: Any,
    private val variant: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    /**
     * Builds the content lambda for the chosen variant, then runs it at once on the composer it
     * was given.
     */
    override fun invoke(scope: Any?, argument: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (variant) {
            0 -> {
                {
                    // The list is read each time this runs, so the page follows state updates; an
                    // index past the end, such as 5 in a 3-page list, falls back to
                    // PdfPageState.None instead of throwing.
                    @Suppress("UNCHECKED_CAST")
                    val pageState = (captured as State<List<PdfPageState>>).value
                        .getOrNull(argument as Int) ?: PdfPageState.None
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Page(
                            pdfPages = pageState,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
            else -> {
                {
                    // The destination's arguments are decoded into the typed route, whose bookId
                    // and isAudio select the file; in this branch captured must be the navigator.
                    val dialog = (argument as NavBackStackEntry).toRoute<ComposeScreen.DeleteBookFileDialog>()
                    DeleteBookFilesDialog(captured as ComposeFeatureNavigator, dialog.bookId, dialog.isAudio)
                }
            }
        }
        // Runs the composable content with the composer handed to this lambda
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
