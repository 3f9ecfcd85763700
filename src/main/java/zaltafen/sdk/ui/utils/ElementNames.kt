/*
 * Holds the string names that identify UI element types: the root, hotkeys, phone and user info
 * blocks, info cards, and the scrollable, list, table and non-scrolling sections.
 */
package zaltafen.sdk.ui.utils

/**
 * Названия UI элементов
 */
internal object ElementNames {

    const val ROOT: String = "Root"

    const val HOTKEY_PRIME: String = "HotkeyPrime"

    const val HOTKEY: String = "Hotkey"

    const val ITEM_DATA_BUTTON_BLOCK: String = "ItemDataButton"

    const val SPACER: String = "Spacer"

    const val PHONE_BLOCK: String = "PhoneBlock"

    const val USER_INFO_MINI: String = "UserInfoMini"

    const val USER_INFO: String = "UserInfo"

    const val INFO_CARD: String = "InfoCard"

    const val INFO_CARD_LONG: String = "InfoCardLong"

    const val SCROLL_SECTION: String = "ScrollSection"

    const val LIST_SECTION: String = "ListSection"

    const val TABLE_SECTION: String = "TableSection"

    const val NO_SCROLL_SECTION: String = "NoScrollSection"
}
