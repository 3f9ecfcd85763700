/*
 * Packs many small callbacks into one function object that picks its behaviour from kind and works
 * on the captured target and the argument it. Kinds 0 through 10 each have their own branch, and
 * any other kind falls through to the tag-click branch. Most branches return Unit. Kind 1 returns
 * a Boolean, and kind 10 returns the dispose handler for an orientation lock. Several branches
 * read private fields of the target by name through privateValue, so they depend on those field
 * names existing in the target's own class.
 */
package androidx.compose.material3

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.search.TransitionSearchInfo
import androidx.lifecycle.MediatorLiveData
import androidx.navigation3.runtime.EntryProviderScope
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.features.brivito.navigator.briviToNavGraph
import ru.calvovel.android.firstsessiononboarding.viewmodel.FirstSessionOnboardingViewModel
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.stories.ui.compose.StoriesScreenSetLockedOrientationEffectLambdaInlinedOnDisposeClosure1x0x1
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter

class MultiActionCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val t = target // the library's ModalWideNavigationRailDialogWrapper (private in its file)
                // onDismissRequest runs only when the dialog's properties allow dismissal on back
                // press. Otherwise the branch just returns Unit.
                if ((t.privateValue("properties") as ModalWideNavigationRailProperties).shouldDismissOnBackPress) {
                    (t.privateValue("onDismissRequest") as () -> Unit).invoke()
                }
                return Unit
            }
            // Matches the observer itself or a holder wrapping it
            1 ->
                return it === target || (it as? RememberObserverHolder)?.wrapped === target
            2 -> {
                (target as MediatorLiveData<Any?>).value = it
                return Unit
            }
            3 -> {
                val placeable = target as Placeable
                val scope = it as Placeable.PlacementScope
                with(scope) {
                    // The captured placeable is placed at the origin of the layout whose placement
                    // scope is passed in.
                    placeable.place(0, 0)
                }
                return Unit
            }
            4 -> {
                val navigator = target as ComposeFeatureNavigator
                val navGraph = it as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                // Registers that feature's navigation entries on the given entry-provider scope,
                // using the captured navigator.
                navGraph.briviToNavGraph(navigator)
                return Unit
            }
            5 -> {
                val k = target as AnimationSearch
                (it as Transition<Any?>).let { transition ->
                    (k.privateValue("clock") as () -> PreviewAnimationClock).invoke().trackComposeAnimation(TransitionSearchInfo(transition))
                }
                return Unit
            }
            6 -> {
                val content = target as MutableState<String>
                // The cast throws ClassCastException if the argument is not a String. Writing the
                // state notifies readers of it.
                content.value = it as String
                return Unit
            }
            7 -> {
                val viewModel = target as FirstSessionOnboardingViewModel
                // The argument is ignored here, and the view model is simply told that the
                // permission dialog closed.
                viewModel.onPermissionDialogClosed()
                return Unit
            }
            8 -> {
                val fragment = target as ProfileFragment
                val banners = it as List<ProfileBannerDomain>
                val creator = fragment.bannerAdapterItemCreator.value
                val bannerItems = ArrayList<DelegateAdapterItem>()
                // Banners for which the creator returns null are dropped. For example, three
                // banners with one null result give two items.
                for (banner in banners) {
                    val item = creator.createBonusWarningItem(banner)
                    if (item != null) {
                        bannerItems.add(item)
                    }
                }
                // binding!! throws if the view binding is null, so this must run while the
                // fragment's view exists. An adapter that is not a CompositeAdapter receives
                // nothing.
                val adapter = fragment.binding!!.recyclerView.adapter
                if (adapter is CompositeAdapter) {
                    adapter.submitList(bannerItems)
                }
                return Unit
            }
            9 -> {
                val k = target as State<(Int) -> Unit>
                val selectedIndex = it as Int
                // k.value is read on every call, so the callback currently held by the state is
                // the one that receives the index.
                k.value.invoke(selectedIndex)
                return Unit
            }
            10 -> {
                // Locks the orientation and restores the previous one on dispose
                val activity = target as Activity
                val initialOrientation = activity.requestedOrientation
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                // The returned object is the dispose handler, built from the activity and the
                // orientation read before the lock was applied.
                return StoriesScreenSetLockedOrientationEffectLambdaInlinedOnDisposeClosure1x0x1(activity, initialOrientation)
            }
            else -> {
                target as TagsAndGenresDelegateAdapter
                (target.privateValue("listener") as TagsAndGenresDelegateAdapter.Listener).onTagClick(it as TagModel)
                return Unit
            }
        }
    }
}

// A private field of the captured object, read by name.
private fun Any.privateValue(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
