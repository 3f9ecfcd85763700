/*
 * Gathers fixed values shared across the UI, including the picture cache size and directory,
 * default counters and line limits, and the Russian texts for loading, the default user name and
 * the web view retry screen.
 */
package zaltafen.sdk.ui.utils

/**
 * Все константные значения используемые в проекте ui
 */
internal object UIConstants {
    /**
     * This is 1024 * 1024 * 10 = 10485760 bytes.
     */
    const val storageSpace: Int = 1024 * 1024 * 10 // 10 MB

    const val cachePictureDir = "sid_image_cache"

    const val minimalCounterOfItemsForSpacer = 1

    const val emptyBrowserLabel = "Загрузка..."

    const val warningKeyWordInfoCard = "ожидает оплаты"

    const val shimmerLabel = "transitionOfShimmerEffect"

    const val MINIMUM_ELEMENTS_FOR_ERROR = 0

    const val defaultInt: Int = 0

    const val startOffset: Float = 0.0f

    const val defaultMaxLines: Int = 1

    const val defaultMaxLinesErrorDescription: Int = 2

    const val maximumElementsOfHotKey: Int = 4

    const val PICTURE_FOR_PREVIEW: String = "https://vk.com/sticker/1-6157-512"

    const val timeOfWaitePicture: Int = 5

    const val USER_INFO_MINI_VALUE_BY_DEFAULT: String = "Пользователь"

    const val EMPTY_CLICK: String = "Empty Click"

    const val WEB_VIEW_TRY_AGAIN_BUTTON_TEXT: String = "Начать с начала"

    /**
     * The embedded line break makes this description render as two lines.
     */
    const val WEB_VIEW_TRY_AGAIN_DESCRIPTION_TEXT: String =
        "Давайте начнём с самого начала?\nВозможно, просто интернет слетел"

    const val ROOT_LOAD: String = "!ITS_ELK_ROOT_SCREEN!"
}
