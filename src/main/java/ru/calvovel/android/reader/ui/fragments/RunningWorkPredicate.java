/*
 * Tests whether a WorkManager job is still pending, counting both RUNNING and ENQUEUED states as
 * active.
 */
package ru.calvovel.android.reader.ui.fragments;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

public final class RunningWorkPredicate implements Predicate<WorkInfo> {
    @Override
    public final boolean test(WorkInfo workInfo) {
        return workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED;
    }
}
