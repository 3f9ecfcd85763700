package ru.calvovel.android.year.review;

public final class R {

    public static final class drawable {
        public static final int large_view_holder_line = 2131232041;
        public static final int people_with_book = 2131232236;
        public static final int people_with_stairs = 2131232237;
        public static final int peoples_with_tree = 2131232238;
        public static final int top_background = 2131232324;
    }
}
