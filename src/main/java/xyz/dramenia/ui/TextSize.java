/*
 * Three text size steps: small, normal and large.
 */
package xyz.dramenia.ui;

public enum TextSize {
    Small,
    Normal,
    Large;

}
