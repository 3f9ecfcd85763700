/*
 * No-argument action with two behaviours chosen by classId. For 0 it reports a remote config
 * experiment's key and its value as text to a two-argument callback. For any other value it
 * forwards a server banner's ad click, but only when the banner has an advertising marking.
 */
package ru.calvovel.android.features.experiments.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.banner.BannerFromServerDomain;
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.Callbacks;

public final class ExperimentEntryAction implements Function0 {
    public final int classId;
    public final Object firstArgument;
    public final Object secondArgument;

    public ExperimentEntryAction(int classId, Object firstArgument, Object secondArgument) {
        this.classId = classId;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Function2) this.firstArgument).invoke(((RemoteConfigExperiment) this.secondArgument).getKey(), ((RemoteConfigExperiment) this.secondArgument).getValue().toString());
                return Unit.INSTANCE;
            default:
                BannerFromServerDomain bannerFromServerDomain = (BannerFromServerDomain) this.firstArgument;
                Callbacks callbacks = (Callbacks) this.secondArgument;
                String advertisingMarking = bannerFromServerDomain.getAdvertisingMarking();
                // A banner without an advertising marking produces no callback at all, and Unit is
                // still returned.
                if (advertisingMarking != null) {
                    callbacks.getOnAdClick().invoke(advertisingMarking, bannerFromServerDomain.getTransitionLink());
                }
                return Unit.INSTANCE;
        }
    }
}
