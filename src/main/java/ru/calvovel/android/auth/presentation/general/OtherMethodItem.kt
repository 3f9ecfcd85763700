/*
 * Renders square tiles for other sign-in methods: one per social network, plus a More tile.
 * OtherMethodItem models the choice. OtherMethodAuthoriseItem picks the icon and sends taps to the
 * matching callback. MethodContainer gives every tile the same rounded accent background. A
 * preview lays sample tiles out in a row.
 */
package ru.calvovel.android.auth.presentation.general

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.R
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary

/**
 * A closed set of tile kinds, so the when expressions below cover every case without an else
 * branch.
 */
sealed interface OtherMethodItem {
    data class SocNetItem(val socNet: SocNet) : OtherMethodItem
    data object More : OtherMethodItem
}

@Composable
@Preview(device = "id:pixel_7")
fun ItemsPreview() {
    // More is added inside the loop, so each social network is followed by its own More tile;
    // three entries give six tiles.
    val items = buildList {
        SocNet.entries.forEach { socNet ->
            add(OtherMethodItem.SocNetItem(socNet = socNet))
            add(OtherMethodItem.More)
        }
    }
    // The absolute arrangement spreads the tiles edge to edge regardless of layout direction.
    Row(
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach { item ->
            OtherMethodAuthoriseItem(
                item = item,
                onSocNetClick = {},
                onOtherMethodClick = {},
            )
        }
    }
}

@Composable
fun OtherMethodAuthoriseItem(
    modifier: Modifier = Modifier,
    item: OtherMethodItem,
    onSocNetClick: (SocNet) -> Unit,
    onOtherMethodClick: () -> Unit,
) {
    // A null indication means a tap shows no ripple; the interaction source is remembered so it
    // persists across recompositions.
    MethodContainer(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                // Keyed on the item only; the callbacks are captured once per item
                onClick = remember(item) {
                    {
                        // A network tile passes its SocNet to onSocNetClick, while More calls
                        // onOtherMethodClick with no argument.
                        when (item) {
                            is OtherMethodItem.SocNetItem -> onSocNetClick(item.socNet)
                            OtherMethodItem.More -> onOtherMethodClick()
                        }
                    }
                },
            ),
        content = {
            when (item) {
                is OtherMethodItem.SocNetItem -> Image(
                    painter = painterResource(id = item.socNet.shortIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )

                // Only the More icon is tinted with the primary content color; network icons keep
                // their own colors.
                OtherMethodItem.More -> Image(
                    painterResource(id = R.drawable.ic_more2),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(getContentPrimary(MaterialTheme.colorScheme)),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    )
}

/**
 * The tile is fixed at 48dp with a 12dp rounded accent background, and its content is centered;
 * the caller's modifier comes first, so its clickable covers the same 48dp box.
 */
@Composable
fun MethodContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .size(48.dp)
            .background(
                color = getBackgroundAccent(MaterialTheme.colorScheme),
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center,
        content = content
    )
}
