/*
 * Reads the single account row from a legacy Users table and turns it into a User. Older schemas
 * differ, so the column list is built at run time by checking which optional columns exist. Those
 * same checks later decide which setters run. One raw query goes through the given DAO, and each
 * cell is picked out by column name rather than by position. If the table holds no rows or more
 * than one, nothing is migrated and null comes back.
 */
package ru.calvovel.android.core.db.helpers

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.dao.Dao

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.extensions.requiredFirst

object OldVersionUserMigration {
    @Throws(SQLException::class)
    fun getUserFromOldBase(userDao: Dao<User, Long>, db: SQLiteDatabase): User? {
        // The presence of ml_user_name gates the ok, gp and ml setters below, and the other two
        // flags gate the sber and megafone steps.
        val field_list = OldVersionBookMigration.fieldExists(db, "Users", "ml_user_name") != null
        val field_list_megafon = OldVersionBookMigration.fieldExists(db, "Users", "is_megafone_user") != null
        val field_list_sber = OldVersionBookMigration.fieldExists(db, "Users", "sber_user_id") != null
        // These base columns are always selected; each optional column is appended after them with
        // a leading comma.
        var query =
            "login,sid,password, balance, email, phone, first_name, last_name, middle_name, nickname, is_temporary_account"
        // Null check results are dropped, so only columns that exist are appended, each as ,name.
        // The six fb, vk and tw columns are always added.
        query += listOfNotNull(
            "fb_user_name",
            "fb_user_id",
            "vk_user_name",
            "vk_user_id",
            "tw_user_name",
            "tw_user_id",
            OldVersionBookMigration.fieldExists(db, "Users", "ml_user_name"),
            OldVersionBookMigration.fieldExists(db, "Users", "ml_user_id"),
            OldVersionBookMigration.fieldExists(db, "Users", "ok_user_name"),
            OldVersionBookMigration.fieldExists(db, "Users", "ok_user_id"),
            OldVersionBookMigration.fieldExists(db, "Users", "gp_user_name"),
            OldVersionBookMigration.fieldExists(db, "Users", "gp_user_id"),
            OldVersionBookMigration.fieldExists(db, "Users", "sber_user_name"),
            OldVersionBookMigration.fieldExists(db, "Users", "sber_user_id"),
            OldVersionBookMigration.fieldExists(db, "Users", "is_megafone_user")
        ).map { field -> ",$field" }.joinToString("")
        // Each balance check both extends the SELECT list and is reused below to decide whether
        // that cell is read. For example, a schema with bonus_balance but no virtual_balance gains
        // only ,bonus_balance from these two.
        val bonusbalance = DatabaseHelper.isFieldExist(db, "Users", "bonus_balance")
        if (bonusbalance) {
            query += ",bonus_balance"
        }

        val virtualBalance = DatabaseHelper.isFieldExist(db, "Users", "virtual_balance")
        if (virtualBalance) {
            query += ",virtual_balance"
        }

        val balance = DatabaseHelper.isFieldExist(db, "Users", "balance")
        if (balance) {
            query += ",balance"
        }

        val correctBalance = DatabaseHelper.isFieldExist(db, "Users", "real_money")
        if (correctBalance) {
            query += ",real_money"
        }

        val q = "SELECT $query from Users;"
        // This queryRaw form returns every cell as a string, so the numeric and boolean fields are
        // parsed here.
        val result = userDao.queryRaw(q)
        val results = result.results
        val names = result.columnNames
        // Exactly one row is required; an empty table or several accounts make the method return
        // null.
        if (results.isNotEmpty() && results.size == 1) {
            val res = results.requiredFirst()
            val user = User()
            // Positions are looked up by name because the optional columns change where each value
            // sits in the row.
            val virtualBalanceIndex = names.indexOf("virtual_balance")
            val bonusBalanceIndex = names.indexOf("bonus_balance")
            val realMoneyIndex = names.indexOf("real_money")
            val balanceIndex = names.indexOf("balance")
            user.setSid(res[names.indexOf("sid")])
            user.setLogin(res[names.indexOf("login")])
            user.setPassword(res[names.indexOf("password")])
            if (balance) {
                user.setRealBalance(res[balanceIndex].toFloat())
            }

            // virtual_balance takes precedence over bonus_balance, and a null cell in either
            // becomes 0.
            if (virtualBalance) {
                user.setVirtualBalance(res[virtualBalanceIndex]?.toFloat() ?: 0f)
            } else if (bonusbalance) {
                user.setVirtualBalance(res[bonusBalanceIndex]?.toFloat() ?: 0f)
            }

            if (correctBalance) {
                user.setCorrectBalance(res[realMoneyIndex]?.toFloat() ?: 0f)
            }

            user.setVkInfo(res[names.indexOf("vk_user_name")], res[names.indexOf("vk_user_id")])
            user.setFbInfo(res[names.indexOf("fb_user_name")], res[names.indexOf("fb_user_id")])
            user.setTwInfo(res[names.indexOf("tw_user_name")], res[names.indexOf("tw_user_id")])
            if (field_list) {
                user.setOkInfo(res[names.indexOf("ok_user_name")], res[names.indexOf("ok_user_id")])
                user.setGpInfo(res[names.indexOf("gp_user_name")], res[names.indexOf("gp_user_id")])
                user.setMlInfo(res[names.indexOf("ml_user_name")], res[names.indexOf("ml_user_id")])
            }

            if (field_list_sber) {
                user.setMlInfo(res[names.indexOf("sber_user_name")], res[names.indexOf("sber_user_id")])
            }

            // Only the column's presence is checked here; its stored value is not read.
            if (field_list_megafon) {
                user.setUserIsMegafone("true")
            }

            user.setNickname(res[names.indexOf("nickname")])
            user.setFirstName(res[names.indexOf("first_name")])
            user.setLastName(res[names.indexOf("last_name")])
            user.setMiddleName(res[names.indexOf("middle_name")])
            user.setPhone(res[names.indexOf("phone")])
            user.setEmail(res[names.indexOf("email")])
            // String.toBoolean yields true only for the text true, ignoring case, so a stored 1
            // becomes false.
            user.setIsTemporaryAccount(res[names.indexOf("is_temporary_account")].toBoolean())
            return user
        }
        return null
    }
}
