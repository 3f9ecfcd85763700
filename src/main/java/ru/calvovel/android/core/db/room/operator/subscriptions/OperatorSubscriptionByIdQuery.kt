/*
 * Loads one operator subscription row by its id and turns it into an OperatorSubscriptionEntity,
 * or throws if no row matches. The class is a function object: the caller passes an open
 * SQLiteConnection to invoke, which prepares one statement, binds the id, looks up every column
 * index by name, reads the first row field by field, and builds the entity from those values. The
 * statement is created and closed within a single call and holds no state between calls, while the
 * connection stays owned by the caller. Nullable columns are checked with isNull before reading,
 * and non-null fields are read directly.
 */
package ru.calvovel.android.core.db.room.operator.subscriptions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity

/**
 * Holds only the id to look up, so one instance can be invoked on any connection and gives the
 * same query each time.
 */
internal class OperatorSubscriptionByIdQuery(
    private val subscriptionId: Long
) : (SQLiteConnection) -> OperatorSubscriptionEntity {
    /**
     * Runs the query on the given connection and returns exactly one entity. An empty result
     * throws instead of returning null, so callers that may ask for a missing id need to handle
     * IllegalStateException.
     */
    override fun invoke(db: SQLiteConnection): OperatorSubscriptionEntity {
        // The single placeholder is compared with the id column. Writing it as "? = id" matches
        // the same rows as "id = ?".
        val _sql: String = "SELECT * FROM operator_subscriptions WHERE ? = id"
        val _stmt: SQLiteStatement = db.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Placeholder indexes start at 1, so the id goes into the only parameter slot.
            _stmt.bindLong(_argIndex, subscriptionId)
            // Each index is looked up by column name rather than by position, because "SELECT *"
            // makes the order depend on the table schema. A column missing from the table makes
            // the lookup throw before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
            val _columnIndexOfSubscrPartner: Int = getColumnIndexOrThrow(_stmt, "subscr_partner")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfValidTill: Int = getColumnIndexOrThrow(_stmt, "valid_till")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNameRu: Int = getColumnIndexOrThrow(_stmt, "name_ru")
            val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "short_name")
            val _columnIndexOfShortNameRu: Int = getColumnIndexOrThrow(_stmt, "short_name_ru")
            val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primary_color")
            val _columnIndexOfPrimaryColorDark: Int = getColumnIndexOrThrow(_stmt,
                "primary_color_dark")
            val _columnIndexOfPrimaryColorText: Int = getColumnIndexOrThrow(_stmt,
                "primary_color_text")
            val _columnIndexOfPrimaryColorTextDark: Int =
                getColumnIndexOrThrow(_stmt, "primary_color_text_dark")
            val _columnIndexOfSecondaryColor: Int = getColumnIndexOrThrow(_stmt,
                "secondary_color")
            val _columnIndexOfSecondaryColorDark: Int =
                getColumnIndexOrThrow(_stmt, "secondary_color_dark")
            val _columnIndexOfSecondaryColorText: Int = getColumnIndexOrThrow(_stmt,
                "secondary_color_text")
            val _columnIndexOfSecondaryColorTextDark: Int =
                getColumnIndexOrThrow(_stmt, "secondary_color_text_dark")
            val _columnIndexOfUrlLogo: Int = getColumnIndexOrThrow(_stmt, "url_logo")
            val _columnIndexOfUrlLogoDark: Int = getColumnIndexOrThrow(_stmt, "url_logo_dark")
            val _columnIndexOfUrlLogoMini: Int = getColumnIndexOrThrow(_stmt, "url_logo_mini")
            val _columnIndexOfUrlLogoMiniDark: Int =
                getColumnIndexOrThrow(_stmt, "url_logo_mini_dark")
            val _result: OperatorSubscriptionEntity
            // Only the first row is read. If more than one row matched, the others would be
            // ignored.
            if (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpHost: String?
                if (_stmt.isNull(_columnIndexOfHost)) {
                    _tmpHost = null
                } else {
                    _tmpHost = _stmt.getText(_columnIndexOfHost)
                }
                // subscr_partner is read without an isNull check because the entity field is a
                // non-null String, unlike the optional text columns around it.
                val _tmpSubscrPartner: String
                _tmpSubscrPartner = _stmt.getText(_columnIndexOfSubscrPartner)
                val _tmpStatus: Int
                // SQLite integers come back as Long and are narrowed to Int. A stored value
                // outside the Int range wraps, so 4294967297 becomes 1.
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                // valid_till stays a full Long with no narrowing and no null check, as the entity
                // expects a non-null Long.
                val _tmpValidTill: Long
                _tmpValidTill = _stmt.getLong(_columnIndexOfValidTill)
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpNameRu: String?
                if (_stmt.isNull(_columnIndexOfNameRu)) {
                    _tmpNameRu = null
                } else {
                    _tmpNameRu = _stmt.getText(_columnIndexOfNameRu)
                }
                val _tmpShortName: String?
                if (_stmt.isNull(_columnIndexOfShortName)) {
                    _tmpShortName = null
                } else {
                    _tmpShortName = _stmt.getText(_columnIndexOfShortName)
                }
                val _tmpShortNameRu: String?
                if (_stmt.isNull(_columnIndexOfShortNameRu)) {
                    _tmpShortNameRu = null
                } else {
                    _tmpShortNameRu = _stmt.getText(_columnIndexOfShortNameRu)
                }
                val _tmpPrimaryColor: String?
                if (_stmt.isNull(_columnIndexOfPrimaryColor)) {
                    _tmpPrimaryColor = null
                } else {
                    _tmpPrimaryColor = _stmt.getText(_columnIndexOfPrimaryColor)
                }
                val _tmpPrimaryColorDark: String?
                if (_stmt.isNull(_columnIndexOfPrimaryColorDark)) {
                    _tmpPrimaryColorDark = null
                } else {
                    _tmpPrimaryColorDark = _stmt.getText(_columnIndexOfPrimaryColorDark)
                }
                val _tmpPrimaryColorText: String?
                if (_stmt.isNull(_columnIndexOfPrimaryColorText)) {
                    _tmpPrimaryColorText = null
                } else {
                    _tmpPrimaryColorText = _stmt.getText(_columnIndexOfPrimaryColorText)
                }
                val _tmpPrimaryColorTextDark: String?
                if (_stmt.isNull(_columnIndexOfPrimaryColorTextDark)) {
                    _tmpPrimaryColorTextDark = null
                } else {
                    _tmpPrimaryColorTextDark = _stmt.getText(_columnIndexOfPrimaryColorTextDark)
                }
                val _tmpSecondaryColor: String?
                if (_stmt.isNull(_columnIndexOfSecondaryColor)) {
                    _tmpSecondaryColor = null
                } else {
                    _tmpSecondaryColor = _stmt.getText(_columnIndexOfSecondaryColor)
                }
                val _tmpSecondaryColorDark: String?
                if (_stmt.isNull(_columnIndexOfSecondaryColorDark)) {
                    _tmpSecondaryColorDark = null
                } else {
                    _tmpSecondaryColorDark = _stmt.getText(_columnIndexOfSecondaryColorDark)
                }
                val _tmpSecondaryColorText: String?
                if (_stmt.isNull(_columnIndexOfSecondaryColorText)) {
                    _tmpSecondaryColorText = null
                } else {
                    _tmpSecondaryColorText = _stmt.getText(_columnIndexOfSecondaryColorText)
                }
                val _tmpSecondaryColorTextDark: String?
                if (_stmt.isNull(_columnIndexOfSecondaryColorTextDark)) {
                    _tmpSecondaryColorTextDark = null
                } else {
                    _tmpSecondaryColorTextDark = _stmt.getText(_columnIndexOfSecondaryColorTextDark)
                }
                val _tmpUrlLogo: String?
                if (_stmt.isNull(_columnIndexOfUrlLogo)) {
                    _tmpUrlLogo = null
                } else {
                    _tmpUrlLogo = _stmt.getText(_columnIndexOfUrlLogo)
                }
                val _tmpUrlLogoDark: String?
                if (_stmt.isNull(_columnIndexOfUrlLogoDark)) {
                    _tmpUrlLogoDark = null
                } else {
                    _tmpUrlLogoDark = _stmt.getText(_columnIndexOfUrlLogoDark)
                }
                val _tmpUrlLogoMini: String?
                if (_stmt.isNull(_columnIndexOfUrlLogoMini)) {
                    _tmpUrlLogoMini = null
                } else {
                    _tmpUrlLogoMini = _stmt.getText(_columnIndexOfUrlLogoMini)
                }
                val _tmpUrlLogoMiniDark: String?
                if (_stmt.isNull(_columnIndexOfUrlLogoMiniDark)) {
                    _tmpUrlLogoMiniDark = null
                } else {
                    _tmpUrlLogoMiniDark = _stmt.getText(_columnIndexOfUrlLogoMiniDark)
                }
                // Arguments are positional and must follow the constructor's parameter order.
                // Swapping two values of the same type, such as two of the colour strings, would
                // still compile but would put each value in the wrong field.
                _result =
                    OperatorSubscriptionEntity(_tmpId, _tmpHost, _tmpSubscrPartner, _tmpStatus,
                        _tmpType, _tmpValidTill, _tmpName, _tmpNameRu, _tmpShortName, _tmpShortNameRu,
                        _tmpPrimaryColor, _tmpPrimaryColorDark, _tmpPrimaryColorText,
                        _tmpPrimaryColorTextDark, _tmpSecondaryColor, _tmpSecondaryColorDark,
                        _tmpSecondaryColorText, _tmpSecondaryColorTextDark, _tmpUrlLogo,
                        _tmpUrlLogoDark, _tmpUrlLogoMini, _tmpUrlLogoMiniDark)
            } else {
                // Kotlin's error() throws IllegalStateException, which ends the call here. The
                // finally block below still closes the statement.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.calvovel.android.core.models.room.OperatorSubscriptionEntity'.")
            }
            return _result
        } finally {
            // Runs on both the success path and the throwing path, so the prepared statement is
            // always released, while the connection itself stays open for the caller.
            _stmt.close()
        }
    }
}
