package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.color.contentPrimary

/** Text of a two actions dialog text button in the primary content color. */
@Composable
internal fun RowScope.LitresTwoActionsTextButtonContent(text: String) {
    // The color is read from the current MaterialTheme, so the text follows the active color
    // scheme.
    val contentPrimary = MaterialTheme.colorScheme.contentPrimary
    Text(
        text = text,
        color = contentPrimary
    )
}
