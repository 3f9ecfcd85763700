/*
 * Does one of two unrelated jobs, chosen by kind. On a SupportSQLiteDatabase it caps the database
 * size at value. On an SQLiteConnection it reads the art_paper_books row whose id equals value
 * into an ArtPaperEntity. The read path prepares one statement, binds the id, resolves each column
 * index by name, steps once and maps the row, passing the JSON text columns through
 * ArtPaperBookConverters. The caller must pass the object type that matches kind, or the cast
 * throws.
 */
package androidx.room.support

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.paper.ArtPaperEntity
import ru.calvovel.android.core.db.room.paper.CharacteristicsPaperEntity
import ru.calvovel.android.core.db.room.paper.PersonPaperEntity
import ru.calvovel.android.core.db.room.paper.PricesPaperEntity
import ru.calvovel.android.core.db.room.typeconverters.ArtPaperBookConverters

public class PaperBookQueryLambda(
    val value: Long,
    val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        // kind 0 sets the maximum database size, any other kind loads a paper book by id
        if (kind == 0) {
            val db = p1 as SupportSQLiteDatabase
            // setMaximumSize returns the resulting limit, which the database may round to a
            // multiple of its page size, so the caller gets that value rather than the requested
            // one.
            return db.setMaximumSize(this.value)
        }
        // Any non-zero kind takes this path; passing a SupportSQLiteDatabase here throws
        // ClassCastException.
        val _connection = p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM art_paper_books WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Statement parameters are 1-based, so value (for example 42) fills the single
            // placeholder in the id comparison.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, this.value)
            // Indexes are looked up by name before stepping, so a missing column throws here and
            // the finally block still closes the statement.
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfReferralLink: Int =
                getColumnIndexOrThrow(_stmt, "referral_link")
            val _columnIndexOfTitle: Int =
                getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfPersons: Int =
                getColumnIndexOrThrow(_stmt, "persons_json")
            val _columnIndexOfDescription: Int =
                getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfPrices: Int =
                getColumnIndexOrThrow(_stmt, "prices_json")
            val _columnIndexOfCoverImageUrl: Int =
                getColumnIndexOrThrow(_stmt, "cover_image_url")
            val _columnIndexOfImageUrls: Int =
                getColumnIndexOrThrow(_stmt, "image_urls_json")
            val _columnIndexOfPublisher: Int =
                getColumnIndexOrThrow(_stmt, "publisher")
            val _columnIndexOfPublishingYear: Int =
                getColumnIndexOrThrow(_stmt, "publishing_year")
            val _columnIndexOfMinAgeLimit: Int =
                getColumnIndexOrThrow(_stmt, "min_age_limit")
            val _columnIndexOfCharacteristics: Int =
                getColumnIndexOrThrow(_stmt, "characteristics_json")
            val _result: ArtPaperEntity?
            if (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpReferralLink: String
                // referral_link, min_age_limit and characteristics_json are read into non-null
                // locals without an isNull check, unlike the optional columns around them.
                _tmpReferralLink = _stmt.getText(_columnIndexOfReferralLink)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfPersons)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfPersons)
                }
                // The column text, or null when the column is NULL, goes to the converter, and its
                // result is stored on the entity as is.
                val _tmpPersons: List<PersonPaperEntity?>? =
                    ArtPaperBookConverters.toPersons(_tmp)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfPrices)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfPrices)
                }
                val _tmpPrices: PricesPaperEntity? =
                    ArtPaperBookConverters.toPrices(_tmp_1)
                val _tmpCoverImageUrl: String?
                if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
                    _tmpCoverImageUrl = null
                } else {
                    _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
                }
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfImageUrls)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfImageUrls)
                }
                val _tmpImageUrls: List<String?>? =
                    ArtPaperBookConverters.toImageUrls(_tmp_2)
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
                    // The column is read as a 64-bit integer and narrowed with toInt, so a value
                    // outside Int range wraps instead of failing; a value that fits in Int passes
                    // unchanged.
                    _tmpPublishingYear = _stmt.getLong(_columnIndexOfPublishingYear).toInt()
                }
                val _tmpMinAgeLimit: Int
                _tmpMinAgeLimit = _stmt.getLong(_columnIndexOfMinAgeLimit).toInt()
                val _tmp_3: String
                _tmp_3 = _stmt.getText(_columnIndexOfCharacteristics)
                val _tmpCharacteristics: CharacteristicsPaperEntity? =
                    ArtPaperBookConverters.toCharacteristics(_tmp_3)
                // Arguments are positional and follow the entity's parameter order, so reordering
                // the entity's constructor means reordering this call.
                _result =
                    ArtPaperEntity(_tmpId, _tmpReferralLink, _tmpTitle, _tmpPersons,
                        _tmpDescription, _tmpPrices, _tmpCoverImageUrl, _tmpImageUrls,
                        _tmpPublisher, _tmpPublishingYear, _tmpMinAgeLimit, _tmpCharacteristics)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the prepared statement whether the row was found,
            // missing, or a read threw.
            _stmt.close()
        }
    }
}
