/*
 * Sealed root of screen kinds, which SearchScreenType extends here.
 */
package ru.calvovel.android.utils

sealed class ScreenType
