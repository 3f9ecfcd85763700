/*
 * Shows the free-period layout with its dismiss and see-tariffs actions wired to the view model.
 * Alongside it, the view model's one-off events are collected to drive navigation: a CLOSE event
 * pops the back stack or closes the feature.
 */
package ru.calvovel.android.subscription.freeperiod.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.subscription.freeperiod.presentation.FreePeriodViewModel

@Composable
internal fun FreePeriodScreen(
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: FreePeriodViewModel = koinViewModel()
) {
    FreePeriodLayout(
        onDismissRequest = model::onDismissRequest,
        onSeeTariffsClick = model::onSeeTariffsClick
    )

    ObserveEvents(model.events, composeFeatureNavigator)
}

@Composable
private fun ObserveEvents(
    events: Flow<FreePeriodViewModel.FreePeriodEvent>,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Keyed on Unit, so collection starts once when this enters composition and is cancelled when
    // it leaves. Recompositions never restart it.
    LaunchedEffect(Unit) {
        events.collect { event ->
            when (event) {
                FreePeriodViewModel.FreePeriodEvent.CLOSE -> composeFeatureNavigator.popBackStackOrClose()
            }
        }
    }
}
