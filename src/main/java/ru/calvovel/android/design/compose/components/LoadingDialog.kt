/*
 * Shows a modal dialog holding only an indeterminate circular progress indicator.
 * dismissOnBackPress has no default, so each caller must decide whether back press closes it,
 * while outside taps are ignored unless enabled. The dialog keeps the platform default width, and
 * the preview wraps it in PreviewLitresTheme with back press enabled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@[Composable OptIn(ExperimentalComposeUiApi::class)]
fun LoadingDialog(
    onDismissRequest: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean = false,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        )
    ){
        CircularProgressIndicator()
    }
}
@Preview(showBackground = true)
@Composable
fun LoadingDialogPreview() {
    PreviewLitresTheme {
        LoadingDialog(onDismissRequest = { }, dismissOnBackPress = true)
    }
}
