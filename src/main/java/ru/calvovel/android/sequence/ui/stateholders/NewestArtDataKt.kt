/*
 * Builds NewestArtData from a detailed book. The tile comes from the mapper, and the sale date is
 * chosen by availability code and then formatted for the given locale.
 */
@file:JvmName("NewestArtDataKt")

package ru.calvovel.android.sequence.ui.stateholders

import java.util.Locale
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

fun DetailedBookDomain.formNewestArtData(
    artSliderItemMapper: ArtSliderItemMapper,
    currentLocale: Locale,
): NewestArtData {
    // Availability code 6 is a preorder and uses the available date; code 1 uses the first sale date
    fun DetailedBookDomain.getSuitableDate(): String? = when (available) {
        6 -> availableDate
        1 -> firstTimeSale
        else -> null
    }

    // Any code other than 6 or 1 gives a null date, so saleDateText stays null. isPreorderWithDate
    // is true only for code 6, even when that book's availableDate is null.
    return NewestArtData(
        artSliderTileItem = artSliderItemMapper.map(this),
        saleDateText = getSuitableDate()
            ?.formatAsDateWithCurrentYearCheck(locale = currentLocale),
        isPreorderWithDate = available == 6,
    )
}
