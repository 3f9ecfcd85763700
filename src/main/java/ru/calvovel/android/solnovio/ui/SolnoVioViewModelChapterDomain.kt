/*
 * Exposes the view model's chapter lookup by id as a suspending extension.
 */
package ru.calvovel.android.solnovio.ui

internal suspend fun SolnoVioViewModel.chapterDomain(chapterId: Long) = getChapterInfo(chapterId)
