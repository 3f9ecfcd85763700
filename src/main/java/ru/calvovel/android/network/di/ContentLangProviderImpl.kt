/*
 * Supplies the content language code from ContentLanguageHelper, whose current value is fetched on
 * every read because the getter stores nothing.
 */
package ru.calvovel.android.network.di

import ru.calvovel.android.network.base.ContentLangProvider
import ru.calvovel.android.network.helper.ContentLanguageHelper

class ContentLangProviderImpl : ContentLangProvider {
    override val contentLangCode: String
        get() = ContentLanguageHelper.getContentLanguage()
}
