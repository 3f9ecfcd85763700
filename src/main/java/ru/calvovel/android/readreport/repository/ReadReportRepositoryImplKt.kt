/*
 * Holds one compile-time constant shared within this module.
 */
package ru.calvovel.android.readreport.repository

/**
 * As a const, its value is inlined at each use inside the module.
 */
internal const val CHUNK_SIZE = 50
