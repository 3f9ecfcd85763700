package ru.calvovel.android.core.di.app

enum class AppStore {
    GOOGLE_PLAY,
    HUAWEI,
    XIAOMI,
    SAMSUNG
}
