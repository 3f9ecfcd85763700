/*
 * Runs one of three operations, chosen by kind, against a single entity id. Input and output are
 * typed Any?, so the same object can serve as a list predicate or as a database block. The
 * argument's runtime type must match the kind: a MyBookInfo for kind 0 and an androidx
 * SQLiteConnection otherwise, or the cast throws ClassCastException. Each database branch prepares
 * one statement, binds the id as its only parameter, and closes the statement in a finally block
 * whether the work succeeds or throws.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity

// kind 0 matches a book by hub id, kind 1 deletes the art files of an id,
// any other kind loads the operator subscription with that id.
class MyBooksStatementFunction(
    val entityId: Long,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Returns a Boolean for kind 0, Unit for kind 1 and an OperatorSubscriptionEntity for any
     * other kind, so callers must cast the result to the type that matches the kind they chose. A
     * kind such as 2 or -1 falls into the else branch and is treated as a subscription lookup.
     */
    override fun invoke(_connection: Any?): Any? {
        when (kind) {
            0 -> {
                // Despite the parameter name, this branch expects a MyBookInfo and touches no
                // database. A null argument also fails the cast, because the target type is
                // non-null.
                val book: MyBookInfo = _connection as MyBookInfo
                // Example: with entityId 42, a book whose hubId is 42 yields true, and one whose
                // hubId is 7 yields false.
                return book.hubId == entityId
            }
            1 -> {
                val _connection: SQLiteConnection = _connection as SQLiteConnection
                // Removes every ArtFiles row whose art_id equals entityId. Zero matching rows is
                // not an error, and the branch still returns Unit.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM ArtFiles WHERE art_id = ?")
                try {
                    // SQLite parameters are numbered from 1, so index 1 binds the single
                    // placeholder.
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, entityId)
                    // One step() runs the DELETE. A DELETE produces no rows, so the Boolean that
                    // step() returns is not needed.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                val _connection: SQLiteConnection = _connection as SQLiteConnection
                // The placeholder sits on the left of the comparison. Equality works both ways, so
                // this matches the row whose id equals entityId.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM operator_subscriptions WHERE ? = id")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, entityId)
                    // Column positions are looked up by name once, before stepping, so the SELECT
                    // * column order does not have to match the entity's constructor order. A
                    // missing column throws here, before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
                    val _columnIndexOfSubscrPartner: Int = getColumnIndexOrThrow(_stmt,
                            "subscr_partner")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfValidTill: Int = getColumnIndexOrThrow(_stmt, "valid_till")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfNameRu: Int = getColumnIndexOrThrow(_stmt, "name_ru")
                    val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "short_name")
                    val _columnIndexOfShortNameRu: Int = getColumnIndexOrThrow(_stmt,
                            "short_name_ru")
                    val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt,
                            "primary_color")
                    val _columnIndexOfPrimaryColorDark: Int = getColumnIndexOrThrow(_stmt,
                            "primary_color_dark")
                    val _columnIndexOfPrimaryColorText: Int = getColumnIndexOrThrow(_stmt,
                            "primary_color_text")
                    val _columnIndexOfPrimaryColorTextDark: Int = getColumnIndexOrThrow(_stmt,
                            "primary_color_text_dark")
                    val _columnIndexOfSecondaryColor: Int = getColumnIndexOrThrow(_stmt,
                            "secondary_color")
                    val _columnIndexOfSecondaryColorDark: Int = getColumnIndexOrThrow(_stmt,
                            "secondary_color_dark")
                    val _columnIndexOfSecondaryColorText: Int = getColumnIndexOrThrow(_stmt,
                            "secondary_color_text")
                    val _columnIndexOfSecondaryColorTextDark: Int = getColumnIndexOrThrow(_stmt,
                            "secondary_color_text_dark")
                    val _columnIndexOfUrlLogo: Int = getColumnIndexOrThrow(_stmt, "url_logo")
                    val _columnIndexOfUrlLogoDark: Int = getColumnIndexOrThrow(_stmt, "url_logo_dark")
                    val _columnIndexOfUrlLogoMini: Int = getColumnIndexOrThrow(_stmt, "url_logo_mini")
                    val _columnIndexOfUrlLogoMiniDark: Int = getColumnIndexOrThrow(_stmt,
                            "url_logo_mini_dark")
                    val _result: OperatorSubscriptionEntity
                    // Only the first row is read, and any further rows are ignored. When no row
                    // matches, step() returns false, which leads to the error branch.
                    if (_stmt.step()) {
                        val _tmpId: Long
                        // id, subscr_partner, status and valid_till are read directly, with no
                        // isNull check, and go into non-null locals. Every other column is allowed
                        // to be null.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpHost: String?
                        if (_stmt.isNull(_columnIndexOfHost)) {
                            _tmpHost = null
                        } else {
                            _tmpHost = _stmt.getText(_columnIndexOfHost)
                        }
                        val _tmpSubscrPartner: String
                        _tmpSubscrPartner = _stmt.getText(_columnIndexOfSubscrPartner)
                        val _tmpStatus: Int
                        // status is read as a 64-bit integer and narrowed with toInt(). A stored 5
                        // becomes 5, but a value outside the Int range keeps only its low 32 bits.
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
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
                        // The eight colour columns and four logo columns below repeat the same
                        // null-to-null mapping. Adding a column means adding an index lookup
                        // above, a read here, and an argument in the matching position of the
                        // constructor call.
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
                        // Arguments are positional, so their order must match the entity's
                        // constructor exactly. Swapping two String? values such as name and
                        // name_ru would still compile but would mix up the data.
                        _result = OperatorSubscriptionEntity(_tmpId,_tmpHost,_tmpSubscrPartner,_tmpStatus,_tmpType,_tmpValidTill,_tmpName,_tmpNameRu,_tmpShortName,_tmpShortNameRu,_tmpPrimaryColor,_tmpPrimaryColorDark,_tmpPrimaryColorText,_tmpPrimaryColorTextDark,_tmpSecondaryColor,_tmpSecondaryColorDark,_tmpSecondaryColorText,_tmpSecondaryColorTextDark,_tmpUrlLogo,_tmpUrlLogoDark,_tmpUrlLogoMini,_tmpUrlLogoMiniDark)
                    } else {
                        // error() throws IllegalStateException, so an unknown id surfaces as an
                        // exception rather than as a null result.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.calvovel.android.core.models.room.OperatorSubscriptionEntity'.")
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed after the entity is built and before it reaches the caller.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
