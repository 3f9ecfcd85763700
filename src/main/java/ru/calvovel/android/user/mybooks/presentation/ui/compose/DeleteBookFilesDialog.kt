/*
 * Shows a confirmation dialog that deletes the downloaded files of one book, identified by bookId
 * and isAudioBook, and then leaves the screen. It follows the same order as the delete-all dialog:
 * load the Koin module, resolve the view model, then drive visibility with a local isOpened flag.
 * The positive button passes the parameters to the view model, then runs the same dismiss logic as
 * cancel.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.di.deleteBookFilesDialogModule
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteBookFilesDialogViewModel

@Composable
fun DeleteBookFilesDialog(
    composeNavigator: ComposeFeatureNavigator,
    bookId: Long,
    isAudioBook: Boolean,
) {
    // get current koin instance
    val context = getKoin()
    // register dynamic feature module
    remember {
        // Kept in remember so the module loader is built once per composition instead of on every
        // recomposition.
        CompositionKoinModuleLoader(
            listOf(deleteBookFilesDialogModule),
            context,
            true,
            true
        )
    }
    // get view model from the koin instance
    val vm: DeleteBookFilesDialogViewModel = koinViewModel()
    // Remembered once and never keyed, so after a dismissal the dialog stays hidden across later
    // recompositions.
    val isOpened = remember { mutableStateOf(true) }
    // The lambda is rebuilt only when the navigator changes; isOpened is stable, so it needs no
    // key.
    val onDismissAction: () -> Unit = remember(composeNavigator) {
        {
            isOpened.value = false
            composeNavigator.popBackStackOrClose()
        }
    }
    // Keyed on bookId and isAudioBook, so a recomposition with another book rebuilds the lambda
    // instead of deleting the previous book's files.
    val onPositiveAction: () -> Unit = remember(vm, bookId, isAudioBook, onDismissAction) {
        {
            vm.deleteBookFile(
                bookId,
                isAudioBook
            )
            // Runs after the delete request, which hides the dialog and navigates away as cancel
            // does.
            onDismissAction()
        }
    }
    // Once a dismissal sets isOpened to false, the dialog is removed from composition.
    if (isOpened.value) {
        LitresTwoActionsDialog(
            onDismissAction,
            stringResource(id = R.string.offline_context_delete_file_alert_title),
            stringResource(id = R.string.offline_context_delete_file_alert_text),
            stringResource(id = R.string.minicard_action_cancel_short),
            stringResource(id = R.string.action_delete_anything),
            onPositiveAction
        )
    }
}
