/*
 * Holds the cover address and audio flag used to show a gift.
 */
package ru.calvovel.android.features.talleza.domain.model

data class TalleZaDataDomain(
    val coverUrl: String,
    val isAudio: Boolean,
)
