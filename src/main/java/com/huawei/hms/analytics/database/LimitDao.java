/*
 * Maps LimitRecord objects to and from rows of the EVENT_LIMIT SQLite table, which has an
 * autoincrement _id plus EVTID and EVTTIME text columns. convertToBean builds a record from a
 * cursor row, and transformContentValues fills ContentValues for writing one; both use the column
 * names in Properties.
 */
package com.huawei.hms.analytics.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.analytics.LimitRecord;

public final class LimitDao extends AbstractDao {

    /**
     * The column names here are shared by the table definition and both converters, so changing
     * one here changes all three together.
     */
    public static class Properties {
        public static final Property ID = new Property(0, Long.class, "id", true, "_id");
        public static final Property EVT_ID = new Property(1, String.class, "evtid", false, "EVTID");
        public static final Property EVT_TIME = new Property(2, String.class, "evttime", false,"EVTTIME");
    }

    public LimitDao(SQLiteDatabase database) {
        super(database, "EVENT_LIMIT");
    }

    public static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run again without failing once the table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"EVENT_LIMIT\" (\"" + Properties.ID.columnName + "\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"" + Properties.EVT_ID.columnName + "\" TEXT,\"" + Properties.EVT_TIME.columnName + "\" TEXT);");
    }

    @Override
    public final Object convertToBean(Cursor cursor) {
        LimitRecord limitRecord = null;
        // Columns are found by name, so the cursor may list them in any order.
        int limitRecordId = cursor.getColumnIndex(Properties.ID.columnName);
        int limitRecordType = cursor.getColumnIndex(Properties.EVT_ID.columnName);
        int timestamp = cursor.getColumnIndex(Properties.EVT_TIME.columnName);
        limitRecord = new LimitRecord();
        limitRecord.rowId = cursor.getLong(limitRecordId);
        limitRecord.type = cursor.getString(limitRecordType);
        limitRecord.timestamp = cursor.getString(timestamp);
        return limitRecord;
    }

    @Override
    public final void transformContentValues(ContentValues contentValues, Object bean) {
        LimitRecord limitRecord = null;
        limitRecord = (LimitRecord) bean;
        // Clearing first keeps columns left from an earlier bean out of a reused ContentValues.
        contentValues.clear();

        // A null rowId leaves _id out, so SQLite assigns the next autoincrement key on insert.
        if (limitRecord.rowId != null) {
            contentValues.put(Properties.ID.columnName, limitRecord.rowId);
        }
        contentValues.put(Properties.EVT_ID.columnName, limitRecord.type);
        contentValues.put(Properties.EVT_TIME.columnName, limitRecord.timestamp);
    }
}
