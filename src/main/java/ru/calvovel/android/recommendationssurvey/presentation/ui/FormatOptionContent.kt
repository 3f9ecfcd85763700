/*
 * Draws the rounded checkbox for a survey format option. Its checked state comes from the selected
 * flag captured at construction, and it has 20dp of end padding.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.callComposable

internal class FormatOptionContent(private val selected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        RoundedCheckbox(
            Modifier.padding(end = 20.dp),
            selected,
        )
    }
}
