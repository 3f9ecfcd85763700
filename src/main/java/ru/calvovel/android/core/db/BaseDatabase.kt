/*
 * Declares a generic operation to clear the table that backs a given entity class.
 */
package ru.calvovel.android.core.db

interface BaseDatabase {
    fun <T> clearTable(dataClass: Class<T>)
}
