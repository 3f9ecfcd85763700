/*
 * Adds four columns to the Books table in the scheme-upgrade step, and the data-clean and
 * data-update steps do nothing. Each column gets its own isFieldExist check before its ALTER
 * TABLE, so the columns are handled independently: a database that already has some of them gets
 * only the missing ones.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration152(logger: Logger) : BaseMigration(logger) {
    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {

        // No default is given for this column, so existing rows read NULL in it, as they do in the
        // other string columns below.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_original_html_annotation")) {
            logger.d("add field column_original_html_annotation to Books")
            db.execSQL("alter table Books add column column_original_html_annotation string")
            logger.d("finish adding field column_original_html_annotation to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_original_litres_annotation")) {
            logger.d("add field column_original_litres_annotation to Books")
            db.execSQL("alter table Books add column column_original_litres_annotation string")
            logger.d("finish adding field column_original_litres_annotation to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_has_drug_related_content")) {
            logger.d("add field column_has_drug_related_content to Books")
            // SQLite accepts adding a NOT NULL column only when a non-null default is supplied,
            // and that default of 0 is what each existing Books row receives.
            db.execSQL("alter table Books add column column_has_drug_related_content bit default 0 not null")
            logger.d("finish adding field column_has_drug_related_content to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_drug_related_content_warning")) {
            logger.d("add field column_drug_related_content_warning to Books")
            db.execSQL("alter table Books add column column_drug_related_content_warning string")
            logger.d("finish adding field column_drug_related_content_warning to Books")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    /**
     * Returned as a literal, unlike Migration151, which reads a companion constant.
     */
    override val migrateVersion: Int
        get() = 152

    companion object
}
