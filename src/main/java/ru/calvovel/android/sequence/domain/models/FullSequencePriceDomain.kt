/*
 * Holds a sequence's text and audio prices; either may be null.
 */
package ru.calvovel.android.sequence.domain.models

data class FullSequencePriceDomain (
    val textArtsPrices: SequencePriceDomain?,
    val audioArtsPrices: SequencePriceDomain?
)
