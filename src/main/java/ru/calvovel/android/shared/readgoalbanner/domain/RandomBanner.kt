/*
 * Picks one of three fixed banners at random on each call. Each banner pairs a title string
 * resource with a drawable resource.
 */
package ru.calvovel.android.shared.readgoalbanner.domain

import ru.calvovel.android.strings.R

internal fun getSelveNixRandomBanner(): SelveNixBanner {
    val banners =
        listOf(
            SelveNixBanner(
                title = R.string.read_goal_banner_title_first,
                image = ru.calvovel.android.shared.readgoalbanner.R.drawable.image_boy,
            ),
            SelveNixBanner(
                title = R.string.read_goal_banner_title_second,
                image = ru.calvovel.android.shared.readgoalbanner.R.drawable.image_notes,
            ),
            SelveNixBanner(
                title = R.string.read_goal_banner_title_third,
                image = ru.calvovel.android.shared.readgoalbanner.R.drawable.image_girl,
            ),
        )

    // Kotlin's default Random picks the banner, so repeated calls can return the same one. The
    // list is never empty, so this call cannot throw.
    return banners.random()
}
