/*
 * Computes a book's completion status from its id and model status.
 */
package ru.calvovel.android.core.di

interface CoreGetBookCompleteStatusUseCase {
    operator fun invoke(bookId: Long, modelStatus: Int): Int
}
