/*
 * Reads offers saved under an older database schema through an ORMLite DAO and returns them as a
 * list.
 */
package ru.calvovel.android.core.db.helpers

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.dao.Dao
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Offer
import java.sql.SQLException

object OldVersionOfferMigration {

    /**
     * The DAO query may throw SQLException, which callers must handle.
     */
    @Throws(SQLException::class)
    fun getOffers(db: SQLiteDatabase, offerDao: Dao<Offer, Long>): List<Offer> {
        val result = ArrayList<Offer>()

        // Without an Offers table, no query runs and an empty list is returned.
        if (DatabaseHelper.doesTableExist(db, "Offers")) {
            // The last four column names come from fieldExists, and filterNotNull drops any null
            // results, so only the names it returns are selected.
            val fields = arrayOf(
                    "_id",
                    "campaign",
                    "added",
                    "added_timestamp",
                    "valid_till_timestamp",
                    "views_count",
                    "class",
                    "valid_till",
                    OldVersionBookMigration.fieldExists(db, "Offers", "present_price"),
                    OldVersionBookMigration.fieldExists(db, "Offers", "offer_price"),
                    OldVersionBookMigration.fieldExists(db, "Offers", "last_view_timestamp"),
                    OldVersionBookMigration.fieldExists(db, "Offers", "belverex")
            ).filterNotNull()
            // Only the listed columns are read from each row, so other Offer fields keep their
            // defaults.
            val offers = offerDao.queryBuilder().selectColumns(fields).query()
            result.addAll(offers)
        }
        return result
    }
}
