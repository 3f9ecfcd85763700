/*
 * Accepts every ComponentName, null included, because test never reads its argument.
 */
package app.support;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class AcceptAllComponentPredicate implements Predicate<ComponentName> {
  @Override
  public boolean test (ComponentName u) {
    return true;
  }
}
