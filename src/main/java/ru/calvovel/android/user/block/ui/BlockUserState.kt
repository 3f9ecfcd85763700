/*
 * Screen state: whether a request runs and its outcome, null until finished.
 */
package ru.calvovel.android.user.block.ui

import ru.calvovel.android.core.mvvm.UIState

data class BlockUserState(
    val inProgress: Boolean,
    val finishedState: FinishedState? = null
) : UIState
