/*
 * Draws one card of a follows list in Jetpack Compose from a single FollowContentItem.ContentData,
 * which is handed down unchanged to every helper. FollowsContentCard lays out a row of cover,
 * description and menu icon, with a last-update caption below. CoverWithPin overlays an accent dot
 * while the latest update is unviewed. FollowsContentDescription stacks title, author and
 * StatusArtRow, which picks an optional type label and a status string from artType and
 * isArtComplete. The only state is the remembered interaction source; taps on the card go to
 * onContentClicked, and the three-dot icon is wired to onMenuClick.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.feature.R
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowLastUpdate
import ru.calvovel.android.follows.ui.model.FollowsContentType
import ru.calvovel.android.follows.ui.model.SubscribedItemType
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.model.UpdateReason

/**
 * Modifier order matters here: clip comes before background so the fill gets rounded corners, and
 * clickable comes before padding so the ripple and tap area cover the 12dp inset as well as the
 * content.
 */
@Composable
fun FollowsContentCard(
    modifier: Modifier = Modifier,
    contentItem: FollowContentItem.ContentData,
    onMenuClick: () -> Unit,
    onContentClicked: () -> Unit,
) {
    // remember keeps one interaction source across recompositions, so the ripple state on the card
    // is not reset each time the card recomposes.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.getBackgroundAccentNew())
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onContentClicked
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            CoverWithPin(contentItem)
            LitresSpacer(size = 16.dp)
            // weight(1f) gives the description whatever width is left after the cover, spacer and
            // icon are measured, so a long title wraps instead of pushing the menu icon out of the
            // row.
            FollowsContentDescription(Modifier.weight(1f), contentItem)
            // Align Top overrides the row's CenterVertically for this child only, pinning the menu
            // icon to the top edge beside a tall cover.
            ClickableIcon(
                modifier = Modifier.align(Alignment.Top),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_horizontal_triple_dot),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.getContentGray2(),
                onClick = onMenuClick,
            )
        }

        LitresSpacer(size = 8.dp)

        // lastUpdateRes is used as a format resource, with lastUpdateDate as its one argument; in
        // the preview, "Nov 21" is substituted into follows_last_introduced_new_chapter.
        val updateText = stringResource(
            contentItem.lastUpdateAt.lastUpdateRes,
            contentItem.lastUpdateAt.lastUpdateDate,
        )

        Text(
            text = updateText,
            style = LitresTextStyles.capture,
            color = when (contentItem.lastUpdateAt.isHighlighted) {
                true -> MaterialTheme.colorScheme.getAccentOrangeContent()
                false -> MaterialTheme.colorScheme.getContentOnSecondary()
            },
        )
    }
}

/**
 * Sample data renders the unviewed-dot case, since isLastUpdateViewed is false, and an incomplete
 * ART_TEXT item, which hides the type label and shows the notify status string.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FollowsContentCardPreview() {
    PreviewLitresTheme {
        FollowsContentCard(
            modifier = Modifier.padding(16.dp),
            contentItem = FollowContentItem.ContentData(
                id = 1L,
                coverUrl = ArtCover(coverUrlWebp = "", coverUrlJpg = null),
                title = "Book Title",
                nameAuthor = "Author Name",
                isLastUpdateViewed = false,
                lastUpdateAt = FollowLastUpdate(
                    lastUpdateRes = R.string.follows_last_introduced_new_chapter,
                    lastUpdateDate = "Nov 21",
                    isHighlighted = false,
                ),
                artType = FollowsContentType.ART_TEXT,
                isArtComplete = false,
                updateEvent = UpdateEvent.NONE,
                subscribedItemId = 1L,
                subscribedItemType = SubscribedItemType.DRAFT,
                updateReason = UpdateReason.None,
            ),
            onContentClicked = {},
            onMenuClick  = {},
        )
    }
}

/**
 * Box stacks its children, so the dot is drawn on top of the cover at its top-start corner.
 */
@Composable
fun CoverWithPin(data: FollowContentItem.ContentData) {
    Box(contentAlignment = Alignment.TopStart) {
        // sizeIn caps the image at 54 by 82 dp, and fillMaxSize then grows it up to those caps;
        // ContentScale.Fit keeps the cover's aspect ratio inside that box.
        ArtImage(
            artCover = data.coverUrl,
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 54.dp, maxHeight = 82.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
            placeholderColor = ru.calvovel.android.commons.R.color.book_card_view_placeholder,
        )
        // The dot appears only while the latest update is unviewed; it is passed a 4dp start
        // offset, the orange accent colour and a size of 8.dp.
        if (!data.isLastUpdateViewed) {
            DrawDot(
                Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.TopStart),
                MaterialTheme.colorScheme.getAccentOrangeContent(),
                8.dp,
            )
        }
    }
}

