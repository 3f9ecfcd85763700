package ru.calvovel.android.remoteconfig

/**
 * Константы для ключей значений удаленной конфигурации
 */
object RemoteConfigKeys {

    /**
     * Время в секундах, в течение которого фрагмент находится в фоне, и после
     * которого приложение считает его закрытым.
     */
    const val VIEW_FRAGMENT_CAP = "viewed_fragment_cap"

    /**
     * Переключатель A/B тестов. Если 0, А/Б тесты не применяются.
     * Удалить сразу после включения
     */
    const val AB_TESTS_SWITCHER = "ab_tests_switcher"

    /**
     * Список активных тестов в виде JSON
     * Сохраняет данные по активным в данный момент тестам. При выключении теста надо удалить его из этого
     * списка.
     * Пример:
     * ```
     * string actualAbTestJson = string Resources.getActualTestAbJson();
     *
     * [
     *   {
     *     "id": "1e64e1af-346b",
     *     "name": "Test1",
     *     "tests": [
     *       {
     *         "ab": [
     *           "audiobook_and_ebook_in_search"
     *         ]
     *       }
     *     ]
     *     "pins": [
     *       {
     *         "ab": [
     *           "audiobook_and_ebook_in_search"
     *         ],
     *         "generator": "audiobook_and_ebook_in_search",
     *         "code": "b"
     *       }
     *     ]
     *   }
     * ]
     * ```
     */
    const val ACTUAL_LIST_OF_AB_TESTS = "actual_ab_tests"

    /**
     * Доступные валюты оплаты.
     */
    const val AVAILABLE_CURRENCY = "available_currency"

    /**
     * Список доменов, отличных от основного.
     * Используется для работы через выделенные сервера.
     * JSON
     */
    const val ANOTHER_HOST = "another_host_variant"

    /**
     * JSON с информацией о возможности использования отличных от основного доменов.
     */
    const val ANOTHER_HOST_ENABLE = "another_host_enable"

    /**
     * Скрыть иконку толкнуть в меню?
     *
     * Если TRUE, то иконка не будет отображаться.
     * TODO: Переключить логику, чтобы иконка показывалась по TRUE.
     */
    const val POSTPONE_ICON_ENABLED = "android_postpone_icon_enabled"

    /**
     * Показывать диалоговое окно оценки приложения.
     */
    const val RATE_DIALOG = "android_rate_dialog"

    /**
     * Короткий ПУШ для личного движка
     *
     * Необходимо закрыть в течение десяти дней после окончания тестирования
     */
    const val RETURN_USER_PUSH_TITLE = "android_return_user_push_title"

    /**
     * Ключ feature-фага для включения функционала аудиоспектаклей
     */
    const val AUDIO_SERIAL_ENABLED = "android_audio_serial_enabled"

    /**
     * Длинный ПУШ для личного движка
     *
     * Необходимо закрыть в течение десяти дней после окончания тестирования
     */
    const val RETURN_USER_PUSH_MESSAGE = "android_return_user_push_message"

    /**
     * Короткий ПУШ для личного движка
     *
     * Необходимо закрыть в течение десяти дней после окончания тестирования
     */
    const val FOUR_BOOK_RETURN_TITLE = "android_return_four_book_title"

    /**
     * Длинный ПУШ для личного движка
     *
     * Необходимо закрыть в течение десяти дней после окончания тестирования
     */
    const val FOUR_BOOK_RETURN_MESSAGE = "android_return_four_book_message"

    /**
     * Список заголовков писем в поддержку для платежного экземпляра
     */
    const val SUPPORT_LETTER_TITLES = "support_letter_titles"

    /**
     * Список лимитов просмотра постраничных книг
     */
    const val VIEWED_PAGES_CAP = "viewed_pages_cap"

    /**
     * Список лимитов просмотра бесплатных книг
     */
    const val VIEWED_FREE_BOOK_CAP = "viewed_free_books_cap"

    /**
     * Точка входа в оставление отзывов об абонементе
     */
    const val BELVEREX_CANCEL_REASONS_INTERVIEW = "belverex_cancel_reasons"

    /**
     * На экране избранно показываем дату добавления книги?
     */
    const val UPDATE_ALARM = "update_alarm"

    /**
     * Кейс, который отключает функции, если приложение запускается первый раз после обновления
     */
    const val AUTO_USER_SIGN_UP_ON_START_CAP = "auto_user_sign_up_on_start_cap"

