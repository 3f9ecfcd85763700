/*
 * Sealed failure type for my-books results; its only case signals absent data.
 */
package ru.calvovel.android.user.mybooks.domain.error

sealed class MyBooksFailure {
    object NoDataFailure: MyBooksFailure()
}
