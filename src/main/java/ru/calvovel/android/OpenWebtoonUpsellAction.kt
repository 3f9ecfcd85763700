/*
 * Starts the webtoon upsell flow for the stored book's available chapters, pushed without hiding
 * the previous fragment.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellHostFragment
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellParams

/**
 * Pushes WebtoonUpsellHostFragment unless it is already the current fragment.
 */
internal class OpenWebtoonUpsellAction(
    private val bookId: Long,
    private val source: SourceInternal,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // Only the top fragment is checked, so an upsell host lower in the stack does not stop a
        // second one from being pushed.
        if (navigation.getCurrentFragment() is WebtoonUpsellHostFragment) return
        // The stored book id becomes parentWebtoonId.
        val args = WebtoonUpsellParams.AvailableChapters(parentWebtoonId = bookId, sourceInternal = source)
        navigation.pushFragmentWithoutHidePrevious(
            WebtoonUpsellHostFragment.newInstance(args),
        )
    }
}
