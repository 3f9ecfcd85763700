/*
 * Guava function that copies any Collection into an ImmutableMultiset; a non-Collection argument
 * throws ClassCastException.
 */
package multiset;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

public final class ImmutableMultisetCopier implements Function {
  public final Object apply(Object obj) {
    return ImmutableMultiset.copyOf((Collection<? extends Object>) obj);
  }
}
