/*
 * Flips a book's completion status between 0 and 1.
 */
@file:JvmName("SetBookCompletionStatusUseCaseKt")

package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * Subtracting from 1 swaps 0 and 1; any other input, e.g. 2, gives -1.
 */
fun BookInfoDomain.getInvertedCompleteStatus(): Int = 1 - completeStatusWithSyncState
