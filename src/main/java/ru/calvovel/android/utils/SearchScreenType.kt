package ru.calvovel.android.utils

/**
 * Search screens form their own sealed branch of ScreenType.
 */
sealed class SearchScreenType : ScreenType()

/** The search tab's root screen. */
object Search : SearchScreenType()
