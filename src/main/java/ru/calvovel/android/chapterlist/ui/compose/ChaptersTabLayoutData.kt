/*
 * Immutable state the chapters tab renders: the chapters, a loading flag, the index to scroll to,
 * optional draft data and a string resource id that lint checks through @StringRes.
 */
package ru.calvovel.android.chapterlist.ui.compose

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData

data class ChaptersTabLayoutData(
    val chapters: ImmutableList<ChapterUiModel>,
    val isLoading: Boolean,
    val indexToScroll: Int,
    val draftChapterData: DraftChapterData?,
    @StringRes val moreAboutDraftRes: Int,
)
