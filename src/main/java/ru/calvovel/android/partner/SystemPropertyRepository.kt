package ru.calvovel.android.partner

/**
 * Declares a lookup of a system property string by key, with a nullable result.
 */
interface SystemPropertyRepository {

    fun getSystemProperty(key: String): String?
}
