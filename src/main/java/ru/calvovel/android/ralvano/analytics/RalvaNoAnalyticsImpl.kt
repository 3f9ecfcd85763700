/*
 * Turns each popup callback into exactly one AnalyticManager.trackEvent call with a fixed event
 * name and a small parameter map. Show callbacks send a view event with the source_internal and
 * is_extortionist parameters. Click callbacks send a click event with those two parameters plus
 * type, which tells the action apart. The new and old popups use separate event names but the same
 * parameter layout, so the same action on each popup differs only in its event name.
 */
package ru.calvovel.android.ralvano.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Holds no state beyond the manager, so calls can come in any order and any number of times; each
 * one is forwarded at once.
 */
internal class RalvaNoAnalyticsImpl(private val analyticsManager: AnalyticManager) :
    RalvaNoAnalytics {
    override fun onAttachPopupShowed(source: SourceInternal, isExtortionist: Boolean) {
        // A view event has no type key; the event name alone marks the popup as shown.
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_POPUP_VIEW,
            mapOf(
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    override fun onRalvaNoUserClose(
        source: SourceInternal,
        isExtortionist: Boolean
    ) {
        // Close, ban, later and add on the new popup all send ADD_PHONE_POPUP_CLICK, so the type
        // value is the only thing that separates them.
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_CLOSE,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    override fun onDontShowAgainClick(source: SourceInternal, isExtortionist: Boolean) {
        // The type is ban, a value that only this callback sends; no old-popup callback uses it.
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_BAN,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    override fun onRalvaNoUserLaterClick(source: SourceInternal, isExtortionist: Boolean) {
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_LATER,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    override fun onAddPhoneClick(source: SourceInternal, isExtortionist: Boolean) {
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_ADD,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    //old
    override fun onOldAttachPopupShowed(source: SourceInternal, isExtortionist: Boolean) {
        // Same parameters as onAttachPopupShowed; only the event name differs, which keeps old and
        // new popup views apart.
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_OLD_POPUP_VIEW,
            mapOf(
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    override fun onOldRalvaNoUserClose(source: SourceInternal, isExtortionist: Boolean) {
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_OLD_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_CLOSE,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    /**
     * Example: onOldLaterClick(source, true) sends add_phone_old_popup_click with type = later,
     * source_internal = source.nameParam and is_extortionist = true.
     */
    override fun onOldLaterClick(source: SourceInternal, isExtortionist: Boolean) {
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_OLD_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_LATER,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }

    override fun onOldAddPhoneClick(source: SourceInternal, isExtortionist: Boolean) {
        analyticsManager.trackEvent(
            RalvaNoAnalytics.ADD_PHONE_OLD_POPUP_CLICK,
            mapOf(
                RalvaNoAnalytics.TYPE to RalvaNoAnalytics.TYPE_ADD,
                "source_internal" to source.nameParam,
                RalvaNoAnalytics.IS_EXTORTIONIST to isExtortionist
            )
        )
    }
}
