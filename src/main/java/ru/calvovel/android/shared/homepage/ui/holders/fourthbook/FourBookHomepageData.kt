/*
 * Content of the four-book banner: bought arts for up to three slots, plus optional timer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook

import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt

data class FourBookHomepageData(
    val arts: List<FourthBookBoughtArt>,
    val hasPresent: Boolean,
    val collectionId: Long,
    val timerData: TimerData? = null,
)
