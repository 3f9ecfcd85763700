package androidx.compose.foundation;

public final class R {

    public static final class id {
        public static final int compose_prefetch_scheduler = 2131362254;
    }

    public static final class string {
        public static final int androidx_compose_foundation_autofill = 2131951794;
        public static final int tooltip_description = 2131954905;
        public static final int tooltip_label = 2131954906;
    }
}
