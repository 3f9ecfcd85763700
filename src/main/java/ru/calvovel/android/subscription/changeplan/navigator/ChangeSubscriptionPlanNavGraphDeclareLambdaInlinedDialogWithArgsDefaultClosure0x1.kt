package ru.calvovel.android.subscription.changeplan.navigator

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Adapts a content lambda that takes the typed route to the NavBackStackEntry form a destination
 * expects.
 */
class ChangeSubscriptionPlanNavGraphDeclareLambdaInlinedDialogWithArgsDefaultClosure0x1(
    val content: @Composable (ComposeScreen.ConfirmChangeSubscriptionPlan) -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    // Decodes the typed route from the back stack entry and renders the dialog content for it.
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // toRoute rebuilds the route object from the entry's arguments, so the route class must
        // match the type this destination was registered with.
        val route =
            backStackEntry.toRoute<ComposeScreen.ConfirmChangeSubscriptionPlan>()
        content(route)
    }
}
