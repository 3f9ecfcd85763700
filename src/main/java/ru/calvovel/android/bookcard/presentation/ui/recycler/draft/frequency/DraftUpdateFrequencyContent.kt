package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The draft's update-frequency line (the text comes ready-made in the item); nothing is drawn
 * before the holder is bound.
 */
@Composable
internal fun DraftUpdateFrequencyContent(
    itemState: StateFlow<DraftUpdateFrequencyAdapterItem?>,
) {
    LitresTheme(false) {
        val item by itemState.collectAsState()
        item?.let {
            Text(
                text = it.text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = LitresTextStyles.bodyM,
            )
        }
    }
}
