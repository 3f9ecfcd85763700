/*
 * Order-done row of type BOOK holding one book; chaptersRange may be null.
 */
package ru.calvovel.android.ui.purchase.done

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BookOrderDoneItem(val book: BookInfoDomain, val chaptersRange: String?) : OrderDoneItem(OrderDoneItemType.BOOK)
