/*
 * Single-method listener that InterfaceLanguageObserver calls when the interface language changes.
 */
package ru.calvovel.android.managers.helpers

interface InterfaceLanguageCallback {
    fun onInterfaceLanguageUpdated()
}
