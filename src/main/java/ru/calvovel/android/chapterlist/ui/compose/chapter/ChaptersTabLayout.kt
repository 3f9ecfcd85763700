/*
 * Renders a tab listing an audiobook's chapters, with per-chapter download controls and an
 * optional whole-book download card. ChaptersTabLayout shows a spinner while loading. Otherwise it
 * shows the header card, a lazy list of chapter rows and an optional draft section. The header is
 * shown only while some chapter still needs downloading, and its button switches between start and
 * cancel. One shared State map of download progress keyed by chapter id goes down to every
 * ChapterItem, and each row reads only its own entry. A caller can jump the list to a chapter by
 * passing a non-negative indexToScroll.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.delay

import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.domain.models.ChapterAvailability
import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData
import ru.calvovel.android.chapterlist.utils.FileSizeInUnit
import ru.calvovel.android.chapterlist.utils.formatBytes
import ru.calvovel.android.chapterlist.utils.formatTime
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.DownloadButton
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ChaptersTabLayout(
    isLoading: Boolean,
    chapters: ImmutableList<ChapterUiModel>,
    chaptersLoadingProgressState: State<ImmutableMap<Long, Float>>,
    onChapterClick: (ChapterUiModel) -> Unit,
    onActionClick: (ChapterUiModel) -> Unit,
    onDownloadWholeBookClicked: () -> Unit,
    onCancelDownloadWholeBookClicked: () -> Unit,
    onLearnMoreAboutDraftClicked: () -> Unit,
    indexToScroll: Int,
    draft: DraftChapterData?,
    @StringRes moreAboutDraftRes: Int
) {
    // The list state is remembered across recompositions, so the scroll position survives updates
    // to chapters or progress.
    val chaptersListState = rememberLazyListState()
    // Keyed on indexToScroll, the effect reruns only when the index changes, so passing the same
    // value again does not scroll again. Negative values mean no scroll: -1 does nothing, while 5
    // jumps without animation so that item 5 is at the top.
    LaunchedEffect(indexToScroll) {
        if (indexToScroll >= 0) {
            chaptersListState.scrollToItem(indexToScroll)
        }
    }
    Column(
        modifier = Modifier
            .testTag("CHAPTER_TAB_LAYOUT_ROOT_TAG")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // While loading, only the spinner is shown. The header, list and draft view are not
        // composed at all.
        if (isLoading) {
            LitresSpinner(
                modifier = Modifier.padding(40.dp),
                size = SpinnerSize.S
            )
        } else {
            /** Chapter list **/
            val hasChaptersNotDownloadedOrInProcess = chapters.firstOrNull {
                // NotDownloaded is compared with == and Downloading with is, because Downloading
                // carries a value (the previews build Downloading(0f)). An empty list or a list
                // that is fully downloaded hides the header.
                it.state == DownloadState.NotDownloaded || it.state is DownloadState.Downloading
            } != null
            if (hasChaptersNotDownloadedOrInProcess) {
                LitresSpacer(8.dp)
                // If any chapter is already downloading, the header switches to its cancel wording
                // and button.
                val hasDownloading = chapters.any { it.state is DownloadState.Downloading }

                // Filter chapters for not downloaded by user
                val notDownloadedChapter = chapters.filter {
                    it.state == DownloadState.NotDownloaded
                }

                // The sum covers only NotDownloaded chapters, so bytes of chapters already in
                // progress are excluded. Example: sizes 1_000_000 and 2_000_000 NotDownloaded plus
                // 5_000_000 Downloading give 3_000_000. The sum is a Long, so it starts from 0L.
                val totalFileSizeInt = notDownloadedChapter.fold(0L) { acc, chapter ->
                    acc + chapter.fileSizeInBytes
                }
                // The total is converted to a FileSizeInUnit, and the header matches that result
                // against its Gb, Kb, Mb and None cases.
                val sizeInUnits = formatBytes(totalFileSizeInt)

                HeaderForDownloadBookView(
                    hasDownloading,
                    sizeInUnits,
                    onDownloadWholeBookClicked,
                    onCancelDownloadWholeBookClicked
                )
                LitresSpacer(8.dp)
            }

            // With weight(1f) the list takes whatever height remains after the header and draft
            // view, so the draft view stays at the bottom. The navigation-bar padding lets the
            // last rows scroll clear of the system bar.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .testTag("CHAPTER_TAB_LAYOUT_CHAPTER_LIST_TAG"),
                state = chaptersListState,
                contentPadding = WindowInsets.navigationBars.asPaddingValues()
            ) {
                // ChapterListLazyItems returns a value that is invoked with this LazyListScope to
                // add the chapter items. The progress State is passed through as-is rather than
                // read here, so progress ticks do not recompose this layout.
                ChapterListLazyItems(
                    chapters,
                    chaptersLoadingProgressState,
                    onChapterClick,
                    onActionClick
                ).invoke(this)
            }

            // The draft section appears only when draft data is supplied, and always below the
            // list.
            if (draft != null) {
                ChaptersDraftView(draft, onLearnMoreAboutDraftClicked, moreAboutDraftRes)
            }
        }
    }
}

