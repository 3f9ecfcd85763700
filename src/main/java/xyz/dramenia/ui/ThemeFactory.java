/*
 * Dagger factory that, on every get, builds a theme from the UXFBLightTheme style resource and
 * wraps it in a new ThemeWrapper.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.ixrenia.pub.sdk.UxFbTheme;
import ru.ixrenia.sdk.R;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ThemeFactory implements Factory {
   public final ThemeModule module;

   public ThemeFactory(ThemeModule module) {
      this.module = module;
   }

   // Provides the built-in light theme.
   @Override
   public final Object get() {
      // checkNotNullFromProvides throws on null, but a freshly constructed wrapper never is null.
      return Preconditions.checkNotNullFromProvides(new ThemeWrapper(UxFbTheme.Companion.fromStyle(R.style.UXFBLightTheme)));
   }
}
