/*
 * Moves users from a legacy SQLite Users table into the Room-side user table during a Room
 * migration. migrate always creates the target table first. Only when the legacy table exists and
 * migrationProvider reports no current credentials does it walk every legacy row inside one
 * transaction on the actual database. For each row, copyLegacyUser maps the legacy columns to a
 * UserEntity, has insertUser write it with a 42-value INSERT OR REPLACE, and then registers the
 * row's sid, login and password as credentials through migrationProvider. The legacy table is
 * dropped at the end whether or not rows were copied.
 */
package ru.calvovel.android.core.db.room.profile

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.core.database.getFloatOrNull
import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.UserEntity
import ru.calvovel.android.core.models.toLoginType
import ru.calvovel.android.logger.Logger

/**
 * This migration performs auto-migration when the old user table exists from the user to the room database.
 */
class UserRoomMigration constructor(
    logger: Logger,
    private val migrationProvider: MigrationProvider,
) : BaseRoomMigration(0, logger) {
    companion object {
        private const val TAG = "UserRoomMigration"
        @Deprecated("Legacy migration constant")
        const val COUNT_USER_FIELDS_MINUS_ONE = 41
        @Deprecated("Legacy migration constant")
        const val MIGRATION_ERROR_MESSAGE = "Error while UserRoomMigration migration."
    }

    override val migrateVersion = 59

    override val invokesOnCreatingRoomDatabase = true

    /**
     * For an exception with message m, the result is MIGRATION_ERROR_MESSAGE, then a newline, then
     * "Message: m".
     */
    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE\nMessage: ${e.message}"

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        logger.d(TAG, "migration start")
        // Created unconditionally with IF NOT EXISTS, so the table exists even when nothing is
        // copied and a repeated run does not fail; its columns and defaults match what insertUser
        // writes.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS user (_id INTEGER NOT NULL, login TEXT NOT NULL, description TEXT, first_name TEXT, last_name TEXT, nickname TEXT, email TEXT, phone TEXT, email_confirmed INTEGER NOT NULL DEFAULT 0, phone_confirmed INTEGER NOT NULL DEFAULT 0, phone_country_code TEXT, real_balance REAL NOT NULL DEFAULT 0.0, is_temporary_account INTEGER NOT NULL DEFAULT 0, biblio_type INT NOT NULL DEFAULT 0, vk_user_name TEXT, vk_user_id TEXT, yandex_user_name TEXT, yandex_user_id TEXT, mail_user_name TEXT, mail_user_id TEXT, gp_user_name TEXT, gp_user_id TEXT, sber_user_name TEXT, sber_user_id TEXT, ok_user_name TEXT, ok_user_id TEXT, is_megafon INTEGER NOT NULL DEFAULT 0, privacy TEXT, i_follow_count INTEGER NOT NULL DEFAULT 0, my_followers_cnt INTEGER NOT NULL DEFAULT 0, avatar_url TEXT, currency TEXT, country TEXT, reviews_count INTEGER NOT NULL DEFAULT 0, hub_ab_test TEXT, birth_date TEXT, marketing_consent_status INTEGER NOT NULL DEFAULT -1, is_loyalty INTEGER NOT NULL DEFAULT 0, is_active INTEGER NOT NULL DEFAULT 0, trial_off INTEGER NOT NULL DEFAULT 1, is_tester INTEGER NOT NULL DEFAULT 0, purchased_count INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(_id))")
        logger.d(TAG, "User database created")
        // Copying is skipped when credentials already exist, so legacy rows never overwrite a
        // session that is already set up; a missing Users table skips it too.
        if (legacyDatabase.isTableExists("Users") && migrationProvider.getCurrentAuthCredentials() == null) {
            logger.d(TAG, "migration Users start")
            val cursor = legacyDatabase.rawQuery("SELECT * FROM Users", null)
            cursor.use {
                // All rows share one transaction. If any row throws, for example
                // getColumnIndexOrThrow on a missing legacy column, endTransaction runs without
                // setTransactionSuccessful, so every row inserted so far is rolled back and the
                // exception leaves migrate before the drop below.
                actualDatabase.beginTransaction()
                try {
                    while (cursor.moveToNext()) {
                        copyLegacyUser(cursor, actualDatabase)
                    }
                    actualDatabase.setTransactionSuccessful()
                } finally {
                    actualDatabase.endTransaction()
                }
            }
            logger.d(TAG, "migration Users end")
        }
        // Runs even when the copy was skipped, so the legacy table is removed whenever migrate
        // reaches this point; IF EXISTS keeps it harmless when there is no table.
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `Users`")
        logger.d(TAG, "migration end")

    }

    /**
     * Reads the row the caller's loop has already moved to. Legacy column names differ from the
     * new ones (descr, real_money, ml_*, userpic_ext, reviews_cnt, hubAB, profile_privacy) and are
     * matched by the named arguments of UserEntity. Returns without inserting anything when login
     * or sid is null.
     */
    private fun copyLegacyUser(legacyUserCursor: Cursor, actualDatabase: SupportSQLiteDatabase) {
        legacyUserCursor.run {
            val hubId = getLong(getColumnIndexOrThrow("_id"))
            val hubLogin = getStringOrNull(getColumnIndexOrThrow("login"))
            val description = getStringOrNull(getColumnIndexOrThrow("descr"))
            val firstName = getStringOrNull(getColumnIndexOrThrow("first_name"))
            val lastName = getStringOrNull(getColumnIndexOrThrow("last_name"))
            val nickname = getStringOrNull(getColumnIndexOrThrow("nickname"))
            val email = getStringOrNull(getColumnIndexOrThrow("email"))
            val phone = getStringOrNull(getColumnIndexOrThrow("phone"))
            // Only exactly 1 counts as true; null, 0 or any other number gives false. The other ==
            // 1 flags follow the same rule.
            val emailConfirmed = getIntOrNull(getColumnIndexOrThrow("is_email_confirmed")) == 1
            val phoneConfirmed = getIntOrNull(getColumnIndexOrThrow("is_phone_confirmed")) == 1
            val phoneCountryCode = getStringOrNull(getColumnIndexOrThrow("phone_country_code"))
            // Null numeric columns fall back to the target table's own defaults: 0 for balance,
            // biblio type and counters, and -1 for marketing consent further down.
            val realMoneyBalance = getFloatOrNull(getColumnIndexOrThrow("real_money")) ?: 0f
            val isTemporaryAccount = getIntOrNull(getColumnIndexOrThrow("is_temporary_account")) == 1
            val biblioType = getIntOrNull(getColumnIndexOrThrow("biblio_type")) ?: 0
            val vkUserName = getStringOrNull(getColumnIndexOrThrow("vk_user_name"))
            val vkUserId = getStringOrNull(getColumnIndexOrThrow("vk_user_id"))
            val yandexUserName = getStringOrNull(getColumnIndexOrThrow("yandex_user_name"))
            val yandexUserId = getStringOrNull(getColumnIndexOrThrow("yandex_user_id"))
            val mailRuUserName = getStringOrNull(getColumnIndexOrThrow("ml_user_name"))
            val mailRuUserId = getStringOrNull(getColumnIndexOrThrow("ml_user_id"))
            val googleUserName = getStringOrNull(getColumnIndexOrThrow("gp_user_name"))
            val googlePlusUserId = getStringOrNull(getColumnIndexOrThrow("gp_user_id"))
            val sberBankUserName = getStringOrNull(getColumnIndexOrThrow("sber_user_name"))
            val sberBankUserId = getStringOrNull(getColumnIndexOrThrow("sber_user_id"))
            val odnoklassnikiUserName = getStringOrNull(getColumnIndexOrThrow("ok_user_name"))
            val odnoklassnikiUserId = getStringOrNull(getColumnIndexOrThrow("ok_user_id"))
            // This column is read as text: any non-empty value gives true, and null or an empty
            // string gives false.
            val isMegafonUser = !getStringOrNull(getColumnIndexOrThrow("is_megafone_user")).isNullOrEmpty()
            val userPrivacy = getStringOrNull(getColumnIndexOrThrow("profile_privacy"))
            // Legacy i_follow_cnt ends up in i_follow_count through followCount, and
            // my_followers_cnt keeps its name through followersCount.
            val myFollowersCount = getIntOrNull(getColumnIndexOrThrow("i_follow_cnt")) ?: 0
            val followedMeCount = getIntOrNull(getColumnIndexOrThrow("my_followers_cnt")) ?: 0
            val avatarUrl = getStringOrNull(getColumnIndexOrThrow("userpic_ext"))
            val currency = getStringOrNull(getColumnIndexOrThrow("currency"))
            val reviewsCount = getIntOrNull(getColumnIndexOrThrow("reviews_cnt")) ?: 0
            val hubAB = getStringOrNull(getColumnIndexOrThrow("hubAB"))
            val birthDate = getStringOrNull(getColumnIndexOrThrow("birth_date"))
            val country = getStringOrNull(getColumnIndexOrThrow("country"))
            val isLoyaltyUser = getIntOrNull(getColumnIndexOrThrow("is_loyalty_user")) == 1
            val marketingConsentStatus = getIntOrNull(getColumnIndexOrThrow("marketing_consent_status")) ?: -1
            val sid = getStringOrNull(getColumnIndexOrThrow("sid"))
            val password = getStringOrNull(getColumnIndexOrThrow("password"))
            val loggedBy = getIntOrNull(getColumnIndexOrThrow("logged_by")) ?: 0
            // Login fills the NOT NULL login column, and both login and sid are needed for the
            // credentials below. Such a row is logged and skipped, and the loop continues with the
            // next row.
            if (hubLogin == null || sid == null) {
                logger.e("We have no login or sid for user $email $phone $hubId sid is null ${sid == null} login $hubLogin")
                return
            }
            // isActive, trialOff, isTester and purchasedCount have no legacy source and take fixed
            // values; insertUser writes matching constants rather than reading them from the
            // entity.
            val userEntity = UserEntity(
                id = hubId,
                login = hubLogin,
                userAbout = description,
                firstName = firstName,
                lastName = lastName,
                nickname = nickname,
                email = email,
                phone = phone,
                emailConfirmed = emailConfirmed,
                phoneConfirmed = phoneConfirmed,
                phoneCountryCode = phoneCountryCode,
                realBalance = realMoneyBalance,
                isAutoUser = isTemporaryAccount,
                biblioType = biblioType,
                vkUserName = vkUserName,
                vkUserId = vkUserId,
                yandexUserName = yandexUserName,
                yandexUserId = yandexUserId,
                mailRuUserName = mailRuUserName,
                mailRuUserId = mailRuUserId,
                googleUserName = googleUserName,
                googleUserId = googlePlusUserId,
                sberUserName = sberBankUserName,
                sberUserId = sberBankUserId,
                okUserName = odnoklassnikiUserName,
                okUserId = odnoklassnikiUserId,
                isMegafon = isMegafonUser,
                privacy = userPrivacy,
                followCount = myFollowersCount,
                followersCount = followedMeCount,
                userPicUrl = avatarUrl,
                currency = currency,
                country = country,
                reviewsCount = reviewsCount,
                abTestHubJson = hubAB,
                birthDate = birthDate,
                isLoyalty = isLoyaltyUser,
                marketingConsent = marketingConsentStatus,
                isActive = false,
                trialOff = true,
                isTester = false,
                purchasedCount = 0,
            )
            logger.d("Got user $userEntity from legacy database. Try to insert it")
            // The insert runs before credentials are created, so if it throws, no credentials are
            // registered for this row.
            insertUser(userEntity, actualDatabase)
            // A null legacy password becomes an empty string; logged_by, defaulted to 0 when null,
            // is converted through toLoginType.
            migrationProvider.createUserAuthCredentialsFromMigration(
                UserAuthCredentials(
                    sid = sid,
                    login = hubLogin,
                    password = password.orEmpty(),
                    loginType = loggedBy.toLoginType()
                )
            )
        }
    }

    /**
     * String.format fills the table name with the first argument and the column list with the next
     * 42. Values are bound rather than formatted into the SQL, so quotes or other characters in
     * user text need no escaping.
     */
    private fun insertUser(user: UserEntity, actualDatabase: SupportSQLiteDatabase) {
        val insertSql = String.format(
            "INSERT OR REPLACE INTO `%s` (" + "`%s`,".repeat(COUNT_USER_FIELDS_MINUS_ONE) + "`%s`) VALUES(" +
                "?,".repeat(COUNT_USER_FIELDS_MINUS_ONE) + "?);",
            "user", "_id", "login", "description", "first_name", "last_name",
            "nickname", "email", "phone", "email_confirmed", "phone_confirmed", "phone_country_code",
            "real_balance", "is_temporary_account", "biblio_type", "vk_user_name", "vk_user_id",
            "yandex_user_name", "yandex_user_id", "mail_user_name", "mail_user_id", "gp_user_name",
            "gp_user_id", "sber_user_name", "sber_user_id", "ok_user_name", "ok_user_id", "is_megafon",
            "privacy", "i_follow_count", "my_followers_cnt", "avatar_url", "currency", "country",
            "reviews_count", "hub_ab_test", "birth_date", "is_loyalty", "marketing_consent_status", "is_active",
            "trial_off", "is_tester", "purchased_count",
        )
        // The order must match the column list one to one. Booleans are passed as "1"/"0" strings,
        // which SQLite's type affinity turns into integers in the INTEGER-declared columns. The
        // last four values are fixed for is_active, trial_off, is_tester and purchased_count.
        val bindArgs = run {
            arrayOf(
                user.id,
                user.login,
                user.userAbout,
                user.firstName,
                user.lastName,
                user.nickname,
                user.email,
                user.phone,
                if (user.emailConfirmed) "1" else "0",
                if (user.phoneConfirmed) "1" else "0",
                user.phoneCountryCode,
                user.realBalance,
                if (user.isAutoUser) "1" else "0",
                user.biblioType,
                user.vkUserName,
                user.vkUserId,
                user.yandexUserName,
                user.yandexUserId,
                user.mailRuUserName,
                user.mailRuUserId,
                user.googleUserName,
                user.googleUserId,
                user.sberUserName,
                user.sberUserId,
                user.okUserName,
                user.okUserId,
                if (user.isMegafon) "1" else "0",
                user.privacy,
                user.followCount,
                user.followersCount,
                user.userPicUrl,
                user.currency,
                user.country,
                user.reviewsCount,
                user.abTestHubJson,
                user.birthDate,
                if (user.isLoyalty) "1" else "0",
                user.marketingConsent,
                "0",
                "1",
                "0",
                "0"
            )
        }
        // With INSERT OR REPLACE, a later legacy row with the same _id overwrites the earlier one
        // instead of failing on the primary key.
        actualDatabase.execSQL(insertSql, bindArgs)
    }
}
