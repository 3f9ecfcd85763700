/*
 * Draws shimmering grey placeholders for the loading state. One lambda is item content for a lazy
 * grid and the other is a thin bar; both are stored once as object fields.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

object LitresSubscriptionManagementNewLoadingLayoutSingletons {

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val loadingLayoutLambda1: @Composable LazyGridItemScope.(index: Int) -> Unit =
        @Composable { index ->
            if (index % 3 == 0) {
                // Only indices divisible by 3 draw a 100dp bar; for index 4, 4 % 3 is 1, so that
                // item emits nothing. shimmer comes before background, so the grey fill is what
                // shimmers.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .shimmer()
                        .background(Color.Gray)
                )
            }
        }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val loadingLayoutLambda2: @Composable () -> Unit = @Composable {
        // Padding comes before background, so the rounded fill is inset 20dp on each side. The 0.3
        // alpha applies to the shimmer and fill drawn inside it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .padding(horizontal = 20.dp)
                .alpha(.3f)
                .shimmer()
                .background(color = Color.DarkGray, shape = RoundedCornerShape(12.dp))
        )
    }
}
