/*
 * Holds a reader's display and behaviour settings, such as theme, font size, line spacing,
 * margins, colours, tap zones, page animation and sync flags. They are mapped to JSON keys through
 * Gson annotations and also travel as a Parcelable or Java-serialized object. Most members are
 * plain getter/setter pairs over these fields. Equality compares the Gson JSON of both objects
 * rather than checking fields one by one. The Parcel constructor must read values in the order
 * writeToParcel writes them.
 */
package ru.calvovel.android.network.models.reader;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OReaderBook implements Serializable, Parcelable {
    /**
     * Static and transient, so neither Gson nor Java serialization writes these constants; they
     * only seed the instance fields below.
     */
    final static public transient String DEFAULT_THEME = "light";
    final static public transient float DEFAULT_FONT_SIZE = 20f;
    final static public transient float DEFAULT_LINE_SPACING = 100f;

    @SerializedName(value = "theme_name")
    String mTheme = DEFAULT_THEME;


    @SerializedName(value = "font_size")
    float mFontSize = DEFAULT_FONT_SIZE;

    @SerializedName(value = "line_spacing")
    float mLineSpacing = DEFAULT_LINE_SPACING;
    /**
     * Typeface choice by number, starting at 1; setFont and setTypeFaceNum both write this field.
     */
    @SerializedName(value = "typeface_num")
    int typeFaceNum = 1;
    @SerializedName(value = "show_status_bar")
    boolean mShowStatusBar;

    /**
     * Starts at -1, while the other int settings start at 0.
     */
    @SerializedName(value = "brightness_lvl")
    private int mBrightness = -1;

    @SerializedName(value = "orientation_mode")
    int mOrientationSetting;
    /**
     * getLrMargins and getLRMargin both return this same value.
     */
    @SerializedName(value = "left_right_margins")
    int lr_margins;
    @SerializedName(value = "font_color")
    int mFontColor;

    @SerializedName(value = "background")
    int mBackground;

    @SerializedName(value = "zone_type")
    String mTapZonesType;

    @SerializedName(value = "show_title")
    boolean mIsShowTitle;

    @SerializedName(value = "justify")
    boolean mJustificationEnabled;

    @SerializedName(value = "hyphenation")
    boolean mHyphenationEnabled;

    @SerializedName(value = "animation_setting")
    int mAnimationType;

    @SerializedName(value = "rev_tapzone")
    boolean mTapZonesReversed;
    @SerializedName(value = "tablet_landscape_2_columns")
    boolean mTwoColumnsEnabled;
    @SerializedName(value = "br_gesture_enabled")
    boolean mBrightnessByGesture;
    @SerializedName(value = "volume_btn_mode")
    boolean mIsByVolumeButtons;
    @SerializedName(value = "custom_mode")
    boolean mIsCustomColors;

    @SerializedName(value = "onboarding_was_shown")
    private boolean onBoardingShown;

    boolean mSyncSettingsEnabled;

    /**
     * Written by both setNeedSyncDialogConfirm and setSyncConfirm, so either one changes what
     * getSyncDialogNeedConfirm returns.
     */
    @SerializedName(value = "need_sync_confirm")
    boolean mNeedSyncDialogConfirm;

    public boolean isCustomColors() {
        return mIsCustomColors;
    }

    public void setIsCustomColors(boolean customMode) {
        mIsCustomColors = customMode;
    }

    public String getTapZonesType() {
        return mTapZonesType;
    }

    public void setTapZonesType(String tapZonesType) {
        mTapZonesType = tapZonesType;
    }

    public String getTheme() {
        return mTheme;
    }

    public int getOrientationSetting() {
        return mOrientationSetting;
    }

    public void setOrientationSetting(int orientationSetting) {
        mOrientationSetting = orientationSetting;
    }

    public void setTheme(String theme) {
        mTheme = theme;
    }

    public int getLrMargins() {
        return lr_margins;
    }

    public void setLrMargins(int lrMargins) {
        lr_margins = lrMargins;
    }

    public int getBrightness() {
        return mBrightness;
    }

    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    public int getFontColor() {
        return mFontColor;
    }

    public void setFontColor(int fontColor) {
        mFontColor = fontColor;
    }

    public int getBackground() {
        return mBackground;
    }

    public void setBackground(int background) {
        mBackground = background;
    }

    public boolean isTapZonesReversed() {
        return mTapZonesReversed;
    }

    public void setTapZonesReversed(boolean tapZonesReversed) {
        mTapZonesReversed = tapZonesReversed;
    }

    public boolean needShowStatusBar() {
        return mShowStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        mShowStatusBar = showStatusBar;
    }

    public boolean isTwoColumnsEnabled() {
        return mTwoColumnsEnabled;
    }

    public void setTwoColumnsEnabled(boolean towColumnsEnabled) {
        this.mTwoColumnsEnabled = towColumnsEnabled;
    }

    public boolean isSyncSettingsEnabled() {
        return mSyncSettingsEnabled;
    }

    public void setSyncSettingsEnabled(boolean syncSettings) {
        this.mSyncSettingsEnabled = syncSettings;
    }

    public boolean isBrightnessByGesture() {
        return mBrightnessByGesture;
    }

    public void setBrightnessByGesture(boolean brightnessByGesture) {
        this.mBrightnessByGesture = brightnessByGesture;
    }

    public boolean getSyncDialogNeedConfirm() {
        return mNeedSyncDialogConfirm;
    }

    public void setNeedSyncDialogConfirm(boolean needSyncDialogConfirm) {
        this.mNeedSyncDialogConfirm = needSyncDialogConfirm;
    }

    public boolean isTurnByVolumeButtons() {
        return mIsByVolumeButtons;
    }

    public void setTurnByVolumeButtons(boolean turnByVolumeButtons) {
        this.mIsByVolumeButtons = turnByVolumeButtons;
    }

    public void setShowTitle(boolean showTitle) {
        this.mIsShowTitle = showTitle;
    }

    public boolean isShowTitle() {
        return mIsShowTitle;
    }

    public void setJustification(boolean isJustificationEnabled, boolean isTxt) {
        this.mJustificationEnabled = isJustificationEnabled;
    }

    public boolean getJustificationEnabled() {
        return mJustificationEnabled;
    }

    public boolean getHyphenationEnabled() {
        return mHyphenationEnabled;
    }

    public void setFontSize(float fontSize) {
        this.mFontSize = fontSize;
    }

    public float getFontSize() {
        return mFontSize;
    }

    public void setLineSpacing(float lineSpacing) {
        this.mLineSpacing = lineSpacing;
    }

    public int getLRMargin() {
        return lr_margins;
    }

    public int getAnimationType() {
        return mAnimationType;
    }

    public void setAnimationType(int animationType) {
        this.mAnimationType = animationType;
    }

    public void setSyncConfirm(boolean isConfirm){
        this.mNeedSyncDialogConfirm = isConfirm;
    }

    public float getLineSpacing(){
        return mLineSpacing;
    }

    /**
     * Serializes both objects to JSON and compares the strings, so every serialized field counts.
     * For example, instances differing only in font size (20.0 vs 22.0) give different "font_size"
     * values and are unequal. The instanceof test also returns false for null.
     */
    @Override
    public boolean equals(Object other){
        if (!(other instanceof OReaderBook)){
            return false;
        }

        // Both sides go through the same Gson configuration, which by default leaves out null
        // fields, so a null tap-zone type matches another null one.
        Gson gson = new GsonBuilder().create();
        String thisJson = gson.toJson(this);
        String otherJson = gson.toJson(other);

        return thisJson.equals(otherJson);
    }

    public boolean isOnBoardingShown() {
        return onBoardingShown;
    }

    public void setIsOnboardingShown(boolean isOnBoardingShown) {
        this.onBoardingShown = isOnBoardingShown;
    }

    /**
     * When Gson uses this constructor, field initializers run first, so a key missing from the
     * JSON keeps its default. For example, JSON without "font_size" still yields 20f.
     */
    public OReaderBook() {
        // default constructor
    }

    public int getTypeFaceNum() {
        return typeFaceNum;
    }

    public void setHyphenation(boolean hyphenation) {
        mHyphenationEnabled = hyphenation;
    }

    public void setFont(Typeface paramTypeface, int typefaceNum) {
        typeFaceNum = typefaceNum;
    }

    public void setTypeFaceNum(int typefaceNum) {
        typeFaceNum = typefaceNum;
    }

    /**
     * Delegates to the two-argument overload, passing true as the second argument.
     */
    public void setJustification(boolean justificationEnabled) {
        setJustification(justificationEnabled, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 fields in a fixed order of ints, bytes, strings and floats. A Parcel holds no
     * field names, so the Parcel constructor relies on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAnimationType);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.mTapZonesReversed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowStatusBar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mTwoColumnsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSyncSettingsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mBrightnessByGesture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsByVolumeButtons ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsCustomColors ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTapZonesType);
        dest.writeString(this.mTheme);
        dest.writeInt(this.mOrientationSetting);
        dest.writeInt(this.lr_margins);
        dest.writeInt(this.mFontColor);
        dest.writeInt(this.mBackground);
        dest.writeFloat(this.mFontSize);
        dest.writeFloat(this.mLineSpacing);
        dest.writeInt(this.typeFaceNum);
        dest.writeByte(this.mIsShowTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJustificationEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHyphenationEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mNeedSyncDialogConfirm ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mBrightness);
    }

    /**
     * Mirrors writeToParcel step for step. Adding, removing or reordering a read without the
     * matching write shifts every later value; for example, mTheme would then receive the tap-zone
     * string.
     */
    public OReaderBook(Parcel in) {
        this.mAnimationType = in.readInt();
        // Any non-zero byte reads as true, matching the 1/0 bytes written above.
        this.mTapZonesReversed = in.readByte() != 0;
        this.mShowStatusBar = in.readByte() != 0;
        this.mTwoColumnsEnabled = in.readByte() != 0;
        this.mSyncSettingsEnabled = in.readByte() != 0;
        this.mBrightnessByGesture = in.readByte() != 0;
        this.mIsByVolumeButtons = in.readByte() != 0;
        this.mIsCustomColors = in.readByte() != 0;
        this.mTapZonesType = in.readString();
        this.mTheme = in.readString();
        this.mOrientationSetting = in.readInt();
        this.lr_margins = in.readInt();
        this.mFontColor = in.readInt();
        this.mBackground = in.readInt();
        this.mFontSize = in.readFloat();
        this.mLineSpacing = in.readFloat();
        this.typeFaceNum = in.readInt();
        this.mIsShowTitle = in.readByte() != 0;
        this.mJustificationEnabled = in.readByte() != 0;
        this.mHyphenationEnabled = in.readByte() != 0;
        this.mNeedSyncDialogConfirm = in.readByte() != 0;
        this.mBrightness = in.readInt();
    }

    /**
     * Android calls this to rebuild instances through the Parcel constructor and to allocate typed
     * arrays of them.
     */
    public static final Creator<OReaderBook> CREATOR = new Creator<OReaderBook>() {
        @Override
        public OReaderBook createFromParcel(Parcel source) {
            return new OReaderBook(source);
        }

        @Override
        public OReaderBook[] newArray(int size) {
            return new OReaderBook[size];
        }
    };
}
