/*
 * Contract that yields the SuperSid string, returning an existing one or creating it.
 */
package ru.calvovel.android.analytic.manager.domain.repository

interface SuperSidRepository {
    fun getOrCreateSuperSid(): String
}
