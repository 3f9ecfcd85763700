/*
 * Two book format variants, FB_2 and FB_3.
 */
package ru.calvovel.android.core.di.managers

enum class BookExtension { FB_2, FB_3 }
