/*
 * A title entry for a series, holding its title and an audio flag.
 */
package ru.calvovel.android.ui.purchase.done

internal class SequenceOrderDoneItem(
    val sequenceTitle: String,
    val isAudio: Boolean,
) : TitleOrderDoneItem()
