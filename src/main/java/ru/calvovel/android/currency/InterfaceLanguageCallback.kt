/*
 * Listener contract fired after the interface language changes.
 */
package ru.calvovel.android.currency

interface InterfaceLanguageCallback {
    fun onInterfaceLanguageUpdated()
}
