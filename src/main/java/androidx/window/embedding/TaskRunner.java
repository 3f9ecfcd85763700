/*
 * run branches on kind and casts receiver and payload to the types that branch expects, so a
 * mismatched pair throws ClassCastException only when run executes. Kinds 0 to 2 pass the payload
 * to a listener or a remove call, and kind 3 replaces a handler's state and may post it. Kind 4
 * opens a profile tab, and any other kind calls the receiver as a one-argument function.
 */
package androidx.window.embedding;

import android.os.Bundle;

import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.session.v4_2;

import com.google.common.base.Function;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import io.sentry.android.ndk.NdkScopeObserver;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.customview.showcase.config.DismissType;
import ru.calvovel.android.profile.R;
import ru.calvovel.android.profile.presentation.profile.ProfileFragment;
import ru.calvovel.android.profile.presentation.profile.SubscriptionAnalyticsTracker;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.subscription.belverex.BelverexService;

// Runs one of several small deferred tasks, chosen by kind, on a receiver with a payload.
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object receiver;

    /**
     * The first object becomes receiver and the second becomes payload; swapping them breaks the
     * casts in run.
     */
    public TaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.receiver;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                // The payload must be an ArrayList; it is passed as is to accept on the wrapper.
                ExtensionEmbeddingBackend.SplitListenerWrapper splitListenerWrapper = (ExtensionEmbeddingBackend.SplitListenerWrapper) obj;
                splitListenerWrapper.c.accept((ArrayList) obj2);
                return;
            case 1:
                ((RemovalListener) obj).onRemoval((RemovalNotification) obj2);
                return;
            case 2:
                ((NdkScopeObserver) obj).b.removeExtra((String) obj2);
                return;
            case 3:
                BackgroundThreadStateHandler backgroundThreadStateHandler = (BackgroundThreadStateHandler) obj;
                // The function is applied to the value in e, and its result is written back to e
                // before the task is built. So e changes even when the post below is skipped
                // because the handler's thread has ended.
                Object newState = backgroundThreadStateHandler.e = ((Function) obj2).apply(backgroundThreadStateHandler.e);
                v4_2 publishTask = new v4_2(2, backgroundThreadStateHandler, newState);
                HandlerWrapper handlerWrapper = backgroundThreadStateHandler.b;
                // Post only while the handler's thread is still running
                if (handlerWrapper.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(publishTask);
                }
                return;
            case 4:
                ProfileFragment profileFragment = (ProfileFragment) obj;
                SourceInternal sourceInternal = (SourceInternal) obj2;
                BelverexService belverexService = (BelverexService) KoinJavaComponent.get(BelverexService.class);
                Analytics.INSTANCE.getAppAnalytics().setActionFromProfile(-2L);
                belverexService.getBelverexJava(new SubscriptionAnalyticsTracker(profileFragment, true));
                // The analytics call and the service request run first. Then the pager position
                // for the new_profile_belverex id is looked up, that page's fragment is pushed
                // with its title and a Bundle holding the source under "source_internal", and the
                // same position is saved.
                int position = profileFragment.pagerAdapter.getPositionForId(R.id.new_profile_belverex);
                Bundle bundle = new Bundle();
                bundle.putParcelable("source_internal", sourceInternal);
                profileFragment.pushFragment(profileFragment.pagerAdapter.getItem(position), profileFragment.pagerAdapter.getPageTitle(position).toString(), bundle);
                profileFragment.saveTabletIndex(position);
                return;
            // Every kind outside 0 to 4 lands here: the receiver must be a Function1 and the
            // payload a DismissType, which is passed to invoke.
            default:
                ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
                ((Function1) obj).invoke((DismissType) obj2);
                return;
        }
    }
}
