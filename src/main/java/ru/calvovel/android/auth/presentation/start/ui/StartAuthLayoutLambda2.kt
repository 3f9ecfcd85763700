/*
 * Holds two composable bodies chosen by arity, each taking a scope, the Composer and a changed
 * bitmask. Arity 0 renders StartAuthLayout from a password-visibility state and
 * StartAuthCallbacks. Any other arity renders a compact review item from a ReviewUiState and reply
 * callbacks. Each body either runs, wrapped in trace events while tracing is on, or tells the
 * composer to skip its group. first and second must hold the types their branch casts them to.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList

import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reviews.ui.compose.item.ReviewItem
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.strings.R

class StartAuthLayoutLambda2(private val arity: Int, private val first: Any, private val second: Any) : Function3<Any?, Any?, Any?, Any?> {
    
    override operator fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val isPasswordVisible = first as MutableState<Boolean>
                val callbacks = second as StartAuthCallbacks

                val columnScope = scopeArg as ColumnScope
                val __composable = composerArg as Composer
                val __changed = (changedArg as Int)

                // The body runs unless masking with 0x11 gives exactly 0x10. For __changed = 0x10
                // the first argument is false, and shouldExecute decides whether the group may be
                // skipped.
                if (__composable.shouldExecute((__changed and 0x11) != 0x10, __changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1373791438,
                            __changed,
                            -1,
                            "ru.calvovel.android.auth.presentation.start.ui.StartAuthAutoRegLayoutPreview.<anonymous> (StartAuthLayout.kt:233)"
                        )
                    }
                    StartAuthLayout(
                        isPasswordVisible = isPasswordVisible,
                        isRestorePopup = false,
                        additionalInfo = AuthAdditionalInfo(
                            titleRes = R.string.auto_user_auth_dialog_title,
                            isAutoRegPopup = true
                        ),
                        socialNetworkSelected = null,
                        callbacks = callbacks
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps whatever this group emitted in the previous composition.
                    __composable.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state = first as ReviewUiState
                val callbacks = second as WriteReplyForCommentCallbacks

                val itemScope = scopeArg as LazyItemScope
                val __composable = composerArg as Composer
                var __changed = (changedArg as Int)

                // When the bits for itemScope (0x6) are unset, this asks the composer and records
                // 0x4 if itemScope changed or 0x2 if it did not.
                if ((__changed and 0x6) == 0) {
                    __changed = __changed or (if (__composable.changed(itemScope)) 0x4 else 0x2)
                }

                // Example: __changed = 0x10 with an unchanged itemScope becomes 0x12, which masked
                // with 0x13 stays 0x12, so the first argument is false and skipping is possible. A
                // changed scope gives 0x14, which masks to 0x10 and makes the first argument true.
                if (__composable.shouldExecute((__changed and 0x13) != 0x12, __changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1911777570,
                            __changed,
                            -1,
                            "ru.calvovel.android.reviews.ui.compose.reply.layout.ReviewPartBody.<anonymous>.<anonymous>.<anonymous> (WriteReplyForCommentDataLayout.kt:125)"
                        )
                    }
                    itemScope.LitresSpacer(16.dp)
                    // The copy clears the replies, so the item shows only the review itself, in
                    // compact mode.
                    ReviewItem(
                        state = state.copy(
                            replies = emptyList()
                        ),
                        callbacks = callbacks.reviewItemCallbacks,
                        compactMode = true
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    __composable.skipToGroupEnd()
                }
                return Unit
            }

        }
    }
}
