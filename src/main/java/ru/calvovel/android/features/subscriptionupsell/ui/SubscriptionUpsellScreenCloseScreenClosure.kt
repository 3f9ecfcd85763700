/*
 * Runs the close sequence in a fixed order: hide the sheet, post the fragment result, unload the
 * Koin module, then navigate away.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.features.subscriptionupsell.di.subscriptionUpsellModule

/**
 * Hides the sheet, reports whether the tooltip should follow, unloads the feature module and closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SubscriptionUpsellScreenCloseScreenClosure(
    private val sheetState: BottomSheetScaffoldState?,
    private val composeNavigator: ComposeFeatureNavigator,
    private val isInitiallyExpanded: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null sheet state this step is skipped; otherwise it suspends until the hide
        // finishes.
        sheetState?.bottomSheetState?.hide()
        composeNavigator.hostFragment.setFragmentResult(
            "TOOLTIP_AFTER_SUBSCRIPTION_UPSELL_RESULT",
            bundleOf("SHOULD_SHOW_SUBSCRIPTION_TOOLTIP_ARG" to !isInitiallyExpanded)
        )
        // Removes this feature's definitions from the global Koin context before the screen is
        // popped.
        GlobalContext.unloadKoinModules(subscriptionUpsellModule)
        composeNavigator.popBackStackOrClose()
    }
}
