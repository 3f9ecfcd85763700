/*
 * Suspending closure that asks the view model's audio art-file syncer to sync files for its
 * current bookId, always with the AUTO strategy.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy

/**
 * Запускает синхронизацию артефактов для аудиокниги
 */
internal class ChaptersTabViewModelLoadChaptersClosure(
    private val viewModel: ChaptersTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.audioArtFilesSyncer.sync(
            viewModel.bookId,
            ArtFilesSyncStrategy.AUTO
        )
    }
}
