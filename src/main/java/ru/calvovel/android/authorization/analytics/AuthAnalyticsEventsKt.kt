/*
 * Maps authorization types and social networks to the strings sent as the "type" and "name" event
 * parameters, and fixes the JVM class name of these top-level properties. Both whens are
 * expressions with no else, so they cover every case, and a new type or network needs a mapping
 * here. ChangePassword and Pin still produce a "type" entry, but its value is empty.
 */
@file:JvmName("AuthAnalyticsEventsKt")

package ru.calvovel.android.authorization.analytics

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.AuthorizationCommonType

/**
 * Название примера параметра "type" в событии, с вбитым значением авторизации
 */
val AuthorizationCommonType.analyticParam: String
    get() = when (this) {
        is AuthorizationCommonType.LoginOrMail -> AuthAnalyticsParamsType.EMAIL
        is AuthorizationCommonType.Otp -> AuthAnalyticsParamsType.OTP
        is AuthorizationCommonType.PhoneWithPassword -> AuthAnalyticsParamsType.PHONE
        is AuthorizationCommonType.Socnet -> AuthAnalyticsParamsType.OTHER
        is AuthorizationCommonType.OnetimeSid -> AuthAnalyticsParamsType.OTS
        is AuthorizationCommonType.ChangePassword, is AuthorizationCommonType.Pin -> ""
    }

/**
 * Название для события авторизации параметра "name"
 */
val SocNet.analyticParam: String
    get() = when (this) {
        // sosNetClick sends these labels as the name of an authorization_click event; SocNet.OK,
        // for example, gives name "Oauth OK".
        SocNet.VKONTAKTE -> "Oauth VK.ID"
        SocNet.OK -> "Oauth OK"
        SocNet.GOOGLE_PLUS -> "Oauth Google"
        SocNet.MAILRU -> "Oauth Mail.ru"
        SocNet.SBERBANK -> "Oauth Sber.id"
        SocNet.YANDEX -> "Oauth Yandex"
    }
