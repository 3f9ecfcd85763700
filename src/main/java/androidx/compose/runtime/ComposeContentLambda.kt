/*
 * Selects composable content by caseIndex, with the Composer as the second argument in every case.
 * Case 0 calls a four-argument content lambda with the two halves of a Pair. Case 1 shows the
 * shortened-flow offer list screen with the screen's args and a navigator. Any other case draws
 * the captured string as bold text in the theme's primary content color.
 */
package androidx.compose.runtime

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.di.callComposable
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Composes content selected by [caseIndex]: a movable content with a pair of arguments,
 * the [ComposeScreen.ShortennedFlowOfferList] screen, or a bold button text.
 *
 * @param content The movable content, the [ComposeFeatureNavigator] or the text, by case.
 * @suppress
 */
class ComposeContentLambda(
    val content: Any?,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Any?  {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The Pair's first and second become the content's two leading arguments; p3 is
                // ignored and 0 is passed as the changed flags.
                p1 as Pair<*, *>
                p2 as Composer

                (content as (kotlin.Any?, kotlin.Any?, androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Unit).invoke(p1.first,
                    p1.second, p2, 0)
            }

            1 -> {
                p1 as ComposeScreen.ShortennedFlowOfferList
                p2 as Composer
                p3 as Int
                // p3 carries the changed flags that are forwarded to callComposable.
                callComposable(p2, p3) { ShortennedFlowOfferListScreen(p1.args, content as ComposeFeatureNavigator) }
            }

            else -> {
                val bodyL: TextStyle = LitresTextStyles.bodyL
                callComposable(p2 as Composer, p3 as Int) {
                Text(
                    content as String, color = MaterialTheme.colorScheme.contentPrimary,
                    style = bodyL, fontWeight = FontWeight.Bold
                )
                }
            }
        }
}
