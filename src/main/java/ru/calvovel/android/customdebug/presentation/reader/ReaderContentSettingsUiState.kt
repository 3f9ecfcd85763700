/*
 * Immutable, value-compared snapshot of four boolean flags, updated by producing a copy.
 */
package ru.calvovel.android.customdebug.presentation.reader

data class ReaderContentSettingsUiState(
    val isReaderOnboardingEnabled: Boolean,
    val isCustomEpubEnabled: Boolean,
    val isInfiniteReaderAnimationEnabled: Boolean,
    val isPromoArtsHighlighted: Boolean
)
