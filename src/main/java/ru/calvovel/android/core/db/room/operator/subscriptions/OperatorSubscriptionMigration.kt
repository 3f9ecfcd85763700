/*
 * Upgrades the operator_subscriptions table to migration version 7 by adding fourteen nullable
 * text columns for names, button, slider and subscription colors, then filling them from a default
 * brand config delivered as a JSON list. collectRelevantData reads each existing row's
 * subscr_partner token and id, and matches each token to a config with the same sToken, producing
 * two parallel lists. migrate then walks the table a second time: fillContentValues builds one set
 * of values per row and hands it to execInsert, which updates the row whose id sits at the shared
 * index and then advances that index. The pairing relies on both SELECTs returning the rows in the
 * same order.
 */
package ru.calvovel.android.core.db.room.operator.subscriptions

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.models.remoteConfig.OperatorSubscriptionBrandConfig
import ru.calvovel.android.logger.Logger

/**
 * The provider is read once per migrate call to obtain the default brand config JSON.
 */
internal class OperatorSubscriptionMigration(
    private val defaultBrandConfigProvider: MigrationProvider,
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = MIGRATE_VERSION

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The columns are added before any data is read so the later UPDATE can write them; each
        // defaults to NULL, which is also what rows without a matching config keep.
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `toggle_name_ru` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `toggle_name_global` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `display_name_ru` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `display_name_global` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `read_button_col` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `read_button_text_col` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `default_button_col` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `default_button_text_col` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `default_button_col_night` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `default_button_text_col_night` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `subscr_slider_col` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `subscr_slider_col_night` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `my_subscr_col` TEXT DEFAULT NULL ")
        actualDatabase.execSQL("ALTER TABLE `operator_subscriptions` ADD COLUMN `my_subscr_col_night` TEXT DEFAULT NULL ")
        // The JSON must decode as a list of OperatorSubscriptionBrandConfig; a decoding failure
        // throws out of migrate after the columns have already been added.
        val json = defaultBrandConfigProvider.provideDefaultBrandConfig()
        val defaultBrandConfigs = Json.decodeFromString(
            ListSerializer(OperatorSubscriptionBrandConfig.serializer()), json
        )
        // first holds row ids and second holds the matched config or null, both in row order, so
        // element n of each describes the same row.
        val migrationResult: Pair<List<Long>, List<OperatorSubscriptionBrandConfig?>> =
            collectRelevantData(actualDatabase, defaultBrandConfigs)
        // This second pass reads the same table; the n-th row it yields is updated using the n-th
        // id gathered by collectRelevantData.
        actualDatabase.query("SELECT * FROM `operator_subscriptions`").use { cursor ->
            fillContentValues(
                cursor,
                migrationResult.second,
                { values ->
                    execInsert(
                        actualDatabase,
                        migrationResult.first,
                        values
                    )
                }
            )
        }
    }

    /**
     * Returns two empty lists when the table does not exist. Example: rows (id 5, token "a") and
     * (id 9, token "b") with a config only for "b" give ([5, 9], [null, configB]).
     */
    private fun collectRelevantData(
        actualDatabase: SupportSQLiteDatabase,
        defaultBrandConfigs: List<OperatorSubscriptionBrandConfig>
    ): Pair<List<Long>, List<OperatorSubscriptionBrandConfig?>> {
        val restoredIds = mutableListOf<Long>()
        val subscriptionTokens = mutableListOf<String>()

        if (actualDatabase.isTableExists("operator_subscriptions")) {
            actualDatabase.query("SELECT `subscr_partner`, `id` FROM `operator_subscriptions`")
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                        // absent from the result.
                        val token: String = cursor.getString(cursor.getColumnIndexOrThrow(OPERATOR_SUBSCR_COL))
                        subscriptionTokens.add(token)
                        val id: Long = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COL))
                        restoredIds.add(id)
                    }
                }
        }
        // firstOrNull keeps the first config when several share an sToken, and yields null when
        // none matches.
        val defaultConfigsInc = subscriptionTokens.map { subscriptionToken ->
            defaultBrandConfigs.firstOrNull { it.sToken == subscriptionToken }
        }

        return Pair(restoredIds, defaultConfigsInc)
    }

    // Position of the row being migrated; advanced after each row is written
    private var index = 0
    /**
     * One ContentValues is reused for every row and cleared after each callback, so the callback
     * must be done with the values before it returns. Configs are looked up by the shared index,
     * which only execInsert advances.
     */
    private fun fillContentValues(
        cursor: Cursor,
        defaultBrandConfigs: List<OperatorSubscriptionBrandConfig?>,
        callback: (ContentValues) -> Unit
    ) {
        val contentValues = ContentValues()

        while (cursor.moveToNext()) {
            // A null config puts null into every column, leaving that row's new columns NULL.
            contentValues.put(
                "toggle_name_ru",
                defaultBrandConfigs[index]?.toggleNameRu
            )
            contentValues.put(
                "toggle_name_global",
                defaultBrandConfigs[index]?.toggleNameGlobal
            )
            contentValues.put(
                "display_name_ru",
                defaultBrandConfigs[index]?.displayNameRu
            )
            contentValues.put(
                "display_name_global",
                defaultBrandConfigs[index]?.displayNameGlobal
            )
            contentValues.put(
                "read_button_col",
                defaultBrandConfigs[index]?.readButtonColor
            )
            contentValues.put(
                "read_button_text_col",
                defaultBrandConfigs[index]?.readButtonTextColor
            )
            contentValues.put(
                "default_button_col",
                defaultBrandConfigs[index]?.defaultButtonColor
            )
            contentValues.put(
                "default_button_text_col",
                defaultBrandConfigs[index]?.defaultButtonTextColor
            )
            contentValues.put(
                "default_button_col_night",
                defaultBrandConfigs[index]?.defaultButtonColorNight
            )
            contentValues.put(
                "default_button_text_col_night",
                defaultBrandConfigs[index]?.defaultButtonTextColorNight
            )
            contentValues.put(
                "subscr_slider_col",
                defaultBrandConfigs[index]?.subscriptionSliderColor
            )
            contentValues.put(
                "subscr_slider_col_night",
                defaultBrandConfigs[index]?.subscriptionSliderColorNight
            )
            contentValues.put(
                "my_subscr_col",
                defaultBrandConfigs[index]?.mySubscriptionColor
            )
            contentValues.put(
                "my_subscr_col_night",
                defaultBrandConfigs[index]?.mySubscriptionColorNight
            )

            // The callback is execInsert, which increments index, so the next iteration reads the
            // next config.
            callback.invoke(contentValues)
            contentValues.clear()
        }
    }

    /**
     * Runs an UPDATE, not an insert, on the single row whose id is restoredIds[index].
     */
    private fun execInsert(actualDatabase: SupportSQLiteDatabase, restoredIds: List<Long>, values: ContentValues) {
        actualDatabase.update(
            "operator_subscriptions",
            SQLiteDatabase.CONFLICT_NONE,
            values,
            "`id` = ?",
            arrayOf<Any?>(restoredIds[index])
        )
        // Advancing here keeps index in step with fillContentValues, which reads the same counter
        // for its config lookups.
        index++
    }

    /**
     * Uses the exception message as the error text; toString turns a null message into the text
     * "null".
     */
    override fun migrationErrorMessage(e: SQLiteException): String = e.message.toString()

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    companion object {
        private const val OPERATOR_SUBSCR_COL = "subscr_partner"
        private const val ID_COL = "id"
        const val MIGRATE_VERSION = 7
    }
}
