package entries

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreen

/**
 * The navigation entries of the first-session onboarding feature; [index] selects the entry
 * (1: the onboarding screen, bound to [composeFeatureNavigator]).
 */
class OnboardingEntry(
    private val composeFeatureNavigator: ComposeFeatureNavigator,
    @JvmField val index: Int,
) : (EntryProviderScope<NavKey>) -> Unit {

    override fun invoke(scope: EntryProviderScope<NavKey>) {
        scope.entry<ComposeScreen.FirstSessionOnboarding> {
            OnboardingScreen(composeFeatureNavigator = composeFeatureNavigator)
        }
    }
}
