/*
 * Chooses one of three bodies by kind, with arg1 and arg2 captured at construction. Kind 0
 * composes an extended floating action button whose click handler is remembered in the
 * composition. Kind 1 pushes a fragment created for a card id. Any other kind passes the captured
 * states, the composer and the changed flags to buildPreviewContent.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.animation.core.b_2
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.tooling.`ComposableSingletons$PreviewActivity_androidKt`
import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.playerx.ui.player.compose.components.player.buildPreviewContent

class ComposeEventLambda(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val args = arg1 as Array<Any>
                val counter = arg2 as MutableIntState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Runs the body unless the low two bits of changed are 0b10. For example, changed
                // = 2 lets the composer skip, while 0 or 1 asks for execution.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            958604965, changed, -1,
                            "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous>.<anonymous> (PreviewActivity.android.kt:117)"
                        )
                    }
                    val text = `ComposableSingletons$PreviewActivity_androidKt`.`lambda$-426398407`
                    // The handler is rebuilt only when args is a different instance from the last
                    // composition or when nothing is remembered yet. Otherwise the stored handler
                    // is reused, because the check looks at args alone and not at counter.
                    val changedInstance = composer.changedInstance(args)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        // Built by b_2 from counter and args, then stored so later recompositions
                        // can reuse it.
                        onClick = b_2(3, counter, args)
                        composer.updateRememberedValue(onClick)
                    }
                    ExtendedFloatingActionButton(
                        text = text,
                        onClick = onClick as Function0<Unit>
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val navigatorImpl = arg1 as AppNavigatorImpl
                val cardId = arg2 as String
                val navigation = p1 as BaseNavigation
                p2 as Context
                // The fragment comes from the navigator's authorCardFragmentCreator for cardId,
                // and whatever pushFragment returns becomes the lambda's result.
                navigation.pushFragment(navigatorImpl.authorCardFragmentCreator.create(cardId))
            }

            else -> buildPreviewContent(
                arg1 as MutableState<String>,
                (arg2 as MutableLongState),
                p1 as Composer,
                p2 as Int
            )
        }
    }
}
