/*
 * Maps an ORMLite row linking one author to one sequence, both stored as foreign columns. The
 * primary key is built lazily from the author's catalitId and the sequence id, so both must be set
 * before the id is first read.
 */
package ru.calvovel.android.core.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao

@DatabaseTable(daoClass = ThreadCheckBaseDao::class, tableName = AuthorToSequence.TABLE_NAME)
class AuthorToSequence {
    companion object {
        const val COLUMN_AUTHOR_ID = "author_id"
        const val COLUMN_SEQUENCE_ID = "sequence_id"
        const val TABLE_NAME = "AuthorToSequence"
    }

    @DatabaseField(
        columnName = "_id",
        id = true,
        useGetSet = true
    )
    var id: String? = null
        get() {
            if (field == null) {
                // For example, catalitId "12" and sequence id 7 give "12/7"; a null author or
                // sequence throws here.
                field = author!!.catalitId + "/" + sequence!!.id
            }
            return field
        }

    /**
     * uniqueCombo on both columns forbids a repeated author and sequence pair.
     */
    @DatabaseField(
        columnName = COLUMN_AUTHOR_ID,
        foreign = true,
        uniqueCombo = true,
        foreignColumnName = "_id"
    )
    var author: Author? = null
        private set

    @DatabaseField(
        columnName = COLUMN_SEQUENCE_ID,
        foreign = true,
        uniqueCombo = true
    )
    var sequence: Sequence? = null
        private set

    constructor() {}
    constructor(author: Author?, sequence: Sequence?) {
        this.author = author
        this.sequence = sequence
    }
}
