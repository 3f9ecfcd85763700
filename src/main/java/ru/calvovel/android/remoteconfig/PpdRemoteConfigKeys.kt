package ru.calvovel.android.remoteconfig

/** Флаг для включения рекомендаций по редактируемой полке пользователя **/
const val FEATURE_ANDROID_PPD_1121 = "feature_android_ppd_1121"

/**
 * Флаг включения дизайна экрана буткардов для ленты моих полок
 *
 * Закрыть в течение месяца после внедрения
 */
const val FEATURE_ANDROID_EPIC_2841 = "feature_android_epic_2841"
