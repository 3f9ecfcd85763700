/*
 * Draws the back face of a bubble card as one Compose column: a header row with the title and a
 * close button, a horizontally scrolling strip of chips, and a subtitle below. The
 * ActionContentState drives both the close button and the chips. Only widgets of type ELKChip are
 * shown. Each chip reports clicks through a ChipDataListener that wraps onBack, onItemClick and
 * the state. Title, subtitle and icon tint arrive as State values and are read during composition,
 * so a change to any of them recomposes this content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

@Composable
internal fun ShowBackSide(
    items: ActionContentState,
    textColor: Color,
    titleColor: Color,
    title: State<String>,
    onDismiss: () -> Unit,
    onItemClick: (ActionContentState?, ChipData) -> Unit,
    iconColor: State<ColorFilter?>,
    onBack: () -> Unit,
    subTitle: State<String>,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(
            vertical = Dimens.contentVerticalPadding,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The title takes weight 1f, so it fills the width left over and pushes the fixed-width close
    // box to the row's end.
    Row(
        modifier = Modifier
            .padding(
                start = Dimens.contentStartPadding,
                end = Dimens.contentEndPadding,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        TextCollection.offerMediumTitleText(
            text = title.value,
            modifier = Modifier.weight(1f),
            color = titleColor,
        )

        // The close box hands onDismiss, onItemClick and items to clickableWithoutIndicator, which
        // decides what a tap does.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(Dimens.closeButtonWidth)
                .clickableWithoutIndicator(
                    onDismiss = onDismiss,
                    onItemClick = onItemClick,
                    items = items
                )
        ) {
            // The icon sits at the box's end edge inside a box that may be wider than the icon. A
            // null iconColor value leaves the drawable untinted.
            Image(
                painter = painterResource(R.drawable.ic_sid_cross_without_curve),
                contentDescription = "",
                modifier = Modifier
                    .size(Dimens.closeIconSize)
                    .align(Alignment.CenterEnd),
                colorFilter = iconColor.value
            )
        }
    }

    // A null widget list gives no chips, and widgets of any other type are dropped.
    val elkChips = items.widgets?.filterIsInstance<ELKChip>() ?: emptyList()
    // The strip takes the column's leftover height through weight 1f. Its scroll state is
    // remembered, so the scroll position survives recomposition.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(
                vertical = Dimens.contentVerticalPadding,
            )
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Spacers depend on position: leading padding before the first chip, chipSpacing between
        // chips, and trailing padding after the last. For chips A, B, C this gives start, A, gap,
        // B, gap, C, end, and a single chip gets both paddings and no gap. Positions are found by
        // equality, so a chip equal to the first also gets a leading spacer.
        elkChips.forEach { elkChip ->
            if (elkChips.first() == elkChip) {
                Spacer(modifier = Modifier.width(Dimens.contentStartPadding))
            }
            offerChip(
                data = elkChip,
                onItemClick = remember(onBack, onItemClick, items) {
                    ChipDataListener(
                        onBack = onBack,
                        onItemClick = onItemClick,
                        item = items,
                    )
                }
            )

            if (elkChips.lastOrNull() != elkChip) {
                Spacer(modifier = Modifier.size(Dimens.chipSpacing))
            }
            if (elkChips.lastOrNull() == elkChip) {
                Spacer(modifier = Modifier.width(Dimens.contentStartPadding))
            }
        }
    }

    // The subtitle repeats the header's horizontal padding, so its text lines up with the title.
    TextCollection.offerMediumAdTextDescription(
        text = subTitle.value,
        modifier = Modifier
            .padding(
                start = Dimens.contentStartPadding,
                end = Dimens.contentEndPadding,
            ),
        color = textColor
    )
}
