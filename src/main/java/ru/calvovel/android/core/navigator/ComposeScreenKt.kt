/*
 * Declares a shared key; JvmName pins the Java-facing class name.
 */
@file:JvmName("ComposeScreenKt")

package ru.calvovel.android.core.navigator

const val SHOW_BOTTOM_BAR = "showBottomNavBar"
