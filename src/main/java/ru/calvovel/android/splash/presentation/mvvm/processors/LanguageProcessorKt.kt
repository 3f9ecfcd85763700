/*
 * Declares one internal compile-time string constant, visible only within this Kotlin module.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

internal const val CONTENT_LANGUAGE = "ru"
