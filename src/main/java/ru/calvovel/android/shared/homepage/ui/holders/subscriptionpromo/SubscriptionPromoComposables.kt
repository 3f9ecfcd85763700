package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.changeplan.presentation.`ComposableSingletons$ChangeSubscriptionPlanLayoutKt`
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks

/**
 * One function object that serves several unrelated composable bodies; target is cast to whatever
 * the chosen body needs.
 * (Kotlin form of the compiled Java lambda, which called the mangled LitresTopAppBar-wBJOh4Y that
 * Java source cannot name.)
 */
class SubscriptionPromoComposables(
    // Any kind other than 0 or 1 runs the top bar body, so target must match the type that
    // branch casts to.
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // kind selects which of the grouped composable bodies runs for the captured target.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // With kind 0, target must be a SubscriptionPromoSliderViewHolder or the cast
                // fails.
                val viewHolder = this.target as SubscriptionPromoSliderViewHolder
                runComposable(composerArg, changedArg) {
                    // Wraps the slider block in the app theme with default arguments; the lambda
                    // is remembered so the themed content keeps its identity.
                    @Suppress("UNCHECKED_CAST")
                    LitresTheme(
                        content = rememberComposableLambda(
                            612675897,
                            true,
                            SubscriptionPromoSliderBlockContent(viewHolder),
                        ) as @Composable () -> Unit,
                    )
                }
            }
            1 -> {
                // With kind 1, target must be a Function0, which becomes the icon button's click
                // action.
                @Suppress("UNCHECKED_CAST")
                val navigateBack = this.target as () -> Unit
                runComposable(composerArg, changedArg) {
                    // Only the click action and the icon content are passed; every other button
                    // parameter stays at its default.
                    @Suppress("UNCHECKED_CAST")
                    IconButton(
                        onClick = navigateBack,
                        content = `ComposableSingletons$ChangeSubscriptionPlanLayoutKt`.`lambda$-996699551`
                            as @Composable () -> Unit,
                    )
                }
            }
            else -> {
                // In the default branch, target must be an InfoForLoginCallbacks, which supplies
                // the back action.
                val callbacks = this.target as InfoForLoginCallbacks
                runComposable(composerArg, changedArg) {
                    // The top bar gets the back action and the fixed title (InfoForLoginLayout.kt:84),
                    // and its colours are left at their defaults.
                    LitresTopAppBar(
                        onNavigationClick = callbacks.onBackClicked,
                        onCloseClick = callbacks.onBackClicked,
                        title = {
                            Text(
                                text = stringResource(R.string.login_info_label),
                                color = MaterialTheme.colorScheme.contentPrimary,
                                fontWeight = FontWeight.Bold,
                                style = LitresTextStyles.subhead,
                            )
                        },
                    )
                }
            }
        }
        return Unit
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
