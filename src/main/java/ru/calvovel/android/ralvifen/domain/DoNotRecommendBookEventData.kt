package ru.calvovel.android.ralvifen.domain

/**
 * @property artsListInitialUrl initial url of the arts list
 */
data class DoNotRecommendBookEventData(
    val artsListInitialUrl: String
)
