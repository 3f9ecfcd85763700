package ru.calvovel.android.customdebug.di.deeplink

import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkType

interface OtsDeeplinkGenerator {
    /**
     * artId defaults to empty and is used only by the book deeplink types.
     */
    fun generateDeeplink(scheme: String, oneTimeSid: String, deeplinkType: DeeplinkType, artId: String = ""): String
}
