/*
 * Stores one parent-to-child edge between two GenreDomain rows for ORMLite, keyed by an id the
 * database generates. Equality and hash use only parent and child, so an unsaved edge equals a
 * saved one with the same pair.
 */
package ru.calvovel.android.core.models.genre

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = GenreToChildren.TABLE_NAME)
class GenreToChildren() {

	companion object {
		const val TABLE_NAME = "GenreToChildren"
		const val COLUMN_ID = "_id"
		const val COLUMN_PARENT_ID = "parent_id"
		const val COLUMN_CHILD_ID = "child_id"
	}

	/**
	 * Stays 0 until ORMLite assigns the generated value on insert.
	 */
	@DatabaseField(columnName = COLUMN_ID, generatedId = true)
	private var id = 0L

	@DatabaseField(columnName = COLUMN_PARENT_ID, foreign = true)
	lateinit var parent: GenreDomain

	@DatabaseField(columnName = COLUMN_CHILD_ID, foreign = true)
	lateinit var child: GenreDomain

	constructor(parent: GenreDomain, child: GenreDomain): this() {
		this.parent = parent
		this.child = child
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GenreToChildren) return false

		return (parent == other.parent && child == other.child)
	}

	override fun hashCode(): Int {
		var result = parent.hashCode()
		result = 31 * result + child.hashCode()
		return result
	}
}
