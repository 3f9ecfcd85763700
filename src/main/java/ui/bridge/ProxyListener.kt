/*
 * Adapts one target object to two callback interfaces chosen by kind and role. As a fragment
 * result listener, kind 1 opens the subscription screen from a profile fragment, and any other
 * kind hands a chosen target app to a deeplink generator's view model. As a breadcrumb source, it
 * registers handlers on the deferred analytics proxy held in target.
 */
package ui.bridge

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.customdebug.presentation.deeplink.TargetApp
import ru.calvovel.android.customdebug.ui.deeplink.DeeplinkGeneratorFragment
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment

class ProxyListener(@JvmField val target: kotlin.Any, @JvmField val kind: kotlin.Int): BreadcrumbSource, FragmentResultListener {

override fun onFragmentResult(p1: kotlin.String, p2: Bundle) {
when (this.kind) {
1 -> {
    val fragment = target as ProfileFragment
    // Results under any other request key are ignored.
    if (p1 == LitresSubscriptionLandingFragment.FRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION) {
        fragment.navigateToLitresSubscription(SourceInternal.Profile, false)
    }
}

else -> {
    val fragment = target as DeeplinkGeneratorFragment
    // If the bundle has no parcelable under this key, the result is dropped without notifying the
    // view model.
    val targetApp = p2.getParcelable<TargetApp>("TargetAppOptionsDialogFragment.param") ?: return
    fragment.viewModel.onNewTargetAppChosen(targetApp)
}
}
}

override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
val proxy = target as AnalyticsDeferredProxy
// Locking the proxy makes the check and the registration a single step for any other code that
// locks the same object.
synchronized(proxy) {
			// While breadcrumbs are still disabled, the handler is also kept in the deferred list
			if (proxy.c is DisabledBreadcrumbSource) {
				proxy.d.add(handler)
			}
			proxy.c.registerBreadcrumbHandler(handler)
		}
}
}
