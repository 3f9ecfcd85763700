/*
 * Lays out a bottom sheet's content inside a column: a header row with a title and a small close
 * icon at its top end, then a description and two full-width buttons stacked below. The close box
 * calls onDismissRequest. The first button runs mainView, is labelled with onCancelClick and is
 * filled with the primary green. The second runs digitCount, is labelled with codePasteAction, and
 * is drawn as green text on a pale green fill.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

@Composable
internal fun ColumnScope.App2AppBottomSheetContent(
    deepLink: String,
    mainView: () -> Unit,
    onCancelClick: String,
    digitCount: () -> Unit,
    codePasteAction: String,
    onOpenClick: String,
    onDismissRequest: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the title all the row width left after the close box, which pushes the
        // box to the row's end.
        dsTitleText(onOpenClick,
            Modifier.weight(1f)
        )
        Box(
            Modifier.padding(top = Dimens.bottomSpacing, end = Dimens.horizontalPadding),
            Alignment.TopEnd
        ) {
            // Clipping comes before the background and the clickable, so the half-transparent
            // white fill and the click ripple both follow the rounded shape.
            Box(
                Modifier.size(Dimens.iconSize)
                    .clip(RoundedCornerShape(Dimens.cornerRadius))
                    .background(Color.White.copy(alpha = 0.5f))
                    .composed { clickable { onDismissRequest() } },
                Alignment.TopStart
            ) {
                Image(
                    painterResource(R.drawable.ic_sid_cross),
                    null,
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
    dsDescriptionText(deepLink)
    dsPrimaryButton(mainView, Modifier.fillMaxWidth().padding(start = Dimens.horizontalPadding, top = Dimens.topSpacing, end = Dimens.horizontalPadding, bottom = Dimens.verticalPadding), DesignSystemColors.getPrimaryGreen(), text = onCancelClick)
    // This button's top padding and the first button's bottom padding are both verticalPadding, so
    // the gap between the two buttons is twice that value.
    dsPrimaryButton(digitCount,
        Modifier.fillMaxWidth()
            .padding(start = Dimens.horizontalPadding, top = Dimens.verticalPadding,
                end = Dimens.horizontalPadding, bottom = Dimens.bottomSpacing),
        Color(0xFFE0FBE1), text = codePasteAction, textColor = DesignSystemColors.getPrimaryGreen()
    )
}
