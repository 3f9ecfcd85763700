/*
 * Renders an offer chip from ELKChip data: colors resolve through ColorMapper with chip defaults
 * as fallback, and the result is drawn inside a rounded ContainerBox.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

@Composable
fun OfferChip(data: ELKChip, content: @Composable () -> Unit) {
    // A null title becomes an empty string, so the text slot always gets a String.
    val title = data.title.orEmpty()
    val titleColor = ColorMapper.resolve(color = data.titleColor, defaultColor = ChipTitleDefaultColor)
    val backgroundColor = ColorMapper.resolve(color = data.backgroundColor, defaultColor = ChipBackgroundDefaultColor)

    ContainerBox(backgroundColor = backgroundColor, cornerRadius = Dimens.chipCornerRadius) {
        OfferChipContent(
            leadingContent = content,
            imageUrl = data.icon,
            text = title,
            textColor = titleColor,
        )
    }
}
