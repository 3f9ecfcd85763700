package ru.calvovel.android.remoteconfig

/**
 * Часто меняющийся флаг отвечающий за отправку логов в Graylog
 * Закрыть в течение месяца
 */
const val FEATURE_FLAG_LOGS_TO_GRAYLOG = "feature_android_ldand42058"

/**
 * Феатуре флаг для поиска новой версии в сторе и отображение пользователю по результатам насколько необходимо обновиться - софт или хард апдейт
 *
 * Закрыть не ранее P=100%
 */
const val FEATURE_SOFT_HARD_UPDATE = "feature_soft_hard_update_ldand44154"

/**
 * JSON параметры настройки софт апдейта (напоминать не чаще), параметры проверки апдейтов, описание поведения в зависимости от версии приложения
 * */
const val FEATURE_SOFT_UPDATE_CONFIG = "feature_soft_hard_update_config_ldand44154"

/**
 * Флаг для массовой миграции SSL на Let's Encrypt
 * Закрыть после завершения работ
 */
const val CERTIFICATES_SSL_LIST = "feature_android_ldand44135"

/**
 * Флаг публикации уведомлений с дополнительной подписью о наличии непрочитанных уведомлений, для пользователей с включёнными PUSH
 * Закрыть после P=100%
 */
const val NOTIFICATION_LABEL_ENABLED = "notification_label_enabled"

/**
 * Флаг для проверки новой библиотеки на Compose в качестве экрана по умолчанию
 * Закрыть сразу после внедрения
 */
const val COMPOSE_BOOKS_LIST_ENABLED = "feature_android_ldand44488"

/**
 * Флаг для открытия композ экрана ридера в MainActivity
 * Закрыть по окончании тестирования, оставить в ДЗ для включения/отключения в будущем
 */
const val READER_IN_MAIN_ACTIVITY_ENABLED = "feature_android_ldand44562"

/**
 * Флаг новый экран со всеш компонентами для стартовой страницы
 * Закрыть в течение месяца
 */
const val HOMEPAGE_COMPOSE_SCREEN_ENABLED = "feature_android_ldand44573"
