/*
 * Returns a composable lambda for a ColumnScope that lays out the offer chip as one padded,
 * clickable row, vertically centred and packed to the start.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Content of the offer chip bubble: an icon followed by the chip text.
fun OfferChipContent(
    onClick: (ELKChip.OfferBaseChip, Boolean) -> Unit,
    icon: ELKChip.OfferBaseChip,
    title: String,
    subtitle: String,
    textColor: Color,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(
            start = chipPadding,
            end = chipEndPadding,
            top = chipPadding,
            bottom = chipPadding,
        ).clickableWithoutIndicator {
            // Each tap on the row calls onClick with the chip passed as icon and a fixed false
            // flag.
            onClick(icon, false)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            title,
            "",
            Modifier.size(chipIconSize),
        )
        // Only subtitle is shown as text, styled with textColor and set apart from the image by
        // chipTextStartPadding.
        TextCollection.`offerMediumChipText`(
            text = subtitle,
            modifier = Modifier.padding(
                start = chipTextStartPadding,
            ),
            color = textColor,
        )
    }
}
