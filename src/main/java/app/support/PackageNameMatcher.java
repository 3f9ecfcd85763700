/*
 * Accepts a ComponentName only when its package name equals the stored string exactly; a null
 * component throws NullPointerException.
 */
package app.support;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class PackageNameMatcher implements Predicate<ComponentName> {
  public final String packageName;

  public PackageNameMatcher (String s) {
    packageName = s;
  }

  @Override
  public boolean test (ComponentName u) {
    return packageName.equals(u.getPackageName());
  }
}
