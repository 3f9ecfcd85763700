package ru.calvovel.android.account.socnet

import androidx.annotation.DrawableRes
import ru.calvovel.android.commons.R

/**
 * The social networks that a user can sign in with; [shortIconRes] is the network's small logo.
 */
enum class SocNet(@DrawableRes val shortIconRes: Int) {
    VKONTAKTE(R.drawable.ic_vk_logo_32),
    OK(R.drawable.ic_ok_logo_32),
    MAILRU(R.drawable.ic_mailru_logo_bg),
    GOOGLE_PLUS(R.drawable.ic_google_logo),
    SBERBANK(R.drawable.ic_sber_logo_32),
    YANDEX(R.drawable.ic_yandex_logo_32)
}
