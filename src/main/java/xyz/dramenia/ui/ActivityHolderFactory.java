/*
 * Supplies a new ActivityHolder on each get call; CampaignComponent wraps this factory in
 * DoubleCheck, so one holder is shared per campaign component.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("feedback.shared.sdk.di.scopes.CampaignScope")
public final class ActivityHolderFactory implements Factory {
  public final CampaignModule module;

  @Override
  public final Object get() {
    // Fails fast when the module is missing.
    module.getClass();
    // A freshly constructed object is never null, so this check always passes and returns the new
    // holder.
    return Preconditions.checkNotNullFromProvides(new ActivityHolder());
  }

  public ActivityHolderFactory(CampaignModule campaignmodule) {
    this.module = campaignmodule;
  }
}
