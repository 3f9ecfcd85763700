package ru.calvovel.android.stories.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.stories.StoriesArgs
import ru.calvovel.android.stories.di.StoriesScopeHolder

/**
 * Root of the stories screen: opens the stories Koin scope (the story view models and event
 * providers live there) for as long as the screen is shown, and shows [StoriesScreen] with the
 * view model of the selected story.
 */
@Composable
fun StoriesRootView(
    storiesArgs: StoriesArgs,
    composeNavigator: ComposeFeatureNavigator,
    holder: StoriesScopeHolder = koinInject(),
) {
    val scope = remember(holder) { holder.initScope() }
    DisposableEffect(holder) {
        onDispose { holder.closeScope() }
    }
    val viewModel = koinViewModel<StoriesViewModel>(scope = scope) {
        // The first injection parameter is the Int id of the story to open first.
        parametersOf(storiesArgs.selectedId)
    }
    StoriesScreen(
        storiesViewModel = viewModel,
        composeNavigator = composeNavigator,
        storiesViewData = storiesArgs.storiesViewData,
    )
}
