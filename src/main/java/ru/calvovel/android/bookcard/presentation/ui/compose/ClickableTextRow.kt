/*
 * Renders one line of text as a tappable row in the design system's accent-blue, medium-weight
 * large body style, indented 16 dp from the start edge.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ClickableTexRow(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Padding precedes clickable in the chain, so the 16 dp start inset lies outside the clickable
    // area and taps there never reach onClick.
    Text(
        text = text,
        modifier = modifier
            .padding(start = 16.dp)
            .clickable(onClick = onClick),
        color = MaterialTheme.colorScheme.accentBlueContent,
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyL
    )
}
