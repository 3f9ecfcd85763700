/*
 * Compose building blocks for offer cards: plain rounded containers, a selectable card with a
 * selection border and check mark, and a bold title over a subtitle. The selectable items are
 * stateless, so the caller owns which item is selected. It passes that in as `selected`, and a tap
 * reports the item back through `onSelected`, after which the caller must recompose with the new
 * state. The regular items place their text inside DravaZoSelectableCard through its ColumnScope
 * content lambda. Previews render sample items under PreviewLitresTheme.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceWithBonusesStub
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getAccentBlueSurface
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * A full-width rounded container that stacks the caller's content from the top start; the caller's
 * modifier is applied before fillMaxWidth, clip, background and padding.
 */
@Composable
fun DravaZoCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The same shape goes to clip and background so the corners match; padding comes after
    // background, so the 16.dp inset is filled with the background colour too.
    val shape = RoundedCornerShape(16.dp)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(color = MaterialTheme.colorScheme.background, shape = shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

/**
 * This fixes the layout as title, subtitle, then bottomContent, with 10.dp gaps. It uses the same
 * shape and background as DravaZoCard.
 */
@Composable
fun DravaZoItemContainerWithBottomContent(
    title: String,
    subtitle: String,
    bottomContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keeps the 16.dp corner radius and 16.dp padding of DravaZoCard, so both containers look the
    // same side by side.
    val shape = RoundedCornerShape(16.dp)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(color = MaterialTheme.colorScheme.background, shape = shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = LitresTextStyles.bodyL,
            color = getContentPrimary(MaterialTheme.colorScheme),
            fontWeight = FontWeight.Bold
        )
        LitresSpacer(size = 10.dp)
        Text(
            text = subtitle,
            style = LitresTextStyles.bodyM,
            color = getContentPrimary(MaterialTheme.colorScheme)
        )
        LitresSpacer(size = 10.dp)
        // bottomContent runs in the same ColumnScope, so whatever it emits stacks below the
        // subtitle after the 10.dp gap.
        bottomContent()
    }
}

@Composable
@Preview(showBackground = true)
fun DravaZoOneTimePriceBlockPreview() {
    PreviewLitresTheme {
        // A discounted one-time price with a loyalty bonus line.
        Column {
            DravaZoOneTimePriceBlock(
                priceModel = createOneTimeDiscountPriceWithBonusesStub()
            )
        }
    }
}

/**
 * The card body is only DravaZoTitleAndSubtitle; selection handling, border and check icon all
 * come from DravaZoSelectableCard.
 */
@Composable
fun DravaZoRegularSelectableItem(
    item: RegularOfferItem,
    selected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    DravaZoSelectableCard(
        item = item,
        selected = selected,
        onSelected = onSelected,
        modifier = modifier,
    ) {
        // Called with the ColumnScope receiver that DravaZoSelectableCard hands to its content
        // lambda.
        DravaZoTitleAndSubtitle(
            title = item.title,
            subtitle = item.subtitle,
        )
    }
}

/**
 * This does the same as DravaZoRegularSelectableItem, plus an underlined "more information" link
 * under the title and subtitle.
 */
@Composable
fun DravaZoRegularSelectableItemWithMoreInfo(
    item: RegularOfferItem,
    selected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    onMoreInfoClick: (MoreInfoClickable) -> Unit,
    modifier: Modifier = Modifier,
) {
    DravaZoSelectableCard(
        item = item,
        selected = selected,
        onSelected = onSelected,
        modifier = modifier
    ) {
        DravaZoTitleAndSubtitle(
            title = item.title,
            subtitle = item.subtitle,
        )

        // Gives the same 10.dp gap as the container layout between the subtitle block and the
        // link.
        LitresSpacer(size = 10.dp)

        // The link has its own clickable modifier, separate from the card's selectable one, and is
        // styled in the secondary content colour.
        Text(
            text = stringResource(id = R.string.button_more_information),
            style = LitresTextStyles.bodyM,
            color = getContentSecondary(MaterialTheme.colorScheme),
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(
                onClick = {
                    if (item is MoreInfoClickable) {
                        // The smart cast lets the item be passed as MoreInfoClickable; a
                        // RegularOfferItem that does not implement it makes the link tap do
                        // nothing.
                        onMoreInfoClick(item)
                    }
                }
            )
        )
    }
}

/**
 * Draws a rounded card that shows whether it is selected and reports a tap by passing its item to
 * onSelected; the caller decides the new selection.
 */
@Composable
fun DravaZoSelectableCard(
    item: DravaZoItem,
    selected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // One shape serves clip, border and background so all three follow the same 16.dp corners.
    val shape = RoundedCornerShape(16.dp)
    // The Box lets the check icon overlay the top-end corner of the column. The caller's modifier
    // goes to the inner Column, not to this Box.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before selectable so the press indication stays inside the rounded shape. The
        // unselected border colour equals the background colour, so only a selected card shows a
        // visible accent outline.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .selectable(
                    selected = selected,
                    onClick = { onSelected(item) }
                )
                .border(
                    border = BorderStroke(
                        width = 2.dp,
                        color = if (selected) getAccentBlueSurface(MaterialTheme.colorScheme)
                        else getBackgroundAccent(MaterialTheme.colorScheme)
                    ), shape = shape
                )
                .background(
                    color = getBackgroundAccent(MaterialTheme.colorScheme),
                    shape = shape
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
        // The icon appears only while selected and sits 12.dp in from the top-end corner, inside
        // the card's 16.dp content padding.
        if (selected) {
            Image(
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.TopEnd),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_icon_24),
                contentDescription = stringResource(ru.calvovel.android.strings.R.string.select_text),
            )
        }
    }
}

/**
 * The ColumnScope receiver limits this to column content; the gap here is 4.dp, tighter than the
 * 10.dp used by the container layout.
 */
@Composable
fun ColumnScope.DravaZoTitleAndSubtitle(
    title: String,
    subtitle: String
) {
    Text(
        text = title,
        style = LitresTextStyles.bodyL,
        color = getContentPrimary(MaterialTheme.colorScheme),
        fontWeight = FontWeight.Bold
    )
    LitresSpacer(size = 4.dp)

    Text(
        text = subtitle,
        style = LitresTextStyles.bodyM,
        color = getContentPrimary(MaterialTheme.colorScheme),
    )
}

/**
 * Renders with selected = true so both the accent border and the check icon show up.
 */
@Preview
@Composable
fun DravaZoTitleAndSubtitlePreivew() {
    PreviewLitresTheme {
        Column {
            // The PpdOfferItem carries a full one-time price given as the string "3000", which
            // this card does not display.
            DravaZoRegularSelectableItem(
                item = RegularOfferItem.PpdOfferItem(
                    title = "title",
                    subtitle = "Instant sales",
                    priceModel = DravaZoItemPrice.OneTimePrice.FullPrice("3000")
                ),
                selected = true,
                onSelected = {}
            )
        }
    }
}
