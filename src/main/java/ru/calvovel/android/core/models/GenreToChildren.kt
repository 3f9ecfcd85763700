/*
 * ORMLite link row pairing a parent genre with a child genre under a generated id. Equality and
 * hash use only the two genres and ignore id, so two rows linking the same pair count as equal,
 * for example in a set.
 */
package ru.calvovel.android.core.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.models.genre.Genre

@DatabaseTable(tableName = GenreToChildren.TABLE_NAME)
class GenreToChildren {

    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private var id: Long? = null

    @DatabaseField(columnName = COLUMN_PARENT_ID, foreign = true)
    var parent: Genre? = null

    @DatabaseField(columnName = COLUMN_CHILD_ID, foreign = true)
    var child: Genre? = null

    constructor()

    constructor(parent: Genre, child: Genre) {
        this.parent = parent
        this.child = child
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (other?.javaClass != GenreToChildren::class.java) return false
        other as GenreToChildren
        if (parent != other.parent) return false
        if (child != other.child) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode of a null genre is 0, so a link with both genres null hashes to 0.
        return parent.hashCode() * 31 + child.hashCode()
    }

    companion object {
        const val TABLE_NAME = "GenreToChildren"
        const val COLUMN_ID = "_id"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_CHILD_ID = "child_id"
    }
}
