/*
 * Integer format codes, equal to ReaderBook's companion BOOK_TYPE constants.
 */
package ru.calvovel.android.reader.entities

object BookType {
    const val fb2 = 0
    const val fb3 = 1
    const val pdf = 2
    const val epub = 3
}
