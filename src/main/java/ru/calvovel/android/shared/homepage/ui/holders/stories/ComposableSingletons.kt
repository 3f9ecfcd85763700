/*
 * Holds the stories block's loading placeholder as two fixed composable lambdas. The inner one
 * draws the stories shimmer, and the outer one wraps that in LitresTheme. StoriesItemViewHolder
 * sets the outer lambda into its loading view.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.StoriesShimmer

// Shared composable content instances for the stories block
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {
    /**
     * Shimmer aligned to the top start, with 24 dp of bottom padding.
     */
    public val storiesItemLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(bottom = 24.dp), contentAlignment = Alignment.TopStart) {
            StoriesShimmer()
        }
    }

    /**
     * Reads storiesItemLambda only when it runs, so the order of the two declarations does not
     * matter.
     */
    public val storiesLoadingLambda: @Composable () -> Unit = {
        LitresTheme(content = storiesItemLambda)
    }
}
