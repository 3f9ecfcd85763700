/*
 * Keeps two stored composable lambdas that draw ReviewHeader with fixed sample data, one for each
 * ReviewType used here: Review and Reply.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable

import ru.calvovel.android.reviews.ui.compose.ReviewType

internal object ComposableSingletonsReviewHeaderKt {
    /**
     * Review-type header for a verified user with a null avatar URL, so the header is drawn
     * without any image address.
     */
    internal val lambda250191865: @Composable () -> Unit = {
        ReviewHeader(
            reviewType = ReviewType.Review,
            reviewHeaderUiState = ReviewHeaderUiState(
                reviewId = 0L,
                userId = 0L,
                userAvatarUrl = null,
                userDisplayName = "Irina L.",
                publicationDate = "26 сен 2025",
                isUserVerified = true
            ),
            reviewItemCallbacks = ReviewItemCallbacks.stub
        )
    }

    /**
     * Reply-type header with an avatar URL and an unverified user; the publication date string is
     * handed to the header as given, without any parsing here.
     */
    internal val lambda1217140317: @Composable () -> Unit = {
        ReviewHeader(
            reviewType = ReviewType.Reply,
            reviewHeaderUiState = ReviewHeaderUiState(
                reviewId = 1L,
                userId = 1L,
                userAvatarUrl = "https://images.example/small_Boris.png",
                userDisplayName = "Boris T.",
                publicationDate = "1 тыс.",
                isUserVerified = false
            ),
            reviewItemCallbacks = ReviewItemCallbacks.stub
        )
    }

}
