/*
 * Implements ProfileDao by running SQL statements on connections that Room's performSuspending
 * helpers hand out from a RoomDatabase. Inserts go through an adapter. Its SQL lists 42 user
 * columns, and its bind step fills the 42 matching placeholders from a UserEntity. The read path
 * maps the same columns back into a new UserEntity by name. Each suspend method prepares a
 * statement and closes it before returning. overrideUserProfile wraps the interface's
 * delete-then-insert body in one transaction, so its two nested calls share that transaction.
 */
package ru.calvovel.android.core.db.room.profile

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.UserEntity

/**
 * Holds only read-only references, the database and the insert adapter. Every method works through
 * them, so one instance can serve many calls.
 */
class ProfileDao_Impl(__db: RoomDatabase) : ProfileDao {
    /**
     * No connection is kept. Each method asks this database for one through performSuspending or
     * performInTransactionSuspending for the length of a single call.
     */
    private val database: RoomDatabase = __db

    /**
     * Built once per DAO and reused for every insert. The adapter pairs the SQL from createQuery
     * with bind for each entity passed to insert.
     */
    private val insertAdapter: EntityInsertAdapter<UserEntity> = object :
        EntityInsertAdapter<UserEntity>() {
        // INSERT OR REPLACE removes an existing row that collides on a primary or unique key and
        // writes the new one. The placeholders follow the column list in order, so the column list
        // and bind must change together.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user` (`_id`,`login`,`description`,`first_name`,`last_name`,`nickname`,`email`,`phone`,`email_confirmed`,`phone_confirmed`,`phone_country_code`,`real_balance`,`is_temporary_account`,`biblio_type`,`vk_user_name`,`vk_user_id`,`yandex_user_name`,`yandex_user_id`,`mail_user_name`,`mail_user_id`,`gp_user_name`,`gp_user_id`,`sber_user_name`,`sber_user_id`,`ok_user_name`,`ok_user_id`,`is_megafon`,`privacy`,`i_follow_count`,`my_followers_cnt`,`avatar_url`,`currency`,`country`,`reviews_count`,`hub_ab_test`,`birth_date`,`is_loyalty`,`marketing_consent_status`,`is_active`,`trial_off`,`is_tester`,`purchased_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder numbers start at 1 and must follow the column list in createQuery. For
        // example, 3 is description, filled from userAbout, and 42 is purchased_count. Adding a
        // column means editing createQuery, bind and getUserEntity together.
        protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
            // _id is bound as a Long at position 1. getUserEntity reads it back with getLong.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.login)
            // Each nullable String is bound with bindNull when it is null, so the column holds SQL
            // NULL rather than text. The read path checks isNull to turn that back into null.
            val _tmpUserAbout: String? = entity.userAbout
            if (_tmpUserAbout == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpUserAbout)
            }
            val _tmpFirstName: String? = entity.firstName
            if (_tmpFirstName == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpFirstName)
            }
            val _tmpLastName: String? = entity.lastName
            if (_tmpLastName == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpLastName)
            }
            val _tmpNickname: String? = entity.nickname
            if (_tmpNickname == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpNickname)
            }
            val _tmpEmail: String? = entity.email
            if (_tmpEmail == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpEmail)
            }
            val _tmpPhone: String? = entity.phone
            if (_tmpPhone == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpPhone)
            }
            // Booleans are stored as 1 or 0. getUserEntity turns any nonzero value back into true.
            val _tmp: Int = if (entity.emailConfirmed) 1 else 0
            statement.bindLong(9, _tmp.toLong())
            val _tmp_1: Int = if (entity.phoneConfirmed) 1 else 0
            statement.bindLong(10, _tmp_1.toLong())
            val _tmpPhoneCountryCode: String? = entity.phoneCountryCode
            if (_tmpPhoneCountryCode == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpPhoneCountryCode)
            }
            // realBalance is a Float, widened to Double for binding. getUserEntity narrows it back
            // with toFloat, and that round trip returns the same Float: 12.5f stays 12.5f.
            statement.bindDouble(12, entity.realBalance.toDouble())
            // The is_temporary_account column is filled from isAutoUser. Because the names differ,
            // the pairing rests only on position 13 here and on the matching index lookup in
            // getUserEntity.
            val _tmp_2: Int = if (entity.isAutoUser) 1 else 0
            statement.bindLong(13, _tmp_2.toLong())
            // Int fields are widened to Long for bindLong, and every Int value fits.
            statement.bindLong(14, entity.biblioType.toLong())
            val _tmpVkUserName: String? = entity.vkUserName
            if (_tmpVkUserName == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpVkUserName)
            }
            val _tmpVkUserId: String? = entity.vkUserId
            if (_tmpVkUserId == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, _tmpVkUserId)
            }
            val _tmpYandexUserName: String? = entity.yandexUserName
            if (_tmpYandexUserName == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpYandexUserName)
            }
            val _tmpYandexUserId: String? = entity.yandexUserId
            if (_tmpYandexUserId == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmpYandexUserId)
            }
            val _tmpMailRuUserName: String? = entity.mailRuUserName
            if (_tmpMailRuUserName == null) {
                statement.bindNull(19)
            } else {
                statement.bindText(19, _tmpMailRuUserName)
            }
            val _tmpMailRuUserId: String? = entity.mailRuUserId
            if (_tmpMailRuUserId == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, _tmpMailRuUserId)
            }
            val _tmpGoogleUserName: String? = entity.googleUserName
            if (_tmpGoogleUserName == null) {
                statement.bindNull(21)
            } else {
                statement.bindText(21, _tmpGoogleUserName)
            }
            val _tmpGoogleUserId: String? = entity.googleUserId
            if (_tmpGoogleUserId == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, _tmpGoogleUserId)
            }
            val _tmpSberUserName: String? = entity.sberUserName
            if (_tmpSberUserName == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, _tmpSberUserName)
            }
            val _tmpSberUserId: String? = entity.sberUserId
            if (_tmpSberUserId == null) {
                statement.bindNull(24)
            } else {
                statement.bindText(24, _tmpSberUserId)
            }
            val _tmpOkUserName: String? = entity.okUserName
            if (_tmpOkUserName == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmpOkUserName)
            }
            val _tmpOkUserId: String? = entity.okUserId
            if (_tmpOkUserId == null) {
                statement.bindNull(26)
            } else {
                statement.bindText(26, _tmpOkUserId)
            }
            // is_megafon at position 27 follows the same 1-or-0 encoding as the other flags.
            val _tmp_3: Int = if (entity.isMegafon) 1 else 0
            statement.bindLong(27, _tmp_3.toLong())
            val _tmpPrivacy: String? = entity.privacy
            if (_tmpPrivacy == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, _tmpPrivacy)
            }
            statement.bindLong(29, entity.followCount.toLong())
            statement.bindLong(30, entity.followersCount.toLong())
            val _tmpUserPicUrl: String? = entity.userPicUrl
            if (_tmpUserPicUrl == null) {
                statement.bindNull(31)
            } else {
                statement.bindText(31, _tmpUserPicUrl)
            }
            val _tmpCurrency: String? = entity.currency
            if (_tmpCurrency == null) {
                statement.bindNull(32)
            } else {
                statement.bindText(32, _tmpCurrency)
            }
            val _tmpCountry: String? = entity.country
            if (_tmpCountry == null) {
                statement.bindNull(33)
            } else {
                statement.bindText(33, _tmpCountry)
            }
            statement.bindLong(34, entity.reviewsCount.toLong())
            // abTestHubJson is bound as plain text into hub_ab_test. No JSON parsing or checking
            // happens here.
            val _tmpAbTestHubJson: String? = entity.abTestHubJson
            if (_tmpAbTestHubJson == null) {
                statement.bindNull(35)
            } else {
                statement.bindText(35, _tmpAbTestHubJson)
            }
            val _tmpBirthDate: String? = entity.birthDate
            if (_tmpBirthDate == null) {
                statement.bindNull(36)
            } else {
                statement.bindText(36, _tmpBirthDate)
            }
            val _tmp_4: Int = if (entity.isLoyalty) 1 else 0
            statement.bindLong(37, _tmp_4.toLong())
            // marketingConsent is an Int bound as it is, not as a flag, so values other than 0 and
            // 1 come back unchanged.
            statement.bindLong(38, entity.marketingConsent.toLong())
            val _tmp_5: Int = if (entity.isActive) 1 else 0
            statement.bindLong(39, _tmp_5.toLong())
            val _tmp_6: Int = if (entity.trialOff) 1 else 0
            statement.bindLong(40, _tmp_6.toLong())
            val _tmp_7: Int = if (entity.isTester) 1 else 0
            statement.bindLong(41, _tmp_7.toLong())
            // purchasedCount fills the last of the 42 placeholders. In SQLite, a placeholder left
            // unbound is stored as NULL.
            statement.bindLong(42, entity.purchasedCount.toLong())
        }
    }

    // insert's transaction body on a given connection; merged lambda hubs call it.
    internal fun insertUser(connection: androidx.sqlite.SQLiteConnection, userEntity: UserEntity) {
        // Runs on whatever connection the caller passes, with no performSuspending of its own, so
        // the caller decides on the transaction around it.
        insertAdapter.insert(connection, userEntity)
    }

    /**
     * The flags ask for a writable connection inside a transaction. The adapter then runs its
     * INSERT OR REPLACE on that connection.
     */
    override suspend fun insert(userEntity: UserEntity): Unit = performSuspending(database, false, true) { _connection ->
        insertAdapter.insert(_connection, userEntity)
    }

    override suspend fun getUserEntity(): UserEntity? {
        // The flags ask for a read-only connection with no transaction. The value the block
        // returns becomes this method's result.
        return performSuspending(database, true, false) { _connection ->
                val _sql: String = "SELECT * FROM user"
                // use closes the statement when the block ends, whether it returns or throws.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfLogin: Int = getColumnIndexOrThrow(_stmt, "login")
                    val _columnIndexOfUserAbout: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                    val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                    val _columnIndexOfEmailConfirmed: Int = getColumnIndexOrThrow(_stmt,
                        "email_confirmed")
                    val _columnIndexOfPhoneConfirmed: Int = getColumnIndexOrThrow(_stmt,
                        "phone_confirmed")
                    val _columnIndexOfPhoneCountryCode: Int = getColumnIndexOrThrow(_stmt,
                        "phone_country_code")
                    val _columnIndexOfRealBalance: Int = getColumnIndexOrThrow(_stmt,
                        "real_balance")
                    // is_temporary_account maps back to isAutoUser, matching bind position 13 in
                    // the adapter.
                    val _columnIndexOfIsAutoUser: Int = getColumnIndexOrThrow(_stmt,
                        "is_temporary_account")
                    val _columnIndexOfBiblioType: Int = getColumnIndexOrThrow(_stmt, "biblio_type")
                    val _columnIndexOfVkUserName: Int = getColumnIndexOrThrow(_stmt,
                        "vk_user_name")
                    val _columnIndexOfVkUserId: Int = getColumnIndexOrThrow(_stmt, "vk_user_id")
                    val _columnIndexOfYandexUserName: Int = getColumnIndexOrThrow(_stmt,
                        "yandex_user_name")
                    val _columnIndexOfYandexUserId: Int = getColumnIndexOrThrow(_stmt,
                        "yandex_user_id")
                    val _columnIndexOfMailRuUserName: Int = getColumnIndexOrThrow(_stmt,
                        "mail_user_name")
                    val _columnIndexOfMailRuUserId: Int = getColumnIndexOrThrow(_stmt,
                        "mail_user_id")
                    val _columnIndexOfGoogleUserName: Int = getColumnIndexOrThrow(_stmt,
                        "gp_user_name")
                    val _columnIndexOfGoogleUserId: Int = getColumnIndexOrThrow(_stmt,
                        "gp_user_id")
                    val _columnIndexOfSberUserName: Int = getColumnIndexOrThrow(_stmt,
                        "sber_user_name")
                    val _columnIndexOfSberUserId: Int = getColumnIndexOrThrow(_stmt,
                        "sber_user_id")
                    val _columnIndexOfOkUserName: Int = getColumnIndexOrThrow(_stmt,
                        "ok_user_name")
                    val _columnIndexOfOkUserId: Int = getColumnIndexOrThrow(_stmt, "ok_user_id")
                    val _columnIndexOfIsMegafon: Int = getColumnIndexOrThrow(_stmt, "is_megafon")
                    val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
                    val _columnIndexOfFollowCount: Int = getColumnIndexOrThrow(_stmt, "i_follow_count")
                    val _columnIndexOfFollowersCount: Int = getColumnIndexOrThrow(_stmt,
                        "my_followers_cnt")
                    val _columnIndexOfUserPicUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
                    val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                    val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfReviewsCount: Int = getColumnIndexOrThrow(_stmt,
                        "reviews_count")
                    val _columnIndexOfAbTestHubJson: Int = getColumnIndexOrThrow(_stmt, "hub_ab_test")
                    val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birth_date")
                    val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "is_loyalty")
                    val _columnIndexOfMarketingConsent: Int = getColumnIndexOrThrow(_stmt,
                        "marketing_consent_status")
                    val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
                    val _columnIndexOfTrialOff: Int = getColumnIndexOrThrow(_stmt, "trial_off")
                    val _columnIndexOfIsTester: Int = getColumnIndexOrThrow(_stmt, "is_tester")
                    val _columnIndexOfPurchasedCount: Int = getColumnIndexOrThrow(_stmt,
                        "purchased_count")
                    val _result: UserEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        // _id and login are read without an isNull check because they fill
                        // non-null Long and String values.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpLogin: String
                        _tmpLogin = _stmt.getText(_columnIndexOfLogin)
                        val _tmpUserAbout: String?
                        if (_stmt.isNull(_columnIndexOfUserAbout)) {
                            _tmpUserAbout = null
                        } else {
                            _tmpUserAbout = _stmt.getText(_columnIndexOfUserAbout)
                        }
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        val _tmpNickname: String?
                        if (_stmt.isNull(_columnIndexOfNickname)) {
                            _tmpNickname = null
                        } else {
                            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                        }
                        val _tmpEmail: String?
                        if (_stmt.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        }
                        val _tmpPhone: String?
                        if (_stmt.isNull(_columnIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                        }
                        val _tmpEmailConfirmed: Boolean
                        val _tmp: Int
                        // Integer columns come back as Long and are narrowed with toInt before the
                        // nonzero test. A stored 1 gives true and 0 gives false.
                        _tmp = (_stmt.getLong(_columnIndexOfEmailConfirmed)).toInt()
                        _tmpEmailConfirmed = _tmp != 0
                        val _tmpPhoneConfirmed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (_stmt.getLong(_columnIndexOfPhoneConfirmed)).toInt()
                        _tmpPhoneConfirmed = _tmp_1 != 0
                        val _tmpPhoneCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfPhoneCountryCode)) {
                            _tmpPhoneCountryCode = null
                        } else {
                            _tmpPhoneCountryCode = _stmt.getText(_columnIndexOfPhoneCountryCode)
                        }
                        val _tmpRealBalance: Float
                        // real_balance is read as a Double and narrowed to Float, the reverse of
                        // bindDouble in the adapter.
                        _tmpRealBalance = _stmt.getDouble(_columnIndexOfRealBalance).toFloat()
                        val _tmpIsAutoUser: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (_stmt.getLong(_columnIndexOfIsAutoUser)).toInt()
                        _tmpIsAutoUser = _tmp_2 != 0
                        val _tmpBiblioType: Int
                        // toInt keeps the low 32 bits of the stored Long, so 4294967297 would read
                        // as 1. Values written through bind come from an Int and always fit.
                        _tmpBiblioType = (_stmt.getLong(_columnIndexOfBiblioType)).toInt()
                        val _tmpVkUserName: String?
                        if (_stmt.isNull(_columnIndexOfVkUserName)) {
                            _tmpVkUserName = null
                        } else {
                            _tmpVkUserName = _stmt.getText(_columnIndexOfVkUserName)
                        }
                        val _tmpVkUserId: String?
                        if (_stmt.isNull(_columnIndexOfVkUserId)) {
                            _tmpVkUserId = null
                        } else {
                            _tmpVkUserId = _stmt.getText(_columnIndexOfVkUserId)
                        }
                        val _tmpYandexUserName: String?
                        if (_stmt.isNull(_columnIndexOfYandexUserName)) {
                            _tmpYandexUserName = null
                        } else {
                            _tmpYandexUserName = _stmt.getText(_columnIndexOfYandexUserName)
                        }
                        val _tmpYandexUserId: String?
                        if (_stmt.isNull(_columnIndexOfYandexUserId)) {
                            _tmpYandexUserId = null
                        } else {
                            _tmpYandexUserId = _stmt.getText(_columnIndexOfYandexUserId)
                        }
                        val _tmpMailRuUserName: String?
                        if (_stmt.isNull(_columnIndexOfMailRuUserName)) {
                            _tmpMailRuUserName = null
                        } else {
                            _tmpMailRuUserName = _stmt.getText(_columnIndexOfMailRuUserName)
                        }
                        val _tmpMailRuUserId: String?
                        if (_stmt.isNull(_columnIndexOfMailRuUserId)) {
                            _tmpMailRuUserId = null
                        } else {
                            _tmpMailRuUserId = _stmt.getText(_columnIndexOfMailRuUserId)
                        }
                        val _tmpGoogleUserName: String?
                        if (_stmt.isNull(_columnIndexOfGoogleUserName)) {
                            _tmpGoogleUserName = null
                        } else {
                            _tmpGoogleUserName = _stmt.getText(_columnIndexOfGoogleUserName)
                        }
                        val _tmpGoogleUserId: String?
                        if (_stmt.isNull(_columnIndexOfGoogleUserId)) {
                            _tmpGoogleUserId = null
                        } else {
                            _tmpGoogleUserId = _stmt.getText(_columnIndexOfGoogleUserId)
                        }
                        val _tmpSberUserName: String?
                        if (_stmt.isNull(_columnIndexOfSberUserName)) {
                            _tmpSberUserName = null
                        } else {
                            _tmpSberUserName = _stmt.getText(_columnIndexOfSberUserName)
                        }
                        val _tmpSberUserId: String?
                        if (_stmt.isNull(_columnIndexOfSberUserId)) {
                            _tmpSberUserId = null
                        } else {
                            _tmpSberUserId = _stmt.getText(_columnIndexOfSberUserId)
                        }
                        val _tmpOkUserName: String?
                        if (_stmt.isNull(_columnIndexOfOkUserName)) {
                            _tmpOkUserName = null
                        } else {
                            _tmpOkUserName = _stmt.getText(_columnIndexOfOkUserName)
                        }
                        val _tmpOkUserId: String?
                        if (_stmt.isNull(_columnIndexOfOkUserId)) {
                            _tmpOkUserId = null
                        } else {
                            _tmpOkUserId = _stmt.getText(_columnIndexOfOkUserId)
                        }
                        val _tmpIsMegafon: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (_stmt.getLong(_columnIndexOfIsMegafon)).toInt()
                        _tmpIsMegafon = _tmp_3 != 0
                        val _tmpPrivacy: String?
                        if (_stmt.isNull(_columnIndexOfPrivacy)) {
                            _tmpPrivacy = null
                        } else {
                            _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
                        }
                        val _tmpFollowCount: Int
                        // The count columns go through the same Long-to-Int narrowing as
                        // biblio_type.
                        _tmpFollowCount = (_stmt.getLong(_columnIndexOfFollowCount)).toInt()
                        val _tmpFollowersCount: Int
                        _tmpFollowersCount = (_stmt.getLong(_columnIndexOfFollowersCount)).toInt()
                        val _tmpUserPicUrl: String?
                        if (_stmt.isNull(_columnIndexOfUserPicUrl)) {
                            _tmpUserPicUrl = null
                        } else {
                            _tmpUserPicUrl = _stmt.getText(_columnIndexOfUserPicUrl)
                        }
                        val _tmpCurrency: String?
                        if (_stmt.isNull(_columnIndexOfCurrency)) {
                            _tmpCurrency = null
                        } else {
                            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                        }
                        val _tmpCountry: String?
                        if (_stmt.isNull(_columnIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                        }
                        val _tmpReviewsCount: Int
                        _tmpReviewsCount = (_stmt.getLong(_columnIndexOfReviewsCount)).toInt()
                        val _tmpAbTestHubJson: String?
                        if (_stmt.isNull(_columnIndexOfAbTestHubJson)) {
                            _tmpAbTestHubJson = null
                        } else {
                            _tmpAbTestHubJson = _stmt.getText(_columnIndexOfAbTestHubJson)
                        }
                        val _tmpBirthDate: String?
                        if (_stmt.isNull(_columnIndexOfBirthDate)) {
                            _tmpBirthDate = null
                        } else {
                            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
                        }
                        val _tmpIsLoyalty: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (_stmt.getLong(_columnIndexOfIsLoyalty)).toInt()
                        _tmpIsLoyalty = _tmp_4 != 0
                        val _tmpMarketingConsent: Int
                        // marketing_consent_status stays an Int and is not turned into a Boolean.
                        _tmpMarketingConsent = (_stmt.getLong(_columnIndexOfMarketingConsent)).toInt()
                        val _tmpIsActive: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (_stmt.getLong(_columnIndexOfIsActive)).toInt()
                        _tmpIsActive = _tmp_5 != 0
                        val _tmpTrialOff: Boolean
                        val _tmp_6: Int
                        _tmp_6 = (_stmt.getLong(_columnIndexOfTrialOff)).toInt()
                        _tmpTrialOff = _tmp_6 != 0
                        val _tmpIsTester: Boolean
                        val _tmp_7: Int
                        _tmp_7 = (_stmt.getLong(_columnIndexOfIsTester)).toInt()
                        _tmpIsTester = _tmp_7 != 0
                        val _tmpPurchasedCount: Int
                        // purchased_count is the last column read, matching the last placeholder
                        // bound in the adapter.
                        _tmpPurchasedCount = (_stmt.getLong(_columnIndexOfPurchasedCount)).toInt()
                        // The arguments are positional and follow the UserEntity constructor
                        // order. Reordering the constructor's parameters without changing this
                        // call would put values into the wrong fields.
                        _result =
                            UserEntity(_tmpId,_tmpLogin,_tmpUserAbout,_tmpFirstName,_tmpLastName,_tmpNickname,_tmpEmail,_tmpPhone,_tmpEmailConfirmed,_tmpPhoneConfirmed,_tmpPhoneCountryCode,_tmpRealBalance,_tmpIsAutoUser,_tmpBiblioType,_tmpVkUserName,_tmpVkUserId,_tmpYandexUserName,_tmpYandexUserId,_tmpMailRuUserName,_tmpMailRuUserId,_tmpGoogleUserName,_tmpGoogleUserId,_tmpSberUserName,_tmpSberUserId,_tmpOkUserName,_tmpOkUserId,_tmpIsMegafon,_tmpPrivacy,_tmpFollowCount,_tmpFollowersCount,_tmpUserPicUrl,_tmpCurrency,_tmpCountry,_tmpReviewsCount,_tmpAbTestHubJson,_tmpBirthDate,_tmpIsLoyalty,_tmpMarketingConsent,_tmpIsActive,_tmpTrialOff,_tmpIsTester,_tmpPurchasedCount)
                    } else {
                        // This path runs when step finds no row, so the caller gets null rather
                        // than an exception.
                        _result = null
                    }
                    // return@use passes the entity out of the use block, and it then becomes the
                    // block's result in performSuspending.
                    return@use _result
                }
            }
    }

    /**
     * Removes only the row whose _id equals userId. If no row matches, nothing is deleted and
     * nothing is thrown.
     */
    override suspend fun deleteSpecificUser(userId: Long) {
        val _sql: String = "DELETE FROM user WHERE _id = ?"
        // Runs on a writable connection inside a transaction, like insert.
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // userId fills the only placeholder, position 1.
                _stmt.bindLong(1, userId)
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even if step throws.
                _stmt.close()
            }
        }
    }

    /**
     * Empties the user table. overrideUserProfile calls this before inserting the new row.
     */
    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM user"
        // Uses the same writable, in-transaction flags as the other writes.
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun overrideUserProfile(userEntity: UserEntity) {
        // Opens one transaction around the interface's body. The deleteAll and insert it calls run
        // inside that transaction, so a failed insert rolls back the delete.
        performInTransactionSuspending(database) {
            // The super call runs ProfileDao's own body. Calling this class's override instead
            // would recurse into itself.
            super@ProfileDao_Impl.overrideUserProfile(userEntity)
        }
    }

    companion object {
        /**
         * This DAO needs no type converters, so the list is empty.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
