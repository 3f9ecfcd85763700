/*
 * Defines the closed set of book-loading failures as singleton objects; each builds a fresh
 * Exception on every cause read and reports its own name from toString.
 */
package ru.calvovel.android.bookinfo.domain.book

import ru.calvovel.android.requestdata.domain.RequestDataFailure

sealed class GetBookFailure : RequestDataFailure {
    object DatabaseBookIsNull : GetBookFailure() {
        override val cause: Throwable
            get() = Exception("DatabaseBookIsNull")

        override fun toString(): String = "DatabaseBookIsNull"
    }
    object InvalidBookId : GetBookFailure() {
        override val cause: Throwable
            get() = Exception("InvalidBookId")

        override fun toString(): String = "InvalidBookId"
    }
}
