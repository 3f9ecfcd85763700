/*
 * Rebuilds the subscription_tele table to a fixed schema in which subscr_partner is required,
 * keeping the existing rows. The rows are read into memory first, then the table is dropped and
 * recreated, then the rows are inserted again. Reading has to finish before the drop, because the
 * drop erases the data.
 */
package ru.calvovel.android.core.db.helpers

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage

fun createSubscriptionTelesIfAnyExist(db: SQLiteDatabase) {

    // There is nothing to migrate when the table does not exist.
    if(!DatabaseHelper.doesTableExist(db, "subscription_tele")) return

    val hasSubscrPartnersField = DatabaseHelper.isFieldExist(db, "subscription_tele", "subscr_partner")
    val cursor = db.rawQuery("SELECT " + if(hasSubscrPartnersField) {
        "_id, status, valid_till, subscr_partner"
    } else {
        "_id, status, valid_till"
    } + " FROM subscription_tele", null)

    val contentValues = mutableListOf<ContentValues>()

    cursor.use {
        while (it.moveToNext()) {
            contentValues.add(ContentValues().apply {
                put("_id", it.getLong(it.getColumnIndexOrThrow("_id")))
                put("valid_till", it.getLong(it.getColumnIndexOrThrow("valid_till")))
                // An old table without subscr_partner gives every row the core dependency's
                // default partner name, so the new NOT NULL column gets a value.
                put("subscr_partner", if (hasSubscrPartnersField) {
                    it.getString(it.getColumnIndexOrThrow("subscr_partner"))
                } else { //default values for old subscriptions
                    CoreDependencyStorage.getCoreDependency().subscriptionMegafonPartnerName
                })
                put("status", it.getInt(it.getColumnIndexOrThrow("status")))
            })
        }

        db.execSQL("DROP TABLE IF EXISTS subscription_tele")
        db.execSQL("CREATE TABLE IF NOT EXISTS subscription_tele (_id INTEGER NOT NULL, status INTEGER NOT NULL, valid_till INTEGER NOT NULL, subscr_partner TEXT NOT NULL, PRIMARY KEY(_id))")

        // The inserts share one transaction and replace on a duplicate _id, so for any id the last
        // row read wins. contentValues is cleared afterwards, even on failure.
        db.beginTransaction()
        try {
            contentValues.filter { values -> values.size() > 0 }
                .forEach {
                    db.insertWithOnConflict("subscription_tele", null, it, SQLiteDatabase.CONFLICT_REPLACE)
                }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            contentValues.clear()
        }
    }
}
