/*
 * Supplies the composable that renders the cloud-information screen for its route.
 */
package app.mybooks.dialognav

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.user.mybooks.presentation.ui.compose.CloudInfoScreen

/**
 * The route object is ignored; only the navigator captured here reaches CloudInfoScreen.
 */
internal fun CloudInfoDialogContent(
    navigator: ComposeFeatureNavigator,
): @Composable (ComposeScreen.CloudInfoScreen) -> Unit = {
    CloudInfoScreen(navigator)
}
