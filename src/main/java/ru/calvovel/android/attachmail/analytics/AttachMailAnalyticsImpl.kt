/*
 * Turns each popup callback into one analytics event and sends it through AnalyticManager. View
 * callbacks send only the source and the flag, while click callbacks also add a TYPE value naming
 * the action. Methods named onOld… use the old-popup event names and the rest use the new ones.
 * Every call goes through sendEvent.
 */
package ru.calvovel.android.attachmail.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.ADD_EMAIL_OLD_POPUP_CLICK
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.ADD_EMAIL_OLD_POPUP_VIEW
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.ADD_EMAIL_POPUP_CLICK
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.ADD_EMAIL_POPUP_VIEW
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.IS_EXTORTIONIST
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.SOURCE_INTERNAL
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics.Companion.TYPE

/**
 * Internal, so code outside this module sees it only as AttachMailAnalytics.
 */
internal class AttachMailAnalyticsImpl(
    private val analyticsManager: AnalyticManager
) : AttachMailAnalytics {
    
    /**
     * View events carry no TYPE key; for example, source "profile" with false sends
     * add_email_popup_view with source_internal=profile and is_extortionist=false.
     */
    override fun onAttachPopupShowed(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_POPUP_VIEW,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    override fun onOldAttachPopupShowed(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_OLD_POPUP_VIEW,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    /**
     * Close, later, ban and add all share the new popup's click event name, so only the TYPE value
     * tells them apart in the sent params.
     */
    override fun onAttachEmailUserClose(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_CLOSE,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    override fun onOldAttachEmailUserClose(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_OLD_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_CLOSE,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    override fun onAttachEmailUserLaterClick(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_LATER,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    override fun onOldAttachEmailUserLaterClick(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_OLD_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_LATER,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    /**
     * Only the new popup has a ban variant; no old-popup method sends TYPE_BAN.
     */
    override fun onDontShowAgainClick(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_BAN,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    override fun onAddMailClick(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_ADD,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    /**
     * Same params as onAddMailClick but sent under add_email_old_popup_click.
     */
    override fun onOldAddMailClick(source: String, isExtortionist: Boolean) = sendEvent(
        name = ADD_EMAIL_OLD_POPUP_CLICK,
        TYPE to AttachMailAnalytics.TYPE_ADD,
        SOURCE_INTERNAL to source,
        IS_EXTORTIONIST to isExtortionist
    )

    /**
     * Params become a map, so a repeated key keeps its last value.
     */
    private fun sendEvent(name: String, vararg params: Pair<String, Any>) {
        // toMap keeps the pairs' insertion order, so keys reach trackEvent as type,
        // source_internal, is_extortionist (type is absent for views), and the Boolean flag
        // travels boxed as Any.
        analyticsManager.trackEvent(name, params.toMap())
    }
}
