package ru.calvovel.android.network.foundation.models.banner

/** The device that banners are asked for; [value] is the query value. */
enum class DeviceType(val value: String) {
    MOBILE("mobile"),
    TABLET("tablet"),
}
