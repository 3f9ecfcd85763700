package ru.calvovel.android.editorial.detail.ui

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.mvvm.SingleLiveEvent

/**
 * Events the editorial detail screen sends to the UI. Each one implements SingleLiveEvent, so it
 * is meant to be handled once, not replayed after the screen is rebuilt.
 */
interface EditorialDetailEvent {

    /**
     * Класс, описывающий сценарий открытия книги (ридер)
     * @param bookId - id книги
     */
    data class OpenBook(val bookId: Long) : SingleLiveEvent

    /**
     * Класс, описывающий сценарий открытия аудиокниги (аудиоплеер)
     * @param bookInfo - информация о книге
     * @param openPlayer - нужно ли раскрывать плеер ?
     */
    data class OpenAudiobook(
        val bookInfo: BookInfoDomain,
        val forFragment: Boolean,
        val openPlayer: Boolean
    ) : SingleLiveEvent

    /**
     * Класс, описывающий сценарий отображения текстового уведомления
     * @param text - текст уведомления
     */
    data class ShowToast(val text: String) : SingleLiveEvent

    /**
     * Класс, описывающий сценарий добавления книги в архив
     * @param bookId - id книги
     */
    data class AddBookToArchive(val bookId: Long) : SingleLiveEvent

    /**
     * Класс, описывающий сценарий удаления книги
     * @param bookInfo - информация о книге
     */
    data class DeleteBook(val bookInfo: BookInfoDomain) : SingleLiveEvent

    /**
     * Класс, описывающий сценарий паузы воспроизведения аудио
     * @param bookId - id книги
     */
    data class PauseAudiobook(val bookId: Long) : SingleLiveEvent
}
