/*
 * Returns a composable ColumnScope lambda that lays out a padded column: a row holding an optional
 * image, loaded from title, beside either NormalView or AdaptiveView, then optional status and
 * subtitle texts separated by spacers. Two remembered flags drive the layout. isNoIcon starts from
 * whether title is blank and turns true when the image lays out with zero size. isExpandable
 * starts false and is set by NormalView through onExactSizeReached, which swaps the row to
 * AdaptiveView and shows the status line below it. Both flags also pick the spacer heights.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Bubble content of the long info card: an optional icon next to the main view,
 * followed by the status and the description texts.
 */
fun infoCardLongContent(
    title: String?,
    subtitle: String?,
    status: String?,
    activeColor: Color,
    inactiveColor: Color,
    iconFilter: ColorFilter?,
    onAction: () -> Unit,
    details: InfoCardLongExpandableDetails?,
    expanded: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(
            start = Dimens.cardPadding,
            top = Dimens.cardPadding,
            end = Dimens.cardEndPadding,
            bottom = Dimens.cardPadding,
        ),
    ) {
        // Keyed on title so a new title resets the flag; null, empty or whitespace-only titles
        // such as "  " start with no icon.
        val isNoIcon = remember(title) { mutableStateOf(value = title == null || title.isBlank()) }
        // Remembered without keys, so it survives recompositions; once true, NormalView leaves
        // composition and nothing in this lambda sets it back to false.
        val isExpandable = remember { mutableStateOf(false) }

        // Max intrinsic height lets the row's children share the tallest child's height; with no
        // subtitle they are centred vertically, otherwise top-aligned.
        Row(
            modifier = Modifier
                .height(intrinsicSize = IntrinsicSize.Max)
                .fillMaxWidth()
                .heightIn(min = Dimens.rowMinHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (subtitle.isNullOrBlank()) Alignment.CenterVertically else Alignment.Top,
        ) {
            // When the image reports a zero width or height, the flag flips, the image is removed
            // and the gap choices below switch to their no-icon values.
            if (!isNoIcon.value) {
                InfoCardText.asyncImage(
                    mediaUrl = title,
                    contentDescription = status,
                    modifier = Modifier
                        .height(height = Dimens.iconSize)
                        .widthIn(min = Dimens.iconSize),
                    onLayout = { (height, width): WrapContentHeight ->
                        isNoIcon.value = width <= 0.dp || height <= 0.dp
                    },
                    alignment = Alignment.CenterStart,
                    colorFilter = iconFilter,
                )
            }

            // In this branch onAction is called each time it recomposes, and status moves out of
            // the row to the text below.
            if (isExpandable.value) {
                onAction.invoke()
                AdaptiveView(details, inactiveColor, expanded)
            } else {
                // NormalView receives the icon flag and reports through the callback whether the
                // exact size was reached, which decides the branch above.
                NormalView(
                    status,
                    details,
                    activeColor,
                    inactiveColor,
                    expanded,
                    isNoIcon.value,
                    onExactSizeReached = { isExpandable.value = it },
                )
            }
        }

        // The status line appears only in expandable mode, because in normal mode status is passed
        // to NormalView instead.
        if (status != null && isExpandable.value) {
            // Uses compactGap when an icon is shown and statusGap when it is not.
            val statusGap = remember(isNoIcon.value) {
                mutableStateOf(value = if (!isNoIcon.value) Dimens.compactGap else Dimens.statusGap)
            }
            Spacer(modifier = Modifier.height(height = statusGap.value))
            TextCollection.infoCardType4TitleText(
                title = status,
                color = if (status.lowercase(Locale.ROOT) == "ожидает оплаты") activeColor else inactiveColor,
            )
        }

        // For example, expandable with no icon gives compactGap; every other combination gives
        // descriptionGap.
        val gap = remember(isExpandable.value, isNoIcon.value) {
            mutableStateOf(
                value = if (isExpandable.value && isNoIcon.value) Dimens.compactGap else Dimens.descriptionGap,
            )
        }

        // A blank but non-null subtitle is still drawn here; blankness only changes the row
        // alignment above.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(height = gap.value))
            TextCollection.infoCardLongType4DescriptionText(
                detailsText = subtitle,
                cellTextColor = if (subtitle.lowercase(Locale.ROOT) == "ожидает оплаты") activeColor else inactiveColor,
            )
        }
    }
}
