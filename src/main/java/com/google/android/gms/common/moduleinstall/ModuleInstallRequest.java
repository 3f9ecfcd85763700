package com.google.android.gms.common.moduleinstall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Used to request that optional modules be downloaded and installed.
 *
 * <p>Use {@link com.google.android.gms.common.moduleinstall.ModuleInstallRequest.Builder} to build
 * an instance of {@link com.google.android.gms.common.moduleinstall.ModuleInstallRequest}.
 */
public final class ModuleInstallRequest {
  @NonNull public final List<OptionalModuleApi> apis;
  @Nullable public final InstallStatusListener listener;
  @Nullable public final Executor listenerExecutor;

  /**
   * All checks run here, so a request built by the Builder or directly is held to the same rules.
   */
  public ModuleInstallRequest(
      @NonNull ArrayList<OptionalModuleApi> apis,
      @Nullable InstallStatusListener listener,
      @Nullable Executor listenerExecutor) {
    Preconditions.checkNotNull(apis, "APIs must not be null.");
    // An empty list is rejected, which is why getApis never returns an empty list.
    Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
    // An executor without a listener is rejected; a listener without an executor is allowed.
    if (listenerExecutor != null) {
      Preconditions.checkNotNull(
          listener, "Listener must not be null when listener executor is set.");
    }
    // The list is stored as given, not copied.
    this.apis = apis;
    this.listener = listener;
    this.listenerExecutor = listenerExecutor;
  }

  /** Returns a new instance of a {@link com.google.android.gms.common.moduleinstall.ModuleInstallRequest.Builder}. */
  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Returns the {@link OptionalModuleApi}s that should be ensured to be available to the app.
   *
   * <p>The returned list is never empty.
   */
  @NonNull
  public List<OptionalModuleApi> getApis() {
    return apis;
  }

  /**
   * Returns the listener of this installation request.
   *
   * <p>Null indicates that there is no listener.
   */
  @Nullable
  public InstallStatusListener getListener() {
    return listener;
  }

  /**
   * Returns the executor to run {@link #getListener()}.
   *
   * <p>The listener executor can only be set when the listener is set.
   *
   * <p>Null indicates that there is no listener executor set.
   */
  @Nullable
  public Executor getListenerExecutor() {
    return listenerExecutor;
  }

  /** Builder for {@link com.google.android.gms.common.moduleinstall.ModuleInstallRequest}. */
  public static class Builder {
    /**
     * This is the list passed to every request this builder makes, so APIs added after build also
     * show up in requests already built.
     */
    @NonNull public final ArrayList<OptionalModuleApi> apis = new ArrayList<>();
    @Nullable public InstallStatusListener listener;
    @Nullable public Executor listenerExecutor;

    /**
     * Adds an {@link OptionalModuleApi} to the list of APIs that need to be available on the
     * device.
     */
    @NonNull
    public Builder addApi(@NonNull OptionalModuleApi optionalModuleApi) {
      apis.add(optionalModuleApi);
      return this;
    }

    /** Builds {@link com.google.android.gms.common.moduleinstall.ModuleInstallRequest}. */
    @NonNull
    public ModuleInstallRequest build() {
      // Fails if no API was added, or if an executor is set while the listener is null.
      return new ModuleInstallRequest(apis, /*listener=*/ listener, /*listenerExecutor=*/ listenerExecutor);
    }

    /**
     * Sets a listener for this installation request, without a listener executor.
     *
     * <p>A null listener unsets the current listener.
     */
    @NonNull
    public Builder setListener(@NonNull InstallStatusListener listener) {
      // Any executor set earlier is cleared here.
      return setListener(listener, /*executor=*/ null);
    }

    /**
     * Sets a listener and its executor for this installation request.
     *
     * <p>Null inputs unsets the current listener and/or its executor.
     *
     * <p>The listener executor can only be provided when the listener is provided.
     */
    @NonNull
    public Builder setListener(
        @NonNull InstallStatusListener listener, @Nullable Executor executor) {
      // Both fields are replaced together, so a later call cannot keep an earlier executor.
      this.listener = listener;
      this.listenerExecutor = executor;
      return this;
    }
  }
}
