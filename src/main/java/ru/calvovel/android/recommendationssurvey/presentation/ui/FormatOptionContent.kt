package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Option trailing content: a rounded checkbox reflecting the given selection.
 */
internal class FormatOptionContent(private val selected: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // End padding keeps the checkbox off the option's trailing edge.
        RoundedCheckbox(
            Modifier.padding(end = 20.dp),
            selected,
        )
    }
}
