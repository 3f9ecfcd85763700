/*
 * Runs one of two statements on the connection passed at invoke, chosen by kind, with the
 * constructor's value bound as the only parameter. For kind 0 the value is an art type, and the
 * rows are mapped by column name into a list of ReadReportDbEntity. For any other kind the value
 * becomes the new goal and Unit is returned. Each prepared statement is closed in a finally block,
 * so it is released on success and when an exception escapes.
 */
package ru.calvovel.android.core.db.room.readreport

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.room.ReadReportDbEntity

// kind 0 selects root read reports of an art type, any other kind updates the read goal
class ReadReportSelectFunction(
    private val value: Int,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        when (kind) {
            0 -> {
                val statement =
                    connection.prepare("SELECT * FROM read_report WHERE art_type = ? AND parent_uuid IS NULL")
                try {
                    statement.bindLong(1, value.toLong())
                    // Indices are looked up by name once, before the loop, so the mapping does not
                    // depend on column order; a missing column throws before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
                    val consumptionQuantityIndex = getColumnIndexOrThrow(statement, "consumption_quantity")
                    val promilleIndex = getColumnIndexOrThrow(statement, "promille")
                    val eventsCountIndex = getColumnIndexOrThrow(statement, "events_count")
                    val artTypeIndex = getColumnIndexOrThrow(statement, "art_type")
                    val ownershipTypeIndex = getColumnIndexOrThrow(statement, "ownership_type")
                    val readAtIndex = getColumnIndexOrThrow(statement, "read_at")
                    val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                    val parentUuidIndex = getColumnIndexOrThrow(statement, "parent_uuid")
                    val isDraftIndex = getColumnIndexOrThrow(statement, "is_draft")
                    val chapterIndexIndex = getColumnIndexOrThrow(statement, "chapter_index")
                    val list = ArrayList<ReadReportDbEntity>()
                    // Each step moves to the next matching row; with no matches the loop is
                    // skipped and an empty list is returned.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val bookId = statement.getLong(bookIdIndex)
                        val consumptionQuantity = statement.getLong(consumptionQuantityIndex)
                        // Stored as a 64-bit integer but kept as Int, so the value is truncated by
                        // toInt.
                        val promille = statement.getLong(promilleIndex).toInt()
                        val eventsCount = statement.getLong(eventsCountIndex)
                        val artType = statement.getLong(artTypeIndex).toInt()
                        val ownershipType = statement.getLong(ownershipTypeIndex).toInt()
                        val readAt = statement.getLong(readAtIndex)
                        // Nullable columns are checked with isNull first, because reading them
                        // with getLong would turn a NULL into 0.
                        val chapterId: Long? =
                            if (statement.isNull(chapterIdIndex)) null else statement.getLong(chapterIdIndex)
                        val parentUuid: String? =
                            if (statement.isNull(parentUuidIndex)) null else statement.getText(parentUuidIndex)
                        // Any nonzero stored value counts as a draft, so 1 and 2 both give true
                        // and 0 gives false.
                        val isDraft = statement.getLong(isDraftIndex).toInt() != 0
                        val chapterIndex: Int? =
                            if (statement.isNull(chapterIndexIndex)) null else statement.getLong(chapterIndexIndex).toInt()
                        list.add(
                            ReadReportDbEntity(
                                id, bookId, consumptionQuantity, promille, eventsCount, artType,
                                ownershipType, readAt, chapterId, parentUuid, isDraft, chapterIndex
                            )
                        )
                    }
                    // Returning here still runs the finally block, so the statement is closed
                    // before the list reaches the caller.
                    return list
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Only the row with id 0 is updated; if that row does not exist, nothing changes
                // and no error is raised.
                val statement = connection.prepare("UPDATE read_goal SET goal_to_read = ? WHERE id = 0")
                try {
                    statement.bindLong(1, value.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
