/*
 * Wraps the per-genre top-art groups that make up a user's statistics.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.profile.domain.GenreTopArts

data class UserStatictic(
    val genres: List<GenreTopArts>,
)
