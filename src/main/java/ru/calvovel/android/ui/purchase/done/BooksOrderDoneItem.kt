/*
 * Order-done row of type BOOKS carrying a whole list of books.
 */
package ru.calvovel.android.ui.purchase.done

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BooksOrderDoneItem(val books: List<BookInfoDomain>) : OrderDoneItem(OrderDoneItemType.BOOKS)
