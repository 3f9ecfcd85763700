/*
 * Turns a stored target and an integer kind into a no-argument function. invoke() picks the
 * overload for that kind, casts the target to the type that overload expects and returns its
 * result. Kinds 0 through 10 map to fixed types, and every other kind falls to
 * InternalVKIDTestBuilder. Overloads that return nothing yield Unit, so callers always get an Any?
 * back.
 */
package androidx.compose.animation.core

import android.view.View
import android.view.inputmethod.BaseInputConnection

import androidx.compose.foundation.FactoryProducerThunk
import androidx.compose.foundation.OwnerProducerThunk
import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.fragment.app.createViewModelLazy

import com.google.firebase.sessions.UuidGenerator
import com.vk.id.internal.di.VKIDDepsProd
import com.vk.id.test.InternalVKIDTestBuilder

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.checkout.core.presentation.navigation.OneClickLoaderScreen
import ru.calvovel.android.checkout.core.presentation.navigation.Screen
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.OneClickLoaderFragment
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.book.synced.SyncedBookDao_Impl
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListFragment
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x1
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x2
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x3

/**
 * kind and target must agree. A target of another type makes the cast in invoke() throw
 * ClassCastException, and a null target fails the cast for every kind, since each cast is to a
 * non-null type.
 */
internal class IndexedThunk(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return invoke(target as AnimationState<*, *>)
            1 -> return invoke(target as FlowColumnOverflowScopeImpl)
            2 -> return invoke(target as LegacyTextInputMethodRequest)
            3 -> return invoke(target as UuidGenerator)
            4 -> return invoke(target as AppRoomDatabase_Impl)
            5 -> return invoke(target as VKIDDepsProd)
            6 -> return invoke(target as Screen)
            7 -> return invoke(target as ContentBlockListFragment)
            8 -> return invoke(target as View)
            9 -> return invoke(target as ArtSliderHolderViewModel)
            10 -> return invoke(target as BooksListFragment)
            else -> return invoke(target as InternalVKIDTestBuilder)
        }
    }

    fun invoke(target: AnimationState<*, *>) {
        // Only clears the running flag. The value, velocity and timing held in the state are left
        // as they are.
        target.isRunning = false
    }

    fun invoke(target: FlowColumnOverflowScopeImpl) = target.state.itemCount

    /**
     * Per the Android BaseInputConnection constructor, false means the connection is not a full
     * editor.
     */
    fun invoke(target: LegacyTextInputMethodRequest) = BaseInputConnection(target.view, false)

    /**
     * Each call takes the next value from the generator and returns its string form.
     */
    fun invoke(target: UuidGenerator) = target.next().toString()

    fun invoke(target: AppRoomDatabase_Impl) = SyncedBookDao_Impl(target)

    fun invoke(target: VKIDDepsProd) = VKIDDepsProd.m(target)

    /**
     * Accepts any Screen by signature but only works for OneClickLoaderScreen. Any other screen
     * throws ClassCastException at this cast.
     */
    fun invoke(target: Screen) = OneClickLoaderFragment.Companion.newInstance(
            (target as OneClickLoaderScreen).args)

    /**
     * Wraps the fragment's home tab as Koin injection parameters.
     */
    fun invoke(target: ContentBlockListFragment) = parametersOf(target.homeTab)

    fun invoke(target: View) {
        target.performClick()
    }

    fun invoke(target: ArtSliderHolderViewModel) {
        target.onRecyclerItemsRender()
    }

    /**
     * Builds the view model through the fragment's lazy view-model helper and reads value at once.
     * The view model is therefore resolved on every call instead of being deferred.
     */
    fun invoke(target: BooksListFragment): BooksListFoundationViewModel {
        val ownerProducer = OwnerProducerThunk(target, 14)
        val factoryProducer = FactoryProducerThunk(target, 11)
        // The owner is computed at most once and shared by the two closures below.
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must be read from only one
        // thread.
        val owner = lazy(LazyThreadSafetyMode.NONE,
                BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x1(ownerProducer))
        return target.createViewModelLazy(BooksListFoundationViewModel::class,
                BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x2(owner),
                BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x3(null, owner),
                factoryProducer).value
    }

    private fun invoke(target: InternalVKIDTestBuilder) = InternalVKIDTestBuilder.a(target)
}
