/*
 * Snapshot of the chapters screen. The defaults describe a screen that is still loading, with no
 * chapters, no playing item and no draft data.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData
import ru.calvovel.android.strings.R

/**
 * Marked immutable and backed by an ImmutableList, so Compose can skip recomposing when an equal
 * state arrives. A playingItemIndex of -1 means nothing is playing.
 */
@Immutable
data class ChaptersUiState(
    val chapterList: ImmutableList<ChapterUiModel> = persistentListOf(),
    val playingItemIndex: Int = -1,
    val isLoading: Boolean = true,
    val title: String = "",
    val draftChapterData: DraftChapterData? = null,
    @StringRes val moreAboutDraftRes: Int = R.string.draft_bookcard_more_about_draft,
)
