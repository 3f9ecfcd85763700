package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.network.foundation.models.common.ArtType

/**
 * Kind of the art shown in the checkout summary, taken from the position's numeric art type.
 */
enum class ArtUiType {
    TEXT,
    AUDIO,
    PODCAST,
    WEBTOON;

    companion object {
        fun from(artType: Int): ArtUiType =
            when (ArtType.entries.firstOrNull { it.number == artType }) {
                ArtType.AUDIO, ArtType.OZON_RU_AUDIO, ArtType.OLESIEJUK_AUDIO, ArtType.AUDIO_SERIAL -> AUDIO
                ArtType.PODCAST, ArtType.PODCAST_EPISODE -> PODCAST
                ArtType.WEBTOON, ArtType.WEBTOON_CHAPTER -> WEBTOON
                else -> TEXT
            }
    }
}
