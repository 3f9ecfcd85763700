/*
 * Implements ArtPaperDao on a RoomDatabase using prepared SQLite statements. Writes go through two
 * insert adapters built once in init: one turns an ArtPaperEntity into a 12-column INSERT OR
 * REPLACE, passing list and object fields through ArtPaperBookConverters, and the other stores
 * paper-to-art link pairs. Reads bind an id, find column indexes by name, and rebuild entities
 * with the reverse converters. overridePapers wraps the interface's default body in one
 * transaction, so its four write calls succeed or fail together. Each statement is closed in a
 * finally block.
 */
package ru.calvovel.android.core.db.room.paper

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.typeconverters.ArtPaperBookConverters
import kotlin.reflect.KClass

/**
 * Takes the database that every query and insert in this class runs against.
 */
internal class ArtPaperDao_Impl(
    __db: RoomDatabase,
) : ArtPaperDao {
    /**
     * The shared database handle, assigned once in init and used by each perform call to get a
     * connection.
     */
    private val __db: RoomDatabase

    /**
     * Built once and reused for every insertPapers call. It holds the SQL text and the binding
     * rules for ArtPaperEntity.
     */
    private val __insertAdapterOfArtPaperEntity: EntityInsertAdapter<ArtPaperEntity>

    private val __insertAdapterOfPaperToArtEntity: EntityInsertAdapter<PaperToArtEntity>
    init {
        this.__db = __db
        // INSERT OR REPLACE means a new row whose key clashes with a stored one removes the old
        // row and stores the new one, so re-sending a paper with a known id overwrites all its
        // columns.
        this.__insertAdapterOfArtPaperEntity = object : EntityInsertAdapter<ArtPaperEntity>() {
            override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `art_paper_books` (`id`,`referral_link`,`title`,`persons_json`,`description`,`prices_json`,`cover_image_url`,`image_urls_json`,`publisher`,`publishing_year`,`min_age_limit`,`characteristics_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one entity into the slots of the query above. Slot numbers are 1-based and
            // must follow the column list in createQuery, so adding a column means updating both
            // the list and every index after it.
            override fun bind(statement: SQLiteStatement, entity: ArtPaperEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.referralLink)
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpTitle)
                }
                // The persons list is stored as text through the converter. A null result is
                // stored as SQL NULL rather than as text.
                val _tmpPersonsJson: String? = ArtPaperBookConverters.fromPersons(entity.persons)
                if (_tmpPersonsJson == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPersonsJson)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDescription)
                }
                val _tmpPricesJson: String? = ArtPaperBookConverters.fromPrices(entity.prices)
                if (_tmpPricesJson == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpPricesJson)
                }
                val _tmpCoverImageUrl: String? = entity.coverImageUrl
                if (_tmpCoverImageUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpCoverImageUrl)
                }
                val _tmpImageUrlsJson: String? = ArtPaperBookConverters.fromImageUrls(entity.imageUrls)
                if (_tmpImageUrlsJson == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpImageUrlsJson)
                }
                val _tmpPublisher: String? = entity.publisher
                if (_tmpPublisher == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpPublisher)
                }
                // publishingYear is an optional Int, while SQLite takes integers as Long, so a
                // present value is widened and a missing one becomes NULL.
                val _tmpPublishingYear: Int? = entity.publishingYear
                if (_tmpPublishingYear == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpPublishingYear.toLong())
                }
                // minAgeLimit is non-null and always bound as an integer.
                statement.bindLong(11, entity.minAgeLimit.toLong())
                // The characteristics converter's result goes straight to bindText with no null
                // branch, so this column always gets text.
                statement.bindText(12,
                        ArtPaperBookConverters.fromCharacteristics(entity.characteristics))
            }
        }
        // Reused by insertRefs. Each link is a pair of ids, and REPLACE makes a pair that clashes
        // with a stored key overwrite that row instead of failing.
        this.__insertAdapterOfPaperToArtEntity = object :
                EntityInsertAdapter<PaperToArtEntity>() {
            override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `paper_to_art` (`paper_id`,`art_id`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: PaperToArtEntity) {
                statement.bindLong(1, entity.paperId)
                statement.bindLong(2, entity.artId)
            }
        }
    }

    /**
     * Runs the interface's default body inside one transaction. The insert and delete calls it
     * makes run within that transaction, so a failure in any step leaves the art's previous links
     * and papers in place instead of a half-rewritten state.
     */
    override suspend fun overridePapers(
        artId: Long,
        papers: List<ArtPaperEntity>,
        refs: List<PaperToArtEntity>,
    ): Unit = performInTransactionSuspending(__db, {
        // Calls the default implementation in ArtPaperDao. That keeps the order of steps defined
        // in one place, the interface, with this class adding only the transaction.
        super@ArtPaperDao_Impl.overridePapers(artId,
            papers, refs)
    })

    /**
     * The flags mark the work as a write (not read-only) that runs in a transaction, so a whole
     * list is inserted together. Each entity goes through the REPLACE query of the adapter above.
     */
    public override suspend fun insertPapers(entities: List<ArtPaperEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfArtPaperEntity.insert(_connection, entities)
    }

    public override suspend fun insertRefs(entities: List<PaperToArtEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPaperToArtEntity.insert(_connection, entities)
    }

    /**
     * Returns null when no row has this id, unlike a query that throws on an empty result. The
     * flags run it as a read-only call without a transaction.
     */
    public override suspend fun getPaperById(id: Long): ArtPaperEntity? {
        val _sql: String = "SELECT * FROM art_paper_books WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfReferralLink: Int = getColumnIndexOrThrow(_stmt, "referral_link")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                // JSON-backed columns are read as raw text first, and the converters turn them
                // into objects further down.
                val _columnIndexOfPersonsJson: Int = getColumnIndexOrThrow(_stmt, "persons_json")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPricesJson: Int = getColumnIndexOrThrow(_stmt, "prices_json")
                val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt,
                    "cover_image_url")
                val _columnIndexOfImageUrlsJson: Int = getColumnIndexOrThrow(_stmt,
                    "image_urls_json")
                val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                val _columnIndexOfPublishingYear: Int = getColumnIndexOrThrow(_stmt,
                    "publishing_year")
                val _columnIndexOfMinAgeLimit: Int = getColumnIndexOrThrow(_stmt, "min_age_limit")
                val _columnIndexOfCharacteristicsJson: Int =
                        getColumnIndexOrThrow(_stmt, "characteristics_json")
                val _result: ArtPaperEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpReferralLink: String
                    _tmpReferralLink = _stmt.getText(_columnIndexOfReferralLink)
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpPersonsJson: String?
                    if (_stmt.isNull(_columnIndexOfPersonsJson)) {
                        _tmpPersonsJson = null
                    } else {
                        _tmpPersonsJson = _stmt.getText(_columnIndexOfPersonsJson)
                    }
                    // The converter gets the raw text, or null when the column is NULL. So a
                    // missing persons value reaches the entity as whatever toPersons returns for
                    // null.
                    val _tmpPersons =
                            ArtPaperBookConverters.toPersons(_tmpPersonsJson)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpPricesJson: String?
                    if (_stmt.isNull(_columnIndexOfPricesJson)) {
                        _tmpPricesJson = null
                    } else {
                        _tmpPricesJson = _stmt.getText(_columnIndexOfPricesJson)
                    }
                    val _tmpPrices =
                            ArtPaperBookConverters.toPrices(_tmpPricesJson)
                    val _tmpCoverImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
                        _tmpCoverImageUrl = null
                    } else {
                        _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
                    }
                    val _tmpImageUrlsJson: String?
                    if (_stmt.isNull(_columnIndexOfImageUrlsJson)) {
                        _tmpImageUrlsJson = null
                    } else {
                        _tmpImageUrlsJson = _stmt.getText(_columnIndexOfImageUrlsJson)
                    }
                    val _tmpImageUrls =
                            ArtPaperBookConverters.toImageUrls(_tmpImageUrlsJson)
                    val _tmpPublisher: String?
                    if (_stmt.isNull(_columnIndexOfPublisher)) {
                        _tmpPublisher = null
                    } else {
                        _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
                    }
                    val _tmpPublishingYear: Int?
                    if (_stmt.isNull(_columnIndexOfPublishingYear)) {
                        _tmpPublishingYear = null
                    } else {
                        // The stored year is read as Long and narrowed to Int, so a value outside
                        // the Int range would wrap.
                        _tmpPublishingYear = _stmt.getLong(_columnIndexOfPublishingYear).toInt()
                    }
                    val _tmpMinAgeLimit: Int
                    _tmpMinAgeLimit = _stmt.getLong(_columnIndexOfMinAgeLimit).toInt()
                    // characteristics_json is read with no isNull check, matching the insert
                    // adapter, which always binds text to this column.
                    val _tmpCharacteristicsJson: String
                    _tmpCharacteristicsJson = _stmt.getText(_columnIndexOfCharacteristicsJson)
                    _result =
                        ArtPaperEntity(_tmpId, _tmpReferralLink, _tmpTitle, _tmpPersons, _tmpDescription,
                            _tmpPrices, _tmpCoverImageUrl, _tmpImageUrls, _tmpPublisher,
                            _tmpPublishingYear, _tmpMinAgeLimit,
                            ArtPaperBookConverters.toCharacteristics(_tmpCharacteristicsJson))
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every paper linked to the art through paper_to_art, or an empty list if there are
     * none. There is no ORDER BY, so the order of the list is not fixed by the query.
     */
    public override suspend fun getPapersByArtId(artId: Long): List<ArtPaperEntity> {
        // trimMargin removes everything up to and including each leading "|", so the SQL keeps the
        // same text as the @Query on the interface, apart from the parameter marker.
        val _sql: String = """
            |
            |    SELECT papers.* FROM art_paper_books AS papers
            |    INNER JOIN paper_to_art AS refs
            |        ON papers.id = refs.paper_id
            |    WHERE refs.art_id = ?
            |    
        """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // Column names are looked up once, before the loop, and reused for every row,
                // since they stay the same across rows of one statement.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfReferralLink: Int = getColumnIndexOrThrow(_stmt, "referral_link")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPersonsJson: Int = getColumnIndexOrThrow(_stmt, "persons_json")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPricesJson: Int = getColumnIndexOrThrow(_stmt, "prices_json")
                val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt,
                    "cover_image_url")
                val _columnIndexOfImageUrlsJson: Int = getColumnIndexOrThrow(_stmt,
                    "image_urls_json")
                val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                val _columnIndexOfPublishingYear: Int = getColumnIndexOrThrow(_stmt,
                    "publishing_year")
                val _columnIndexOfMinAgeLimit: Int = getColumnIndexOrThrow(_stmt, "min_age_limit")
                val _columnIndexOfCharacteristicsJson: Int =
                        getColumnIndexOrThrow(_stmt, "characteristics_json")
                val _result: MutableList<ArtPaperEntity> = mutableListOf()
                // Each step moves to the next joined row until none remain. A paper with two link
                // rows for the same art would be added twice.
                while (_stmt.step()) {
                    val _item: ArtPaperEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpReferralLink: String
                    _tmpReferralLink = _stmt.getText(_columnIndexOfReferralLink)
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpPersonsJson: String?
                    if (_stmt.isNull(_columnIndexOfPersonsJson)) {
                        _tmpPersonsJson = null
                    } else {
                        _tmpPersonsJson = _stmt.getText(_columnIndexOfPersonsJson)
                    }
                    val _tmpPersons =
                            ArtPaperBookConverters.toPersons(_tmpPersonsJson)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpPricesJson: String?
                    if (_stmt.isNull(_columnIndexOfPricesJson)) {
                        _tmpPricesJson = null
                    } else {
                        _tmpPricesJson = _stmt.getText(_columnIndexOfPricesJson)
                    }
                    val _tmpPrices =
                            ArtPaperBookConverters.toPrices(_tmpPricesJson)
                    val _tmpCoverImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
                        _tmpCoverImageUrl = null
                    } else {
                        _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
                    }
                    val _tmpImageUrlsJson: String?
                    if (_stmt.isNull(_columnIndexOfImageUrlsJson)) {
                        _tmpImageUrlsJson = null
                    } else {
                        _tmpImageUrlsJson = _stmt.getText(_columnIndexOfImageUrlsJson)
                    }
                    val _tmpImageUrls =
                            ArtPaperBookConverters.toImageUrls(_tmpImageUrlsJson)
                    val _tmpPublisher: String?
                    if (_stmt.isNull(_columnIndexOfPublisher)) {
                        _tmpPublisher = null
                    } else {
                        _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
                    }
                    val _tmpPublishingYear: Int?
                    if (_stmt.isNull(_columnIndexOfPublishingYear)) {
                        _tmpPublishingYear = null
                    } else {
                        _tmpPublishingYear = _stmt.getLong(_columnIndexOfPublishingYear).toInt()
                    }
                    val _tmpMinAgeLimit: Int
                    _tmpMinAgeLimit = _stmt.getLong(_columnIndexOfMinAgeLimit).toInt()
                    val _tmpCharacteristicsJson: String
                    _tmpCharacteristicsJson = _stmt.getText(_columnIndexOfCharacteristicsJson)
                    // Builds a fresh entity per row with the same field mapping as getPaperById. A
                    // change to one mapping needs the same change in the other.
                    _item =
                        ArtPaperEntity(_tmpId, _tmpReferralLink, _tmpTitle, _tmpPersons, _tmpDescription,
                            _tmpPrices, _tmpCoverImageUrl, _tmpImageUrls, _tmpPublisher,
                            _tmpPublishingYear, _tmpMinAgeLimit,
                            ArtPaperBookConverters.toCharacteristics(_tmpCharacteristicsJson))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every link of the art but leaves the papers themselves. overridePapers then cleans
     * up papers that no longer have any links.
     */
    public override suspend fun deleteRefsByArtId(artId: Long) {
        val _sql: String = "DELETE FROM paper_to_art WHERE art_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // A DELETE returns no rows, so a single step runs the whole statement.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes papers that no art refers to. The LEFT JOIN keeps each paper, and where no link row
     * exists, refs.paper_id is NULL, which selects it. For example, paper 5 linked only to art 1
     * is removed once art 1's links are replaced by a set without paper 5. A paper still linked to
     * any other art is kept.
     */
    public override suspend fun deleteUnusedArtPapers() {
        val _sql: String = """
            |
            |    DELETE FROM art_paper_books
            |    WHERE id IN (
            |        SELECT id
            |        FROM art_paper_books AS papers
            |        LEFT JOIN paper_to_art AS refs
            |            ON papers.id = refs.paper_id
            |        WHERE refs.paper_id IS NULL
            |    )
            |    
        """.trimMargin()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Runs without bound arguments because the statement takes none. It affects the
                // whole table, not one art.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Lists the type converters the database has to supply to this DAO.
     */
    public companion object {
        /**
         * The list is empty because ArtPaperBookConverters is called directly by name in this
         * class rather than handed in by the database.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
