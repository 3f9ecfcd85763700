/*
 * Holds two callable composable classes for the sequence screen. SnackbarContentLambda renders a
 * snackbar from the host state's current data, limited to 360 dp on tablets and full width
 * otherwise, with error styling taken from the visual. OpenReferenceUploadLambda shows the auth
 * host screen with the given start arguments and navigator.
 */
package sequence.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.calvovel.android.auth.root.AuthHostScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

class SnackbarContentLambda(
    private val snackbarHostState: SnackbarHostState
) {
    // Shows the host's current snackbar, not the passed data
    @Composable
    operator fun invoke(data: SnackbarData) {
        val snackbarData = snackbarHostState.currentSnackbarData
        // Nothing is drawn when no snackbar is showing.
        if (snackbarData != null) {
            // The cast throws if the visuals are not a LitresSnackbarVisual, so every snackbar
            // shown on this host must use that type.
            val visual = snackbarData.visuals as LitresSnackbarVisual
            val modifier = if (isTablet(LocalContext.current)) {
                Modifier.widthIn(max = 360.dp)
            } else {
                Modifier.fillMaxWidth()
            }

            LitresSnackbar(
                message = snackbarData.visuals.message,
                modifier = modifier,
                isError = visual.isErrorMsg
            )
        }
    }
}

class OpenReferenceUploadLambda(
    private val navigator: ComposeFeatureNavigator
) {
    @Composable
    operator fun invoke(auth: ComposeScreen.Auth) {
        AuthHostScreen(
            startAuthArgs = auth.startAuthArgs,
            composeNavigator = navigator
        )
    }
}
