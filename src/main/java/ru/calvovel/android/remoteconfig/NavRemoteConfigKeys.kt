package ru.calvovel.android.remoteconfig

/**
 * Флаг включения поиска и загрузки книг, временно не поддерживающих чтение
 */
const val ANDROID_NEED_TO_SUPPORT_WEBTOONS_V2 = "feature_android_epic1931_V2"

/**
 * Флаг включения обновленных проверок на дефолтном экране
 */
const val ANDROID_NEW_SAFE_MODE_FLOW_ENABLED = "feature_android_nav1787"

/**
 * Новый состав экрана Я слежу и новая модель подписок
 */
const val FEATURE_I_FOLLOW_REDESIGN = "feature_android_nav4074"

/**
 * Key string must match the remote config entry exactly; renaming the constant is safe, changing
 * the string is not.
 */
const val FEATURE_ANDROID_NAV_3510 = "feature_android_nav3510"
