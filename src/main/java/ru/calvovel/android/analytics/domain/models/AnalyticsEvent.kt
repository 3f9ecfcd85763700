/*
 * Immutable data class carrying one analytics event with its user, device, subscription and A/B
 * variant attributes. Optional attributes default to null, except vqAbMobileVariants, which may be
 * null but must always be passed explicitly.
 */
package ru.calvovel.android.analytics.domain.models

data class AnalyticsEvent(
    val eventId: String,
    val eventDate: String,
    val eventType: String,
    val userId: Long,
    val eventParameters: Map<String, Any>,
    val sid: String,
    val deviceId: String? = null,
    val host: String,
    val registrationDate: String? = null,
    val isAutoreg: Boolean? = null,
    val belverexStatus: String,
    val subscriptionStatus: String,
    val appVersion: String? = null,
    val deviceModel: String,
    val osVersion: String? = null,
    val abVariants: String,
    val platform: String,
    val vqAbMobileVariants: List<String>?,
    val vqAbUid: String? = null,
    val hostRegion: String? = null,
    val varioqubeAbVariants: List<Int>? = null,
) {
    /**
     * This hand-written toString lists every property except sid. trimMargin strips the
     * indentation up to each leading bar but keeps the line breaks and trailing spaces, so the
     * result spans seven lines, and each continuation line starts with a space.
     */
    override fun toString(): String {
        return """AnalyticsEvent(eventId='$eventId', eventDate='$eventDate', eventType='$eventType',
            | userId=$userId, eventParameters=$eventParameters, deviceId=$deviceId, host='$host', 
            | registrationDate=$registrationDate, isAutoreg=$isAutoreg, belverexStatus='$belverexStatus', 
            | subscriptionStatus='$subscriptionStatus', appVersion=$appVersion, deviceModel='$deviceModel', 
            | osVersion=$osVersion, abVariants='$abVariants', platform='$platform', 
            | vqAbMobileVariants=$vqAbMobileVariants, vqAbUid=$vqAbUid, hostRegion=$hostRegion, 
            | varioqubeAbVariants=$varioqubeAbVariants)""".trimMargin()
    }
}
