/*
 * Draws the draft update frequency block in Compose from the view holder's state. It shows a
 * padded notification block with a calendar icon, the item's text and an accent background.
 */
package lorsatra

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyBlockViewHolder
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.NotificationBlock

/**
 * The invoke operator lets an instance be called like a composable, as LorsaTraContent(holder)().
 */
internal class LorsaTraContent(val viewHolder: DraftUpdateFrequencyBlockViewHolder) {

    @Composable
    operator fun invoke() {
        // The state is collected only while the lifecycle is at least STARTED, and each new
        // emission recomposes the block.
        val adapterItem = viewHolder.state.collectAsStateWithLifecycle()

        NotificationBlock(
            modifier = Modifier.padding(horizontal = 16.dp),
            icon = R.drawable.ic_calendar,
            // Nothing is shown while there is no frequency text
            text = (adapterItem.value as DraftUpdateFrequencyAdapterItem?)?.text ?: return,
            background = MaterialTheme.colorScheme.backgroundAccent,
        )
    }

}
