/*
 * Builds the stories loading placeholder: lambda_1 draws one item, and lambda_2 renders the whole
 * StoriesShimmer row. Because each is stored as a val in an object, it is one shared instance that
 * is reused on every call.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

object ComposableSingletonsStoriesShimmerKt {
    // Content of a single placeholder story item
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 64 dp square clipped to CircleShape, so the shimmer appears as a round shape.
            ShimmerBox(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
            )
            // Only reserves 48 by 12 dp of empty space under the circle, since a Spacer draws
            // nothing.
            Spacer(
                modifier = Modifier
                    .width(48.dp)
                    .height(12.dp)
            )
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        StoriesShimmer()
    }
}
