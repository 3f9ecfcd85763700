/*
 * Loads book data for the reader on the IO dispatcher and pushes the results into a ReaderBridge.
 * start launches two independent coroutines in the caller's scope: one sets the book's authors,
 * the other sets a formatted buy price. Either failure calls onError, so it can run twice. Only
 * the author job is returned, so cancelling it leaves the price load running.
 */
package ru.calvovel.android.reader.readernew.bootstrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Все зависимости передаются извне через конструктор.
 */
class ReaderBridgeBootstrap(
    val bookUseCase: GetBookUseCase,           // UseCase для загрузки книги
    val listBookItemUseCase: GetListBookItemUseCase // UseCase для загрузки цены книги
) {

    /**
     * Запускает загрузку автора и цены книги.
     * Возвращает задачу загрузки автора.
     */
    fun start(
        scope: CoroutineScope,
        bridge: ReaderBridge,
        readerBook: ReaderBook,            // Текущая книга для чтения
        onError: () -> Unit,               // Колбэк ошибки
        buildBuyPriceText: (Float) -> String // Функция форматирования цены
    ): Job {
        val authorJob = scope.launch {
            val book = withContext(Dispatchers.IO) {
                // Any exception becomes null here, and the elvis below then routes that null to
                // onError.
                runCatching {
                    bookUseCase.invoke(readerBook.hubId, RequestDataStrategy.CACHE_OR_NETWORK)
                }.getOrNull()
            } ?: run {
                onError()
                return@launch
            }

            bridge.setBookAuthor(book.authors)
        }

        scope.launch {
            val priceResponse = withContext(Dispatchers.IO) {
                runCatching {
                    listBookItemUseCase.invoke(readerBook.hubId)
                }.getOrNull()
            } ?: run {
                onError()
                return@launch
            }

            // The price is always fetched, but it is shown only when the book is a fragment.
            if (readerBook.isFragment()) {
                val priceText = buildBuyPriceText(priceResponse.price)
                bridge.setBuyPrice(priceText)
            }
        }

        // Callers can await or cancel the author load only; the price load ends with the scope.
        return authorJob
    }
}
