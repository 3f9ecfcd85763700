/*
 * Loads asset text by path, nullable, and resolves attribute names to ids.
 */
package ru.calvovel.android.customdebug.domain.repository

interface ResourceRepository {
    fun getAssetsData(path: String): String?
    fun getAttrIdentifier(attrName: String): Int
}
