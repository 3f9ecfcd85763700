/*
 * Join row linking a sequence to one of its subsequences, stored by ORMLite with both ends as
 * foreign keys. The two columns form a unique combination, and the primary key is a string built
 * from the two ids.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;

@DatabaseTable(tableName = SequenceToSubsequence.TABLE_NAME, daoClass = ThreadCheckBaseDao.class)
public class SequenceToSubsequence {
    public static final String TABLE_NAME = "SequenceToSubsequence";
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";
    public static final String COLUMN_SUB_SEQUENCE_ID = "sub_sequence_id";

    @SuppressWarnings("unused")
    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;

    /**
     * Foreign fields keep only the id in the column, so a loaded row may hold a sequence with just
     * its id set.
     */
    @DatabaseField(columnName = COLUMN_SEQUENCE_ID, foreign = true, uniqueCombo = true)
    private Sequence sequence;

    @DatabaseField(columnName = COLUMN_SUB_SEQUENCE_ID, foreign = true, uniqueCombo = true)
    private Sequence subsequence;

    public SequenceToSubsequence() {}

    public SequenceToSubsequence(Sequence sequence, Sequence subsequence) {
        this.sequence = sequence;
        this.subsequence = subsequence;
    }

    /**
     * ORMLite reads the key through this getter because of useGetSet. When it is unset, the key is
     * built from both ids, so sequence 7 and subsequence 42 give "7/42". Both ends must be set
     * before the first call.
     */
    @SuppressWarnings("unused")
    public String getId() {
        if (id == null) {
            this.id = this.sequence.getId() + "/" + this.subsequence.getId();
        }
        return id;
    }

    @SuppressWarnings("unused")
    public Sequence getSequence() {
        return sequence;
    }

    @SuppressWarnings("unused")
    public Sequence getSubsequence() {
        return subsequence;
    }

    @SuppressWarnings("unused")
    public void setId(String id) {
        this.id = id;
    }
}
