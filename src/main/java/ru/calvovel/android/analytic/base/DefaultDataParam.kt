/*
 * Holds the string keys for default analytics parameters: session, user, platform, app, device,
 * subscription status and A/B test identifiers. Callers that fill or check default parameters can
 * share one spelling of each key.
 */
package ru.calvovel.android.analytic.base

@Suppress("MemberVisibilityCanBePrivate")
object DefaultDataParam {
    const val SID = "sid"
    const val SUPERSID = "supersid"
    const val AB_TEST = "ab_test"
    const val USER_ID = "user_id"
    const val PLATFORM = "platform"
    const val APP_VERSION = "app_version"
    const val APP_NAME = "app_name"
    const val HOST_REGION = "host_region"
    const val MODEL = "model"
    const val OS_VERSION = "os_version"
    const val DEVICE_ID = "device_id"
    const val SUBSCRIPTION_USER_STATUS = "subscription_user_status"
    const val BELVEREX_USER_STATUS = "belverex_user_status"
    const val AUTO_REG = "is_autoreg"
    const val VQ_AB_UID = "varioqube_uid"
    const val VQ_AB_VARIANTS = "varioqube_ab_variants"
    const val VQ_AB_MOBILE_VARIANTS = "varioqube_ab_mobile_variants"
}
