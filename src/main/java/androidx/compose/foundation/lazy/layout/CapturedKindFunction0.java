/*
 * A second shared Function0 class, again driven by a stored case number and one captured object,
 * whose invoke either runs side effects or returns a looked-up value. One case works with
 * CapturedIndexFunction0: it builds that class with case 10 to supply the fragment as the owner
 * for a view model lookup. Any case number other than 0 to 5 sends a bookmark confirmation message
 * to a webtoon view model. The captured object must be of the type its case casts to.
 */
package androidx.compose.foundation.lazy.layout;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.calvovel.android.dravazo.presentation.DravaZoListViewModel;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.profile.ProfileDao_Impl;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment;
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment;
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment$bookListViewModel_delegate$lambda$0$$inlined$viewModels$default$1;
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment$bookListViewModel_delegate$lambda$0$$inlined$viewModels$default$2;
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment$bookListViewModel_delegate$lambda$0$$inlined$viewModels$default$3;
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListViewModel;
import ru.calvovel.android.webtoon.core.WebtoonMsg;
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel;

// Several no-argument lambdas in one class; the case index in a selects the body.
public final class CapturedKindFunction0 implements Function0 {
    /**
     * Case number fixed at construction that picks the branch invoke runs.
     */
    public final int a;

    /**
     * Captured object, cast per branch.
     */
    public final Object b;

    public CapturedKindFunction0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Returns getMaxScrollOffset read through the node's p unchanged.
                return ((LazyLayoutSemanticsModifierNode) this.b).p.getMaxScrollOffset();
            case 1:
                AppRoomDatabase_Impl appRoomDatabase_Impl = (AppRoomDatabase_Impl) this.b;
                int i = AppRoomDatabase_Impl.initialIndex;
                // Builds a new profile DAO on the captured database on each call.
                return new ProfileDao_Impl(appRoomDatabase_Impl);
            case 2:
                VKIDDepsProd vKIDDepsProd = (VKIDDepsProd) this.b;
                return VKIDDepsProd.j(vKIDDepsProd);
            case 3:
                DravaZoListViewModel dravaZoListViewModel = (DravaZoListViewModel) this.b;

                // Navigates back before opening the book, so the book opens after the back step
                // has been issued.
                dravaZoListViewModel.navigator.back();
                DetailedBookDomain detailedBookDomain = dravaZoListViewModel.detailedBook;
                // If no detailed book has been loaded, the branch only navigates back.
                if (detailedBookDomain != null) {
                    dravaZoListViewModel.dravaZoDependencyProvider.openBook(detailedBookDomain);
                }

                return Unit.INSTANCE;
            case 4:
                LitresSubscriptionLandingFragment litresSubscriptionLandingFragment = (LitresSubscriptionLandingFragment) this.b;
                BaseBundle arguments = litresSubscriptionLandingFragment.getArguments();
                // With no arguments bundle the answer is false; a bundle that lacks the key also
                // gives false, because getBoolean defaults to false.
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("check_trial_key") : false);
            case 5:
                XmlToComposeBookListFragment xmlToComposeBookListFragment = (XmlToComposeBookListFragment) this.b;
                // CapturedIndexFunction0 case 10 returns this fragment, so the fragment itself acts as the view model
                // store owner.
                CapturedIndexFunction0 fragmentSupplier = new CapturedIndexFunction0(xmlToComposeBookListFragment, 10);
                // Factory producer for the view model lookup, created with case 13 of its own
                // class and the same fragment.
                androidx.compose.animation.core.e0_2 factoryProducer = new androidx.compose.animation.core.e0_2(xmlToComposeBookListFragment, 13);
                // The owner is resolved lazily without synchronization, so this branch should be
                // invoked only from the thread the fragment runs on.
                final Lazy lazyThreadSafetyMode = LazyKt.lazy(LazyThreadSafetyMode.NONE, new XmlToComposeBookListFragment$bookListViewModel_delegate$lambda$0$$inlined$viewModels$default$1(fragmentSupplier));
                // The store and the creation extras both come from the same lazy owner, and
                // getValue resolves the view model right away instead of returning the Lazy.
                return FragmentViewModelLazyKt.createViewModelLazy(xmlToComposeBookListFragment, Reflection.getOrCreateKotlinClass(XmlToComposeBookListViewModel.class), new XmlToComposeBookListFragment$bookListViewModel_delegate$lambda$0$$inlined$viewModels$default$2(lazyThreadSafetyMode), new XmlToComposeBookListFragment$bookListViewModel_delegate$lambda$0$$inlined$viewModels$default$3(null, lazyThreadSafetyMode), factoryProducer).getValue();
            default:
                // Any case number other than 0 to 5 lands here.
                WebtoonViewModel webtoonViewModel = (WebtoonViewModel) this.b;
                webtoonViewModel.sendMsg(WebtoonMsg.ConfirmWebtoonAutoBookmark.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
