package ru.calvovel.android.follows.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x9(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * No item is passed; the view model acts on whichever person it currently holds as selected.
     */
    override fun invoke() {
        (receiver as FollowViewModel).onUnfollowPersonClicked()
    }
}
