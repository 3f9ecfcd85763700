/*
 * Draws a fixed title string in the primary content color and the design system's bodyL style. Its
 * LazyItemScope parameter lets the instance stand in for lazy list item content.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class SequenceTitleLambda(val title: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL
        )
    }
}
