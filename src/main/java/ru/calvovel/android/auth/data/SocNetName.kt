/*
 * Maps each SocNet to the name passed to SocNetAuthApi; with no else branch, every value needs its
 * own case.
 */
package ru.calvovel.android.auth.data

import ru.calvovel.android.account.socnet.SocNet

val SocNet.backendName: String
    get() = when (this) {
        SocNet.VKONTAKTE -> "vk"
        SocNet.GOOGLE_PLUS -> "google"
        SocNet.OK -> "ok"
        SocNet.MAILRU -> "mailru"
        SocNet.SBERBANK -> "zaltafen"
        SocNet.YANDEX -> "yandex"
    }
