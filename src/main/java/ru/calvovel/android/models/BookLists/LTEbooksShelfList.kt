/*
 * Limits the My Library shelf list to e-books.
 */
package ru.calvovel.android.models.BookLists

/**
 * Список электронных книг на полке Моя библиотека
 */
class LTEbooksShelfList(myBooks: LTMyBookList?) :
    LTAllMyBookList(myBooks) {
    /**
     * Builds the sorted list from a new ArrayList copy of only the e-book descriptors.
     */
    override fun initDescList(myBooks: LTMyBookList, sortOrder: LTShelfBookList.SortOrder?): LTBookSortDescList? {
        return LTBookSortDescList(
            ArrayList(myBooks.ebookDescriptors), sortOrder,
            false
        )
    }
}
