/*
 * Shared key string, exposed to Java as OpenBookMainDataKt.
 */
@file:JvmName("OpenBookMainDataKt")

package ru.calvovel.android.models

const val OPEN_BOOK_FROM_OBJECT = "open_book_from_object"
