/*
 * A single no-argument suspend action, called directly as repository() from a coroutine.
 */
package ru.calvovel.android.paper.domain

interface ClearWelvoViaDetailsRepository {
    suspend operator fun invoke()
}
