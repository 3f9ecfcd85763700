package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable

import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * Holds fixed composable lambdas that render the review header in two sample states.
 */
internal object ComposableSingletonsReviewHeaderKt {
    /**
     * Covers the case with no profile picture and the changed flag set, under the MY_REVIEWS_ALL
     * review type.
     */
    internal val lambda250191865: @Composable () -> Unit = {
        ReviewHeader(
            picture = null,
            userDisplayName = "Irina L.",
            reviewDate = "26 сен 2025",
            reviewType = ReviewType.MY_REVIEWS_ALL,
            isChanged = true,
            onAuthorClick = {}
        )
    }

    /**
     * Covers a header with a profile picture, an unchanged review and the ANSWERED type; the date
     * slot here holds a non-date string.
     */
    internal val lambda1217140317: @Composable () -> Unit = {
        ReviewHeader(
            picture = ProfilePicture(
                small = "https://images.example/small_Boris.png",
                big = "https://images.example/big_Boris.png",
                id = 1
            ),
            userDisplayName = "Boris T.",
            reviewDate = "1 тыс.",
            reviewType = ReviewType.ANSWERED,
            isChanged = false,
            onAuthorClick = {}
        )
    }

}
