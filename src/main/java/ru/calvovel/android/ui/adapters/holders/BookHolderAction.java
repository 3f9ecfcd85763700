package ru.calvovel.android.ui.adapters.holders;

/**
 * A titled action. The short title serves where there is less room; the runnable runs when the
 * action is chosen.
 */
public class BookHolderAction {
    public final String title;
    public final String shortTitle;
    public final Runnable action;

    /**
     * Class constructor
     * @param title full title
     * @param shortTitle short title
     * @param action action to run
     */
    public BookHolderAction(String title,
                            String shortTitle,
                            Runnable action) {
        this.title = title;
        this.shortTitle = shortTitle;
        this.action = action;
    }
}
