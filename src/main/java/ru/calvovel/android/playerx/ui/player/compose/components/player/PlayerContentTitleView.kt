/*
 * Draws the player header: a chapters-list icon next to a bold chapter title above a grey book
 * title, with a bookmark icon at the right edge. PlayerContentTitleView wraps PlayerBookTitle in a
 * full-width row and gives it weight 1f, so the titles take whatever width the 32dp bookmark icon
 * leaves. Neither composable holds state of its own: the caller passes the bookmark flag, the
 * disabled flag and the click lambdas. A bookmark click runs the caller's callback and then two
 * haptic effects. The two previews render each composable with fixed sample strings.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.utils.createVibrator
import ru.calvovel.android.commons.utils.makeHaptic
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Shows the title block alone, with the chapters icon enabled.
 */
@Preview
@Composable
fun PlayerBookTitlePreview() {
    PreviewLitresTheme {
        PlayerBookTitle(
            bookTitle = "Book title",
            chapterTitle = "Chapter 1",
            onChaptersListClicked = {},
            isChaptersListDisabled = false
        )
    }
}

/**
 * Shows the whole header in its unbookmarked state.
 */
@Preview
@Composable
fun PlayerContentTitlePreview() {
    PreviewLitresTheme {
        PlayerContentTitleView(
            isBookmarked = false,
            onBookmarkIconClicked = {},
            onChaptersListClicked = {},
            bookTitle = "Book title",
            chapterTitle = "Chapter 1",
            isChaptersListDisabled = false
        )
    }
}

/**
 * The caller's modifier goes only on the outer row. The chapters icon receives the negation of
 * isChaptersListDisabled as its enabled value, and its click goes straight to
 * onChaptersListClicked.
 */
@Composable
fun PlayerBookTitle(
    modifier: Modifier = Modifier,
    bookTitle: String,
    chapterTitle: String,
    onChaptersListClicked: () -> Unit,
    isChaptersListDisabled: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the height is fixed here, at 26dp. The icon is top-aligned with the first text
        // line.
        ClickableIcon(
            modifier = Modifier
                .height(26.dp)
                .testTag("PLAYER_LAYOUT_CHAPTER_CLICKABLE_ICON_TAG"),
            enabled = !isChaptersListDisabled,
            onClick = onChaptersListClicked,
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_reader_list),
            contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.open_chapters_list_content_description),
            tint = MaterialTheme.colorScheme.getContentGray1()
        )
        // Adds a 12dp horizontal gap between the icon and the text column.
        LitresSpacer(width = 12.dp)
        val alignment = Alignment.Start
        val verticalArrangement = Arrangement.Top
        Column(
            horizontalAlignment = alignment,
            verticalArrangement = verticalArrangement,
            modifier = Modifier.wrapContentHeight()
        ) {
            // Chapter title comes first. Both texts are limited to one line with an ellipsis, so a
            // long name is cut off instead of making the header taller.
            Text(
                text = chapterTitle,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyL,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTag("PLAYER_LAYOUT_CHAPTER_TITLE_TAG")
            )
            Text(
                text = bookTitle,
                color = MaterialTheme.colorScheme.getContentGray2(),
                style = LitresTextStyles.subhead,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTag("PLAYER_LAYOUT_CHAPTER_TITLE_DESCRIPTION_TAG")
            )
        }
    }
}

/**
 * Header row with 16dp side padding and 4dp top padding. The bookmark icon's image and tint both
 * depend on isBookmarked.
 */
@Composable
fun PlayerContentTitleView(
    modifier: Modifier = Modifier,
    isBookmarked: Boolean,
    onBookmarkIconClicked: () -> Unit,
    onChaptersListClicked: () -> Unit,
    bookTitle: String,
    chapterTitle: String,
    isChaptersListDisabled: Boolean
) {
    val context = LocalContext.current
    // The remember call has no keys, so the vibrator is built once from the first context and kept
    // across recompositions.
    val vibrator = remember { createVibrator(context) }
    val feedback = LocalHapticFeedback.current

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp)
    ) {
        // Weight 1f lets the title block fill the space left by the fixed-size bookmark icon and
        // pushes that icon to the end of the row.
        PlayerBookTitle(
            modifier = Modifier.weight(weight = 1f),
            bookTitle = bookTitle,
            chapterTitle = chapterTitle,
            onChaptersListClicked = onChaptersListClicked,
            isChaptersListDisabled = isChaptersListDisabled,
        )

        // The enabled state comes from isChaptersListDisabled, so the bookmark and chapters icons
        // are enabled or disabled together.
        ClickableIcon(
            modifier = Modifier
                .size(32.dp)
                .testTag("PLAYER_LAYOUT_ADD_BOOKMARK_TAG"),
            enabled = !isChaptersListDisabled,
            onClick = remember(vibrator, onBookmarkIconClicked, feedback) {
                {
                    // The callback runs first, then the vibrator effect, then the Compose
                    // long-press haptic.
                    onBookmarkIconClicked()
                    makeHaptic(vibrator, true)
                    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            },
            imageVector = ImageVector.vectorResource(
                id = if (isBookmarked) {
                    ru.calvovel.android.player.shared.R.drawable.ic_bookmark_selected
                } else {
                    ru.calvovel.android.player.shared.R.drawable.ic_bookmark
                }
            ),
            contentDescription = stringResource(
                id = ru.calvovel.android.strings.R.string.create_bookmark_content_description
            ),
            tint = if (isBookmarked) {
                MaterialTheme.colorScheme.getAccentOrangeContent()
            } else {
                MaterialTheme.colorScheme.getContentGray1()
            }
        )
    }
}
