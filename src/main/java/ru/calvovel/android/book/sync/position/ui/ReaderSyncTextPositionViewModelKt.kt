/*
 * Checks whether a book can be taken for free.
 */
package ru.calvovel.android.book.sync.position.ui

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * True only when the book is not owned, is free, and availBySubscr is not 1.
 */
internal fun BookInfoDomain.canGetBookAsFree() =
    !isMine && availBySubscr != 1 && isFree
