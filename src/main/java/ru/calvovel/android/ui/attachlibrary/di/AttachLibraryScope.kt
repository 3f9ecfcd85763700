/*
 * Holds the one name that the holder uses as both the Koin scope id and its qualifier.
 */
package ru.calvovel.android.ui.attachlibrary.di

internal const val ATTACH_LIBRARY_SCOPE_NAME = "attach_library_scope"
