/*
 * Base for API clients. It forwards request groups and activity results to one RequestExecutor. It
 * stores the content type it was built for, e-book or audio book. It also hands out request ids
 * from a counter shared by all instances.
 */
package ru.calvovel.catalit;

import android.content.Intent;

public abstract class LTCatalitV2Client {
    public static final long GROUP_LOGIN = 2;
    public static final long GROUP_MERGE = 5;
    public static final long GROUP_PURCHASE = 7;
    public static final long GROUP_REGISTER = 1;

    public static final long GROUP_REGULAR = 0;
    public static final long GROUP_SOCNET = 6;
    public static final long GROUP_USER_INFO = 4;
    public static int A_TYPE_E_BOOK = 1;

    public static int A_TYPE_AUDIO_BOOK = 2;

    private final RequestExecutor mRequestExecutor;
    private final int mAType;
    /**
     * Static, so ids keep rising across every client instance for the life of the process.
     */
    private static long sRequestId = 0;

    protected int getAType() {
        return mAType;
    }

    public LTCatalitV2Client(RequestExecutor requestExecutor, int aType) {
        mRequestExecutor = requestExecutor;
        mAType = aType;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return mRequestExecutor.handleActivityResult(requestCode, resultCode, data);
    }

    protected void enqueueRequests(RequestExecutor.RequestGroup requests) {
        mRequestExecutor.enqueueRequestGroup(requests);
    }

    /**
     * Returns the current counter before bumping it, so the first call gives "request0" and the
     * next gives "request1".
     */
    protected String _nextRequestId() {
        final String id = "request" + String.valueOf(sRequestId);
        sRequestId++;
        return id;
    }
}
