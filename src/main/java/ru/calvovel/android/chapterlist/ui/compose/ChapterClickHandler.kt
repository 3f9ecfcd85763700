/*
 * Makes a chapter click a plain function value: invoking it hands the clicked chapter to the
 * chapters view model, with the navigator's pop-back-or-close as a callback for the view model to
 * run.
 */
package ru.calvovel.android.chapterlist.ui.compose

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class ChapterClickHandler(
    private val viewModel: ChaptersTabViewModel,
    private val navigator: ComposeFeatureNavigator
) : (ChapterUiModel) -> Unit {
    override fun invoke(chapter: ChapterUiModel) {
        viewModel.onChapterClick(chapter, navigator::popBackStackOrClose)
    }
}
