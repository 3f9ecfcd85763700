/*
 * Likes the quote with this uuid through the view model's use case.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

private suspend fun sendLikeRequest(
    model: QuotesItemViewModel, uuid: String
) {
    model.likeQuoteUseCase.invoke(uuid)
}
