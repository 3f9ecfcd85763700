package app.player.additional.common.callbacks;

import java.util.Comparator;

import rx.functions.Func1;

/**
 * Orders by the provided number, smallest first (as the built player.shared
 * TextUtils.sortByNumber); a null number fails on unboxing.
 */
public final class NumberComparator<T> implements Comparator<T> {

    private final Func1<T, Long> numberProvider;

    public NumberComparator(Func1<T, Long> numberProvider) {
        this.numberProvider = numberProvider;
    }

    @Override
    public int compare(T left, T right) {
        final long leftNumber = numberProvider.call(left);
        final long rightNumber = numberProvider.call(right);
        return Long.compare(leftNumber, rightNumber);
    }
}
