/*
 * Emits every nullable book list into the paginator's books holder, with no equality check.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

internal class BookListPaginatorImplCollectBooksClosure5(
    private val paginator: BookListPaginatorImpl
) : suspend (List<MyBookType>?) -> Unit {
    override suspend fun invoke(books: List<MyBookType>?) {
        paginator.books.emit(books)
    }
}
