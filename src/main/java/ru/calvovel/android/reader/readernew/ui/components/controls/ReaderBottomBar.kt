/*
 * Builds the reader's bottom control panel: a header with a back arrow, the chapter title and
 * either a buy button or a pages-left label, then a progress slider, then a row with a page
 * counter and listen, bookmark and draft-comments buttons. ReaderBottomBar receives every input as
 * a State holder plus callbacks and narrows them with derivedStateOf into small states for the
 * private composables below, which read them when they compose. Nothing is changed here. Slider
 * drags go out through onProgressChanged, with onProgressReleased when the drag ends, and button
 * taps become ReaderMenuAction values passed to onMenuAction. On tablet or landscape layouts the
 * content column is capped in width and centered.
 */
package ru.calvovel.android.reader.readernew.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.contract.RenderProgressState
import ru.calvovel.android.reader.readernew.contract.ToolbarState
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.reader.readernew.ui.utils.isTabletOrLandscapeLayout
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * Width cap for the content column on tablet or landscape layouts; on other layouts the column
 * fills the width.
 */
private val MaxBarWidth = 440.dp
/**
 * Fixed box size for the draft comments icon, so the comment-count badge can be pinned to its
 * top-right corner.
 */
private val DraftButtonWidth = 52.dp
private val DraftButtonHeight = 44.dp
// The slider runs over the read percent, 0..100 (ReaderBridge.applySeekProgress).
private const val MaxReadProgressPercent = 100

/**
 * Takes State objects instead of plain values, so each derived state reads its source inside
 * derivedStateOf and only the composables that read a derived value recompose when it changes. All
 * derived states are remembered without keys, so they keep the State instances passed on the first
 * composition.
 */
@Composable
internal fun ReaderBottomBar(
    progress: State<ProgressState>,
    renderProgress: State<RenderProgressState>,
    toolbar: State<ToolbarState>,
    isFragment: State<Boolean>,
    isTtsAvailable: State<Boolean>,
    isBookmarkAdded: State<Boolean>,
    draftCommentsButtonState: State<DraftCommentsButtonState>,
    onMenuAction: (ReaderMenuAction) -> Unit,
    onDraftCommentsClick: () -> Unit,
    onBuyClick: () -> Unit,
    onProgressChanged: (Int) -> Unit,
    onProgressReleased: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalLitresReaderColors.current
    val isTabletOrLandscape = isTabletOrLandscapeLayout()

    // A non-null value makes HeaderRow show the buy button instead of the pages-left label.
    // Outside fragment mode it stays null even if a price is set.
    val buyText = remember { derivedStateOf { if (isFragment.value) progress.value.buyPriceFormatted else null } }
    val isLoading = remember { derivedStateOf { renderProgress.value.isLoading } }
    // The upper bound never changes, so the slider range is always 0f..100f.
    val seekMax = remember { derivedStateOf { MaxReadProgressPercent } }
    // Forcing 0 when isFragment is true makes HeaderRow's pagesLeftText empty, so the pages-left
    // label is hidden.
    val pagesLeft = remember { derivedStateOf { if (isFragment.value) 0 else progress.value.pagesChapterLeft } }
    // Title of the chapter under the slider, falling back to the current chapter
    val title = remember {
        derivedStateOf {
            // The bridge puts the title of the chapter under the slider here while seeking
            // (applySeekProgress), else the current chapter's title; none gives an empty string.
            progress.value.chapterTitle.orEmpty()
        }
    }
    // Decides whether the listen button sends StopListenClick or ListenClick.
    val isPlaying = remember { derivedStateOf { toolbar.value.playButtonActive } }
    val isSyncAudio = remember { derivedStateOf { toolbar.value.hasSyncAudio } }
    // Integer percent from the bridge, converted to a float for the slider below.
    val slider = remember { derivedStateOf { progress.value.readProgressPercent } }
    // The slider stays disabled while the bridge locks the progress controls (from
    // lockProgressControls until rendering unlocks them).
    val isRenderCompleted = remember {
        derivedStateOf { !progress.value.controlsLocked }
    }
    // Only the top corners are rounded; the bottom corners stay square.
    val shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = colors.surface
    ) {
        // TopCenter alignment centers the column horizontally when its width is capped on tablet
        // or landscape layouts.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = if (isTabletOrLandscape) {
                    Modifier.widthIn(max = MaxBarWidth)
                } else {
                    Modifier.fillMaxWidth()
                }
            ) {
                // The back arrow goes through the shared menu-action callback as BackClick, while
                // the buy button has its own callback.
                HeaderRow(
                    title = title,
                    pagesLeft = pagesLeft,
                    buyText = buyText,
                    isLoading = isLoading,
                    onCloseClick = { onMenuAction(ReaderMenuAction.BackClick) },
                    onBuyClick = onBuyClick,
                )

                // The slider has no steps, and onValueChange truncates to an Int. For example, a
                // drag to 42.7 reports 42, and several drag frames can report the same number in a
                // row.
                Slider(
                    value = slider.value.toFloat(),
                    onValueChange = { onProgressChanged(it.toInt()) },
                    enabled = isRenderCompleted.value,
                    valueRange = 0f..seekMax.value.toFloat(),
                    onValueChangeFinished = onProgressReleased,
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) makes the counter take all the width the buttons leave, so the
                    // buttons sit at the right end of the row.
                    PageCounterText(
                        progress = progress,
                        isLoading = isLoading,
                        modifier = Modifier.weight(1f)
                    )
                    ReaderListenButton(
                        isTtsAvailable = isTtsAvailable,
                        isPlaying = isPlaying,
                        isSyncAudio = isSyncAudio,
                        onMenuAction = onMenuAction
                    )
                    BookmarkButton(
                        isBookmarkAdded = isBookmarkAdded,
                        onMenuAction = onMenuAction
                    )
                    DraftCommentsButton(
                        state = draftCommentsButtonState,
                        onDraftCommentsClick = onDraftCommentsClick
                    )
                }
            }
        }
    }
}

