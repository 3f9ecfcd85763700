package ru.calvovel.android.reader.generated;

/**
 * Kind of image the engine asks the render delegate to size
 */
public enum ImageType {
    RASTER;
}
