/*
 * String constants naming the info-for-login layout's root, text, list and contact item elements.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

object InfoForLoginLayoutTestTags {
    const val INFO_FOR_LOGIN_ROOT_TAG: String = "INFO_FOR_LOGIN_LAYOUT_ROOT_TAG"
    const val INFO_FOR_LOGIN_TEXT_TAG: String = "INFO_FOR_LOGIN_LAYOUT_TEXT_TAG"
    const val INFO_FOR_LOGIN_LIST_TAG: String = "INFO_FOR_LOGIN_LAYOUT_LIST_TAG"
    /**
     * Each value adds LAYOUT_ after INFO_FOR_LOGIN_, so the strings differ from the constant
     * names.
     */
    const val CONTACT_ITEM_TAG: String = "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_TAG"

    /**
     * Tags for the parts inside one contact item: value, title, unconfirmed text, action button
     * and root.
     */
    const val CONTACT_ITEM_VALUE_TEXT_TAG: String = "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_VALUE_TEXT_TAG"
    const val CONTACT_ITEM_TITLE_TEXT_TAG: String = "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_TITLE_TEXT_TAG"
    const val CONTACT_ITEM_UNCONFIRMED_TEXT_TAG: String = "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_UNCONFIRMED_TEXT_TAG"
    const val CONTACT_ITEM_ACTION_BTN_TAG: String = "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ACTION_BTN_TAG"
    const val CONTACT_ITEM_ROOT_TAG: String = "INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ROOT_TAG"
}