@Composable
private fun HeaderRow(
    title: State<String>,
    pagesLeft: State<Int>,
    buyText: State<String?>,
    isLoading: State<Boolean>,
    onCloseClick: () -> Unit,
    onBuyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalLitresReaderColors.current
    val buyTextValue = buyText.value
    // Builds the label from two string resources around the number. For example, left = 5 gives
    // the also_pages text, then 5, then the pageabbr text. Zero or a negative count gives an empty
    // string, and the label is then not shown.
    val pagesLeftText = run {
        val left = pagesLeft.value
        if (left > 0) {
            "${stringResource(R.string.also_pages)} $left ${stringResource(R.string.pageabbr)}"
        } else {
            ""
        }
    }
    // Alpha 0 hides the title and label while loading but keeps their layout space, so the row
    // keeps its size.
    val contentAlpha = if (isLoading.value) 0f else 1f

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.arrow_left_2),
                contentDescription = stringResource(R.string.abc_action_bar_up_description),
                tint = colors.secondary
            )
        }

        // One line, ellipsized, and weight(1f) lets the title shrink so the button or label on the
        // right keeps its width.
        Text(
            text = title.value,
            style = LitresTextStyles.bodyM,
            color = colors.secondary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
                .alpha(contentAlpha)
        )

        // The buy button wins over the pages-left label. With neither, nothing follows the title.
        // The buy button is not faded while loading.
        when {
            buyTextValue != null -> {
                Button(
                    onClick = onBuyClick,
                    modifier = Modifier.height(36.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LitresColors.Blue100,
                        contentColor = LitresColors.White
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(
                        text = buyTextValue,
                        style = LitresTextStyles.bodyM,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            pagesLeftText.isNotEmpty() -> {
                Text(
                    text = pagesLeftText,
                    style = LitresTextStyles.bodyM,
                    color = colors.secondary,
                    maxLines = 1,
                    modifier = Modifier.alpha(contentAlpha)
                )
            }
        }
    }
}

@Composable
private fun PageCounterText(
    progress: State<ProgressState>,
    isLoading: State<Boolean>,
    modifier: Modifier = Modifier,
) {
    // Pairs the current page with the total only when currentPageCount is non-null. For example,
    // current 12 and total 300 become (12, 300), which are formatted into the pages_out_of string.
    val pagesOutOfValue by remember { derivedStateOf { progress.value.currentPageCount?.let { it to progress.value.totalPageCount } } }
    val pages = pagesOutOfValue
    val alpha = if (isLoading.value) 0f else 1f

    // With no page count, a Spacer takes the same weighted modifier, so the buttons keep their
    // place at the right.
    if (pages == null) {
        Spacer(modifier = modifier)
    } else {
        Text(
            text = stringResource(R.string.pages_out_of, pages.first, pages.second),
            modifier = modifier.alpha(alpha),
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Medium,
            color = LocalLitresReaderColors.current.secondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun BookmarkButton(
    isBookmarkAdded: State<Boolean>,
    onMenuAction: (ReaderMenuAction) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val colors = LocalLitresReaderColors.current
    val bookmarkState = isBookmarkAdded.value
    // Keyed on the bookmark state, so the lambda is rebuilt when the state flips and never sends
    // an action for a stale state. Haptic feedback plays only when adding a bookmark.
    val onClick = remember(bookmarkState, haptic, onMenuAction) {
        {
            if (!bookmarkState) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onMenuAction(ReaderMenuAction.AddBookmarkClick)
            } else {
                onMenuAction(ReaderMenuAction.RemoveBookmarkClick)
            }
        }
    }

    IconButton(onClick = onClick) {
        // The icon and its accessibility description both switch on the same added/not-added
        // state.
        Icon(
            painter = painterResource(
                if (bookmarkState) R.drawable.bookmark_added else R.drawable.bookmark
            ),
            contentDescription = stringResource(
                if (bookmarkState) R.string.bookmark_became_added else R.string.bookmark_was_added
            ),
            tint = colors.secondary,
        )
    }
}

@Composable
private fun ReaderListenButton(
    isTtsAvailable: State<Boolean>,
    isPlaying: State<Boolean>,
    isSyncAudio: State<Boolean>,
    onMenuAction: (ReaderMenuAction) -> Unit,
) {
    // Nothing is emitted when TTS is unavailable, so the row then has one button fewer.
    if (isTtsAvailable.value) {
        val isPlayingValue = isPlaying.value
        val isSyncAudioValue = isSyncAudio.value
        // isSyncAudio is not a key because the click lambda does not use it; it only goes to the
        // drawn button.
        val onClick = remember(isPlayingValue, onMenuAction) {
            {
                if (isPlayingValue) {
                    onMenuAction(ReaderMenuAction.StopListenClick)
                } else {
                    onMenuAction(ReaderMenuAction.ListenClick)
                }
            }
        }

        // Resolves to the imported ReaderListenButton overload that takes plain values, not to
        // this State-taking function.
        ReaderListenButton(isPlayingValue, isSyncAudioValue, onClick)
    }
}

@Composable
private fun DraftCommentsButton(
    state: State<DraftCommentsButtonState>,
    onDraftCommentsClick: () -> Unit,
) {
    // Only the Visible variant renders anything; any other state leaves no space in the row.
    val visibleState = state.value as? DraftCommentsButtonState.Visible

    if (visibleState != null) {
        val colors = LocalLitresReaderColors.current

        Box(
            modifier = Modifier
                .height(DraftButtonHeight)
                .width(DraftButtonWidth),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = onDraftCommentsClick,
                modifier = Modifier.fillMaxSize()
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_notes_32px),
                    contentDescription = stringResource(R.string.accessibility_open_draft_comments),
                    tint = colors.secondary
                )
            }

            // The badge sits over the icon's top-right corner and shows the chapter's comment
            // count as is, including 0.
            Text(
                text = visibleState.chapter.commentsCount.toString(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(
                        color = colors.grayLight,
                        shape = RoundedCornerShape(20)
                    )
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                style = LitresTextStyles.capture,
                color = colors.secondary,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
