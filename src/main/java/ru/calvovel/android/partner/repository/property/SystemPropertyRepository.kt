/*
 * Declares a lookup that returns a system property by key, or null.
 */
package ru.calvovel.android.partner.repository.property

interface SystemPropertyRepository {
    fun getSystemProperty(key: String): String?
}
