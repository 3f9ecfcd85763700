/*
 * Provides the UI language code by reading the locale helper's current code on every call, so
 * language changes are picked up.
 */
package ru.calvovel.android.di.common

import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.utils.UiLangProvider

class UiLangProviderImpl(
    private val localeHelper: LTLocaleHelper
): UiLangProvider {
    override fun getUiLangCode(): String = localeHelper.currentLanguageCode
}
