/*
 * Entry composable for the follows screen. It gets a FollowViewModel from Koin and renders content
 * built from that view model and the navigator inside LitresTheme.
 */
package ru.calvovel.android.follows.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

@Composable
public fun FollowsScreen(composeNavigator: ComposeFeatureNavigator) {
    // Koin ties the view model to the current ViewModelStoreOwner, so recompositions reuse the
    // same instance instead of creating a new one.
    val viewModel = koinViewModel<FollowViewModel>()
    LitresTheme(
        content = rememberComposableLambda(-647701890, true,
            FollowsScreenContent(viewModel, composeNavigator)) as @Composable () -> Unit
    )
}
