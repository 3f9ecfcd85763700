/*
 * Registers the review feature's two Navigation 3 entries in an entry provider scope, keyed by the
 * ComposeScreen destination types. Each content lambda receives the destination key as args and
 * passes it, along with the shared ComposeFeatureNavigator, to its screen. The write-review entry
 * carries DialogScene metadata, while the reply entry carries none.
 */
package ru.calvovel.android.reviews.ui.compose

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentScreen
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewScreen

fun EntryProviderScope<NavKey>.reviewNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Marks the entry to be shown in a dialog scene
    entry<ComposeScreen.WriteReviewBottomSheet>(
        metadata = mapOf("DialogScene" to true),
        content = { args ->
            // The screen closes itself through the navigator (popBackStackOrClose).
            WriteReviewScreen(
                info = args,
                composeNavigator = composeFeatureNavigator,
            )
        },
    )

    entry<ComposeScreen.WriteReplyForCommentScreen>(
        metadata = emptyMap(),
        content = { args ->
            WriteReplyForCommentScreen(
                infoScreen = args,
                composeFeatureNavigator = composeFeatureNavigator,
            )
        },
    )
}
