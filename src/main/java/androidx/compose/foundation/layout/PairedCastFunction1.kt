/*
 * Turns an integer tag and a captured value into one of several unrelated callbacks. Each branch
 * casts the captured value and the argument to the types it expects, then does one side effect:
 * adding a view, completing a future, registering navigation entries, wiring a click listener or
 * opening a link. If the tag and the runtime types disagree, the cast throws ClassCastException
 * before any effect happens. Most branches return Unit, but tag 0 returns a composable lambda and
 * tag 8 returns null.
 */
package androidx.compose.foundation.layout

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import java.util.concurrent.CompletableFuture
import ru.calvovel.android.advertising.dialog.ActionClickListener
import ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeCallbacks
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.core.utils.extensions.openLink
import ru.calvovel.android.shared.homepage.databinding.FourBookOfferLayoutBinding
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateUiAction
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter
import ru.calvovel.android.ui.attachlibrary.presentation.attachLibraryNavGraph
import ru.calvovel.android.utils.redirect.RedirectDependencyProviderImpl

// One-argument callback; [a] selects the behaviour and [b] is the captured value it works on.
class PairedCastFunction1(
    val b: Any?,
    val a: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> {
            val function = b as Function3<*, *, *, *>
            val state = p1 as FlowLayoutOverflowState
            // The result is a composable lambda instance built from r0 applied to the overflow
            // state and the captured three-argument function, so callers get a value back rather
            // than Unit.
            composableLambdaInstance(-628801663, true, r0(state, function))
        }
        1 -> {
            val group: ViewGroup = b as HomepageBlockViewGroup
            val view = p1 as View
            // The view is hidden before it joins the group, so it is attached but not shown until
            // something else changes its visibility.
            view.visibility = View.GONE
            group.addView(view)
            Unit
        }
        2 -> {
            val future = b as CompletableFuture<Unit>
            val error = p1 as Throwable?
            if (error == null) {
                future.complete(Unit)
            } else {
                future.completeExceptionally(error)
            }
            Unit
        }
        3 -> {
            val navigator = b as ComposeFeatureNavigator
            val scope = p1 as EntryProviderScope<NavKey>
            scope.attachLibraryNavGraph(navigator)
            Unit
        }
        4 -> {
            val callbacks = b as InputAuthCodeCallbacks
            // The Int is cast but never used, so a non-Int argument still throws before
            // onTermsClick runs.
            p1 as Int
            callbacks.onTermsClick()
            Unit
        }
        5 -> {
            val asyncView = b as AsyncView
            asyncView.addView(p1 as View)
            // The inflate callback fires only after the view is attached, and it is skipped when
            // null.
            asyncView.inflateCallback?.invoke()
            Unit
        }
        6 -> {
            val holder = b as FourBookBannerViewHolder
            val binding = p1 as FourBookOfferLayoutBinding
            holder.stubView = binding.fourBookOfferTimeStub
            binding.actionDescripton.setOnClickListener(ActionClickListener(holder, 3))
            Unit
        }
        7 -> {
            val action = b as HardUpdateUiAction
            val appNavigator = p1 as AppNavigator
            // Any action other than OpenUrl throws ClassCastException here.
            appNavigator.openUrlInOtherApp((action as HardUpdateUiAction.OpenUrl).url)
            Unit
        }
        8 -> {
            val adapter = b as LibrariesRecyclerAdapter
            val link = p1 as String
            adapter.context.openLink(Uri.parse(link))
            null
        }
        else -> {
            val provider = b as RedirectDependencyProviderImpl
            // Every tag outside 0 to 8, negatives included, ends up here; a null string is
            // reported as an empty one.
            provider.deepLinkAnalytics.onFailedRedirect(p1 as String? ?: "")
            Unit
        }
    }
}
