/*
 * Declares one analytics callback per user action on the new and old add-phone popups, each taking
 * the source and the extortionist flag, and holds the event names and parameter keys the
 * implementation sends.
 */
package ru.calvovel.android.ralvano.analytics

import ru.calvovel.android.core.models.analytic.SourceInternal

interface RalvaNoAnalytics {
    fun onAttachPopupShowed(source: SourceInternal, isExtortionist: Boolean)
    fun onRalvaNoUserClose(source: SourceInternal, isExtortionist: Boolean)
    fun onDontShowAgainClick(source: SourceInternal, isExtortionist: Boolean)
    fun onRalvaNoUserLaterClick(source: SourceInternal, isExtortionist: Boolean)
    fun onAddPhoneClick(source: SourceInternal, isExtortionist: Boolean)

    /**
     * The old-popup callbacks match the new ones, except that onDontShowAgainClick has no old
     * counterpart.
     */
    fun onOldAttachPopupShowed(source: SourceInternal, isExtortionist: Boolean)
    fun onOldRalvaNoUserClose(source: SourceInternal, isExtortionist: Boolean)
    fun onOldLaterClick(source: SourceInternal, isExtortionist: Boolean)
    fun onOldAddPhoneClick(source: SourceInternal, isExtortionist: Boolean)

    companion object {
        const val IS_EXTORTIONIST = "is_extortionist"
        // Key on click events only; its value is one of the four TYPE_ constants below.
        const val TYPE = "type"
        const val TYPE_BAN = "ban"
        const val TYPE_LATER = "later"
        const val TYPE_CLOSE = "close"
        const val TYPE_ADD = "add"

        const val ADD_PHONE_POPUP_VIEW = "add_phone_popup_view"
        const val ADD_PHONE_POPUP_CLICK = "add_phone_popup_click"
        const val ADD_PHONE_OLD_POPUP_CLICK = "add_phone_old_popup_click"
        const val ADD_PHONE_OLD_POPUP_VIEW = "add_phone_old_popup_view"
    }
}
