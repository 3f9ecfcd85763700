package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.Color

import kotlin.jvm.internal.Intrinsics

// Opens a replaceable group and reports whether tracing is active.
fun Color.Companion.startTraceGroup(
    parameterName: String,
    composer: Composer,
    key: Int
): Boolean {
    // Throws when the receiver is null, naming parameterName in the message.
    Intrinsics.checkNotNullParameter(this, parameterName)
    // Every call must be balanced by a matching end of the replaceable group.
    composer.startReplaceableGroup(key)
    return isTraceInProgress()
}
