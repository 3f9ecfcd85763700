package com.vk.id.tracking.tracer;

import java.util.concurrent.ThreadFactory;

/**
 * {@link ThreadFactory} that delegates thread creation to {@link TrackingDeps}.
 */
public final class TracerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        // Returns the thread TrackingDeps.newTracerThread builds for the task, unchanged.
        return TrackingDeps.newTracerThread(r);
    }
}