@Composable
fun ChapterItem(
    model: ChapterUiModel,
    chaptersLoadingProgressState: State<ImmutableMap<Long, Float>>,
    onChapterClick: (ChapterUiModel) -> Unit,
    onActionClick: (ChapterUiModel) -> Unit
) {
    val totalFileSizeInt = model.fileSizeInBytes
    // Chapter file size in Kb, Mb or Gb

    val fileSizeInUnit = remember(model.fileSizeInBytes) {
        formatBytes(totalFileSizeInt)
    }

    // derivedStateOf reads only this chapter's entry from the shared progress map. Progress
    // updates for other chapters then do not recompose this row. A missing entry yields 0.
    val downloadProgress = remember {
        derivedStateOf {
            chaptersLoadingProgressState.value[model.chapterId] ?: 0f
        }
    }
    // The row of the currently playing chapter gets a tinted background, and every other row stays
    // transparent.
    val backgroundColor = if (model.isPlaying) MaterialTheme.colorScheme.contentGray4 else LitresColors.Transparent
    // background comes before clickable, and both come before padding, so the tint and the touch
    // area cover the whole row including its padding. heightIn keeps short rows at least 60dp
    // tall.
    Row(
        modifier = Modifier
            .testTag("CHAPTER_TAB_LAYOUT_CHAPTER_ITEM_TAG")
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 60.dp)
            .background(backgroundColor)
            .clickable { onChapterClick(model) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weighted children share the width left after the unweighted ones (size text, 4dp spacer,
        // button). Against the Spacer's weight 1, this column gets 7/8 of that space.
        Column(
            modifier = Modifier.weight(7f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.testTag("CHAPTER_TAB_LAYOUT_CHAPTER_TITLE_TAG"),
                text = model.title,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            LitresSpacer(2.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The localized minute and hour labels are passed in, so formatTime builds the
                // duration text from seconds with units supplied by this screen.
                val duration = formatTime(
                    model.durationInSec,
                    stringResource(R.string.player_chapter_duration_min),
                    stringResource(R.string.player_chapter_duration_hours)
                )
                val colorDuration = if (model.isPlaying) {
                    MaterialTheme.colorScheme.contentPrimary
                } else {
                    MaterialTheme.colorScheme.contentOnSecondary
                }
                Text(
                    text = duration,
                    color = colorDuration,
                    style = LitresTextStyles.capture
                )
                // Only the playing row shows the accent dot and the "now playing" label after its
                // duration.
                if (model.isPlaying) {
                    LitresSpacer(12.dp)
                    Icon(
                        modifier = Modifier.size(4.dp),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_dot),
                        tint = MaterialTheme.colorScheme.accentBlueContent,
                        contentDescription = null
                    )
                    LitresSpacer(12.dp)
                    Text(
                        modifier = Modifier.testTag("CHAPTER_TAB_LAYOUT_PLAY_NOW_TEXT_TAG"),
                        text = stringResource(R.string.player_chaptres_current_playing),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        style = LitresTextStyles.capture
                    )
                }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // Once a chapter is downloaded, its size is no longer shown. The download button alone
        // then reflects the state.
        if (model.state != DownloadState.Downloaded) {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = when (fileSizeInUnit) {
                    is FileSizeInUnit.Gb -> "${fileSizeInUnit.size} ${stringResource(
                        R.string.size_in_gb
                    )}"
                    is FileSizeInUnit.Kb -> "${fileSizeInUnit.size} ${stringResource(
                        R.string.size_in_kb
                    )}"
                    is FileSizeInUnit.Mb -> "${fileSizeInUnit.size} ${stringResource(
                        R.string.size_in_mb
                    )}"
                    // A None size renders as empty text, so the column keeps its slot but shows
                    // nothing.
                    FileSizeInUnit.None -> ""
                },
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.capture
            )
        }
        LitresSpacer(4.dp)
        // The branches are checked in order, so playing wins over downloaded. A chapter that is
        // both playing and downloaded gets contentGray3, not the accent color.
        val colorIcon = when {
            model.isPlaying -> {
                MaterialTheme.colorScheme.contentGray3
            }
            model.state == DownloadState.Downloaded -> {
                MaterialTheme.colorScheme.accentBlueContent
            }
            else -> {
                MaterialTheme.colorScheme.contentPrimary
            }
        }
        // The arguments are positional, so their order must match DownloadButton's parameter list.
        // The progress is passed as the derived State, so only the button reads its changes.
        DownloadButton(
            model.state,
            downloadProgress,
            colorIcon,
            true,
            { onActionClick(model) },
            24.dp,
            !model.isPlaying,
            when (model.state) {
                DownloadState.NotDownloaded -> stringResource(R.string.action_download)
                is DownloadState.Downloading -> stringResource(R.string.downloading_chapter_status_description)
                DownloadState.Downloaded -> stringResource(R.string.downloaded_chapter_status_description)
            }
        )
    }
    // The divider is emitted after the Row, not inside it, so each chapter is followed by its own
    // separator.
    Divider(
        modifier = Modifier.padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.contentGray4
    )
}

