/*
 * Pairs a tab name with a new random UUID for each instance. Two openings of the same tab are
 * therefore unequal, and StateFlow does not drop the repeat.
 */
package ru.calvovel.android.shared.homepage.domain.repository

import java.util.UUID

data class TabOpener(
    val tabName: String,
    val uuid: String = UUID.randomUUID().toString()
)
