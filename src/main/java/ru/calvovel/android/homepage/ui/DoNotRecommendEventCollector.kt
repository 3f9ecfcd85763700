/*
 * Reacts to each do-not-recommend book event by showing a fixed snackbar message through the view
 * model's snackbar provider; the event's contents are never read.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventData
import ru.calvovel.android.strings.R

class DoNotRecommendEventCollector(private val viewModel: HomepageViewModel): FlowCollector<DoNotRecommendBookEventData> {
    override suspend fun emit(value: DoNotRecommendBookEventData) {
        viewModel.snackbarDependencyProvider.showMessage(R.string.will_no_longer_appear_in_your_recommendations)
    }
}
