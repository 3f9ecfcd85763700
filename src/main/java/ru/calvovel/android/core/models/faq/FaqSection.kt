/*
 * Maps a faq_sections row through ORMLite: a section id as primary key, its category id and a
 * title.
 */
package ru.calvovel.android.core.models.faq

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = FaqSection.TABLE_NAME)
class FaqSection(
    @DatabaseField(columnName = COLUMN_ID, id = true)
    val id: Long,
    @DatabaseField(columnName = COLUMN_CATEGORY_ID)
    val categoryId: Long,
    @DatabaseField(columnName = COLUMN_TITLE)
    val title: String,
) {
    /**
     * ORMLite creates objects through this no-argument constructor, and loaded column values
     * replace these defaults.
     */
    constructor() : this(0, 0, "")

    companion object {
        const val TABLE_NAME = "faq_sections"
        const val COLUMN_ID: String = "id"
        const val COLUMN_CATEGORY_ID: String = "category_id"
        const val COLUMN_TITLE: String = "title"
    }
}
