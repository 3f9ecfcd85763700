/*
 * Matches work entries that are running or enqueued, so callers can tell whether any background
 * job is still active.
 */
package ru.calvovel.android.reader.ui.fragments;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

public final class ActiveWorkPredicate implements Predicate<WorkInfo> {
    @Override
    public boolean test(WorkInfo workInfo) {
        return workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED;
    }
}
