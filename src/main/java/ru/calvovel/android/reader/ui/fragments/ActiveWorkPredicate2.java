package ru.calvovel.android.reader.ui.fragments;

import androidx.work.WorkInfo;

import java.util.function.Predicate;

/** Matches work that is still running or enqueued. */
public final class ActiveWorkPredicate2 implements Predicate<WorkInfo> {

    /**
     * Succeeded, failed, cancelled and blocked work do not count as active.
     */
    @Override
    public boolean test(WorkInfo info) {
        return info.getState() == WorkInfo.State.RUNNING || info.getState() == WorkInfo.State.ENQUEUED;
    }
}
