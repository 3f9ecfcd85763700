/*
 * Defines the Room row for one queued analytics event in table litres_analytic, keyed by a string
 * event id. Each column name comes from a constant in the companion object, so the annotations and
 * any SQL written against them share one spelling. Nested data such as event parameters and A/B
 * variants is kept as JSON or plain text in single string columns. Most fields are fixed at
 * construction. The sending attempt count, error description, host region and Varioqube variants
 * are vars that can be changed on the instance, but they must be written back through Room to
 * persist.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room creates one column per constructor property, and nullable properties map to nullable
 * columns. Room stores the Boolean isAutoreg as an integer. varioqubeAbVariants has no default, so
 * every caller must pass it, even as null.
 */
@Entity(tableName = "litres_analytic")
data class LitresAnalyticsEvent(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val eventId: String,
    @ColumnInfo(name = COLUMN_EVENT_DATE)
    val eventDate: String,
    @ColumnInfo(name = COLUMN_EVENT_TYPE)
    val eventType: String,
    @ColumnInfo(name = COLUMN_USER_ID)
    val userId: Long,
    @ColumnInfo(name = COLUMN_PARAMS)
    val eventParametersJson: String,
    @ColumnInfo(name = COLUMN_SID)
    val sid: String,
    @ColumnInfo(name = COLUMN_DEVICE_ID)
    val deviceId: String? = null,
    @ColumnInfo(name = COLUMN_HOST)
    val host: String,
    @ColumnInfo(name = COLUMN_REGISTRATION_DATE)
    val registrationDate: String? = null,
    @ColumnInfo(name = COLUMN_AUTOREG)
    val isAutoreg: Boolean? = null,
    @ColumnInfo(name = COLUMN_BELVEREX_STATUS)
    val belverexStatus: String,
    @ColumnInfo(name = COLUMN_SUBSCRIPTION_STATUS)
    val subsbcriptionStatus: String,
    @ColumnInfo(name = COLUMN_APP_VERSION)
    val appVersion: String? = null,
    @ColumnInfo(name = COLUMN_DEVICE_MODEL)
    val deviceModel: String,
    @ColumnInfo(name = COLUMN_OS_VERSION)
    val osVersion: String? = null,
    @ColumnInfo(name = COLUMN_AB_CONFIG)
    val abVariantsJson: String,
    @ColumnInfo(name = COLUMN_PLATFORM)
    val platform: String,
    @ColumnInfo(name = COLUMN_VQ_AB_UID)
    val vqAbUid: String? = null,
    @ColumnInfo(name = COLUMN_VQ_AB_MOBILE_VARIANTS)
    val vqAbMobileVariants: String? = null,
    @ColumnInfo(name = COLUMN_SENDING_ATTEMPT)
    var sendingAttempt: Int = 0,
    @ColumnInfo(name = COLUMN_ERROR_DESC)
    var errorDesc: String? = null,
    @ColumnInfo(name = COLUMN_HOST_REGION)
    var hostregion: String? = null,
    @ColumnInfo(name = COLUMN_VARIOQUBE_AB_VARIANTS)
    var varioqubeAbVariants: String?
) {
    // Lists the fields in reverse declaration order over several lines, instead of the single line
    // the data class would generate.
    override fun toString(): String {
        // Each continuation chunk starts with spaces and a bar, which trimMargin strips, so every
        // line after the first begins at its field name; the spaces before each newline stay.
        return ("LitresAnalyticsEvent(varioqubeAbVariants=$varioqubeAbVariants, hostregion=$hostregion, \n" +
            "            |errorDesc=$errorDesc, sendingAttempt=$sendingAttempt, vqAbMobileVariants=$vqAbMobileVariants, \n" +
            "            |vqAbUid=$vqAbUid, platform='$platform', abVariantsJson='$abVariantsJson', \n" +
            "            |osVersion=$osVersion, deviceModel='$deviceModel', appVersion=$appVersion, \n" +
            "            |subsbcriptionStatus='$subsbcriptionStatus', belverexStatus='$belverexStatus', \n" +
            "            |isAutoreg=$isAutoreg, registrationDate=$registrationDate, host='$host', deviceId=$deviceId, \n" +
            "            |eventParametersJson='$eventParametersJson', userId=$userId, eventType='$eventType', eventDate='$eventDate', \n" +
            "            |eventId='$eventId')").trimMargin()
    }

    // These are the column names used by the ColumnInfo annotations above; renaming one changes
    // the table schema that Room checks on open.
    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_EVENT_DATE = "event_date"
        const val COLUMN_EVENT_TYPE = "event_type"
        const val COLUMN_PLATFORM = "platform"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_PARAMS = "params_json"
        const val COLUMN_SID = "sid"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_HOST = "host"
        const val COLUMN_REGISTRATION_DATE = "reg_date"
        const val COLUMN_AUTOREG = "autoreg"
        const val COLUMN_BELVEREX_STATUS = "belverex_status"
        const val COLUMN_SUBSCRIPTION_STATUS = "subscription_status"
        const val COLUMN_APP_VERSION = "app_version"
        const val COLUMN_DEVICE_MODEL = "device_model"
        const val COLUMN_OS_VERSION = "os_version"
        const val COLUMN_AB_CONFIG = "ab_config_json"
        const val COLUMN_VQ_AB_UID = "vq_ab_uid"
        const val COLUMN_VQ_AB_MOBILE_VARIANTS = "vq_ab_mobile_variants"
        const val COLUMN_SENDING_ATTEMPT = "sending_attempt"
        const val COLUMN_ERROR_DESC = "error_desc"
        const val COLUMN_HOST_REGION = "host_region"
        const val COLUMN_VARIOQUBE_AB_VARIANTS = "varioqube_ab_variants"

        const val COLUMN_COUNTRY = "country"
        const val COLUMN_CITY = "city"
        const val COLUMN_REGION = "region"
    }
}
