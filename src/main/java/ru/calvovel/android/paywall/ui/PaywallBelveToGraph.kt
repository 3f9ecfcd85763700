package ru.calvovel.android.paywall.ui

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.androidx.compose.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.paywallNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The "DialogScene" metadata flag lets the navigation scene strategy show this entry as a
    // dialog instead of a full screen.
    entry<ComposeScreen.PaywallBottomSheet>(
        metadata = mapOf("DialogScene" to true)
    ) { composeScreen ->
        val viewModel: PaywallViewModel = koinViewModel()

        // Callbacks are rebuilt on each recomposition of this entry; each lambda forwards to the
        // same Koin-scoped view model.
        PaywallLayout(
            viewModel = viewModel,
            callbacks = PaywallCallbacks(
                artPaywallCallbacks = ArtPaywallCallbacks(
                    onBuyButtonClick = { viewModel.onBuyButtonClick(it) },
                    onListenFragmentClick = { viewModel.onListenFragmentClick(it) },
                ),
                sequencePaywallCallbacks = SequencePaywallCallbacks(
                    onBuyButtonClick = { lecturerId, sequenceId ->
                        viewModel.onBuyButtonClick(lecturerId, sequenceId)
                    },
                    onOpenSequenceGridClick = { lecturerId, sequenceId ->
                        composeFeatureNavigator.requestNavigation(
                            ComposeScreen.SequenceGrid(
                                authorId = lecturerId,
                                sequenceId = sequenceId
                            )
                        )
                    },
                    onListenSequenceFragmentClick = { lecturerId, sequenceId, fragmentId, isInPaywall ->
                        viewModel.onPlaySequenceFragmentClick(
                            lecturerId = lecturerId,
                            sequenceId = sequenceId,
                            fragmentId = fragmentId,
                            isInPaywall = isInPaywall
                        )
                    },
                    fragmentItemCallbacks = SequencePaywallFragmentItemCallbacks(
                        onBuyButtonClick = { lecturerId, sequenceId, fragmentId ->
                            viewModel.onBuyButtonClick(
                                lecturerId = lecturerId,
                                sequenceId = sequenceId,
                                fragmentId = fragmentId,
                                isInPaywall = false
                            )
                        }
                    )
                ),
                onDismiss = { HandleClosePaywall().invoke() },
                onReloadClick = { },
            ),
        )
    }
}
