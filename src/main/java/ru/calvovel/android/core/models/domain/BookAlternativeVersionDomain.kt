/*
 * Pairs a book id with its BookTypeDomain, as a plain holder with no behavior.
 */
package ru.calvovel.android.core.models.domain

import ru.calvovel.android.core.models.book.domain.BookTypeDomain

class BookAlternativeVersionDomain (val bookId: Long, val bookType: BookTypeDomain){

}
