/*
 * Declares the analytics callbacks for the attach-email popup and its older variant, plus the
 * constants used as event names, parameter keys and click types. Each callback takes the screen
 * source and an isExtortionist flag.
 */
package ru.calvovel.android.attachmail.analytics

interface AttachMailAnalytics {

    fun onAttachEmailUserClose(source: String, isExtortionist: Boolean)

    fun onAttachPopupShowed(source: String, isExtortionist: Boolean)

    fun onDontShowAgainClick(source: String, isExtortionist: Boolean)

    fun onAddMailClick(source: String, isExtortionist: Boolean)

    fun onAttachEmailUserLaterClick(source: String, isExtortionist: Boolean)

    fun onOldAddMailClick(source: String, isExtortionist: Boolean)

    fun onOldAttachEmailUserClose(source: String, isExtortionist: Boolean)

    fun onOldAttachEmailUserLaterClick(source: String, isExtortionist: Boolean)

    fun onOldAttachPopupShowed(source: String, isExtortionist: Boolean)

    /**
     * Holds four event names (a view and a click event for each popup), three parameter keys, and
     * the TYPE values that only click events carry.
     */
    companion object {
        const val ADD_EMAIL_POPUP_CLICK = "add_email_popup_click"
        const val ADD_EMAIL_POPUP_VIEW = "add_email_popup_view"
        const val ADD_EMAIL_OLD_POPUP_CLICK = "add_email_old_popup_click"
        const val ADD_EMAIL_OLD_POPUP_VIEW = "add_email_old_popup_view"
        const val TYPE = "type"
        const val SOURCE_INTERNAL = "source_internal"
        const val IS_EXTORTIONIST = "is_extortionist"

        const val TYPE_ADD = "add"
        const val TYPE_CLOSE = "close"
        const val TYPE_LATER = "later"
        const val TYPE_BAN = "ban"
    }
}
