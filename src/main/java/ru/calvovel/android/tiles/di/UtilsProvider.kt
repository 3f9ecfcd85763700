/*
 * Contract with two separate checks: whether the interface language is Russian, and whether the
 * content language is.
 */
package ru.calvovel.android.tiles.di

interface UtilsProvider {
    fun isInterfaceLanguageRussian(): Boolean
    fun isContentLanguageRussian(): Boolean
}
