/*
 * Suspending contract to save, read (possibly null) or remove the last sign-in method.
 */
package ru.calvovel.android.lastlogin.domain

import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

interface LastAuthoriseRepository {

    suspend fun setLastAuthorise(authoriseType: LastAuthoriseType)

    suspend fun getLastAuthorise(): LastAuthoriseType?

    suspend fun remove()
}
