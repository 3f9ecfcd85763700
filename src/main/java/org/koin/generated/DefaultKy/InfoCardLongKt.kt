/*
 * Renders a long info card that shows an icon, a title and a status. It starts with everything in
 * one row and moves to a stacked layout once any text reports visual overflow. InfoCardLongType1
 * reads the card data, works out colors and click state, and owns the layout flag. It passes the
 * same values, plus an overflow callback, to InfoCardLongType2 (the row) or InfoCardLongType3 (the
 * stack). A divider always follows the card.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale

/**
 * Nothing in this file sets the layout flag back to false. Once a text overflows, this card stays
 * in the stacked layout for as long as the composable remains in composition, and every
 * recomposition in that state calls isAdaptiveShow again.
 */
@Composable
fun InfoCardLongType1(
    data: InfoCardLongData,
    onItemClick: ((InfoCardLongData, ClickAction2) -> Unit)?,
    modifier: Modifier = Modifier,
    statusColor: Color = Color.infoCardStatusColor(),
    titleColor: Color = Color.infoCardTitleColor(),
    warningColor: Color = Color.infoCardWarningColor(),
    iconTintColor: Color = Color.infoCardIconTint(),
    isAdaptiveShow: () -> Unit,
) {
    val titleText = data.title
    val imageUrl = data.imageUrl
    // A null statusLabel falls back to fallbackStatus, which may itself be null. The layouts then
    // show an empty string.
    val status = data.statusLabel ?: data.fallbackStatus
    val onClick = data.onClick
    // A null emphasized value counts as false, so the action indicator stays hidden.
    val isClickEnabled = data.emphasized == true
    // The filter is rebuilt only when data.iconTinted changes. When iconTinted is false or null,
    // the icon is drawn untinted.
    val tintColor = remember(data.iconTinted) {
        if (data.iconTinted == true) ColorFilter.tint(iconTintColor) else null
    }
    // The flag is remembered per composition, so it survives recompositions but not removal from
    // the tree.
    val isAdaptiveLayout = remember { mutableStateOf(false) }
    // Switches to the column layout once a text no longer fits into the row layout
    val onLineCheck: (TextLayoutResult) -> Unit = { result ->
        if (result.hasVisualOverflow) isAdaptiveLayout.value = true
    }

    Box(
        modifier = Modifier.composed {
            // Both the card-level handler and the item's own action must be present for the card
            // to react to taps. Otherwise the Box gets a plain Modifier and ignores taps.
            if (onItemClick != null && onClick != null) {
                Modifier.clickable { onItemClick(data, onClick) }
            } else {
                Modifier
            }
        }
    ) {
        if (isAdaptiveLayout.value) {
            isAdaptiveShow()
            InfoCardLongType3(
                imageUrl, titleText, status, onClick, isClickEnabled,
                statusColor, titleColor, warningColor, tintColor, modifier, onLineCheck
            )
        } else {
            InfoCardLongType2(
                imageUrl, titleText, status, onClick, isClickEnabled,
                statusColor, titleColor, warningColor, tintColor, modifier, onLineCheck
            )
        }
    }
    // The divider sits outside the Box, so taps on it never reach the card's handler.
    ElementDivider()
}

@Composable
fun InfoCardLongType2(
    imageUrl: String?,
    title: String?,
    status: String?,
    onClick: ClickAction2?,
    isClickEnabled: Boolean,
    statusColor: Color,
    titleColor: Color,
    warningColor: Color,
    tintColor: ColorFilter?,
    modifier: Modifier,
    onLineCheck: (TextLayoutResult) -> Unit,
) {
    // IntrinsicSize.Min gives the row the height of its tallest child, so the icon, title and
    // status centre against the same line.
    Row(
        modifier = modifier.padding(Dimens.cardPadding).fillMaxWidth().height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(
                imageUrl,
                title,
                Modifier.size(Dimens.iconSize).align(Alignment.CenterVertically),
                colorFilter = tintColor,
            )
            Spacer(Modifier.width(Dimens.spacerWidth))
            // With weight(1f, fill = false), the title takes only the width its text needs but can
            // shrink when space runs short. A long title then overflows, which trips onLineCheck.
            TextCollection.infoCardTitleText(
                title ?: "",
                Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
                TextAlign.Start,
                titleColor,
                onTextLayout = onLineCheck,
            )
            // The indicator is shown only when the item has an action and the card is emphasized.
            ActionIndicator(onClick != null && isClickEnabled, Modifier.padding(start = Dimens.gapWidth), titleColor)
        }
        // The status group takes all width left over after the icon, title and indicator, and its
        // text is pushed to the end edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A status reading "awaiting payment" is highlighted
            val statusTextColor = if (status?.lowercase(Locale.ROOT) ==
                "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b"
            ) warningColor else statusColor
            // The status is matched against a fixed string after lowercasing with Locale.ROOT, so
            // letter case does not affect the match. A null status never matches and keeps
            // statusColor.
            TextCollection.infoCardLongDescriptionText(status ?: "", Modifier.weight(1f), TextAlign.End, statusTextColor, onLineCheck)
        }
    }
}

@Composable
fun InfoCardLongType3(
    imageUrl: String?,
    title: String?,
    status: String?,
    onClick: ClickAction2?,
    isClickEnabled: Boolean,
    statusColor: Color,
    titleColor: Color,
    warningColor: Color,
    tintColor: ColorFilter?,
    modifier: Modifier,
    onLineCheck: (TextLayoutResult) -> Unit,
) {
    // The stacked variant builds the same icon, title and indicator row as the row layout, then
    // puts the status on its own line beneath.
    Row(modifier = modifier.padding(Dimens.cardPadding)) {
        // defaultMinSize keeps the column from collapsing below Dimens.minWidth and
        // Dimens.minHeight when the texts are short or empty.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
                .defaultMinSize(Dimens.minWidth, Dimens.minHeight),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                NetworkImage(
                    imageUrl,
                    title,
                    Modifier.size(Dimens.iconSize).align(Alignment.CenterVertically),
                    colorFilter = tintColor,
                )
                Spacer(Modifier.width(Dimens.spacerWidth))
                TextCollection.infoCardTitleText(
                    title ?: "",
                    Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
                    TextAlign.Start,
                    titleColor,
                    onTextLayout = onLineCheck,
                )
                ActionIndicator(onClick != null && isClickEnabled, Modifier.padding(start = Dimens.gapWidth), titleColor)
            }
            Spacer(Modifier.height(Dimens.gapWidth))
            // The status row is weighted inside a column whose height is IntrinsicSize.Min, so it
            // fills the height left after the title row and the gap.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Indents the status below the title, past the icon
                Spacer(Modifier.width(Dimens.iconSize + Dimens.gapWidth))
                // A status reading "awaiting payment" is highlighted
                val statusTextColor = if (status?.lowercase(Locale.ROOT) ==
                    "\u043e\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b"
                ) warningColor else statusColor
                // onLineCheck is still attached here, but the flag is already true in this layout,
                // so further overflow changes nothing.
                TextCollection.infoCardLongDescriptionText(status ?: "", Modifier, TextAlign.Start, statusTextColor, onLineCheck)
            }
        }
    }
}
