/*
 * Defines the Room entity for one row of the "user" table, which holds a user's profile, linked
 * social-account names and ids, counters and flags. Every column name is a compile-time constant
 * in the companion object, so the annotations and any query text can share the same strings. As a
 * data class, equality, hashing and copy cover every constructor property. Only toString is
 * overridden, to mask the login and leave out the email and phone.
 */
package ru.calvovel.android.core.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

/**
 * Room maps each constructor property to the column named in its annotation. Non-null Int, Float
 * and Boolean properties become NOT NULL columns, with Booleans stored as 0 or 1. Nullable String
 * properties allow NULL. Changing a column name or a property type alters the schema, so the Room
 * database would then need a migration.
 */
@Entity(tableName = UserEntity.TABLE_NAME)
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_LOGIN)
    val login: String,
    @ColumnInfo(name = COLUMN_USER_ABOUT)
    val userAbout: String?,
    @ColumnInfo(name = COLUMN_FIRST_NAME)
    val firstName: String?,
    @ColumnInfo(name = COLUMN_LAST_NAME)
    val lastName: String?,
    @ColumnInfo(name = COLUMN_NICKNAME)
    val nickname: String?,
    @ColumnInfo(name = COLUMN_EMAIL)
    val email: String?,
    @ColumnInfo(name = COLUMN_PHONE)
    val phone: String?,
    @ColumnInfo(name = COLUMN_EMAIL_CONFIRMED)
    val emailConfirmed: Boolean,
    @ColumnInfo(name = COLUMN_PHONE_CONFIRMED)
    val phoneConfirmed: Boolean,
    @ColumnInfo(name = COLUMN_PHONE_COUNTRY_CODE)
    val phoneCountryCode: String?,
    @ColumnInfo(name = COLUMN_REAL_BALANCE)
    val realBalance: Float,
    @ColumnInfo(name = COLUMN_IS_TEMPORARY_ACCOUNT)
    val isAutoUser: Boolean,
    @ColumnInfo(name = COLUMN_BIBLIO_TYPE)
    val biblioType: Int,
    @ColumnInfo(name = COLUMN_VK_USER_NAME)
    val vkUserName: String?,
    @ColumnInfo(name = COLUMN_VK_USER_ID)
    val vkUserId: String?,
    @ColumnInfo(name = COLUMN_YANDEX_USER_NAME)
    val yandexUserName: String?,
    @ColumnInfo(name = COLUMN_YANDEX_USER_ID)
    val yandexUserId: String?,
    @ColumnInfo(name = COLUMN_MAIL_USER_NAME)
    val mailRuUserName: String?,
    @ColumnInfo(name = COLUMN_MAIL_USER_ID)
    val mailRuUserId: String?,
    @ColumnInfo(name = COLUMN_GP_USER_NAME)
    val googleUserName: String?,
    @ColumnInfo(name = COLUMN_GP_USER_ID)
    val googleUserId: String?,
    @ColumnInfo(name = COLUMN_SBER_USER_NAME)
    val sberUserName: String?,
    @ColumnInfo(name = COLUMN_SBER_USER_ID)
    val sberUserId: String?,
    @ColumnInfo(name = COLUMN_OK_USER_NAME)
    val okUserName: String?,
    @ColumnInfo(name = COLUMN_OK_USER_ID)
    val okUserId: String?,
    @ColumnInfo(name = COLUMN_IS_MEGAFON)
    val isMegafon: Boolean,
    @ColumnInfo(name = COLUMN_PRIVACY)
    val privacy: String?,
    @ColumnInfo(name = COLUMN_USER_FOLLOW_COUNT)
    val followCount: Int,
    @ColumnInfo(name = COLUMN_USER_FOLLOWERS_CNT)
    val followersCount: Int,
    @ColumnInfo(name = COLUMN_USER_PIC_URL)
    val userPicUrl: String?,
    @ColumnInfo(name = COLUMN_CURRENCY)
    val currency: String?,
    @ColumnInfo(name = COLUMN_COUNTRY)
    val country: String?,
    @ColumnInfo(name = COLUMN_REVIEWS_COUNT)
    val reviewsCount: Int,
    @ColumnInfo(name = COLUMN_HUB_AB_TEST_JSON)
    val abTestHubJson: String?,
    @ColumnInfo(name = COLUMN_BIRTHDAY_DATE)
    val birthDate: String?,
    @ColumnInfo(name = COLUMN_IS_LOYALTY_USER)
    val isLoyalty: Boolean,
    @ColumnInfo(name = COLUMN_MARKETING_CONSENT)
    val marketingConsent: Int,
    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    val isActive: Boolean,
    @ColumnInfo(name = COLUMN_TRIAL_OFF)
    val trialOff: Boolean,
    @ColumnInfo(name = COLUMN_IS_TESTER)
    val isTester: Boolean,
    @ColumnInfo(name = COLUMN_PURCHASED_COUNT)
    val purchasedCount: Int,
) {

    // These are const vals, so they can be used inside annotation arguments and concatenated into
    // query strings at compile time.
    companion object {

        const val TABLE_NAME: String = "user"

        /**
         * The primary key column is "_id", not "id", so hand-written queries must filter on "_id".
         */
        const val COLUMN_ID = "_id"
        const val COLUMN_LOGIN = "login"
        const val COLUMN_FIRST_NAME = "first_name"
        const val COLUMN_LAST_NAME = "last_name"
        const val COLUMN_VK_USER_NAME = "vk_user_name"
        const val COLUMN_VK_USER_ID = "vk_user_id"
        const val COLUMN_CURRENCY = "currency"
        /**
         * The property userPicUrl is stored under the column "avatar_url", so queries must use the
         * column name rather than the property name.
         */
        const val COLUMN_USER_PIC_URL = "avatar_url"
        const val COLUMN_EMAIL = "email"
        /**
         * The property userAbout is stored in the column "description".
         */
        const val COLUMN_USER_ABOUT = "description"
        const val COLUMN_PHONE = "phone"
        const val COLUMN_PHONE_COUNTRY_CODE = "phone_country_code"
        const val COLUMN_EMAIL_CONFIRMED = "email_confirmed"
        const val COLUMN_PHONE_CONFIRMED = "phone_confirmed"
        const val COLUMN_REAL_BALANCE = "real_balance"
        /**
         * The property isAutoUser is stored in the column "is_temporary_account". Filtering on
         * "is_auto_user" in a query would fail because no such column exists.
         */
        const val COLUMN_IS_TEMPORARY_ACCOUNT = "is_temporary_account"
        const val COLUMN_BIBLIO_TYPE = "biblio_type"
        const val COLUMN_NICKNAME = "nickname"
        const val COLUMN_YANDEX_USER_NAME = "yandex_user_name"
        const val COLUMN_YANDEX_USER_ID = "yandex_user_id"
        /**
         * These two columns back mailRuUserName and mailRuUserId.
         */
        const val COLUMN_MAIL_USER_NAME = "mail_user_name"
        const val COLUMN_MAIL_USER_ID = "mail_user_id"
        /**
         * These two columns back googleUserName and googleUserId.
         */
        const val COLUMN_GP_USER_NAME = "gp_user_name"
        const val COLUMN_GP_USER_ID = "gp_user_id"
        const val COLUMN_SBER_USER_NAME = "sber_user_name"
        const val COLUMN_SBER_USER_ID = "sber_user_id"
        const val COLUMN_OK_USER_NAME = "ok_user_name"
        const val COLUMN_OK_USER_ID = "ok_user_id"
        const val COLUMN_IS_MEGAFON = "is_megafon"
        const val COLUMN_PRIVACY = "privacy"
        /**
         * "i_follow_count" backs followCount, and "my_followers_cnt" on the next line backs
         * followersCount.
         */
        const val COLUMN_USER_FOLLOW_COUNT = "i_follow_count"
        const val COLUMN_USER_FOLLOWERS_CNT = "my_followers_cnt"
        const val COLUMN_COUNTRY = "country"
        const val COLUMN_REVIEWS_COUNT = "reviews_count"
        /**
         * abTestHubJson is kept as one raw text column; this class never parses it.
         */
        const val COLUMN_HUB_AB_TEST_JSON = "hub_ab_test"
        const val COLUMN_BIRTHDAY_DATE = "birth_date"
        const val COLUMN_IS_LOYALTY_USER = "is_loyalty"
        /**
         * marketingConsent is an Int stored as "marketing_consent_status". It is a number, not a
         * Boolean, so values other than 0 and 1 can appear.
         */
        const val COLUMN_MARKETING_CONSENT = "marketing_consent_status"
        const val COLUMN_IS_ACTIVE = "is_active"
        const val COLUMN_TRIAL_OFF = "trial_off"
        const val COLUMN_IS_TESTER = "is_tester"
        const val COLUMN_PURCHASED_COUNT = "purchased_count"
    }

    // Email and phone are left out, and the login is masked, so no personal data ends up in logs
    override fun toString(): String {
        // The string is built by hand, so a property added to the constructor will not appear here
        // unless it is added to this template. Only the login passes through removeSensitiveInfo;
        // every other included value is printed as it is, and a null one prints as "null".
        return "UserEntity(id=$id, login='${removeSensitiveInfo(login)}', userAbout=$userAbout, firstName=$firstName, lastName=$lastName, nickname=$nickname, " +
                "emailConfirmed=$emailConfirmed, phoneConfirmed=$phoneConfirmed, phoneCountryCode=$phoneCountryCode, realBalance=$realBalance, " +
                "isAutoUser=$isAutoUser, biblioType=$biblioType, vkUserName=$vkUserName, vkUserId=$vkUserId, yandexUserName=$yandexUserName, " +
                "yandexUserId=$yandexUserId, mailRuUserName=$mailRuUserName, mailRuUserId=$mailRuUserId, googleUserName=$googleUserName, " +
                "googleUserId=$googleUserId, sberUserName=$sberUserName, sberUserId=$sberUserId, okUserName=$okUserName, okUserId=$okUserId, " +
                "isMegafon=$isMegafon, privacy=$privacy, followCount=$followCount, followersCount=$followersCount, userPicUrl=$userPicUrl, " +
                "currency=$currency, country=$country, reviewsCount=$reviewsCount, abTestHubJson=$abTestHubJson, birthDate=$birthDate, " +
                "isLoyalty=$isLoyalty, marketingConsent=$marketingConsent, isActive=$isActive, trialOff=$trialOff, isTester=$isTester, " +
                "purchasedCount=$purchasedCount)"
    }
}
