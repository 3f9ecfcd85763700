/*
 * Rejects every ClipData, null included, without inspecting it.
 */
package app.support;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class RejectAllClipDataPredicate implements Predicate<ClipData> {
  @Override
  public boolean test(ClipData u) {
    return false;
  }
}
