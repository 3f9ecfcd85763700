/*
 * Holds PDF reader display settings. Gson maps them to and from the JSON keys in SerializedName,
 * and Android parcels carry them as six ints in a fixed order. init builds an instance from stored
 * preferences with a default for each field, and the copy constructor duplicates an existing
 * style. isSyncSettings is marked Transient, so Gson leaves it out of JSON, but it is still
 * parcelled and still compared in equals.
 */
package ru.calvovel.android.network.models.reader

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.jvm.Transient

import ru.calvovel.android.core.preferences.LTPreferences

data class ReaderPdfStyle(
    @SerializedName("brightness_lvl")
    var brightness: Int,
    @SerializedName("br_gesture_enabled")
    var brightnessByGesture: Boolean,
    @SerializedName("rev_tapzone")
    var isInverseTap: Boolean,
    @Transient
    var isSyncSettings: Boolean,
    @SerializedName("show_status_bar")
    var showStatusBar: Boolean,

    @SerializedName("animation_setting")
    var animationType: Int
) : Parcelable {

    /**
     * Copies the six fields one by one; they are all primitives, so the copy shares no mutable
     * state with the source.
     */
    constructor(style: ReaderPdfStyle) : this(
        style.brightness,
        style.brightnessByGesture,
        style.isInverseTap,
        style.isSyncSettings,
        style.showStatusBar,
        style.animationType
    )

    /**
     * Reads in exactly the order writeToParcel writes: brightness, then four booleans stored as 1
     * or 0, then animationType. Any stored value other than 1 reads as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        parcel.readInt()
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<ReaderPdfStyle> = object : Parcelable.Creator<ReaderPdfStyle> {
            override fun createFromParcel(source: Parcel) = ReaderPdfStyle(source)
            override fun newArray(size: Int): Array<ReaderPdfStyle?> = arrayOfNulls(size)
        }

        const val DEFAULT_BRIGHTNESS = 50

        // Missing preference keys fall back to defaults: brightness 50, inverse tap off, sync on,
        // status bar hidden and animation type 0. The gesture flag defaults to the negation of the
        // argument, so passing true makes it default to false.
        @JvmStatic
        fun init(isDefaultFalseBrightnessByGesture: Boolean): ReaderPdfStyle {

            return ReaderPdfStyle(
                brightness = LTPreferences.getInstance().getInt(
                    "ru.calvovel.android.reader.entities.PdfReaderStyle.Brightness",
                    DEFAULT_BRIGHTNESS
                ),
                brightnessByGesture = LTPreferences.getInstance().getBoolean(
                    "ru.calvovel.android.reader.entities.PdfReaderStyle.SetBrightnessByGesture",
                    true != isDefaultFalseBrightnessByGesture
                ),
                isInverseTap = LTPreferences.getInstance().getBoolean(
                    "ru.calvovel.android.reader.entities.PdfReaderStyle.InverseTap",
                    false
                ),
                isSyncSettings = LTPreferences.getInstance().getBoolean(
                    "ru.calvovel.android.reader.entities.PdfReaderStyle.SetSyncSettings",
                    true
                ),
                showStatusBar = LTPreferences.getInstance().getBoolean(
                    "ru.calvovel.android.reader.entities.PdfReaderStyle.ShowStatusBar",
                    false
                ),
                animationType = LTPreferences.getInstance().getInt(
                    "ru.calvovel.android.reader.entities.PdfReaderStyle.AnimationType",
                    0
                )
            )
        }
    }

    /**
     * Checks the same six fields the constructor takes, including isSyncSettings. Two styles that
     * differ only in that JSON-excluded flag are therefore not equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ReaderPdfStyle) return false
        if (brightness != o.brightness) return false
        if (brightnessByGesture != o.brightnessByGesture) return false
        if (isInverseTap != o.isInverseTap) return false
        if (isSyncSettings != o.isSyncSettings) return false
        if (showStatusBar != o.showStatusBar) return false
        return animationType == o.animationType
    }

    /**
     * Combines the same fields equals checks, using a multiplier of 31, so equal styles get equal
     * hashes. Every field is a var, so changing one changes the hash of a style already stored as
     * a map key or set element.
     */
    override fun hashCode(): Int {
        var result = brightness
        result = 31 * result + brightnessByGesture.hashCode()
        result = 31 * result + isInverseTap.hashCode()
        result = 31 * result + isSyncSettings.hashCode()
        result = 31 * result + showStatusBar.hashCode()
        result = 31 * result + animationType
        return result
    }

    override fun toString(): String =
        "ReaderPdfStyle(" +
            "brightness=$brightness, " +
            "brightnessByGesture=$brightnessByGesture, " +
            "isInverseTap=$isInverseTap, " +
            "isSyncSettings=$isSyncSettings, " +
            "showStatusBar=$showStatusBar, " +
            "animationType=$animationType" +
            ")"

    /**
     * Zero because nothing written contains a file descriptor.
     */
    override fun describeContents() = 0
    /**
     * The order must match the Parcel constructor; reordering only one side would shift every
     * later field into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(brightness)
        dest.writeInt(if (brightnessByGesture) 1 else 0)
        dest.writeInt(if (isInverseTap) 1 else 0)
        dest.writeInt(if (isSyncSettings) 1 else 0)
        dest.writeInt(if (showStatusBar) 1 else 0)
        dest.writeInt(animationType)
    }
}
