/*
 * Turns a DraftCommentsButtonViewModel's onButtonClick into a () -> Unit bound to that view model,
 * so a button can forward its click without referencing the view model's type directly.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.readernew

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel

internal class NewAdsReaderViewActivityOnCreateClosure12x2x1(arity: Int,
                                                             receiver: Any?,
                                                             owner: Class<*>,
                                                             name: String,
                                                             signature: String,
                                                             flags: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Each invocation casts the stored receiver; passing anything but a
     * DraftCommentsButtonViewModel at construction makes every click throw ClassCastException.
     */
    override fun invoke() {
        (receiver as DraftCommentsButtonViewModel).onButtonClick()
    }
}
