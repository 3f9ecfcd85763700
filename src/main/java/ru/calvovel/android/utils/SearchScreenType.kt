package ru.calvovel.android.utils

/**
 * Search screens form their own sealed branch of ScreenType.
 */
sealed class SearchScreenType : ScreenType()
