/*
 * Puts submitted star data into the owner's answer, then calls the owner's change callback.
 */
package xyz.dramenia.ui

import kotlin.jvm.internal.Lambda

class SubmitAnswersLambda(val owner: ScreenshotField) : Lambda<Unit>(1),
    (List<FeedbackStarData>) -> Unit {
    override fun invoke(data: List<FeedbackStarData>) {
        owner.answer.assignItems(data)
        ScreenshotField.DEFAULT_INDEX
        owner.callbacks().onChanged(owner)
    }
}
