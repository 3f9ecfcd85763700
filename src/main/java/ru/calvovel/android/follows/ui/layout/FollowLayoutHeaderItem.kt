/*
 * Supplies the body of the first lazy-list item, which shows PersonsBlockContainer with the list
 * state, follow data and callbacks held at construction. The hasNewContent flag is passed along as
 * isLoading. Unlike the filter header, it takes no index parameter, only the scope, the composer
 * and the change bits.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.follows.ui.model.FollowData
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class FollowLayoutHeaderItem(
    private val followData: FollowData,
    private val callbacks: FollowCallbacks,
    private val hasNewContent: Boolean,
    private val listState: LazyListState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Here the mask is 0b10001. The body may be skipped only when these bits equal 0b10000,
        // which leaves the low force bit clear.
        if (composer.shouldExecute((changed and 0b10001) != 0b10000, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -869247065,
                    changed,
                    -1,
                    "ru.calvovel.android.follows.ui.layout.FollowLayoutContent.<anonymous>.<anonymous>.<anonymous> (FollowLayoutNew.kt:193)"
                )
            }
            callComposable(composer, 0) { PersonsBlockContainer(
                listState = listState,
                data = followData,
                callbacks = callbacks,
                isLoading = hasNewContent
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
