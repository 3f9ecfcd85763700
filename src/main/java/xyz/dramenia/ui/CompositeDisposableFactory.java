/*
 * Creates a new RxJava CompositeDisposable on each get. CampaignComponent wraps this factory in
 * DoubleCheck, so one container is shared per campaign by the presentation and the screen
 * presenter.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("feedback.shared.sdk.di.scopes.CampaignScope")
public final class CompositeDisposableFactory implements Factory {
  public final CampaignModule module;

  @Override
  public final Object get() {
    // Fails fast when the module is missing.
    module.getClass();
    // A new instance is never null, so the check returns it unchanged.
    return Preconditions.checkNotNullFromProvides(new CompositeDisposable());
  }

  public CompositeDisposableFactory(CampaignModule campaignmodule) {
    this.module = campaignmodule;
  }
}
