/*
 * Rejects every ComponentName, null included, without inspecting it.
 */
package app.support;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class RejectAllComponentPredicate implements Predicate<ComponentName> {
  @Override
  public boolean test(ComponentName u) {
    return false;
  }
}
