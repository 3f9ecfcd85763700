/*
 * Item content for a lazy list of newest arts: for the given index it draws that art and then a
 * horizontal spacer. The spacer is 8dp between items and 16dp after the last item, giving extra
 * trailing space at the list end. The index must lie within artItems, or the lookup throws.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData

class NewestArtsItemContent(
    val artItems: ImmutableList<NewestArtData>,
    val callbacks: SequenceCallbacks
)
    : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        NewestArtItem(artItems[index], callbacks, true)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Example with three items: lastIndex is 2, so indices 0 and 1 get 8dp and index 2
            // gets 16dp.
            val width = if (artItems.lastIndex != index) 8.dp else 16.dp
            LitresSpacer(width = width)
        }
    }

}
