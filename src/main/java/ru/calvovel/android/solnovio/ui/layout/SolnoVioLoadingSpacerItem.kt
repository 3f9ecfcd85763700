package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer

// Placeholder list content shown while chapter comments load: eight loading boxes, each followed by a spacer
internal val SolnoVioLoadingSpacerItem: @Composable LazyItemScope.() -> Unit = {
    LitresSpacer(16.dp)
    repeat(times = 8) {
        // Eight boxes with a 16 dp spacer after each, plus the leading one, give nine spacers, so
        // the list starts and ends with a gap.
        LoadingBox()
        LitresSpacer(16.dp)
    }
}
