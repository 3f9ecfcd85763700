/*
 * Forwards a combined book list to the paginator's books holder.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

internal class BookListPaginatorImplCollectBooksClosure3(
    private val paginator: BookListPaginatorImpl
) : suspend (List<MyBookType>) -> Unit {
    override suspend fun invoke(books: List<MyBookType>) {
        // The equality check skips emitting a list that is unchanged.
        if (paginator.books.value != books) {
            paginator.books.emit(books)
        }
    }
}
