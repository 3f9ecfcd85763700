/*
 * Holds the PDF reader's settings: brightness, gesture brightness, inverted tap zones, a sync
 * flag, status bar visibility and animation type. init builds an instance from LTPreferences,
 * falling back to defaults. Gson maps the properties to JSON keys. Parcel support writes each
 * boolean as a 1 or 0 int, in constructor order.
 */
package ru.calvovel.android.reader.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.calvovel.android.core.preferences.LTPreferences

data class ReaderPdfStyle(
        @SerializedName("brightness_lvl") var brightness: Int,
        @SerializedName("br_gesture_enabled") var setBrightnessByGesture: Boolean,
        @SerializedName("rev_tapzone") var isInverseTap: Boolean,
        @Transient var isSyncSettings: Boolean,
        @SerializedName("show_status_bar") var showStatusBar: Boolean,
        @SerializedName("animation_setting") var animationType: Int
) : Parcelable {

    companion object {
        /**
         * The preference keys are built from this prefix. Changing any of these strings loses
         * stored values, and init then returns the defaults.
         */
        private const val PDF_STYLE_PREFIX = "ru.calvovel.android.reader.entities.PdfReaderStyle"

        private const val BRIGHTNESS = "$PDF_STYLE_PREFIX.Brightness"
        private const val SET_BRIGHTNESS_BY_GESTURE = "$PDF_STYLE_PREFIX.SetBrightnessByGesture"
        private const val INVERSE_TAP_ZONE = "$PDF_STYLE_PREFIX.InverseTap"
        private const val SET_SYNC_SETTINGS = "$PDF_STYLE_PREFIX.SetSyncSettings"
        private const val SHOW_STATUS_BAR = "$PDF_STYLE_PREFIX.ShowStatusBar"
        private const val ANIMATION_TYPE = "$PDF_STYLE_PREFIX.AnimationType"

        /**
         * 50.toInt() is just 50. init uses it when no brightness is stored.
         */
        const val DEFAULT_BRIGHTNESS = 50.toInt()

        @JvmStatic
        fun init(): ReaderPdfStyle {
            val brightness = LTPreferences.getInstance().getInt(BRIGHTNESS, DEFAULT_BRIGHTNESS)
            val setBrightnessByGesture = LTPreferences.getInstance().getBoolean(SET_BRIGHTNESS_BY_GESTURE, true)
            val isInverseTap = LTPreferences.getInstance().getBoolean(INVERSE_TAP_ZONE, false)
            val isSyncSettings = LTPreferences.getInstance().getBoolean(SET_SYNC_SETTINGS, true)
            val showStatusBar = LTPreferences.getInstance().getBoolean(SHOW_STATUS_BAR, false)
            val animationType = LTPreferences.getInstance().getInt(ANIMATION_TYPE, 0)

            return ReaderPdfStyle(brightness, setBrightnessByGesture, isInverseTap, isSyncSettings, showStatusBar, animationType)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReaderPdfStyle> = object : Parcelable.Creator<ReaderPdfStyle> {
            override fun createFromParcel(source: Parcel): ReaderPdfStyle = ReaderPdfStyle(source)
            override fun newArray(size: Int): Array<ReaderPdfStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * All properties are Int or Boolean, so reassigning them on the copy leaves the source
     * unchanged.
     */
    constructor(style: ReaderPdfStyle) : this(style.brightness, style.setBrightnessByGesture, style.isInverseTap, style.isSyncSettings, style.showStatusBar, style.animationType)

    /**
     * Compares all six constructor properties. This must stay in step with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReaderPdfStyle

        if (brightness != other.brightness) return false
        if (setBrightnessByGesture != other.setBrightnessByGesture) return false
        if (isInverseTap != other.isInverseTap) return false
        if (isSyncSettings != other.isSyncSettings) return false
        if (showStatusBar != other.showStatusBar) return false
        return animationType == other.animationType
    }

    /**
     * Uses the same fields as equals, animationType included.
     */
    override fun hashCode(): Int {
        // Boolean.hashCode() gives 1231 for true and 1237 for false, and the arithmetic wraps on
        // overflow. Example: brightness 50, all flags false, animationType 0 gives 2787, 87634,
        // 2717891, 84255858, and finally 2611931598, which wraps to -1683035698.
        var result = brightness
        result = 31 * result + setBrightnessByGesture.hashCode()
        result = 31 * result + isInverseTap.hashCode()
        result = 31 * result + isSyncSettings.hashCode()
        result = 31 * result + showStatusBar.hashCode()
        result = 31 * result + animationType
        return result
    }

    /**
     * Reads in writeToParcel order. Any int other than 1 decodes as false.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    /**
     * The write order must match the Parcel constructor exactly, so a new field needs the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(brightness)
        writeInt((if (setBrightnessByGesture) 1 else 0))
        writeInt((if (isInverseTap) 1 else 0))
        writeInt((if (isSyncSettings) 1 else 0))
        writeInt((if (showStatusBar) 1 else 0))
        writeInt(animationType)
    }
}
