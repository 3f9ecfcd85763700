/*
 * Contract for supplying the current UI language code as a String.
 */
package ru.calvovel.android.network.foundation.utils

public interface UiLangProvider {
    public fun getUiLangCode(): String
}
