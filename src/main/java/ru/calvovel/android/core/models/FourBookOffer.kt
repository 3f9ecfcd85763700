/*
 * Holds a four-book offer (its list of arts, expiry time in milliseconds and a present price) and
 * carries it between Android components as a Parcelable. The present flag is set only by the
 * constructor or the presentPrice setter. equals, hashCode and sameOfferWithDifferentPrice all
 * ignore id. writeToParcel and CREATOR must keep the same field order. getCollectionId maps the
 * present price onto a collection id by stepping down price thresholds.
 */
package ru.calvovel.android.core.models

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.TimeUnit

data class FourBookOffer(
    var id: Long = 0,
    private val mArts: MutableList<String> = mutableListOf(),
    var validTillMillis: Long = 0,
    private var mPresentPrice: Float = 0f,
    private var hasPresent: Boolean = false
) : Parcelable {

    /**
     * Returns the backing list itself as a read-only view, so later addArt calls show up in it.
     */
    val arts: List<String>
        get() = mArts

    var presentPrice: Float
        get() = mPresentPrice
        set(value) {
            mPresentPrice = value
            // Float.MAX_VALUE means "no present"; it leaves the flag as it was
            if (value != Float.MAX_VALUE) {
                hasPresent = true
            }
        }

    /**
     * A null art is skipped; duplicates are kept.
     */
    fun addArt(art: String?) {
        art?.let {
            mArts.add(art)
        }
    }

    fun hasArts() = arts.isNotEmpty()

    fun hasPresent() = hasPresent

    /**
     * Compares expiry, present price, flag and arts but not id; price uses Float.compareTo, so two
     * NaN prices count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FourBookOffer

        if (validTillMillis != other.validTillMillis) return false
        if (presentPrice.compareTo(other.presentPrice) != 0) return false
        if (hasPresent != other.hasPresent) return false
        if (arts != other.arts) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, leaving id out, so equal offers hash alike.
     */
    override fun hashCode(): Int {
        var result = arts.hashCode()
        result = 31 * result + validTillMillis.hashCode()
        result = 31 * result + (if (presentPrice != 0f) presentPrice.hashCode() else 0)
        result = 31 * result + (if (hasPresent) 1 else 0)
        return result
    }

    /**
     * Runs the same checks as equals without the present price, so two offers differing only in
     * price give true.
     */
    fun sameOfferWithDifferentPrice(other: FourBookOffer?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (validTillMillis != other.validTillMillis) return false
        if (hasPresent != other.hasPresent) return false
        if (arts != other.arts) return false
        return true
    }

    override fun toString(): String {
        return "FourBookOffer(id=$id, mArts=$arts, validTillMillis=$validTillMillis, " +
            "mPresentPrice=$presentPrice, hasPresent=$hasPresent)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in CREATOR.createFromParcel; the flag is written as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeStringList(arts)
        dest.writeLong(validTillMillis)
        dest.writeFloat(presentPrice)
        dest.writeInt(if (hasPresent) 1 else 0)
    }

    /**
     * Steps the limit down from 349 with the id starting at 77: 349 and above gives 77, and 299 to
     * 348 gives 76. Below that the limit jumps to 229 and falls by 10 per id, so 229 to 298 gives
     * 75, and a price of 100 ends at limit 99 with id 62. The lowest result is 53, reached when
     * the limit hits 9.
     */
    @Suppress("MagicNumber")
    fun getCollectionId(): Long {
        var limit = 349f
        var presentCollectionId: Long = 77

        var stop = false
        var searchByTen = true
        while (!stop) {
            if (presentPrice - limit >= 0) {
                stop = true
                searchByTen = false
            } else {
                presentCollectionId--
                limit -= 50f
            }

            // Reached only on the first loop's third pass; searchByTen stays true, so the ten-step
            // loop starts from 229.
            if (limit == 249f) {
                limit -= 20f
                stop = true
            }
        }

        while (searchByTen) {
            if (presentPrice - limit >= 0) {
                searchByTen = false
            } else {
                presentCollectionId--
                limit -= 10f
            }
            if (limit <= 9) {
                searchByTen = false
            }
        }
        return presentCollectionId
    }

    companion object {
        @Suppress("unused")
        @Deprecated("Используется в старой миграции")
        fun initFourBookOfferAvailableToSelectBook(
            fourBookOffer: FourBookOffer,
            offerData: OfferData
        ) {
            // Converts the seconds timestamp to milliseconds; the !! on price and artBasket throws
            // if either is null.
            fourBookOffer.validTillMillis = TimeUnit.SECONDS.toMillis(1) * offerData.validTillTimestamp
            // Goes through the setter, so hasPresent becomes true unless the price is
            // Float.MAX_VALUE.
            fourBookOffer.presentPrice = offerData.price!!
            fourBookOffer.id = offerData.id
            offerData.artBasket!!.forEach { art ->
                fourBookOffer.addArt(art)
            }
        }

        const val FOUR_BOOK_AVAILABLE_TO_SELECT_CLASS_ID = 2

        @JvmField
        val CREATOR: Parcelable.Creator<FourBookOffer> = object : Parcelable.Creator<FourBookOffer> {
            // Reads values in writeToParcel order and passes the flag straight to the constructor,
            // bypassing the presentPrice setter.
            override fun createFromParcel(parcel: Parcel): FourBookOffer {
                return FourBookOffer(
                    parcel.readLong(),
                    parcel.createStringArrayList() as MutableList<String>,
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FourBookOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
