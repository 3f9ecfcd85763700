/*
 * Adds the sequence feature's three destinations to a navigation graph, each keyed by a
 * ComposeScreen type: the sequence screen, a dialog for writing a review, and a reply screen that
 * receives typed WriteReplyForCommentArgs. Every destination gets the same navigator so it can
 * move on to other screens.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import org.koin.core.Koin
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.navigator.ComposeScreen

class SequenceBelveToGraph(
    internal val koin: Koin
) : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        with(builder) {
            // Only this destination receives the Koin container.
            composable<ComposeScreen.SequenceScreen> {
                SequenceScreenContent(
                    koin = koin,
                    composeFeatureNavigator = composeFeatureNavigator,
                )
            }

            // Registered with dialog rather than composable, so it is shown over the screen
            // beneath it.
            dialog<ComposeScreen.WriteReviewForSequence> {
                WriteReviewForSequenceContent(
                    composeFeatureNavigator = composeFeatureNavigator
                )
            }

            // Registered through composableWithArgs so that the WriteReplyForCommentArgs type
            // travels with the route.
            composableWithArgs<ComposeScreen.WriteReplyForCommentScreen, WriteReplyForCommentArgs> {
                WriteReplyForCommentContent(
                    composeFeatureNavigator = composeFeatureNavigator
                )
            }
        }
    }
}
