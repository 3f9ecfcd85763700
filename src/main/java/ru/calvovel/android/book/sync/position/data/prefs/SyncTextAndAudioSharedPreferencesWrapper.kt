/*
 * Persists a single flag recording whether the sync onboarding was shown, in a private preferences
 * file that opens on first use.
 */
package ru.calvovel.android.book.sync.position.data.prefs

import android.content.Context

internal class SyncTextAndAudioSharedPreferencesWrapper(context: Context) {

    /**
     * The lambda holds the context, so the preferences file is not opened until the first read or
     * write.
     */
    private val preferencesLazy = lazy {
        context.getSharedPreferences(
            "sync_text_and_audio_shared_preferences",
            Context.MODE_PRIVATE
        )
    }

    fun isShownOnboarding(): Boolean {
        // When the key has never been written, the result is false, so the onboarding counts as
        // not shown.
        return preferencesLazy.value.getBoolean(
            KEY_ONBOARDING_SHOWN,
            false
        )
    }

    fun saveOnboardingShownValue(isShown: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // later read sees the new value.
        preferencesLazy.value.edit()
            .putBoolean(KEY_ONBOARDING_SHOWN, isShown)
            .apply()
    }

    private companion object {
        const val KEY_ONBOARDING_SHOWN = "onboarding_shown_key"
    }
}
