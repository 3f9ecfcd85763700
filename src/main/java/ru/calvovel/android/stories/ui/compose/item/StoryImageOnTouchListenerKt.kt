/*
 * Keeps the latest down time in one top-level value that every listener shares.
 */
package ru.calvovel.android.stories.ui.compose.item

var lastDownTime: Long = 0
