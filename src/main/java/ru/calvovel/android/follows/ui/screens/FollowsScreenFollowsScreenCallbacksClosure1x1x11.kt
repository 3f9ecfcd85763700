package ru.calvovel.android.follows.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x11(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Separate from onSortClick: this reference calls changeSort on the view model rather than the
     * tap handler.
     */
    override fun invoke() {
        (receiver as FollowViewModel).changeSort()
    }
}
