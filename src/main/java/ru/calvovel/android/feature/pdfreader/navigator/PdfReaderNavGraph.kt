/*
 * Registers two Compose destinations in a navigation graph: the PDF reader screen, which is fed a
 * PdfBookData argument, and the bookmark list, which takes none. Both share one
 * ComposeFeatureNavigator as their backstack router.
 */
package ru.calvovel.android.feature.pdfreader.navigator

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import pdfreader.PdfBookmarkListContent
import pdfreader.PdfReaderScreenContent
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.navigator.ComposeScreen

class PdfReaderNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        // The PdfBookData value the lambda receives as it is passed unchanged to the reader screen
        // as args.
        builder.composableWithArgs<ComposeScreen.PdfReader, PdfBookData> {
            PdfReaderScreenContent(
                backstackRouter = composeFeatureNavigator,
                args = it,
            )
        }
        builder.composable<ComposeScreen.PdfBookmarkList> {
            PdfBookmarkListContent(
                backstackRouter = composeFeatureNavigator,
            )
        }
    }
}
