/*
 * A shape given by an integer radius and a float stroke width.
 */
package xyz.dramenia.ui;

public interface CornerRadius2 {
    int STABLE = 0;

    int getRadius();

    float getStrokeWidth();
}
