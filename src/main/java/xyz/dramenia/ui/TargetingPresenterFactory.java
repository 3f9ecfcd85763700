/*
 * Builds a CampaignTriggerCheck from the caller's Targeting plus a config, an event logger and a
 * string-to-integer map, each read from a ScopedProviders provider on every create call.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

import feedback.shared.sdk.api.network.entities.Targeting;

import java.util.Map;

@DaggerGenerated
public final class TargetingPresenterFactory implements TargetingFactory {
    @Override
    public CampaignTriggerCheck create(Targeting targeting) {

        ScopedProviders module = this.module;
        SdkConfig config = module.configProvider.get();
        EventLogger session = module.sessionProvider.get();
        Map<String, Integer> labels = module.labelsProvider.get();
        // Constructor argument order is targeting, config, logger, labels, matching the reads
        // above.
        return new CampaignTriggerCheck(targeting, config, session, labels);
    }

    public final ScopedProviders module;

    public TargetingPresenterFactory(ScopedProviders module) {

        super();
        this.module = module;
    }
}
