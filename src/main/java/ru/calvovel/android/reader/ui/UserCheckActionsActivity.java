package ru.calvovel.android.reader.ui;

/**
 * Reader activity that notes when the user last interacted with it (touch, key or trackball), so
 * the reader can tell how long it has been idle.
 */
public abstract class UserCheckActionsActivity extends ReaderPermissionActivity {

    // Counts from the activity's creation until the first interaction.
    private long lastUserActivityTime = System.currentTimeMillis();

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        lastUserActivityTime = System.currentTimeMillis();
    }

    public long getLastUserActivityTime() {
        return lastUserActivityTime;
    }
}
