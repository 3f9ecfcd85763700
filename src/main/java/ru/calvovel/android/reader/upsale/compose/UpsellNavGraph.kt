/*
 * Registers two Navigation 3 entries on the receiver scope. Each maps a compose screen key to a
 * content factory, and the factory's result is invoked with that key.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.upsellNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    activity: FragmentActivity,
) {
    entry<ComposeScreen.UpsellViewScreen> {
        // The upsell entry also receives the activity, while the next-book entry only needs the
        // navigator.
        UpsellNavContent(navigator = composeFeatureNavigator, activity = activity)(it)
    }
    entry<ComposeScreen.NextBookInSeriesUpsellScreen> {
        NextBookNavContent(navigator = composeFeatureNavigator)(it)
    }
}
