/*
 * Provides a composable snackbar host, plus a route that shows the audiobook update dialog. The
 * host draws each snackbar through SnackbarContentLambda bound to the same host state, so the
 * shown content comes from currentSnackbarData.
 */
package sequence.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.playerx.ui.audiobookupdate.AudioBookUpdateDialog

class SubscriptionSnackbarLambda(
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val snackbarHostState = snackbarHostState

        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { data ->
                SnackbarContentLambda(snackbarHostState)(data)
            }
        )
    }
}

class OpenReferenceUpdateLambda(
    private val navigator: ComposeFeatureNavigator
) {
    @Composable
    operator fun invoke(screen: ComposeScreen.AudioBookUpdateDialog) {
        // Shows the update dialog; dismissing it pops this entry off the navigator's back stack.
        AudioBookUpdateDialog(onDismissRequest = navigator::popBackStackOrClose)
    }
}
