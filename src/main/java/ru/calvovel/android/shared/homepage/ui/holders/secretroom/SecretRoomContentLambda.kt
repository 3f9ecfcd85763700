/*
 * Packs two unrelated callbacks into one Function2 and picks one by classId. With classId 0, the
 * callback is a composable body. It collects the holder's block flow and the view model's secret
 * books state. It returns early when there is no block. Otherwise it remembers two click callbacks
 * and draws SecretRoomSlider. With any other classId, p1 is read as a fragment result Bundle, and
 * its book id is passed to the my-books view model to hide that book.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.auth.presentation.login.profile.ProfileActionsFunction
import ru.calvovel.android.miniartblock.ui.BlockItemClickFunction
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

// classId 0 renders the secret room block content; any other id handles the "hide from my books" result.
class SecretRoomContentLambda(
    val target: Any?,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The arguments mean different things per branch: for 0, a Composer and the changed bit flags;
     * otherwise the first argument is ignored and the second is a Bundle.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (this.classId) {
            0 -> {
                val holder = target as SecretRoomViewHolder
                val composer = p0 as Composer
                val changed = p1 as Int
                // The body runs only if the composer decides to execute, given whether the low
                // changed bits differ from 0b0010; when it does not, the else branch skips the
                // group and keeps what was drawn before.
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        // Every exit after this start, including the early return for a missing
                        // block, must call traceEventEnd so start and end stay paired.
                        traceEventStart(2090664297, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder.<anonymous>.<anonymous>.<anonymous> (SecretRoomViewHolder.kt:33)")
                    }
                    val blockUiModelState = holder.blockStateFlow.collectAsStateWithLifecycle()
                    val secretRoomBlockState = (holder.viewModel as SecretRoomViewHolderViewModel).secretBooksState.collectAsStateWithLifecycle()
                    // A null block means there is nothing to draw; a block of any other type would
                    // fail this cast instead.
                    val block = blockUiModelState.value?.contentBlock as ContentBlockSecretRoomSlider?
                    if (block == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    val title = block.title
                    val secretRoomBlock = secretRoomBlockState.value as SecretRoomBlockState
                    val subTitle = block.subTitle
                    // The callback is rebuilt on first composition, when the remembered value is
                    // Composer.Empty, or when the holder instance or block changed; otherwise the
                    // remembered instance is reused, so the slider gets a stable lambda.
                    val bookClickInvalid = composer.changedInstance(holder) or composer.changed(block)
                    var onBookClick = composer.rememberedValue()
                    if (bookClickInvalid || onBookClick === Composer.Empty) {
                        onBookClick = BlockItemClickFunction(1, holder, block)
                        composer.updateRememberedValue(onBookClick)
                    }
                    // The remembered slots are read in call order: the first holds the book click
                    // callback and this one the show-all callback, so swapping these blocks would
                    // swap their stored values.
                    val showAllInvalid = composer.changedInstance(holder) or composer.changed(block)
                    var onShowAll = composer.rememberedValue()
                    if (showAllInvalid || onShowAll === Composer.Empty) {
                        onShowAll = ProfileActionsFunction(5, holder, block)
                        composer.updateRememberedValue(onShowAll)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SecretRoomSlider(
                        secretRoomBlock,
                        title,
                        subTitle,
                        onBookClick as (Any?, Any?) -> Unit,
                        onShowAll as () -> Unit
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val fragment = target as MyBooksFragment
                val bundle = p1 as Bundle
                // getLong returns 0 when the key is missing, so a Bundle without
                // KEY_RESULT_BOOK_ID sends a hide event for id 0.
                val hiddenBookId = bundle.getLong("KEY_RESULT_BOOK_ID")
                fragment.getMyBooksViewModel().sendHideFromMyBooksEvent(hiddenBookId)
                return Unit
            }
        }
    }
}
