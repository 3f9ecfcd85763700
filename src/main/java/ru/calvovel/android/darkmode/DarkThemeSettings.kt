/*
 * Source-only annotation whose int constants name the three stored dark-theme choices: on, off,
 * default.
 */
package ru.calvovel.android.darkmode

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class DarkThemeSettings {
    companion object {
        const val TURN_ON = 0
        const val TURN_OFF = 1
        const val DEFAULT = 2
    }
}
