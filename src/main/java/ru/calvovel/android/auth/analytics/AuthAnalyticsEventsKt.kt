/*
 * Maps social providers and authorization types to the strings placed in analytics parameters. The
 * JvmName keeps the Java-facing class name fixed.
 */
@file:JvmName("AuthAnalyticsEventsKt")

package ru.calvovel.android.auth.analytics

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.AuthorizationCommonType

/**
 * Gives the label used as the name parameter of a social click. For example, YANDEX becomes Oauth
 * Yandex.
 */
fun SocNet.getAnalyticParam(): String {
    return when (this) {
        SocNet.VKONTAKTE -> "Oauth VK.ID"
        SocNet.OK -> "Oauth OK"
        SocNet.GOOGLE_PLUS -> "Oauth Google"
        SocNet.MAILRU -> "Oauth Mail.ru"
        SocNet.SBERBANK -> "Oauth Sber.id"
        SocNet.YANDEX -> "Oauth Yandex"
    }
}

/**
 * Pin, OnetimeSid and ChangePassword have no label of their own and yield an empty type value.
 */
fun AuthorizationCommonType.getAnalyticParam(): String {
    return when (this) {
        is AuthorizationCommonType.Otp -> AuthAnalyticsParamsType.OTP
        is AuthorizationCommonType.Socnet -> AuthAnalyticsParamsType.OTHER
        is AuthorizationCommonType.LoginOrMail -> AuthAnalyticsParamsType.EMAIL
        is AuthorizationCommonType.PhoneWithPassword -> AuthAnalyticsParamsType.PHONE
        is AuthorizationCommonType.Pin,
        is AuthorizationCommonType.OnetimeSid,
        is AuthorizationCommonType.ChangePassword -> ""
    }
}
