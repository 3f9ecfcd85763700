/*
 * Declares a suspend operator that takes a hub id; PutArtToArchiveScenario calls it as its last
 * step.
 */
package ru.calvovel.android.book.options.di

interface BookOptionsToMyBookDependencyProvider {
    suspend operator fun invoke(hubId: Long)
}
