/*
 * Holds relative asset paths of WAV sound clips as compile-time constants, visible only inside
 * this module.
 */
package ru.calvovel.android.playerx.upsale

/**
 * List of audio fragments names
 */
internal object UpsaleAudioFragments {
    const val SOUND_1 = "sounds/Sound-1.wav"
    const val SOUND_2 = "sounds/Sound-2.wav"
    const val SOUND_5 = "sounds/Sound-5.wav"
    const val SOUND_6 = "sounds/Sound-6.wav"

    const val SOUND_7 = "sounds/Sound-7.wav"

    const val SOUND_9 = "sounds/Sound-9.wav"
}
