/*
 * Orders social networks for display: GOOGLE_PLUS, VKONTAKTE, YANDEX, then OK, MAILRU and
 * SBERBANK, which share rank 3 and keep their input order because sortedBy is stable.
 */
package ru.calvovel.android.auth.utils

import ru.calvovel.android.account.socnet.SocNet

fun List<SocNet>.sortForUi(): List<SocNet> = sortedBy { socNet ->
    when (socNet) {
        SocNet.VKONTAKTE -> 1
        SocNet.GOOGLE_PLUS -> 0
        SocNet.YANDEX -> 2
        SocNet.OK -> 3
        SocNet.MAILRU -> 3
        SocNet.SBERBANK -> 3
    }
}
