/*
 * Holds a string constant that is visible only within this Kotlin module.
 */
package ru.calvovel.android.user.mybooks.di

internal object DiConstants {

    const val LOCAL_BOOK_FOUNDATION_DATA_SOURCE_MY_BOOKS = "LocalBookFoundationDataSource_MyBooks"
}
