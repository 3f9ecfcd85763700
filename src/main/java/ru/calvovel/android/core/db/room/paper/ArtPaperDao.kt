/*
 * Declares the Room data access contract for paper entries tied to an art. There are single and
 * per-art reads, plain inserts and deletes, and one transactional method that rewrites an art's
 * links in a fixed order of calls.
 */
package ru.calvovel.android.core.db.room.paper

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ArtPaperDao {

    // Replaces the paper links of an art and drops papers that are no longer referenced.
    @Transaction
    suspend fun overridePapers(artId: Long, papers: List<ArtPaperEntity>, refs: List<PaperToArtEntity>) {
        insertPapers(papers)
        deleteRefsByArtId(artId)
        insertRefs(refs)
        // This must run after insertRefs. Run earlier, it would delete just-inserted papers whose
        // links are not stored yet.
        deleteUnusedArtPapers()
    }

    @Query("SELECT * FROM art_paper_books WHERE id = :id")
    suspend fun getPaperById(id: Long): ArtPaperEntity?

    @Query("""
    SELECT papers.* FROM art_paper_books AS papers
    INNER JOIN paper_to_art AS refs
        ON papers.id = refs.paper_id
    WHERE refs.art_id = :artId
    """)
    suspend fun getPapersByArtId(artId: Long): List<ArtPaperEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPapers(entities: List<ArtPaperEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRefs(entities: List<PaperToArtEntity>)

    @Query("DELETE FROM paper_to_art WHERE art_id = :artId")
    suspend fun deleteRefsByArtId(artId: Long)

    @Query("""
    DELETE FROM art_paper_books
    WHERE id IN (
        SELECT id
        FROM art_paper_books AS papers
        LEFT JOIN paper_to_art AS refs
            ON papers.id = refs.paper_id
        WHERE refs.paper_id IS NULL
    )
    """)
    suspend fun deleteUnusedArtPapers()
}