    /**
     * Максимальная цена книги, которую предлагают для покупки в Подписке
     */
    const val LITRES_SUBSCRIPTION_MAX_PRICE_FOR_BOOKS = "litres_subscription_max_price_for_books"

    /**
     * Ключ для включения логики работы с отписками и последующей продажей услуг
     */
    const val CHECKOUT_REFACTORING = "android_checkout_refactoring_2023"

    /**
     * Значение переменной количества книг, доступных в подписке
     */
    const val SUBSCRIPTION_BOOKS_COUNT = "ios_catalog_quantity"

    /**
     * Key string must match the remote config entry exactly; renaming the constant is safe,
     * changing the string is not.
     */
    const val NEED_FILTER_SOCIAL_NETWORK = "need_filter_social_networks"

    /**
     * Counterpart to NEW_CHECKOUT_LISTEN; the two keys are separate, so each can be switched on
     * its own.
     */
    const val NEW_CHECKOUT_COMMON = "android_new_checkout_enabled_common"

    /**
     * Counterpart to NEW_CHECKOUT_COMMON; keep the two key strings distinct, or both checkouts
     * would follow one value.
     */
    const val NEW_CHECKOUT_LISTEN = "android_new_checkout_enabled_listen"

    /**
     * Запрещённые жанры, для скрытия "деликатных" книг из рекоммендаций
     */
    const val FORBIDDEN_GENRE_IDS = "forbidden_genre_ids"

    /**
     * Закрываем сразу после раскатки на 100%
     */
    const val ANDROID_INAPPS_ENABLED = "android_inapps_enabled"
    /**
     * Key string must match the remote config entry exactly; renaming the constant is safe,
     * changing the string is not.
     */
    const val ANDROID_PAYMENTS_ENABLED = "android_payments_enabled"

    /**
     * Read as a double and narrowed to Float by belverexOneMonthPrice, so the remote value must
     * be numeric.
     */
    const val ANDROID_BELVEREX_ONE_MONTH_PRICE = "android_belverex_1_month_price"

    /**
     * Уровень сэмплирования отправки событий в Sentry
     */
    const val ANDROID_SENTRY_SAMPLE_RATE = "feature_android_ldand42650"

    /**
     * Список поддерживаемых языков книг
     */
    const val CONTENT_LANGUAGES_KEY = "content_languages"

    /**
     * Список допустимых доменов для получения каталога книг
     */
    const val CONTENT_DOMAINS_KEY = "content_domains_cat2_android"

    /**
     * Список допустимых доменов для получения каталога книг
     */
    const val COMMON_APP_CONTENT_DOMAINS_KEY = "content_domains_android_common"

    /**
     * Key string must match the remote config entry exactly; renaming the constant is safe,
     * changing the string is not.
     */
    const val FEATURE_YEAR_REVIEW = "feature_android_epic2926"

    /**
     * Дополнительная информация по отформатированным в HTML страницам в ePub 3.0
     *
     * Необходимо закрыть тогда же, когда будет включен механизм A/B тестирования
     */
    const val FEATURE_ANDROID_EPUB_RX_1811 = "feature_android_epub_rx1811"

    /**
     * Дополнительная информация по отформатированным в HTML страницам в FB3
     *
     * Необходимо закрыть тогда же, когда будет включен механизм A/B тестирования
     */
    const val FEATURE_ANDROID_FB3_RX_1811 = "feature_android_fb3_rx1811"

    /**
     * Дополнительная информация по отформатированным в HTML страницам в PDF
     *
     * Необходимо закрыть тогда же, когда будет включен механизм A/B тестирования
     */
    const val FEATURE_ANDROID_PDF_RX_1811 = "feature_android_pdf_rx1811"

    /**
     * Дополнительная информация по отформатированным в HTML страницам в Webtoon
     *
     * Необходимо закрыть тогда же, когда будет включен механизм A/B тестирования
     */
    const val FEATURE_ANDROID_WEBTOON_RX_1811 = "feature_android_webtoon_rx1811"

    /**
     * Audio member of the rx1811 group next to the ePub, FB3, PDF and Webtoon keys; each key
     * string differs only in its format part, so keep that pattern when adding one.
     */
    const val FEATURE_ANDROID_AUDIO_RX_1811 = "feature_android_audio_rx1811"
}
