/*
 * Checks the content language and the interface language code for specific languages. Hebrew is
 * matched by both "he" and "iw", and Polish by "pl". A match in either source is enough.
 */
package ru.calvovel.android.utils

import ru.calvovel.android.currency.LTLocaleHelper

class ContentLanguageHelper {

    fun isHebrewLang() =
        ru.calvovel.android.network.helper.ContentLanguageHelper.getContentLanguage() == "he"
                || LTLocaleHelper.getInstance().currentLanguageCode == "he"
                || ru.calvovel.android.network.helper.ContentLanguageHelper.getContentLanguage() == "iw"
                || LTLocaleHelper.getInstance().currentLanguageCode == "iw"

    fun isPolandLang() =
        ru.calvovel.android.network.helper.ContentLanguageHelper.getContentLanguage() == "pl"
                || LTLocaleHelper.getInstance().currentLanguageCode == "pl"
}
