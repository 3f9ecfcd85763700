/*
 * Callback contract for reacting to an interface language reset.
 */
package ru.calvovel.android.currency

interface OnInterfaceLanguageResetCallback {
    fun onInterfaceReset()
}
