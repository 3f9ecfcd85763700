/*
 * Draws one card for a followed person with Jetpack Compose. FollowPersonItem builds a rounded,
 * clickable column. Its top row places a round cover, a text block holding name, role and follower
 * count, and a menu icon, and an optional line of update text can sit below that row. DrawDot is
 * used twice: as the orange marker on the cover and as the separator between role and count. Every
 * value comes in as a parameter, and the only remembered object is the interaction source that the
 * card's ripple uses.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.feature.R
import ru.calvovel.android.follows.ui.model.FollowLastUpdate

/**
 * There are two tap targets: a tap anywhere on the card calls onPersonClicked, and a tap on the
 * three-dot icon calls onMenuClick. The modifier parameter has no default, so every caller must
 * pass one.
 */
@Composable
fun FollowPersonItem(
    modifier: Modifier,
    coverUrl: String,
    isFollowed: Boolean,
    fullName: String,
    role: String,
    count: Int,
    onMenuClick: () -> Unit,
    onPersonClicked: () -> Unit,
    update: FollowLastUpdate?,
) {
    // One value serves as both the corner radius and the inner padding, so the content sits 12 dp
    // in from edges that curve with a 12 dp radius.
    val radius = 12.dp
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // ripple follow the rounded shape, and clickable comes before padding, so the padded margin
    // also responds to taps.
    Column(
        modifier =
        modifier
            .clip(shape = RoundedCornerShape(radius))
            .background(color = MaterialTheme.colorScheme.backgroundAccentNew)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onPersonClicked,
            )
            .padding(radius),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            // The followed state is passed in as the pinned flag, which is the only thing that
            // shows the orange dot on the cover.
            PinnableCoverBox(modifier = Modifier, coverUrl = coverUrl, isPinned = isFollowed)
            LitresSpacer(16.dp)
            // weight(1f) gives this block whatever width remains after the 40 dp cover, the 16 dp
            // spacer and the icon, so a long name is ellipsized instead of pushing the menu icon
            // off the card.
            AuthorDescriptionBlock(
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically),
                name = fullName,
                subtitle = role,
                count = count,
            )
            ClickableIcon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_horizontal_triple_dot),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.contentGray2,
                onClick = onMenuClick,
            )
        }
        // When update is null, both the 8 dp spacer and the text are left out, so the card ends at
        // the row.
        update?.let {
            LitresSpacer(height = 8.dp)
            // lastUpdateDate is passed as the single format argument of the string resource
            // lastUpdateRes.
            Text(
                text = stringResource(update.lastUpdateRes, update.lastUpdateDate),
                style = LitresTextStyles.capture,
                color = if (update.isHighlighted) {
                    MaterialTheme.colorScheme.accentOrangeContent
                } else {
                    MaterialTheme.colorScheme.contentOnSecondary
                },
            )
        }
    }
}

@Composable
private fun AuthorDescriptionBlock(
    modifier: Modifier,
    name: String,
    subtitle: String,
    count: Int,
) {
    // The name gets its own single line, and the role and count share the row below it; every text
    // here is cut to one line with an ellipsis.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = name,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        LitresSpacer(height = 2.dp)
        // spacedBy(4.dp) puts a 4 dp gap on each side of the dot, between the role and the count.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.capture,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            DrawDot(
                modifier = Modifier,
                radius = 2.dp,
                color = MaterialTheme.colorScheme.contentGray2,
            )
            // count is passed twice: the first selects the plural form and the second fills the
            // number into that form, so the preview's 2005 picks the form for 2005 and displays
            // 2005.
            Text(
                text = pluralStringResource(
                    ru.calvovel.android.strings.R.plurals.followers_plurals_count,
                    count,
                    count
                ),
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.capture,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

// Filled circle that occupies a square of the given size.
@Composable
fun DrawDot(modifier: Modifier = Modifier, color: Color, radius: Dp) {
    Spacer(
        modifier = modifier
            .size(radius)
            .drawWithCache {
                // drawCircle is called with no radius or center, so it draws a circle centered in
                // the box with half the shorter side as its radius; a radius argument of 2.dp
                // therefore gives a dot 2 dp across, not 4.
                onDrawBehind { drawCircle(color = color) }
            },
    )
}

@Composable
private fun PinnableCoverBox(modifier: Modifier, coverUrl: String, isPinned: Boolean) {
    // The box is the same 40 dp as the image, so the dot aligned to TopStart overlaps the image's
    // top-left corner instead of sitting outside it.
    Box(
        modifier = modifier.size(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        GlideImage(
            model = coverUrl,
            contentDescription = null,
            modifier =
            Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            loading = placeholder(ru.calvovel.android.commons.R.color.book_card_view_placeholder),
            failure = placeholder(ru.calvovel.android.commons.R.color.book_card_view_placeholder),
        )
        // The dot is emitted after the image, so it is drawn on top of it.
        if (isPinned) {
            DrawDot(
                modifier = Modifier.align(alignment = Alignment.TopStart),
                color = MaterialTheme.colorScheme.accentOrangeContent,
                radius = 8.dp,
            )
        }
    }
}

@Preview
@Composable
fun FollowPersonItemPreview() {
    // Uses fixed sample values, with isFollowed and isHighlighted both true, so the preview shows
    // the orange dot and the highlighted update line.
    PreviewLitresTheme {
        FollowPersonItem(
            modifier = Modifier.fillMaxWidth(),
            coverUrl = "",
            isFollowed = true,
            fullName = "Джо Аберкромби",
            role = "Писатель",
            count = 2005,
            onMenuClick = {},
            update = FollowLastUpdate(
                lastUpdateRes = R.string.last_update_date,
                lastUpdateDate = "10 дней назад",
                isHighlighted = true,
            ),
            onPersonClicked = {},
        )
    }
}
