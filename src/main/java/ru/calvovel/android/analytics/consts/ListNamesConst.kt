/*
 * Defines the list-name strings for book sequences, author books and similar books.
 */
package ru.calvovel.android.analytics.consts

const val SEQUENCE_LIST_NAME: String = "Book sequence"
const val AUTHOR_LIST_NAME: String = "AuthorBooks"

const val SIMILAR_BOOKS_LIST_NAME: String = "similar_arts"
