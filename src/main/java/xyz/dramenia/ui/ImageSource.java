package xyz.dramenia.ui;

/**
 * Whether an image is the default one or imported.
 */
public enum ImageSource {
    Default,
    Imported;

}
