/*
 * Shows a full-width dialog about a book's new draft file. One remembered callback both hides it
 * and leaves the screen, and the content receives that callback.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
fun DownloadNewDraftFileDialog(
    bookId: Long,
    composeNavigator: ComposeFeatureNavigator,
    model: DownloadNewDraftFileViewModel = koinViewModel()
) {
    // Remembered, so once dismissed the dialog stays hidden in this composition.
    val shouldShow = remember { mutableStateOf(true) }

    // Hiding before popping removes the dialog at once, without waiting for the back stack.
    val onDismiss = remember(composeNavigator) {
        {
            shouldShow.value = false
            composeNavigator.popBackStackOrClose()
        }
    }

    if (shouldShow.value) {
        // Back presses and outside taps do not dismiss, so closing goes through onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            DownloadNewDraftFileContent(model, bookId, onDismiss)()
        }
    }
}
