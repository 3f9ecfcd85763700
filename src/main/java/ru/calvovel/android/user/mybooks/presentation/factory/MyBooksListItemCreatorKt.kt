/*
 * Caps the preview entries shown in each my-books sublist.
 */
package ru.calvovel.android.user.mybooks.presentation.factory

const val PREVIEW_BOOK_SIZE = 10
