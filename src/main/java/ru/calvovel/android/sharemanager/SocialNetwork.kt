/*
 * Groups constant strings in reverse-domain package-name form under short identifiers, so callers
 * can refer to them by name.
 */
package ru.calvovel.android.sharemanager

internal object SocialNetwork {
    const val VK = "com.vkontakte.android"
    const val OK = "ru.ok.android"
    const val WHATSAPP = "com.whatsapp"
    const val TELEGRAM = "org.telegram.messenger"
    const val INSTAGRAM = "com.instagram.android"
}
