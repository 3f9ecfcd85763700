/*
 * Wraps popBackStackOrClose as a no-argument function object, built on Kotlin's
 * FunctionReferenceImpl, that calls the navigator bound as its receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.chapterlist.ui.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * All constructor values pass straight to FunctionReferenceImpl; boundReceiver must be a
 * ComposeFeatureNavigator.
 */
internal class BookmarkAndChapterTabScreenBookmarkAndChapterTabScreenBookmarkAndChapterCallbackClosure1x12x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver,
    owner,
    name,
    signature,
    flags
), Function0<Unit> {
    /**
     * The cast throws ClassCastException if the receiver is of another type.
     */
    override fun invoke() {
        (this.receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
