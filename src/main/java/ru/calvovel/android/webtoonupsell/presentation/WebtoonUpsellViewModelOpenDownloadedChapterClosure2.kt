/*
 * Tries to open the next downloaded chapter: it gets downloaded chapter ids for the parent
 * webtoon's hub id and asks the view model for the next one among them. It then loads that chapter
 * and sets the next free-or-owned chapter state. A failure at any step closes the screen.
 */
package ru.calvovel.android.webtoonupsell.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class WebtoonUpsellViewModelOpenDownloadedChapterClosure2(
    private val viewModel: WebtoonUpsellViewModel,
    private val parentWebtoon: BookInfoDomain?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloadedChaptersWebtoonIds =
            parentWebtoon?.let {
                viewModel.downloadedBookIdsRepository.getDownloadedChaptersWebtoonIdByParentId(it.hubId)
            }
        // Only NextChapter upsell params lead to a search; other params, a null parent or null ids
        // leave this null.
        val findNextDownloadedChapter =
            downloadedChaptersWebtoonIds
                ?.let { downloadedIds ->
                    viewModel.getUpsellParams()
                        .let { it as? WebtoonUpsellParams.NextChapter }
                        ?.let { viewModel.findNextDownloadedChapter(it, downloadedIds) }
                }
        if (findNextDownloadedChapter == null) {
            viewModel.shootEvent(WebtoonUpsellEvent.Close)
            return
        }
        val nextChapter = viewModel.getChapter(findNextDownloadedChapter)
        if (nextChapter != null) {
            viewModel.setNextFreeOrOwnedChapterState(nextChapter)
        } else {
            viewModel.shootEvent(WebtoonUpsellEvent.Close)
        }
    }
}
