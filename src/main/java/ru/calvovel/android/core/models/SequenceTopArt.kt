/*
 * ORMLite table and Gson-mapped model for a sequence's top art entry, implementing TopArt over
 * nullable backing fields. Gson fills hubId, cover, availability, available date and name from
 * JSON, while rowId, generated by the database, and authors carry Expose with both directions
 * turned off. sequence links each row to its parent Sequence as a foreign key that is refreshed on
 * load. Equality and hashing cover the JSON-backed fields but leave out rowId, authors and
 * sequence.
 */
package ru.calvovel.android.core.models

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = SequenceTopArt.TABLE_NAME)
class SequenceTopArt : TopArt {

    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_HUB_ID)
    override var hubId: Long = 0
        /**
         * Only the constructors and reflection by Gson or ORMLite assign hubId.
         */
        private set

    @SerializedName(COLUMN_COVER)
    @DatabaseField(columnName = COLUMN_COVER)
    private var coverUrlField: String? = null

    @SerializedName("available")
    @DatabaseField(columnName = COLUMN_AVAILABLE)
    private var available: Int? = null

    @SerializedName(COLUMN_AVAILABLE_DATE)
    @DatabaseField(columnName = COLUMN_AVAILABLE_DATE)
    private var availableDate: String? = null

    @SerializedName(COLUMN_NAME)
    @DatabaseField(columnName = COLUMN_NAME)
    private var titleField: String? = null

    @Expose(deserialize = false, serialize = false)
    private var authors: String? = null

    @Expose(deserialize = false, serialize = false)
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private var rowId: Long = 0

    @DatabaseField(columnName = COLUMN_SEQUENCE, foreign = true, foreignAutoRefresh = true)
    var sequence: Sequence? = null

    /**
     * Left empty so reflection-based creation gets every field at its default.
     */
    @Keep
    constructor() {
    }

    constructor(hubId: Long) {
        this.hubId = hubId
    }

    /**
     * Throws NullPointerException when no cover was set, for example after the no-argument or
     * hubId-only constructor.
     */
    override fun getCoverUrl(): String = coverUrlField!!

    fun setCover(cover: String?) {
        coverUrlField = cover
    }

    /**
     * Same non-null requirement as getCoverUrl, applied to the title.
     */
    override fun getTitle(): String = titleField!!

    /**
     * Only a stored value of exactly 1 counts as available; null or 0 gives false.
     */
    override fun getIsAvailable(): Boolean = available == 1

    constructor(id: Long, coverUrl: String, title: String) {
        this.hubId = id
        this.coverUrlField = coverUrl
        this.titleField = title
    }

    override fun isAudio(): Boolean = false

    override fun isAnyPodcast(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SequenceTopArt

        if (available != other.available) return false
        if (availableDate != other.availableDate) return false
        if (coverUrlField != other.coverUrlField) return false
        if (hubId != other.hubId) return false
        if (titleField != other.titleField) return false

        return true
    }

    /**
     * Mirrors equals field by field with the 31 multiplier, so equal objects hash the same; null
     * fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = available ?: 0
        result = 31 * result + (availableDate?.hashCode() ?: 0)
        result = 31 * result + (coverUrlField?.hashCode() ?: 0)
        result = 31 * result + hubId.hashCode()
        result = 31 * result + (titleField?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val TABLE_NAME = "simple_art"
        const val COLUMN_ID = "_id"
        const val COLUMN_HUB_ID = "hub_id"
        const val COLUMN_COVER = "cover"
        const val COLUMN_NAME = "name"
        const val COLUMN_AVAILABLE = "available"
        const val COLUMN_AVAILABLE_DATE = "available_date"
        const val COLUMN_SEQUENCE = "sequence"
    }
}
