/*
 * Names three horizontal portions of a reader screen: left, center and right.
 */
package ru.calvovel.android.reader.gesture.reader

enum class ScreenPortion {
    LEFT, CENTER, RIGHT
}
