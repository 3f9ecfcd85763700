/*
 * Maps a faq_categories row through ORMLite, keyed by id and holding only a title.
 */
package ru.calvovel.android.core.models.faq

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = FaqCategory.TABLE_NAME)
class FaqCategory(
    @DatabaseField(columnName = COLUMN_ID, id = true)
    val id: Long,
    @DatabaseField(columnName = COLUMN_TITLE)
    val title: String,
) {
    /**
     * ORMLite needs this no-argument constructor to create rows before it fills their fields.
     */
    constructor() : this(0, "")

    companion object {
        const val TABLE_NAME = "faq_categories"
        const val COLUMN_ID: String = "id"
        const val COLUMN_TITLE: String = "title"
    }
}
