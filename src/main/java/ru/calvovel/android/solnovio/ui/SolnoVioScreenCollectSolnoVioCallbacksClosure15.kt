/*
 * Exposes showReplies as a one-argument function that passes its Long, named userId, through.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure15(
    private val viewModel: SolnoVioViewModel
) : (Long) -> Unit {
    override fun invoke(userId: Long) {
        viewModel.showReplies(userId)
    }
}
