package ru.calvovel.android.remoteconfig

/**
 * Флаг включения новых промо колленов для услуг и книг
 * Закрыть после окончания тестирования
 */
const val FEATURE_ANDROID_ACQN_2708 = "feature_android_acqn2708"
