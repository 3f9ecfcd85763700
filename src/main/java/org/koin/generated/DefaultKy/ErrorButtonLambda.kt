package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function3
import sid.sdk.global.models.SIDPreferences

// Button content of the error screen: the error button text in the button text color.
class ErrorButtonLambda(
    private val preferences: SIDPreferences?
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The scope and the incoming flags are ignored, and changed is fixed at 0.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        int: Int
    ) {
        TextCollection.errorScreenButtonTextType1(
            text = preferences?.texts?.buttonError ?: "",
            color = Color.buttonTextColor(composer),
            composer = composer,
            changed = 0
        )
    }
}
