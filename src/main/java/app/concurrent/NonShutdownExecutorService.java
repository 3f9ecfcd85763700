/*
 * Wraps an ExecutorService so callers can submit and wait on work but cannot shut it down: both
 * shutdown methods throw UnsupportedOperationException. Status queries, awaitTermination,
 * invokeAll and invokeAny forward to the wrapped executor. Each submit variant turns its task into
 * a Callable, wraps that in a FutureTask and passes it to the inherited execute, so the returned
 * future completes when that task runs.
 */
package app.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NonShutdownExecutorService extends DelegatingExecutor implements ExecutorService, AutoCloseable {
  /**
   * The same executor given to the superclass, typed as ExecutorService for the forwarding
   * methods.
   */
  public final ExecutorService delegate;
  
  public NonShutdownExecutorService(ExecutorService executor, int type) {
    super(executor, type);
    delegate = executor;
  }
  
  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }
  
  @Override
  public final void close() {
    // Returns at once when this is the common pool or when the delegate has already terminated.
    if (this == ForkJoinPool.commonPool() || isTerminated())
      return;
    shutdown();
    throw null;
  }
  
  @Override
  public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
    return delegate.invokeAll(tasks);
  }
  
  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
    return delegate.invokeAny(tasks);
  }
  
  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }
  
  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }
  
  @Override
  public final void shutdown() {
    throw new UnsupportedOperationException("Shutting down is not allowed.");
  }
  
  @Override
  public final List<Runnable> shutdownNow() {
    throw new UnsupportedOperationException("Shutting down is not allowed.");
  }
  
  @Override
  public final <T> Future<T> submit(Callable<T> callable) {
    // The FutureTask both runs the callable and serves as the returned Future, so an exception
    // from the callable surfaces from get as an ExecutionException.
    FutureTask<T> futureTask = new FutureTask<>(callable);
    execute(futureTask);
    return futureTask;
  }
  
  @Override
  public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }
  
  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }
  
  @Override
  public final <T> Future<T> submit(Runnable runnable, T result) {
    // The result is paired with the runnable so the future yields that value after run completes.
    return submit(new RunnableResultCallable(runnable, result));
  }
  
  @Override
  public final Future<?> submit(Runnable runnable) {
    return submit(new RunnableCallable(runnable, 0));
  }
}
