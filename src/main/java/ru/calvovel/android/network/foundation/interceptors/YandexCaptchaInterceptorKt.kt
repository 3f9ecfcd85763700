/*
 * Header name read by YandexCaptchaInterceptor to find the site key.
 */
package ru.calvovel.android.network.foundation.interceptors

internal const val HEADER_CAPTCHA_YANDEX_SITE_KEY = "Captcha-Yandex-Site-Key"
