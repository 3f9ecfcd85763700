/*
 * Holds a composable FlowRow lambda that draws twenty shimmer placeholder boxes for the
 * searched-today block, reachable by its readable name or a numbered getter returning the same
 * lambda.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox

@Suppress("SpellCheckingInspection")
internal object ComposableSingletons {

    @Suppress("TestFunctionName", "SpellCheckingInspection")
    internal object SearchedTodayBlockListShimmerKt {

        val searchedTodayShimmerLambda: @Composable FlowRowScope.() -> Unit = {
            repeat(20){
                ShimmerBox(
                    height = 32.dp,
                    width = if (it % SearchedTodayConstants.FIXED_REAPETING_LIST.size == 1){
                        160.dp
                    } else {
                        (40..100).random().dp
                    },
                    cornerRadius = 8.dp,
                    MaterialTheme.colorScheme.contentGray5,
                )
            }
        }
        internal val lambda_623636576: @Composable FlowRowScope.() -> Unit
            get() = searchedTodayShimmerLambda
    }
}
