/*
 * Integer codes for the book formats fb2, fb3, pdf and epub.
 */
package ru.calvovel.android.reader.base.entities

object BookType {
    const val fb2 = 0
    const val fb3 = 1
    const val pdf = 2
    const val epub = 3
}
