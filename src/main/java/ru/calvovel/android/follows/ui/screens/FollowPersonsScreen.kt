/*
 * Entry composable for the follow-persons screen: it takes the view model from Koin unless one is
 * passed, observes its UI state, and sends each user action either to a view-model method or to
 * the navigator. The callback bundle and the state holder are handed to FollowAndSequenceLambda,
 * which runs inside LitresTheme.
 */
package ru.calvovel.android.follows.ui.screens

import actions.FollowAndSequenceLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel

@Composable
fun FollowPersonsScreen(
    model: FollowPersonsViewModel = koinViewModel(),
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Collection pauses while the lifecycle is below STARTED; the State holder itself, not its
    // value, is passed on, so reads happen inside the themed content.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Built once and kept across recompositions, so the lambdas keep the model and navigator from
    // the first composition; a person click notifies the model before navigating, turning id 42
    // into "42".
    val callbacks = remember {
        FollowPersonsCallbacks(
            onBackClicked = { composeFeatureNavigator.popBackStackOrClose() },
            onPersonClicked = { personId ->
                model.onPersonClicked(personId)
                composeFeatureNavigator.showExternal { openAuthorFragment(personId.toString()) }
            },
            onLoadMore = { model.onLoadMore() },
            onPersonMenuClicked = { model.onPersonMenuClicked(it) },
            onUnfollowClicked = { model.onUnfollowPersonClicked() },
            onUnSubscribeToNotification = { model.onUnSubscribeToNotification() },
            onSubscribeToNotification = { model.onSubscribeToNotification() },
            onSortClick = { model.onSortClick() },
            onSortChanged = { model.changeSort() },
            onFilterChipClick = { model.onFilterChipClick(it) },
            onNotifyScrollCompleted = { model.notifyScrollCompleted()}
        )
    }
    LitresTheme(
        content = rememberComposableLambda(1740190237, true,
            FollowAndSequenceLambda(0, callbacks, uiState)) as @Composable () -> Unit
    )
}
