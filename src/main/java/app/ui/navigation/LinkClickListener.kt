/*
 * Opens URL links from clicked text in another app through the navigator's external-screen call.
 */
package app.ui.navigation

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class LinkClickListener(
    val navigator: ComposeFeatureNavigator,
) : LinkInteractionListener {
    override fun onClick(linkAnnotation: LinkAnnotation) {
        // Other annotation kinds, such as clickable ones, are ignored.
        if (linkAnnotation is LinkAnnotation.Url) {
            navigator.showExternal { openUrlInOtherApp(linkAnnotation.url) }
        }
    }
}
