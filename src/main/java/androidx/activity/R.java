package androidx.activity;

public final class R {
    public static final class id_2 {
        public static final int report_drawn = 2131363302;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364233;
    }
}
