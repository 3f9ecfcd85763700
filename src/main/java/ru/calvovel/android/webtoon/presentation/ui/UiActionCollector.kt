/*
 * Turns each UiAction from WebtoonViewModel into a side effect on the host fragment: it either
 * closes the reader through the activity's back handling or opens the upsell screen through the
 * fragment's navigator.
 */
package ru.calvovel.android.webtoon.presentation.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel.UiAction

internal class UiActionCollector(
    private val fragment: WebtoonHostFragment
) : FlowCollector<UiAction> {

    override suspend fun emit(value: UiAction) {
        when (value) {
            is UiAction.CloseReader -> {
                // requireActivity throws if the fragment is no longer attached.
                fragment.requireActivity().onBackPressed()
            }

            is UiAction.ShowUpsell -> {
                // The three ids are passed in order: parent webtoon, upsell next chapter, current
                // chapter.
                fragment.appNavigator.openWebtoonUpsellNextChapterScreen(
                    value.parentWebtoonId,
                    value.upsellNextChapterId,
                    value.currentChapterId
                )
            }
        }
    }
}
