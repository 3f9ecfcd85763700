package ru.calvovel.android.core.di.activity.result

/**
 * Keys of the activity result launchers: the Koin qualifier names of the three sign-in launcher
 * generators and the registry key of the captcha launcher.
 */
enum class ActivityResultKeys(val value: String) {
    SOCNET_GOOGLE("socnet_google"),
    SOCNET_YANDEX("socnet_yandex"),
    SOCNET_MAILRU("socnet_mailru"),
    CAPTCHA_URI("captcha_uri"),
}
