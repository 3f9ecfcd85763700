/*
 * Maps a faq_articles row through ORMLite: an article id as primary key, its section id, title and
 * body.
 */
package ru.calvovel.android.core.models.faq

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = FaqArticle.TABLE_NAME)
class FaqArticle(
    @DatabaseField(columnName = COLUMN_ID, id = true)
    val id: Long,
    @DatabaseField(columnName = COLUMN_SECTION_ID)
    val sectionId: Long,
    @DatabaseField(columnName = COLUMN_TITLE)
    val title: String,
    @DatabaseField(columnName = COLUMN_BODY)
    val body: String,
) {
    /**
     * ORMLite creates objects through this no-argument constructor and then fills the annotated
     * fields, so these defaults are replaced on load.
     */
    constructor() : this(0, 0, "", "")

    companion object {
        const val TABLE_NAME = "faq_articles"
        const val COLUMN_ID: String = "id"
        const val COLUMN_SECTION_ID: String = "section_id"
        const val COLUMN_TITLE: String = "title"
        const val COLUMN_BODY: String = "body"
    }
}