/**
 * Column with 2dp gaps between title, author and status line; the caller's modifier carries the
 * row weight.
 */
@Composable
fun FollowsContentDescription(
    modifier: Modifier,
    data: FollowContentItem.ContentData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses the bodyM style with Medium weight, which sets it apart from the
        // regular-weight author line below.
        Text(
            text = data.title,
            style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium),
            color = MaterialTheme.colorScheme.getContentPrimary(),
        )

        Text(
            text = data.nameAuthor,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentGray2(),
        )

        StatusArtRow(data)
    }
}

/**
 * Builds one line from an optional type label, a small dot separator and a status text.
 */
@Composable
fun StatusArtRow(data: FollowContentItem.ContentData) {
    // Podcast, both draft types and webtoon always show a type label; ART_AUDIO and ART_TEXT show
    // one only when isArtComplete is true. For example, an incomplete ART_TEXT has no label and
    // starts straight with its status. Because this when is an expression over the enum, it must
    // be exhaustive, so a new type fails to compile until it is handled here.
    val isShowType = when (data.artType) {
        FollowsContentType.PODCAST,
        FollowsContentType.DRAFT_AUDIO,
        FollowsContentType.DRAFT_TEXT,
        FollowsContentType.WEBTOON,
        -> true

        FollowsContentType.ART_AUDIO,
        FollowsContentType.ART_TEXT,
        -> data.isArtComplete
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isShowType) {
            // DRAFT_AUDIO and DRAFT_TEXT share the follows_draft label, and both ART types share
            // one string. Those ART types reach this branch only when complete.
            val typeText = when (data.artType) {
                FollowsContentType.PODCAST -> stringResource(ru.calvovel.android.strings.R.string.follows_podcast)
                FollowsContentType.DRAFT_AUDIO,
                FollowsContentType.DRAFT_TEXT -> stringResource(ru.calvovel.android.strings.R.string.follows_draft)

                FollowsContentType.WEBTOON -> stringResource(ru.calvovel.android.strings.R.string.follows_webtoon)
                FollowsContentType.ART_AUDIO,
                FollowsContentType.ART_TEXT -> stringResource(ru.calvovel.android.strings.R.string.order_done_downloading_book_book)
            }

            Text(
                text = typeText,
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.getContentGray2(),
            )

            LitresSpacer(size = 4.dp)

            // A 2dp filled circle with 4dp of space on each side separates the type label from the
            // status.
            Box(
                modifier = Modifier
                    .size(2.dp)
                    .background(MaterialTheme.colorScheme.getContentGray2(), CircleShape)
                    .clip(CircleShape),
            )

            LitresSpacer(size = 4.dp)
        }

        // The status resource depends on both completion and type. For example, an incomplete
        // PODCAST gives follows_recording_status, and a complete WEBTOON gives
        // follows_done_man_status.
        val statusKey = when (data.isArtComplete) {
            true -> when (data.artType) {
                FollowsContentType.PODCAST,
                FollowsContentType.DRAFT_AUDIO,
                FollowsContentType.DRAFT_TEXT,
                FollowsContentType.WEBTOON -> ru.calvovel.android.strings.R.string.follows_done_man_status

                FollowsContentType.ART_AUDIO,
                FollowsContentType.ART_TEXT -> ru.calvovel.android.strings.R.string.follows_now_available
            }

            false -> when (data.artType) {
                FollowsContentType.PODCAST -> ru.calvovel.android.strings.R.string.follows_recording_status
                FollowsContentType.DRAFT_AUDIO,
                FollowsContentType.DRAFT_TEXT,
                FollowsContentType.WEBTOON -> ru.calvovel.android.strings.R.string.follows_coming_out_status

                FollowsContentType.ART_AUDIO,
                FollowsContentType.ART_TEXT -> ru.calvovel.android.strings.R.string.follows_notify_when_update_status
            }
        }

        // maxLines = 2 caps the status text at two lines, however long the translated string is.
        Text(
            text = stringResource(statusKey),
            style = LitresTextStyles.capture,
            color = MaterialTheme.colorScheme.getContentGray2(),
            maxLines = 2,
        )
    }
}
