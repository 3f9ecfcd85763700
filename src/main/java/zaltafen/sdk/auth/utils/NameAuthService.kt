/*
 * Declares internal compile-time string constants, one per authorization service name plus Local,
 * inlined wherever they are referenced.
 */
package zaltafen.sdk.auth.utils

internal const val YANDEX = "Yandex"

internal const val VK = "VK"

internal const val AVITO = "Avito"

internal const val OK = "OK"

internal const val FACEBOOK = "Facebook"

internal const val INSTAGRAM = "Instagram"

internal const val MAIL_RU = "Mail.ru"

internal const val GOOGLE = "Google"

internal const val GOSUSLUGI = "GosUslugi"

internal const val MY_MOSCOW = "MyMoscow"

internal const val LOCAL = "Local"
