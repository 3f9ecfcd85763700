/*
 * Adapts a Runnable to a Callable that runs it and then returns the fixed result given at
 * construction, or throws whatever run throws.
 */
package app.concurrent;

import java.util.concurrent.Callable;

public final class RunnableResultCallable implements Callable {
  public final Runnable runnable;
  public final Object result;
  
  public RunnableResultCallable(Runnable runnable, Object result) {
    this.runnable = runnable;
    this.result = result;
  }
  
  @Override
  public final Object call() {
    runnable.run();
    return result;
  }
}
