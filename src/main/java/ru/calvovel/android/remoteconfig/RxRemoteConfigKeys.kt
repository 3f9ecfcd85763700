package ru.calvovel.android.remoteconfig

/**
 * Флаг слежения за процессом прочтения
 */
const val FEATURE_ANDROID_RX_3130 = "feature_android_rx3130"

/**
 * Key string must match the remote config entry exactly; renaming the constant is safe, changing
 * the string is not.
 */
const val FEATURE_ANDROID_RX787 = "feature_android_rx787"

/**
 * Флаг отображения фонового режима чтения отдельно и до загрузки полного листалки
 */
const val NEW_READER_ENABLED = "android_new_reader_v1"

/**
 * Key string must match the remote config entry exactly; renaming the constant is safe, changing
 * the string is not.
 */
const val FEATURE_READ_GOAL_2 = "feature_android_rx2496"

/**
 * Закрыть после завершения тестирования.
 */
const val LISTEN_PROGRESS_TRACKING_ENABLED = "listen_progress_tracking_enabled"

/**
 * Закрыть после внедрения в прод
 */
const val FEATURE_ANDROID_RX_2527 = "feature_android_rx2527"

/**
 * Удалить через ДВА месяца после внедрения механизма чистки в приложение.
 */
const val FEATURE_ANDROID_RX_2036 = "feature_android_rx2036"

/**
 * Необходимо закрыть тогда же, когда будет включен механизм A/B тестирования
 */
const val FEATURE_ANDROID_RX_2032 = "feature_android_rx2032"

/**
 * Необходимо закрыть после всех фикс.
 */
const val FEATURE_ANDROID_RX_2100 = "feature_android_rx2100"

/**
 * Добавлять возможность открывать биктрека из черновика или нет
 *
 * Закрыть сразу после добавления динамических вью
 */
const val FEATURE_HIGHLIGHTED_DRAFT_CHAPTERS = "feature_android_rx4084"

/**
 * Флаг ребрендинга черновиков
 */
const val FEATURE_DRAFT_REBRANDING = "feature_android_rx4352"

/**
 * Срок хранения отчётов (ReadReport), после которого они могут быть удалены
 *
 * Необходимо задавать в днях
 */
const val READ_REPORT_STORAGE_PERIOD_DAYS = "feature_android_rx4021"

/**
 * Key string must match the remote config entry exactly; renaming the constant is safe, changing
 * the string is not.
 */
const val CHAPTER_STATISTICS_ENABLED = "feature_android_rx3021"

/**
 * Флаг показа альтернативного диалогового окна в случае возникновения ошибки при парсинге артов
 * Удалить через ДВА месяца после принятия решения об использовании нового диалога
 */
const val NEW_ART_PARSING_ERROR_DIALOG_ENABLED = "feature_android_rx3928"

/** Флаг информирования об ошибках запуска плеера
 * Закрыть переключение всех экранов плеера останется в DevHub.
 *
 * Закрыть через месяц после полного переключения всех экранов плеера на новый плеер
 */
const val ANDROID_PLAYER_START_FAIL = "android_player_start_fail"
