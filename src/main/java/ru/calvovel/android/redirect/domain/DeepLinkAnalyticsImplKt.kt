/*
 * Maps both deep-link event names to one shared EventSetting, and the JvmName keeps the generated
 * class name fixed for Java callers.
 */
@file:JvmName("DeepLinkAnalyticsImplKt")

package ru.calvovel.android.redirect.domain

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

internal val deeplinkAnalyticsEvents: Map<String, EventSetting> = mapOf(
    DeepLinkAnalyticsImpl.COMMUNICATION_LINK_CLICKED to onlyLitresEvents,
    DeepLinkAnalyticsImpl.COMMUNICATION_LINK_PARSING_ERROR to onlyLitresEvents
)
