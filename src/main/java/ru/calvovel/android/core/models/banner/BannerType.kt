package ru.calvovel.android.core.models.banner

/**
 * Kind of a banner the app shows from its own resources.
 */
enum class BannerType {
    BELVEREX,
}
