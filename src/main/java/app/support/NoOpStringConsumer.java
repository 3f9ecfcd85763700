/*
 * Discards each string it is given; accept has no effect.
 */
package app.support;

import androidx.core.util.Consumer;

public final class NoOpStringConsumer implements Consumer<String> {
  @Override
  public void accept (String t) {

  }
}
