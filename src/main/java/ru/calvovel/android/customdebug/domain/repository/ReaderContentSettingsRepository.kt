/*
 * Mutable counterparts of the four reader flags held by ReaderContentSettingsEntity.
 */
package ru.calvovel.android.customdebug.domain.repository

interface ReaderContentSettingsRepository {
    var isReaderOnboardingEnabled: Boolean
    var isCustomEpubEnabled: Boolean
    var isInfiniteReaderAnimationEnabled: Boolean
    var isPromoArtsHighlighted: Boolean
}
