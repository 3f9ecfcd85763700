/*
 * Draws an info card body as a composable lambda over ColumnScope. A box holds the text block from
 * infoCardText, pinned to the bottom end. On top of it sits a centred, padded row that shows the
 * status and, when it applies, a click indicator. The constructor values decide the status colour
 * and whether the indicator shows as clickable.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class InfoCardBubbleContent(
    val title: String,
    val status: String,
    val waitingColor: Long,
    val defaultColor: Long,
    val action: ClickAction2?,
    val actionEnabled: Boolean,
    val iconColor: Long,
    val changedFlags: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // IntrinsicSize.Max makes the box take its tallest child's height, so fillMaxHeight below
        // fills that height and not all the space on offer.
        Box(modifier = Modifier.heightIn(min = Dimens.minHeight).height(IntrinsicSize.Max)) {
            infoCardText(title, status, Modifier.fillMaxHeight().align(Alignment.BottomEnd), contentAlignment = Alignment.CenterEnd)
            Box(modifier = Modifier.height(IntrinsicSize.Max).align(alignment = Alignment.Center).padding(start = Dimens.contentPadding, top = Dimens.contentPadding, end = Dimens.endPadding, bottom = Dimens.contentPadding)) {
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The "awaiting payment" status gets its own colour.
                    val color: Long = if (status.lowercase() == "ожидает оплаты") waitingColor else defaultColor
                    // Weight 1 lets the status take the row's leftover width, which pushes the
                    // indicator to the end. The colour check above lowercases status first, so
                    // capitalisation does not matter.
                    infoCardTitleTextType3(
                        text = status,
                        modifier = Modifier.weight(weight = 1.0f, fill = true),
                        color = color
                    )
                    // Shown as clickable only when an action exists and actionEnabled is true.
                    ShowClickIndicatorIfClickable(
                        isClickable = action != null && actionEnabled,
                        modifier = Modifier.padding(start = Dimens.startPadding),
                        size = iconColor
                    )
                }
            }
        }
    }
}
