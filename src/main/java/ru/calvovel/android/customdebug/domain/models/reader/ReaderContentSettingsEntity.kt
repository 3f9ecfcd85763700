/*
 * Immutable snapshot of four reader debug flags, named like the reader settings repository's
 * properties.
 */
package ru.calvovel.android.customdebug.domain.models.reader

data class ReaderContentSettingsEntity(
    val isReaderOnboardingEnabled: Boolean,
    val isCustomEpubEnabled: Boolean,
    val isInfiniteReaderAnimationEnabled: Boolean,
    val isPromoArtsHighlighted: Boolean,
)
