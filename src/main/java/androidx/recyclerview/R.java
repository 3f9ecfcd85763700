package androidx.recyclerview;

public final class R {
    public static final class attr {
        public static final int fastScrollEnabled = 2130969309;
        public static final int fastScrollHorizontalThumbDrawable = 2130969310;
        public static final int fastScrollHorizontalTrackDrawable = 2130969311;
        public static final int fastScrollVerticalThumbDrawable = 2130969312;
        public static final int fastScrollVerticalTrackDrawable = 2130969313;
        public static final int layoutManager = 2130969523;
        public static final int recyclerViewStyle = 2130969966;
        public static final int reverseLayout = 2130969972;
        public static final int spanCount = 2130970109;
        public static final int stackFromEnd = 2130970155;
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165424;
        public static final int fastscroll_margin = 2131165425;
        public static final int fastscroll_minimum_range = 2131165426;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165461;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165462;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165463;
    }

    public static final class ItemTouchHelperId {
        public static final int item_touch_helper_previous_elevation = 2131362702;
    }

    public static final class styleable {
        public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969523, 2130969972, 2130970109, 2130970155};
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
    }
}
