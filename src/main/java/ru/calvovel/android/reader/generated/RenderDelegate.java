package ru.calvovel.android.reader.generated;

/**
 * Engine delegate for some platform-specific tasks
 */
public abstract class RenderDelegate {
    /**
     * Maximum values of elements
     */
    public abstract ReaderSize getImageSizeForType(String resourceID, ImageType imageType);

    /**
     * Called by the engine during layout, so implementations should answer fast and keep values
     * stable between calls.
     */
    public abstract float getDefaultFontSize();

    /**
     * Default vertical line spacing in draw units
     */
    public abstract float getLineHeight();

    public abstract int spaceBetweenColumns();

    /**
     * Use justification as if "text-align = justify" for line-width alignment
     */
    public abstract boolean justificationEnabled();

    public abstract int getIndentForStyle(int styleID);

    /**
     * Name kept as the engine declares it; renaming breaks the override.
     */
    public abstract float getEmtpyLineHeight();

    public abstract boolean hyphenationEnabled();

    public abstract Alignment getAlignmentForStyle(int styleID);

    /**
     * Measures text for the given style; the returned size drives line breaking.
     */
    public abstract ReaderSize getStringSize(String text, int styleID);

    /**
     * Returns a string that changes whenever style settings change, so the engine can tell that
     * cached layout is stale.
     */
    public abstract String uniqueStringForStyle();

    /**
     * Returns multiplier for standard line spacing
     */
    public abstract float getInterlinear();

    /**
     * Returns text sizing considering current style from bookPrefs
     */
    public abstract ReaderSize getStringSizeForStyle(String text, LightStyle lightStyle);
}
