/*
 * Keeps a single composable lambda that takes a ColumnScope and draws
 * WhatIsDraftDescriptionBottomSheetPreview. The scope is discarded, so the output does not depend
 * on which column invokes it.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The lambda's key equals the number in its field name, and it is created with tracked set to
 * false.
 */
object WhatIsDraftDescriptionBottomSheetSingletons {
    // Bottom sheet content, invoked with the sheet's column scope
    internal val `whatIsDraftDescriptionBottomSheetLambda-450532007`: ComposableLambda =
        composableLambdaInstance(450532007, false, @Composable { _: ColumnScope ->
            WhatIsDraftDescriptionBottomSheetPreview()
        })
}
