package ru.calvovel.android.mybooks.data

import java.sql.SQLException
import ru.calvovel.android.core.utils.Either

interface LocalBookDataSource<K> : BookDataSource<K> {
    /**
     * Количество книг
     */
    @Throws(SQLException::class)
    suspend fun getLocalCount(): Int

    /**
     * Количество заблокированных книг
     */
    suspend fun getLocalBannedCount(): Int

    /**
     * Pages through books starting at offset start, returning at most count items or a failure.
     */
    suspend fun getBooks(start: Int, count: Int): Either<BookDataSourceFailure, List<K>>

    /**
     * Получение книги по id
     */
    suspend fun getBook(bookId: Long): K?

    /**
     * Все книги
     */
    suspend fun getAllBooks(): Either<BookDataSourceFailure, List<K>>

    /**
     * Удаление книг по id
     */
    suspend fun removeBooks(ids: List<Long>) = Unit

    /**
     * Очистка локального источника данных
     */
    suspend fun clear()

    /**
     * Проверка актуальности кеша
     */
    suspend fun isCacheValid(): Boolean
}
