package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

/**
 * Turns a widget click into an ElkLoadAction on the view model.
 */
internal class ELKDataHandler(val handler: ELKViewModel, val activityProvider: Function0<*>) : Lambda<Unit>(2), Function2<ELKData, ClickAction2?, Unit> {
    override fun invoke(elkData: ELKData, p2: ClickAction2?) {
        // The provider is read on each click; a result that is not a FragmentActivity makes the
        // cast fail, while null is passed through.
        handler.dispatch(ElkLoadAction(elkData, p2, activityProvider.invoke() as FragmentActivity?))
    }
}
