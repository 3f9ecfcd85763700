/*
 * Captures the sheet texts, a phone string, the owning fragment and a Uri, and on invocation shows
 * AppBottomSheetDialog with click and close handlers built from them.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.Composable

class LoginSheetContent(
    private val title: String,
    private val subtitle: String,
    private val buttonName: String,
    private val phoneUri: String,
    private val loginSheet: LoginSheetFragment,
    private val uri: Uri
) {
    @Composable
    operator fun invoke() {
        // The handlers are built anew each time invoke recomposes.
        AppBottomSheetDialog(
            title = title,
            subtitle = subtitle,
            buttonName = buttonName,
            clickMyAction = LoginAppClickAction(loginSheet, buttonName, uri),
            phoneUri = phoneUri,
            clickButtonAction = LoginButtonClickHandler(loginSheet, phoneUri, uri),
            onCloseAction = CloseDialogAction(loginSheet, title)
        )
    }
}
