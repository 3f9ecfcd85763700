package xyz.dramenia.ui;

/**
 * Where a header image is placed relative to the content.
 */
public enum HeaderPosition {
    TopHeader,
    BottomHeader;

}
