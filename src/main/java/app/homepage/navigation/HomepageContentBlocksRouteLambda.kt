/*
 * Adapts the content-blocks route into a composable function of the HomepageContentBlocks screen,
 * so it can be used wherever such a function is expected.
 */
package app.homepage.navigation

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.homepage.ui.block.list.compose.ContentBlockListRoute

class HomepageContentBlocksRouteLambda(
    val navigator: ComposeFeatureNavigator,
) : @Composable (ComposeScreen.HomepageContentBlocks) -> Unit {

    @Composable
    override fun invoke(screen: ComposeScreen.HomepageContentBlocks) {
        // The navigator given at construction is passed along with each screen.
        ContentBlockListRoute(screen, navigator)
    }
}
