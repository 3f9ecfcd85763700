/*
 * Sealed root of the homepage screen types, itself a ScreenType.
 */
package ru.calvovel.android.utils

sealed class HomepageScreenType: ScreenType()
