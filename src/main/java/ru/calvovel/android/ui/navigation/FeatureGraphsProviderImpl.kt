package ru.calvovel.android.ui.navigation

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.draganddrop.f_2
import androidx.compose.foundation.draganddrop.h_2
import androidx.compose.foundation.draganddrop.l_2
import androidx.compose.foundation.gestures.m1_2
import androidx.compose.foundation.gestures.n1
import androidx.compose.foundation.gestures.s1_2
import androidx.compose.foundation.k0_2
import androidx.compose.foundation.layout.b4
import androidx.compose.foundation.layout.d2
import androidx.compose.foundation.layout.e3_2
import androidx.compose.foundation.layout.l4
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.n4
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.w4_2
import androidx.compose.foundation.layout.z3_2
import androidx.compose.foundation.lazy.layout.i_2
import androidx.compose.foundation.lazy.layout.m0_2
import androidx.compose.foundation.text.contextmenu.modifier.c_2
import androidx.compose.foundation.text.d3
import androidx.compose.foundation.text.f3_2
import androidx.compose.foundation.text.input.internal.selection.q
import androidx.compose.foundation.text.selection.d0_2
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.foundation.text.x0_2
import androidx.compose.foundation.w2_2
import androidx.compose.material.b9_2
import androidx.compose.material.cc_2
import androidx.compose.material3.adaptive.layout.g0
import androidx.compose.material3.up
import androidx.compose.material3.w3_2
import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import q20.d
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.DynamicFeaturesNavGraphProvider
import ru.calvovel.android.commons.compose.navigation.FeatureGraphsProvider
import app.di.typed

/**
 * Collects every navigation entry builder the app knows, for the host that builds the back stack's
 * entries.
 */
class FeatureGraphsProviderImpl(
    internal val koin: Koin,
    private val dynamicFeaturesNavGraphProvider: DynamicFeaturesNavGraphProvider
): FeatureGraphsProvider {
    /**
     * The order of the result is the order of the list built here, with dynamic feature entries
     * always last. Each element is a builder run on an EntryProviderScope; a builder that
     * registers a key another already registered may change which entry that key resolves to, so
     * reordering is not neutral.
     */
    override fun getAll(composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity): List<EntryProviderScope<NavKey>.() -> Unit> {
        // Each call gets the same navigator and a small integer as its second or first argument.
        // Only the call takes that integer, so changing it changes which builder is produced. Some
        // calls also take the activity, or this provider as an outer reference. The koin field is
        // never read here. The list is rebuilt on every call, so callers get a fresh list each
        // time.
        return listOf<EntryProviderScope<NavKey>.() -> Unit>(
            app.lambda.ConfiguredLambda(composeFeatureNavigator, 8).typed(),
        up(composeFeatureNavigator, 8),
        c_2(composeFeatureNavigator, 6),
        w3_2(composeFeatureNavigator, 3),
        o0_2(composeFeatureNavigator, 2).typed(),
        androidx.compose.foundation.lazy.grid.ComposeActionDispatcher(composeFeatureNavigator, 5).typed(),
        k0_2(4, composeFeatureNavigator, activity).typed(),
        q(composeFeatureNavigator, 5),
        w4_2(10).typed(),
        androidx.compose.foundation.text.contextmenu.internal.c_2(composeFeatureNavigator, 4),
        androidx.compose.material3.ScreenContentLambda(3, composeFeatureNavigator, activity).typed(),
        l_2(composeFeatureNavigator, 5),
        d3(composeFeatureNavigator, 4),
        app.db.BookmarkQueryOrInsertAction(1, composeFeatureNavigator, this).typed(),
        d(composeFeatureNavigator, activity, this, 0),
        i_2(composeFeatureNavigator, 6).typed(),
        n0_2(composeFeatureNavigator, 5).typed(),
        androidx.compose.foundation.layout.o0_2(composeFeatureNavigator, 5).typed(),
        p0_2(composeFeatureNavigator, 3).typed(),
        a00.b_2(composeFeatureNavigator, 3),
        androidx.compose.foundation.text.input.internal.TextFieldDecoratorLambda1(composeFeatureNavigator, 1).typed(),
        m0_2(composeFeatureNavigator, 8),
        androidx.compose.foundation.text.DispatchingFunction12(composeFeatureNavigator, 7).typed(),
        q20.a_2(composeFeatureNavigator, 0),
        androidx.compose.foundation.text.DispatchingFunction22(5, composeFeatureNavigator, this).typed(),
        androidx.compose.foundation.text.TextFieldActionFunction1(composeFeatureNavigator, 4).typed(),
        w2_2(composeFeatureNavigator, 5).typed(),
        d2(composeFeatureNavigator, 5),
        androidx.compose.foundation.gestures.SequenceScopeFactory(composeFeatureNavigator, 8).typed(),
        androidx.compose.foundation.text.CallbackDispatcher(composeFeatureNavigator, 3).typed(),
        m1_2(composeFeatureNavigator, 7).typed(),
        n1(composeFeatureNavigator, 5),
        androidx.compose.foundation.draganddrop.a_2(composeFeatureNavigator, 6),
        androidx.compose.foundation.draganddrop.b_2(composeFeatureNavigator, 5),
        d0_2(composeFeatureNavigator, 3).typed(),
        f_2(composeFeatureNavigator, 9),
        h_2(composeFeatureNavigator, 6),
        q20.b_2(composeFeatureNavigator, 0),
        s1_2(2, composeFeatureNavigator, this),
        androidx.compose.foundation.lazy.staggeredgrid.MultiActionLambda(composeFeatureNavigator, 4).typed(),
        androidx.compose.material3.MultiActionCallback(composeFeatureNavigator, 4).typed(),
        e3_2(composeFeatureNavigator, 5),
        androidx.compose.foundation.b_2(4, composeFeatureNavigator, activity),
        g0(composeFeatureNavigator, 3).typed(),
        androidx.compose.foundation.text.selection.SelectionActionDispatcher(composeFeatureNavigator, 4).typed(),
        androidx.compose.foundation.text.selection.SelectionActionTransformer(composeFeatureNavigator, 5).typed(),
        q3_2(composeFeatureNavigator, 5),
        f3_2(composeFeatureNavigator, 9).typed(),
        androidx.compose.foundation.lazy.grid.CaseDispatchFunction(composeFeatureNavigator, 6).typed(),
        androidx.compose.foundation.text.selection.n0_2(composeFeatureNavigator, 4),
        androidx.work.impl.utils.MultiCaseConsumer(composeFeatureNavigator, 2).typed(),
        x0_2(composeFeatureNavigator, 6),
        androidx.compose.foundation.u(composeFeatureNavigator, 5).typed(),
        z3_2(composeFeatureNavigator, 5),
        b4(composeFeatureNavigator, 6),
        l4(composeFeatureNavigator, 7),
        n4(composeFeatureNavigator, 6).typed(),
        a0_2(composeFeatureNavigator, 4),
        androidx.compose.foundation.lazy.grid.FunctionDispatcher(composeFeatureNavigator, 3).typed(),
        androidx.compose.material.h6_2(composeFeatureNavigator, 3).typed(),
        q20.c_2(composeFeatureNavigator, 0),
        androidx.compose.foundation.layout.ScrollCallbackDispatcher(composeFeatureNavigator, 3).typed(),
        androidx.compose.foundation.layout.g0(composeFeatureNavigator, 3).typed(),
        b9_2(2, composeFeatureNavigator, this),
        cc_2(composeFeatureNavigator, 4).typed()
        ) + dynamicFeaturesNavGraphProvider.getAllEntries(composeFeatureNavigator)
    }
}
