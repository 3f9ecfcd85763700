/*
 * A two-argument function whose arguments mean different things depending on kind. Kind 1 reads
 * them as a BaseNavigation and a Context and pushes a web view screen. Every other kind reads them
 * as a Composer and a changed-flags Int and emits Compose UI. first and second hold the values
 * each kind captured, and invoke returns Unit on every path that does not throw.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.h_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.ui.fragments.WebViewFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.FollowReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.FollowReviewViewHolder

class ComposableActionLambda: Function2<Any?, Any?, Any?> {

    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 1 and stores the title resource and url. impl is accepted but never stored.
     */
    constructor(impl: AppNavigatorImpl, b: Int?, c: String?) {
        kind = 1
        first = b
        second = c
    }

    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (kind) {
        0 -> {
            val item = first as FollowReviewAdapterItem
            val holder = second as FollowReviewViewHolder
            // secondArg is the changed bitmask, passed unchanged to the content so it runs against
            // the caller's composer.
            invokeComposable(firstArg as Composer, secondArg as Int) {
                LitresTheme {
                    // h_2 is a compiled composable body, so it is called with the current composer.
                    @Suppress("UNCHECKED_CAST")
                    (h_2(1, item, holder) as (Composer, Int) -> Any?)(currentComposer, 0)
                }
            }
        }
        1 -> {
            val titleRes = first as Int?
            val url = second as String?
            val navigation = firstArg as BaseNavigation
            val context = secondArg as Context
            // A null titleRes gives an empty title instead of an error. For example, titleRes null
            // with url "x" pushes the placeholder with a blank title.
            val title = if (titleRes != null) context.getString(titleRes) else ""
            // The web view fragment is wrapped in a full-screen placeholder with a back icon. The
            // url goes to getArguments as is, even when it is null.
            val fragment = FullScreenPlaceholderFragment.newInstance(
                WebViewFragment::class.java,
                WebViewFragment.getArguments(url),
                ru.calvovel.android.audio.R.drawable.ic_ab_back,
                title
            )
            navigation.pushFragment(fragment)
        }
        else -> {
            // For the default branch, first must be a Modifier and second a no-argument callback.
            // The button is widened to full width and calls onClick when tapped.
            val modifier = first as Modifier
            val onClick = second as () -> Unit
            invokeComposable(firstArg as Composer, secondArg as Int) {
                LitresButton(
                    modifier = modifier.fillMaxWidth(),
                    text = stringResource(ru.calvovel.android.strings.R.string.subscription_management_enable_autorenewal_enable_button_text),
                    onClick = onClick
                )
            }
        }
    }
        return Unit
    }
}

// Runs composable content with an explicitly supplied composer, the way compiled composable lambdas are called.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Any?)(composer, changed)
}
