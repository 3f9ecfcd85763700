/*
 * Shows a confirmation dialog that, on confirm, asks the view model to delete downloaded book
 * files and then leaves the screen. A Koin module is loaded into the composition first, so
 * koinViewModel can resolve the view model. A local isOpened flag hides the dialog right away,
 * while the navigator pops the back stack or closes.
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
import ru.calvovel.android.user.mybooks.di.deleteAllBooksFilesDialogModule
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteAllBooksFilesDialogViewModel

@Composable
fun DeleteAllBooksFilesDialog(
    composeNavigator: ComposeFeatureNavigator
) {
    // get current koin instance
    val context = getKoin()
    // register dynamic feature module
    remember {
        // Wrapped in remember so the module loader is created once for this composition, not again
        // on every recomposition.
        CompositionKoinModuleLoader(
            listOf(deleteAllBooksFilesDialogModule),
            context,
            true,
            true
        )
    }
    // get view model from the koin instance
    val vm: DeleteAllBooksFilesDialogViewModel = koinViewModel()
    // Starts true, and only onDismiss sets it false, so cancel and confirm both hide the dialog
    // without waiting on navigation.
    val isOpened = remember { mutableStateOf(true) }
    val onDismiss: () -> Unit = remember(composeNavigator) {
        {
            isOpened.value = false
            composeNavigator.popBackStackOrClose()
        }
    }
    // Confirm requests deletion first and then reuses the cancel path, so both buttons end the
    // same way.
    val onConfirmAction: () -> Unit = remember(vm, onDismiss) {
        {
            vm.deleteBooksFiles()
            onDismiss()
        }
    }
    // After a dismissal this is false and the dialog is no longer composed, even if the screen is
    // still shown.
    if (isOpened.value) {
        LitresTwoActionsDialog(
            onDismiss,
            stringResource(id = R.string.offline_downloaded_widget_alert_title),
            stringResource(id = R.string.offline_downloaded_widget_alert_text),
            stringResource(id = R.string.minicard_action_cancel_short),
            stringResource(id = R.string.offline_downloaded_widget_clear),
            onConfirmAction
        )
    }
}