@Composable
fun HeaderForDownloadBookView(
    isDownloading: Boolean,
    fileSize: FileSizeInUnit,
    onDownload: () -> Unit,
    onCancel: () -> Unit
) {
    // The Box adds the outer margin, and the inner Column fills the width and draws the rounded
    // surface card with its own 16dp inner padding.
    Box(
        modifier = Modifier
            .testTag("CHAPTER_TAB_LAYOUTHEADER_FOR_DOWNLOAD_BOOK_VIEW_ROOT_TAG")
            .wrapContentSize()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.player_chapters_download_whole_book),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL
            )
            LitresSpacer(4.dp)
            Text(
                modifier = Modifier,
                text = if (isDownloading) {
                    stringResource(
                        R.string.player_chapters_downloading_whole_book_title
                    )
                } else {
                    stringResource(
                        R.string.player_chapters_download_whole_book_title
                    )
                },
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.capture
            )
            LitresSpacer(12.dp)
            // The title is chosen in this order: downloading gives the stop label; otherwise a
            // None size gives a plain download label; otherwise a format string gets the integer
            // size and a unit. If size carries a fraction, toInt truncates it, so 2.7 Mb shows as
            // 2.
            val buttonTitle = if (isDownloading) {
                stringResource(R.string.player_chapters_stop_download_whole_book)
            } else {
                when (fileSize) {
                    FileSizeInUnit.None -> stringResource(R.string.action_download_new)
                    else -> stringResource(
                        R.string.player_chapters_download_button_title,
                        when (fileSize) {
                            is FileSizeInUnit.Gb -> fileSize.size.toInt()
                            is FileSizeInUnit.Kb -> fileSize.size.toInt()
                            is FileSizeInUnit.Mb -> fileSize.size.toInt()
                            else -> ""
                        },
                        when (fileSize) {
                            is FileSizeInUnit.Gb -> stringResource(R.string.size_in_gb)
                            is FileSizeInUnit.Kb -> stringResource(R.string.size_in_kb)
                            is FileSizeInUnit.Mb -> stringResource(R.string.size_in_mb)
                            else -> ""
                        }
                    )
                }
            }
            // One button serves both actions: while downloading, a tap cancels, and otherwise it
            // starts the whole-book download.
            val onDownloadClick = if (isDownloading) {
                onCancel
            } else {
                onDownload
            }
            LitresButton(
                modifier = Modifier.testTag("CHAPTER_TAB_LAYOUT_CHAPTERS_DOWNLOAD_BTN"),
                type = if (isDownloading) {
                    ButtonType.Secondary
                } else {
                    ButtonType.Primary(false)
                },
                size = ButtonSize.S,
                text = buttonTitle,
                onClick = onDownloadClick
            )
        }
    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ChapterItemPreview() {
    // The map has a single entry under key 1. The preview chapter's chapterId is -1, so its row
    // finds no entry and falls back to 0 progress.
    val chapterLoadingProgressState = remember { mutableStateOf(persistentMapOf(1L to 0F)) }
    // A downloaded chapter that is playing, with a long title to show the two-line ellipsis. The
    // size text is hidden and the icon takes the playing color.
    val chapterDownloaded = ChapterUiModel(
        id = -1,
        index = 1,
        title = "Some long and long and long and long and long and long and long title",
        durationInSec = 200,
        state = DownloadState.Downloaded,
        isPlaying = true,
        isReadyForListen = true,
        fileSizeInBytes = 101010101L,
        availability = ChapterAvailability.Available,
        chapterId = -1,
    )

    ChapterItem(
        chapterDownloaded,
        chapterLoadingProgressState,
        { },
        { }
    )
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ChapterItemPreviewDownloading() {
    val downloadedChapters = remember { mutableStateOf(persistentMapOf<Long, Float>()) }
    // Runs once for the life of the preview. Ten times, one second apart, it stores 0, 10, … 90
    // under key 1. Each put returns a new persistent map, so assigning it changes the State value.
    LaunchedEffect(Unit) {
        repeat(10) {
            delay(1000)
            downloadedChapters.value = downloadedChapters.value.put(1L, it * 10F)
        }
    }
    // A playing chapter in the Downloading state, so the size text is shown next to the
    // in-progress button.
    val chapterNotDownloaded = ChapterUiModel(
        id = -1,
        index = 1,
        title = "Some long and long and long and long and long and long and long title",
        durationInSec = 200,
        state = DownloadState.Downloading(0f),
        isPlaying = true,
        isReadyForListen = true,
        fileSizeInBytes = 101010101L,
        availability = ChapterAvailability.Available,
        chapterId = -1,
    )

    ChapterItem(
        chapterNotDownloaded,
        downloadedChapters,
        { },
        { }
    )
}
