package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.review.CommentsContentType

@Parcelize
@Serializable
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    @Parcelize
    @Serializable
    data class ChooseChapterBottomSheet(
        val bookId: Long,
        val screenId: String,
        val selectedChapterId: Long,
        val contentType: CommentsContentType
    ) : ComposeScreen(false)

    /**
     * A plain class, not a data class, so two instances are never equal by value.
     */
    @Parcelize
    @Serializable
    class CloudInfoScreen : ComposeScreen(true)
}
