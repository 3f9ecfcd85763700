package ru.calvovel.android.design.compose.components

/**
 * Теги для тестирования компонентов рейтинговой панели.
 *
 * Этот объект содержит идентификаторы тестовых меток для различных компонентов рейтингового интерфейса.
 */
internal object RatingBarTestTags {
    /**
     * Тестовая метка для отображения звезд рейтинга.
     */
    const val RATING_STARS_IMAGE_TAG = "RATING_BAR_STARS_IMAGE_TAG"

    /**
     * Тестовая метка для строки с звездами рейтинга.
     */
    const val RATING_STARS_ROW_TAG = "RATING_BAR_STARS_ROW_TAG"

    /**
     * Тестовая метка для отображения текста рейтингового индикатора.
     */
    const val RATING_INDICATOR_TEXT_TAG = "RATING_BAR_INDICATOR_TEXT_TAG"

    /**
     * Тестовая метка для отображения иконки звезды в рейтинговом индикаторе.
     */
    const val RATING_INDICATOR_ICON_TAG = "RATING_BAR_INDICATOR_ICON_TAG"

    /**
     * Тестовая метка для основного рейтингового индикатора.
     */
    const val RATING_BAR_INDICATOR_TAG = "RATING_BAR_INDICATOR_TAG"

    /**
     * Тестовая метка для заголовка рейтинговой панели.
     */
    const val RATING_BAR_TITLE_TAG = "RATING_BAR_TITLE_TAG"

    /**
     * Тестовая метка для звезд рейтинга.
     */
    const val RATING_BAR_STARS_TAG = "RATING_BAR_STARS_TAG"

    /**
     * Тестовая метка для корневого компонента рейтинговой панели.
     */
    const val RATING_BAR_ROOT_TAG = "RATING_BAR_ROOT_TAG"
}
