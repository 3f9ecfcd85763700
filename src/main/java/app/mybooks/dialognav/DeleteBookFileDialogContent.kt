/*
 * Supplies the composable that renders the delete-book-file dialog for its route.
 */
package app.mybooks.dialognav

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.user.mybooks.presentation.ui.compose.DeleteBookFilesDialog

/**
 * The navigator is captured once here, while bookId and isAudio are read from each route object
 * received.
 */
internal fun DeleteBookFileDialogContent(
    navigator: ComposeFeatureNavigator,
): @Composable (ComposeScreen.DeleteBookFileDialog) -> Unit = {
    DeleteBookFilesDialog(
        navigator,
        it.bookId,
        it.isAudio
    )
}
