package ru.calvovel.android.core.models

/**
 * How the stored credentials signed in; [id] is the numeric login type code kept on the user and in
 * the credentials store.
 */
enum class LoginType(val id: Int) {
    LoginPassword(0),
    Vk(2),
    Ok(3),
    MailRu(5),
    GooglePlus(6),
    Sberbank(8),
    OneTimeSid(9),
    Otp(10),
    Yandex(11);

    companion object {
        /** The type of code [id]; a code of no social network or one-time login counts as login and password. */
        @JvmStatic
        fun from(id: Int): LoginType = entries.firstOrNull { it.id == id } ?: LoginPassword
    }
}
