/*
 * Holds one sequence subscription as a Long id and a name.
 */
package ru.calvovel.android.account.domain

data class SequenceSubscription(
    val id: Long,
    val name: String
) {
}
