/*
 * Defines the bounds that SettingsActionDispatcher clamps brightness writes into.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data

internal val brightnessValueRange: IntRange = 1..100
