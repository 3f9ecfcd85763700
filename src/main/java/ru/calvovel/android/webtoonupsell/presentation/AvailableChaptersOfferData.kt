/*
 * Holds a text listing offered chapter numbers and a chapter price string that may be null.
 */
package ru.calvovel.android.webtoonupsell.presentation

public data class AvailableChaptersOfferData(
    public val chapterNumbersText: String,
    public val chaptersPrice: String?,
)
