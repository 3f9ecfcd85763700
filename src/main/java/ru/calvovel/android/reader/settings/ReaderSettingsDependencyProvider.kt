/*
 * Declares the minimum, maximum and auto seek bar values and a dark mode flag for reader settings.
 */
package ru.calvovel.android.reader.settings

interface ReaderSettingsDependencyProvider {
    fun provideMinValueSeekBar() : Int
    fun provideMaxValueSeekBar() : Int
    fun provideAutoValueSeekBar() : Int
    fun isDarkMode() : Boolean
}
