package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.get.book.domain.model.TakeBookType

/**
 * Action: нажатие кнопки бесплатно в Webtoon книгах.
 *
 * Логика:
 * - Если действия покупки недоступны, запускаем авторизацию
 * - Иначе берём последнюю прочитанную главу (или первую, если её нет в списке):
 *            * Если глава уже получена = открываем ее
 *            * Если глава бесплатная = тейкаем ее
 */
internal class BookCardViewModelOnFreeWebtoonChaptersButtonClickClosure(private val model: BookCardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!model.isPurchaseActionsAvailableScenario()) {
            model.bookCardDependencyProvider.startAuth(SourceInternal.BookCard(), null, true)
            return
        }
        // Progress that is not WebtoonProgress gives a null id, so the first chapter is used.
        val lastReadChapterId = (model.currentBook()?.progress as? Progress.WebtoonProgress)?.lastReadChapterId
        val chapters = model.gatheredBookDataMap[model.currentBookId()]?.webtoonChapters
        val nextFreeChapter = lastReadChapterId?.let {
            // If the saved chapter id is not in the list, the lookup falls back to the first
            // chapter.
            chapters?.firstOrNull { chapter ->
                chapter.hubId == lastReadChapterId.toLong()
            }
        } ?: chapters?.firstOrNull()
        nextFreeChapter?.let { chapter ->
            when {
                chapter.isMine -> model.bookCardDependencyProvider.openBook(model.currentBookId(), chapter.hubId)
                chapter.isFree -> {
                    // Taking the chapter runs on the IO dispatcher.
                    withContext(model.dispatcherProvider.io()) {
                        model.takeBookScenario.invoke(chapter, TakeBookType.AsFree)
                    }
                }
            }
        }
    }
}
