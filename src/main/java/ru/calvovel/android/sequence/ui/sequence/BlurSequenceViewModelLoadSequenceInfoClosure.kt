/*
 * Loads a series and publishes the screen state: Loading first, Error if the first request returns
 * null, otherwise full data built from both scenario results plus locale, currency and user flags.
 * After that it starts the series page campaign.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.sequence.ui.stateholders.formNewestArtData

/**
 * Загружаем информацию о серии и выставляем состояние экрана
 */
internal class BlurSequenceViewModelLoadSequenceInfoClosure(
    private val model: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.uiState.value = SequenceUiState.Loading
        val body = model.getSequenceInfoScenario(model.sequenceId)
        if (body == null) {
            model.uiState.value = SequenceUiState.Error
            return
        }
        // Runs only once the body exists, since it takes the body and the coroutine scope for its
        // own loading.
        val sequenceInfo = model.loadSequenceInfoScenario(scope, body)
        model.uiState.value = body.toSequenceUiData(
            sequenceInfo.parentName,
            sequenceInfo.topArtCover,
            sequenceInfo.detailedBookDomains?.map {
                it.formNewestArtData(model.artSliderItemMapper, model.localeHelper.currentLocale)
            }?.toImmutableList(),
            sequenceInfo.sequencePrice,
            model.ltCurrencyManager.currency.symbol,
            model.isNotAutoregUserUseCase(),
        )
        // Not reached on the Error path, so the campaign starts only for a loaded series.
        model.startCampaignUseCase(IxreNiaCampaign.SeriesPageView)
    }
}
