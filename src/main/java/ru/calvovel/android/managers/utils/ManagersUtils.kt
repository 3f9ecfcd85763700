package ru.calvovel.android.managers.utils

import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.helper.ContentLanguageHelper

@Deprecated(
    "Использовать версию из DI - IsDefaultCurrentContentLanguageUseCase",
    ReplaceWith("Use IsDefaultCurrentContentLanguageUseCase instead")
)
/**
 * True if either the content language or the current locale language is "ru".
 */
fun isRussianLang(): Boolean {
    return ContentLanguageHelper.getContentLanguage() == "ru"
            || LTLocaleHelper.getInstance().getCurrentLanguageCode() == "ru"
}
