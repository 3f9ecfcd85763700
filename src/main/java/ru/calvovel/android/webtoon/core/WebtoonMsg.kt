package ru.calvovel.android.webtoon.core

import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage

/**
 * Сообщения вебтун-читалки.
 */
sealed class WebtoonMsg {
    /**
     * Открытие читалки.
     */
    data class StartWebtoonReader(
        val webtoonId: Long,
        val chapterId: Long,
        val currentPage: Int
    ) : WebtoonMsg()

    /**
     * Закрытие читалки.
     */
    data class CloseWebtoonReader(
        val errorMsg: String? = null,
        val chapterId : Long,
        val totalPages : Int = 0,
        val webtoonId: Long,
    ) : WebtoonMsg()

    /**
     * Обновление страниц.
     */
    data class RefreshPages(val listOfIds: List<WebtoonImage.Error>) : WebtoonMsg()

    /**
     * Изменение текущей страницы.
     */
    data class CurrentPageChanged(val currentPage: Int) : WebtoonMsg()

    /**
     * Скрыть диалог автозакладки.
     */
    data object DismissWebtoonAutoBookmarkAlertDialog : WebtoonMsg()

    /**
     * Подтвердить автозакладку.
     */
    data object ConfirmWebtoonAutoBookmark : WebtoonMsg()

    /**
     * Синхронизация автозакладки.
     */
    data class SyncAutoBookmark(val chapterId : Long) : WebtoonMsg()

    /**
     * Сброс страницы для перехода.
     */
    data object ClearPageToJump : WebtoonMsg()

    /**
     * UI открыл окно с информацией об апсейле.
     */
    data class UpsaleOpened(val nextChapterId: Long) : WebtoonMsg()

    /**
     * Пересоздание читалки с новой главой.
     */
    data class RecreateReaderWithNewChapter(
        val chapterId: Long,
        val webtoonId: Long
    ) : WebtoonMsg()

    /** Сигнал о завершении главы. */
    data class ChapterEnded(val chapterId: Long) : WebtoonMsg()

    /** Сигнал на отправку отчёта о просмотре вебтуна. */
    data class SendReadReport(val quantityCount: Int, val chapterId: Long, val maxPageIndex: Int) : WebtoonMsg()

    /** Сигнал на отправку отчёта о скроллинге вебтуна. */
    data class SendScrollReport(val scrollCount: Int, val chapterId: Long, val maxPageIndex: Int, val readAt: Long) : WebtoonMsg()
}
