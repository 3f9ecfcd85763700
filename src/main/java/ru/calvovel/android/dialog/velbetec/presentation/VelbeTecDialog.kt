package ru.calvovel.android.dialog.velbetec.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.navigation.actions.DismissOrSupportAction
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.strings.R

/**
 * Corrupted-file dialog: the book file could not be opened. The left button closes the dialog,
 * the right one opens Support with the corrupted-file subject in place of this screen.
 */
@Composable
fun VelbeTecDialog(navigator: ComposeFeatureNavigator) {
    val context = LocalContext.current
    val isOpened = remember { mutableStateOf(true) }
    val onDismiss: () -> Unit = remember(navigator) {
        DismissOrSupportAction(1, navigator::popBackStackOrClose, isOpened)
    }
    val onSupport: () -> Unit = remember(navigator, context) {
        DismissOrSupportAction(0, navigator, context)
    }
    if (isOpened.value) {
        LitresTwoActionsDialog(
            onDismiss,
            stringResource(id = R.string.support_subject_corrupted_book_file),
            stringResource(id = R.string.reader_error_book_loading),
            stringResource(id = R.string.cancel),
            stringResource(id = R.string.action_support),
            onSupport
        )
    }
}
