package ru.calvovel.android.authorization.analytics

/** Which address a one-time code screen sends the code to; the analytics "type" parameter. */
internal object AnalyticsOtpType {
    const val Email = AuthAnalyticsParamsType.EMAIL
    const val Phone = AuthAnalyticsParamsType.PHONE
}
