/*
 * Moves file metadata for chapter sources out of BookMedias into ServerChapterSources, then
 * removes BookMedias and BookMediaGroups. The hooks depend on each other in order. onDataUpdate
 * writes the columns that onSchemeUpgrade adds. It also reads BookMedias and creates the indexes,
 * and onDataClean later drops both the indexes and the table, so it must run last.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import kotlin.time.measureTime
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration110(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        val columns = listOf("file_name_column", "mime_type_column")

        // A column is added only when isFieldExist reports it missing, so running this step again
        // on an upgraded table changes nothing.
        columns.forEach {
            if (!DatabaseHelper.isFieldExist(db, "ServerChapterSources", it)) {
                logger.d("add field $it to ServerChapterSources")
                db.execSQL("alter table ServerChapterSources add column $it string;")
                logger.d("finish adding field $it to ServerChapterSources")
            }
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {

        logger.d("Create index $FILE_NAME_INDEX for BookMedias")
        // Both indexes lead with group_id, the key that every lookup in the copy below matches on.
        db.execSQL("CREATE INDEX $FILE_NAME_INDEX ON BookMedias(group_id,filename);")
        logger.d("Finish creating index $FILE_NAME_INDEX for BookMedias")

        // Example of the copy below: a chapter source with chapter_source_id 7 takes filename,
        // mime_type, seconds and size from the BookMedias row with group_id 7. If several rows
        // share group_id 7, each subquery uses only the first row it returns.
        db.execSQL("CREATE INDEX $MIME_TYPE_INDEX ON BookMedias(group_id,mime_type);")
        logger.d("Finish creating index $MIME_TYPE_INDEX for BookMedias")

        // Copy file name, mime type, duration and size of each chapter source from BookMedias
        val time = measureTime {
            // Each correlated subquery looks up BookMedias by group_id, which the indexes created
            // above cover. Only chapter sources with a matching row are updated, so one without
            // keeps its second and size.
            db.execSQL("UPDATE ServerChapterSources SET file_name_column =    (SELECT filename FROM BookMedias WHERE group_id == chapter_source_id), mime_type_column =    (SELECT mime_type FROM BookMedias WHERE group_id == chapter_source_id), second =    (SELECT seconds FROM BookMedias WHERE group_id == chapter_source_id), size =    (SELECT size FROM BookMedias WHERE group_id == chapter_source_id) WHERE EXISTS (SELECT 1 FROM BookMedias WHERE group_id == chapter_source_id);")
        }
        logger.d("Updating time for 110 migration is $time")
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("Start deleting old indexes for Migration 110 $MIME_TYPE_INDEX")
        // Each index is dropped before its table. DROP INDEX has no IF EXISTS here, so this step
        // expects onDataUpdate to have created both indexes, while DROP TABLE IF EXISTS accepts a
        // table that is already gone.
        db.execSQL("DROP INDEX $MIME_TYPE_INDEX;")

        logger.d("Start deleting old indexes for Migration 110 $FILE_NAME_INDEX")
        db.execSQL("DROP INDEX $FILE_NAME_INDEX;")

        logger.d("Start deleting old tables for Migration 110")

        val tableList = listOf("BookMedias", "BookMediaGroups")
        tableList.forEach { table ->
            logger.d("Delete old table $table")
            db.execSQL("DROP TABLE IF EXISTS `$table`")
            logger.d("Finish deleting old table $table")
        }
    }

    override val migrateVersion: Int
        get() = 110

    companion object {
        /**
         * These names are shared by onDataUpdate, which creates the indexes, and onDataClean,
         * which drops them, so a rename must change both uses together.
         */
        private const val FILE_NAME_INDEX = "file_name_index"
        private const val MIME_TYPE_INDEX = "mime_type_index"
    }
}
