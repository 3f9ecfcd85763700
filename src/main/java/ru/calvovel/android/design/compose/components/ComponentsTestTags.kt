/*
 * Gathers string constants for components in one object, grouped by comments that name each
 * component. Each is a const val, so every use is inlined at compile time, and changing a value
 * means recompiling every module that reads it.
 */
package ru.calvovel.android.design.compose.components

/**
 * Every value here is distinct, so no two constants resolve to the same string when matched
 * exactly.
 */
object ComponentsTestTags {

    //TopAppBar
    const val TOP_APP_BAR_BACK_BTN_TAG = "TOP_APP_BAR_BACK_BTN_TAG"
    const val TOP_APP_BAR_CLOSE_BTN_TAG = "TOP_APP_BAR_CLOSE_BTN_TAG"
    const val TOP_APP_BAR_ROOT_TAG = "TOP_APP_BAR_ROOT_TAG"
    const val TOP_APP_BAR_BUY_BUTTON_TAG= "TOP_APP_BAR_BUY_BUTTON_TAG"

    //Chip
    const val CHIP_TEXT_TAG = "FORMAT_CHIP_CHIP_TEXT_TAG"
    /**
     * The chip values carry a FORMAT_CHIP_ prefix that the constant names lack, so a text search
     * must use the value, not the name.
     */
    const val CHIP_ROOT_TAG = "FORMAT_CHIP_CHIP_ROOT_TAG"
    const val CHIP_IMAGE_TAG = "FORMAT_CHIP_CHIP_IMAGE_TAG"

    //ClipableContainer
    const val CLICKABLE_ICON_ROOT_TAG = "CLICKABLE_ICONROOT_TAG"

    //DiscountBadge
    const val DISCOUNT_IMAGE_TAG = "DISCOUNT_IMAGE_TAG"
    const val DISCOUNT_ROOT_TAG = "DISCOUNT_ROOT_TAG"
    const val DISCOUNT_TEXT_TAG = "DISCOUNT_TEXT_TAG"

    //DownloadBtn
    const val DOWNLOAD_BTN_PROGRESS_INDICATOR_TAG = "DOWNLOAD_BTN_PROGRESS_INDICATOR_TAG"
    const val DOWNLOAD_BTN_DELETE_ICON_TAG = "DOWNLOAD_BTN_DELETE_ICON_TAG"
    const val DOWNLOAD_BTN_DOWNLOAD_ICON_TAG = "DOWNLOAD_BTN_DOWNLOAD_ICON_TAG"
    const val DOWNLOAD_BTN_ROOT_TAG = "DOWNLOAD_BTN_ROOT_TAG"

    //HidenContetWithDraggableContainer
    const val DRAGGABLE_CONTAINER_CHILD_BOX_TAG = "DRAGGABLE_CONTAINER_CHILD_BOX_TAG"
    const val DRAGGABLE_CONTAINER_ROOT_TAG = "DRAGGABLE_CONTAINER_ROOT_TAG"

    //DropDownMenu
    const val EXPOSED_DROPDOWN_MENU_COMMON_ITEM_TAG = "EXPOSED_DROP_DOWN_MENU_COMMON_ITEM_TAG"
    const val EXPOSED_DROPDOWN_MENU_COMMON_LIST_TAG = "EXPOSED_DROP_DOWN_MENU_COMMON_LIST_TAG"

    //LitresDropDownMenu
    const val LITRES_DROP_DOWN_MENU_ROOT_TAG = "LITRES_DROP_DOWN_MENU_ROOT_TAG"
    const val LITRES_DROPDOWN_MENU_BOX_TAG = "LITRES_DROP_DOWN_MENU_BOX_TAG"
    /**
     * The constant names spell DROPDOWN while their values spell DROP_DOWN.
     */
    const val LITRES_DROPDOWN_MENU_LITRES_TEXT_FIELD_TAG ="LITRES_DROP_DOWN_MENU_LITRES_TEXT_FIELD_TAG"

    //LitresTextField
    const val LITRES_TEXT_FIELD_ROOT_TAG = "LITRES_TEXT_FIELD_ROOT_TAG"
    const val LITRES_TEXT_FIELD_ERROR_TEXT_TAG = "LITRES_TEXT_FIELD_ERROR_TEXT_TAG"


    //LitresSnackbar
    const val LITRES_SNACK_BAR_ROOT_TAG = "LITRES_ROOT_CONTAINER_TAG_SNACK_BAR_ROOT_TAG"
    /**
     * Both snackbar values begin with the same prefix as the root container's value and differ
     * from it only after that prefix.
     */
    const val LITRES_SNACK_BAR_TEXT_TAG = "LITRES_ROOT_CONTAINER_TAG_SNACK_BAR_TEXT_TAG"

    //LitresRootContainer
    const val LITRES_ROOT_CONTAINER_TAG= "LITRES_ROOT_CONTAINER_TAG_ROOT_TAG"

    //SupportClickableText
    const val SUPPORT_CLICKABLE_TEXT_ROOT_TAG = "SUPPORT_CLICKABLE_TEXT_ROOT_TAG"
}
