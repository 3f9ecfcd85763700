package brivito.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.brivito.ui.BriviToScreen

/**
 * Navigation graph content for [ComposeScreen.BriviTo]: shows the
 * [BriviToScreen] with the screen's arguments.
 *
 * @param navigator The [ComposeFeatureNavigator] passed to the screen.
 */
internal class BriviToContent(
    private val navigator: ComposeFeatureNavigator,
) : Function3<ComposeScreen.BriviTo, Composer, Int, Unit> {

    /**
     * Only the screen's briviToArgs reach the UI; other fields of the destination are
     * ignored here.
     */
    override fun invoke(screen: ComposeScreen.BriviTo, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The navigator is shared with the screen, which uses it for all onward navigation.
        BriviToScreen(
            args = screen.briviToArgs,
            composeFeatureNavigator = navigator
        )
    }
}
