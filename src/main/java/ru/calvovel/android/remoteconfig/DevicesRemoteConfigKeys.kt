package ru.calvovel.android.remoteconfig

/**
 * Флаг отображения баннера перехода на новую версию подписки
 * Необходимо закрыть через месяц после успешного выведения в Production
 */
const val FEATURE_ANDROID_DEVICE_SUBSCRIPTION_LANDING_BANNER = "feature_android_device159"

/**
 * Key for the ClickHouse cache lifetime; the value's unit and how it is read are set by the code
 * that looks it up.
 */
const val ANDROID_CLICKHOUSE_CACHE_LIFETIME = "feature_android_device139"
