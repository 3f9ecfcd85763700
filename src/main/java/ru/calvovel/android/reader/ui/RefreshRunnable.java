/*
 * Runnable that stores an integer diff plus canceled and rebuildAll flags, each set once by its
 * constructor.
 */
package ru.calvovel.android.reader.ui;

class RefreshRunnable implements Runnable {
    int diff;
    boolean canceled, rebuildAll;

    public RefreshRunnable(int diff, boolean canceled, boolean rebuildAll) {
        this.diff = diff;
        this.canceled = canceled;
        this.rebuildAll = rebuildAll;
    }

    @Override
    public void run() {

    }
}
