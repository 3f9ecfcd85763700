package ru.calvovel.android.genres.data

import ru.calvovel.android.network.foundation.models.ArtTypeFoundation

/**
 * Chooses the preference key that stores the genres date per art type; only text and audio books
 * get keys of their own.
 */
private fun ArtTypeFoundation.getPrefKey() =
    when (this) {
        ArtTypeFoundation.TEXT_E_BOOK -> "LTPurchaseManager.genres_date.key.atype_text"
        ArtTypeFoundation.AUDIO_BOOK -> "LTPurchaseManager.genres_date.key.atype_audio"
        // All other types share one key, so their stored dates overwrite each other.
        ArtTypeFoundation.TEXT_AND_AUDIO,
        ArtTypeFoundation.ENGLISH_BOOK,
        ArtTypeFoundation.PRINTED_BOOK,
        ArtTypeFoundation.PODCAST,
        ArtTypeFoundation.EPISODE_PODCAST,
        ArtTypeFoundation.UNSUPPORTED -> "LTPurchaseManager.genres_date.key"
    }
