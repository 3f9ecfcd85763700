package ru.calvovel.android.audioserialupsell.domain.model

/**
 * Which neighbour episode of the playing one the upsell offers: the next or the previous.
 */
enum class AudioSerialEpisodeUpsellDirection {
    NEXT,
    PREVIOUS,
}
