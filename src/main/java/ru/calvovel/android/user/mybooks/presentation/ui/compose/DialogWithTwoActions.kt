/*
 * Shows a confirm-or-dismiss dialog by wrapping DialogWithTwoActionsContent in a dialog window.
 * Previews render it in light and dark modes and on a tablet in both orientations.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.compose

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.calvovel.android.design.compose.theme.LocalEinkStyle

@Composable
fun DialogWithTwoActions(
    title: String,
    description: String,
    confirmButtonText: String,
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the content
    // decides its own width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The same onDismissRequest is also handed to the content, so both the window and the
        // content report dismissal through one callback.
        DialogWithTwoActionsContent(
            title = title,
            description = description,
            confirmButtonText = confirmButtonText,
            onDismissRequest = onDismissRequest,
            onConfirmClick = onConfirmClick,
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
fun DialogWithTwoActionsPreview() {
    // Inspection mode and the e-ink style are both turned on for every preview variant.
    CompositionLocalProvider(
        LocalInspectionMode provides true,
        LocalEinkStyle provides true,
    ) {
        DialogWithTwoActions(
            title = "Title",
            description = "Description",
            confirmButtonText = "Confirm",
            onDismissRequest = {},
            onConfirmClick = {},
        )
    }
}
