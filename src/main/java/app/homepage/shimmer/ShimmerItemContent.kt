/*
 * Supplies a lazy-list item body that draws one fixed-size box with the flashShimmer modifier
 * applied.
 */
package app.homepage.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.padding

import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer

class ShimmerItemContent : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Padding comes before the size modifiers, so the 12dp margin surrounds a 38 by 99 dp box
        // and the shimmer covers only that inner box.
        Box(
            modifier = Modifier.padding(12.dp)
                .height(38.dp)
                .width(99.dp)
                .flashShimmer()
        )
    }

}
