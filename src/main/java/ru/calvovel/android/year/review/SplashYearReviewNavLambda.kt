/*
 * Renders one navigation destination, choosing the composable by the index fixed at construction
 * rather than by the screen object itself.
 */
package ru.calvovel.android.year.review

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.user.mybooks.presentation.ui.compose.DeleteAllBooksFilesDialog

/**
 * Destination content; [index] 0 shows the splash year review screen,
 * any other value shows the delete-all-books-files dialog.
 */
class SplashYearReviewNavLambda(
    private val navigator: ComposeFeatureNavigator,
    private val index: Int
) {
    @Composable
    operator fun invoke(screen: Any) {
        when (index) {
            0 -> {
                // The cast result is unused; it only checks the screen type, throwing
                // ClassCastException when the index and the screen disagree.
                screen as ComposeScreen.SplashYearReview
                SplashYearReviewScreen(navigator)
            }
            else -> {
                screen as ComposeScreen.DeleteAllBooksFilesDialog
                DeleteAllBooksFilesDialog(navigator)
            }
        }
    }
}
