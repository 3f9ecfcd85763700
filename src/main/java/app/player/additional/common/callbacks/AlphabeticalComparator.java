package app.player.additional.common.callbacks;

import java.util.Comparator;

import rx.functions.Func1;

/**
 * Orders by the trimmed names ignoring case, exact order as tie-break (as the built
 * player.shared TextUtils.sortAlphabetically).
 */
public final class AlphabeticalComparator<T> implements Comparator<T> {

    private final Func1<T, String> nameProducer;

    public AlphabeticalComparator(Func1<T, String> nameProducer) {
        this.nameProducer = nameProducer;
    }

    @Override
    public int compare(T left, T right) {
        String leftName = nameProducer.call(left).trim();
        String rightName = nameProducer.call(right).trim();
        int diff = String.CASE_INSENSITIVE_ORDER.compare(leftName, rightName);
        if (diff == 0) {
            diff = leftName.compareTo(rightName);
        }
        return diff;
    }
}
