/*
 * Declares a file-private limit of eight books under this JVM class name.
 */
@file:JvmName("SequencesListCreatorKt")

package ru.calvovel.android.bookcard.domain.creator

private const val BOOKS_TO_SHOW_COUNT = 8
