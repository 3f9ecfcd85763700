/*
 * Pushes the webtoon upsell host fragment for the next chapter on top of the current screen
 * without hiding it.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellHostFragment
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellParams

class WebtoonUpsellAction(
    private val bookId: Long,
    private val chapterId: Long,
    private val nextChapterId: Long?,
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // Returns early when the upsell host is already on top, so repeated triggers do not stack
        // copies.
        if (navigation.currentFragment is WebtoonUpsellHostFragment) return
        // The source is fixed to SourceInternal.Unknown, and a null nextChapterId is passed
        // through as is.
        val nextChapter = WebtoonUpsellParams.NextChapter(
            bookId,
            SourceInternal.Unknown,
            chapterId,
            nextChapterId,
        )

        navigation.pushFragmentWithoutHidePrevious(
            WebtoonUpsellHostFragment.newInstance(nextChapter)
        )
    }
}
