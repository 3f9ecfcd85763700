package ru.calvovel.android.core.db.room.operator.subscriptions

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity

/**
 * Room's implementation of OperatorSubscriptionsDao (the code Room generates for the DAO, written
 * out here). getById has a non-null result, so a missing row throws IllegalStateException.
 */
internal class OperatorSubscriptionsDao_Impl(
    __db: RoomDatabase,
) : OperatorSubscriptionsDao() {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfOperatorSubscriptionEntity: EntityInsertAdapter<OperatorSubscriptionEntity> =
        object : EntityInsertAdapter<OperatorSubscriptionEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `operator_subscriptions` (`id`,`host`,`subscr_partner`,`status`,`type`,`valid_till`,`name`,`name_ru`,`short_name`,`short_name_ru`,`primary_color`,`primary_color_dark`,`primary_color_text`,`primary_color_text_dark`,`secondary_color`,`secondary_color_dark`,`secondary_color_text`,`secondary_color_text_dark`,`url_logo`,`url_logo_dark`,`url_logo_mini`,`url_logo_mini_dark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: OperatorSubscriptionEntity) {
                statement.bindLong(1, entity.id)
                entity.host?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                statement.bindText(3, entity.subscriptionPartner)
                statement.bindLong(4, entity.status.toLong())
                entity.type?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                statement.bindLong(6, entity.validTill)
                entity.name?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                entity.nameRu?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                entity.shortName?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
                entity.shortNameRu?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
                entity.primaryColor?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
                entity.primaryColorDark?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
                entity.primaryColorText?.let { statement.bindText(13, it) } ?: statement.bindNull(13)
                entity.primaryColorTextDark?.let { statement.bindText(14, it) } ?: statement.bindNull(14)
                entity.secondaryColor?.let { statement.bindText(15, it) } ?: statement.bindNull(15)
                entity.secondaryColorDark?.let { statement.bindText(16, it) } ?: statement.bindNull(16)
                entity.secondaryColorText?.let { statement.bindText(17, it) } ?: statement.bindNull(17)
                entity.secondaryColorTextDark?.let { statement.bindText(18, it) } ?: statement.bindNull(18)
                entity.urlLogo?.let { statement.bindText(19, it) } ?: statement.bindNull(19)
                entity.urlLogoDark?.let { statement.bindText(20, it) } ?: statement.bindNull(20)
                entity.urlLogoMini?.let { statement.bindText(21, it) } ?: statement.bindNull(21)
                entity.urlLogoMiniDark?.let { statement.bindText(22, it) } ?: statement.bindNull(22)
            }
        }

    // The insert adapter, read by merged lambda hubs (insertAll's transaction body).
    internal val entityInsertAdapter: EntityInsertAdapter<OperatorSubscriptionEntity>
        get() = __insertAdapterOfOperatorSubscriptionEntity

    public override fun getAll(): List<OperatorSubscriptionEntity> =
        performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM operator_subscriptions")
            try {
                val _result: MutableList<OperatorSubscriptionEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(read(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    public override fun getById(id: Long): OperatorSubscriptionEntity =
        performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM operator_subscriptions WHERE ? = id")
            try {
                _stmt.bindLong(1, id)
                if (_stmt.step()) {
                    read(_stmt)
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <ru.calvovel.android.core.models.room.OperatorSubscriptionEntity>.")
                }
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun getAllCount(): Int =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM operator_subscriptions")
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun insertAll(operatorSubscriptions: List<OperatorSubscriptionEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfOperatorSubscriptionEntity.insert(_connection, operatorSubscriptions)
        }

    public override suspend fun deleteAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM operator_subscriptions")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun deleteAndInsert(operatorSubscriptions: List<OperatorSubscriptionEntity>): Unit =
        performInTransactionSuspending(__db) {
            super.deleteAndInsert(operatorSubscriptions)
        }

    private fun read(_stmt: SQLiteStatement): OperatorSubscriptionEntity {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfSubscriptionPartner: Int = getColumnIndexOrThrow(_stmt, "subscr_partner")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValidTill: Int = getColumnIndexOrThrow(_stmt, "valid_till")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameRu: Int = getColumnIndexOrThrow(_stmt, "name_ru")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "short_name")
        val _columnIndexOfShortNameRu: Int = getColumnIndexOrThrow(_stmt, "short_name_ru")
        val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primary_color")
        val _columnIndexOfPrimaryColorDark: Int = getColumnIndexOrThrow(_stmt, "primary_color_dark")
        val _columnIndexOfPrimaryColorText: Int = getColumnIndexOrThrow(_stmt, "primary_color_text")
        val _columnIndexOfPrimaryColorTextDark: Int = getColumnIndexOrThrow(_stmt, "primary_color_text_dark")
        val _columnIndexOfSecondaryColor: Int = getColumnIndexOrThrow(_stmt, "secondary_color")
        val _columnIndexOfSecondaryColorDark: Int = getColumnIndexOrThrow(_stmt, "secondary_color_dark")
        val _columnIndexOfSecondaryColorText: Int = getColumnIndexOrThrow(_stmt, "secondary_color_text")
        val _columnIndexOfSecondaryColorTextDark: Int = getColumnIndexOrThrow(_stmt, "secondary_color_text_dark")
        val _columnIndexOfUrlLogo: Int = getColumnIndexOrThrow(_stmt, "url_logo")
        val _columnIndexOfUrlLogoDark: Int = getColumnIndexOrThrow(_stmt, "url_logo_dark")
        val _columnIndexOfUrlLogoMini: Int = getColumnIndexOrThrow(_stmt, "url_logo_mini")
        val _columnIndexOfUrlLogoMiniDark: Int = getColumnIndexOrThrow(_stmt, "url_logo_mini_dark")
        return OperatorSubscriptionEntity(
            id = _stmt.getLong(_columnIndexOfId),
            host = if (_stmt.isNull(_columnIndexOfHost)) null else _stmt.getText(_columnIndexOfHost),
            subscriptionPartner = _stmt.getText(_columnIndexOfSubscriptionPartner),
            status = _stmt.getLong(_columnIndexOfStatus).toInt(),
            type = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType),
            validTill = _stmt.getLong(_columnIndexOfValidTill),
            name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
            nameRu = if (_stmt.isNull(_columnIndexOfNameRu)) null else _stmt.getText(_columnIndexOfNameRu),
            shortName = if (_stmt.isNull(_columnIndexOfShortName)) null else _stmt.getText(_columnIndexOfShortName),
            shortNameRu = if (_stmt.isNull(_columnIndexOfShortNameRu)) null else _stmt.getText(_columnIndexOfShortNameRu),
            primaryColor = if (_stmt.isNull(_columnIndexOfPrimaryColor)) null else _stmt.getText(_columnIndexOfPrimaryColor),
            primaryColorDark = if (_stmt.isNull(_columnIndexOfPrimaryColorDark)) null else _stmt.getText(_columnIndexOfPrimaryColorDark),
            primaryColorText = if (_stmt.isNull(_columnIndexOfPrimaryColorText)) null else _stmt.getText(_columnIndexOfPrimaryColorText),
            primaryColorTextDark = if (_stmt.isNull(_columnIndexOfPrimaryColorTextDark)) null else _stmt.getText(_columnIndexOfPrimaryColorTextDark),
            secondaryColor = if (_stmt.isNull(_columnIndexOfSecondaryColor)) null else _stmt.getText(_columnIndexOfSecondaryColor),
            secondaryColorDark = if (_stmt.isNull(_columnIndexOfSecondaryColorDark)) null else _stmt.getText(_columnIndexOfSecondaryColorDark),
            secondaryColorText = if (_stmt.isNull(_columnIndexOfSecondaryColorText)) null else _stmt.getText(_columnIndexOfSecondaryColorText),
            secondaryColorTextDark = if (_stmt.isNull(_columnIndexOfSecondaryColorTextDark)) null else _stmt.getText(_columnIndexOfSecondaryColorTextDark),
            urlLogo = if (_stmt.isNull(_columnIndexOfUrlLogo)) null else _stmt.getText(_columnIndexOfUrlLogo),
            urlLogoDark = if (_stmt.isNull(_columnIndexOfUrlLogoDark)) null else _stmt.getText(_columnIndexOfUrlLogoDark),
            urlLogoMini = if (_stmt.isNull(_columnIndexOfUrlLogoMini)) null else _stmt.getText(_columnIndexOfUrlLogoMini),
            urlLogoMiniDark = if (_stmt.isNull(_columnIndexOfUrlLogoMiniDark)) null else _stmt.getText(_columnIndexOfUrlLogoMiniDark),
        )
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
