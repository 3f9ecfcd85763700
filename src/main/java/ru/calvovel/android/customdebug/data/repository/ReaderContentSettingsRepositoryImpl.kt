package ru.calvovel.android.customdebug.data.repository

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

/**
 * Debug-screen switches for reader content, each stored as one boolean preference key; an unset
 * key reads as false.
 */
internal class ReaderContentSettingsRepositoryImpl(
    private val preferences: BaseLTPreferences
) : ReaderContentSettingsRepository {

    private val lock = ReentrantLock()

    override var isCustomEpubEnabled: Boolean
        get() {
            return preferences.getBoolean("ru.calvovel.android.PREF_DEBUG_CUSTOM_EPUB", false)
        }
        set(value) {
            // Only writes take the lock, so reads are never blocked and may see a value written on
            // another thread a moment later.
            lock.withLock {
                preferences.putBoolean("ru.calvovel.android.PREF_DEBUG_CUSTOM_EPUB", value)
        }
        }

    override var isInfiniteReaderAnimationEnabled: Boolean
        get() {
            return preferences.getBoolean("ru.calvovel.android.PREF_INFINITE_READER_ANIMATIONS", false)
        }
        set(value) {
            lock.withLock {
                preferences.putBoolean(
                    "ru.calvovel.android.PREF_INFINITE_READER_ANIMATIONS",
                    value
                )
        }
        }

    /**
     * Inverted on purpose: the key records that onboarding was shown, so an unset key means
     * onboarding is still enabled.
     */
    override var isReaderOnboardingEnabled: Boolean
        get() {
            return !preferences.getBoolean("ru.calvovel.android.onboarding.shown", false)
        }
        set(value) {
            lock.withLock {
                // Stores the inverse so that isReaderOnboardingEnabled reads back the same value that
                // was passed in here.
                preferences.putBoolean("ru.calvovel.android.onboarding.shown", !value)
        }
        }

    override var isPromoArtsHighlighted: Boolean
        get() {
            return preferences.getBoolean("ru.calvovel.android.PREF_HIGHLIGHT_PROMO_ARTS", false)
        }
        set(value) {
            lock.withLock {
                preferences.putBoolean(
                    "ru.calvovel.android.PREF_HIGHLIGHT_PROMO_ARTS",
                    value
                )
        }
        }
}
