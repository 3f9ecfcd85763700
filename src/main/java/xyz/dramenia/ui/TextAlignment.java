/*
 * Three horizontal text alignments; the enum has no fields or behaviour.
 */
package xyz.dramenia.ui;

public enum TextAlignment {
    Center,
    Left,
    Right;

    TextAlignment() {
    }
}
