/*
 * Draws one horizontal row for a slider tile: a format badge chosen by the item's bookTypeUiModel,
 * then a star rating. chipType steers both parts. It picks the chip style, which primary icon the
 * alternate-version types show, and the star colours. Each branch of the when emits either format
 * chips or a bare 24 dp icon. Branches for secondary-label types then add a second chip for that
 * label.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.BookTypeUiModel
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.BookRatingIndicator
import ru.calvovel.android.design.compose.components.BookRatingViewType
import ru.calvovel.android.design.compose.components.FormatChip
import ru.calvovel.android.design.compose.components.FormatChipType
import ru.calvovel.android.design.compose.components.StarColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun ExtendedBookTypeAndRatingRow(
    item: ArtSliderTileItem,
    chipType: FormatChipType,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Binding the value lets each branch read its own subtype's fields after the smart cast.
        when (val bookTypeUiModel = item.bookTypeUiModel) {
            is BookTypeUiModel.SingularTypeWithIconAndName -> {
                FormatChip(
                    type = chipType,
                    iconRes = bookTypeUiModel.primaryTypeIcon,
                    textRes = bookTypeUiModel.primaryTypeName
                )
            }

            is BookTypeUiModel.SingularTypeWithOnlyName -> {
                FormatChip(
                    type = chipType,
                    textRes = bookTypeUiModel.primaryTypeName
                )
            }

            is BookTypeUiModel.TypeWithAlternateVersion -> {
                // Alternate-version types show an image instead of a chip, so the icon variant
                // follows the chip style: Transparent uses the transparent icon and Regular uses
                // the standard one.
                val iconRes = when (chipType) {
                    FormatChipType.Regular -> bookTypeUiModel.primaryTypeIcon
                    FormatChipType.Transparent -> bookTypeUiModel.transparentPrimaryTypeIcon
                }
                // Only the height is fixed at 24 dp; a null contentDescription marks the image as
                // decorative for accessibility.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp)
                )
            }

            is BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel -> {
                FormatChip(
                    type = chipType,
                    iconRes = bookTypeUiModel.primaryTypeIcon,
                    textRes = bookTypeUiModel.primaryTypeName
                )
                // A 4 dp gap separates the primary chip from the secondary-label chip; every
                // secondary-label branch uses the same spacing.
                LitresSpacer(width = 4.dp)
                FormatChip(
                    type = chipType,
                    textRes = bookTypeUiModel.secondaryTypeName
                )
            }

            is BookTypeUiModel.SingularTypeWithOnlyNameAndSecondaryLabel -> {
                FormatChip(
                    type = chipType,
                    textRes = bookTypeUiModel.primaryTypeName
                )
                LitresSpacer(width = 4.dp)
                FormatChip(
                    type = chipType,
                    textRes = bookTypeUiModel.secondaryTypeName
                )
            }

            is BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel -> {
                // Makes the same icon choice as the alternate-version branch above, then adds the
                // secondary-label chip.
                val iconRes = when (chipType) {
                    FormatChipType.Regular -> bookTypeUiModel.primaryTypeIcon
                    FormatChipType.Transparent -> bookTypeUiModel.transparentPrimaryTypeIcon
                }
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp)
                )
                LitresSpacer(width = 4.dp)
                FormatChip(
                    type = chipType,
                    textRes = bookTypeUiModel.secondaryTypeName
                )
            }
        }

        // A 10 dp gap separates whichever badge was drawn from the rating.
        LitresSpacer(width = 10.dp)

        BookRatingIndicator(
            rating = item.ratingAverage,
            ratingCount = item.ratingCount,
            ratingViewType = BookRatingViewType.WITHOUT_COUNTER,
            ratingColors = when (chipType) {
                FormatChipType.Regular -> StarColors(
                    starActiveColor = MaterialTheme.colorScheme.getContentPrimary(),
                    starInactiveColor = MaterialTheme.colorScheme.getContentGray3()
                )

                FormatChipType.Transparent -> StarColors(
                    starActiveColor = MaterialTheme.colorScheme.getContentOnAccent(),
                    starInactiveColor = MaterialTheme.colorScheme.getContentOnAccent()
                        .copy(alpha = 0.6f)
                )
            }
        )
    }
}
