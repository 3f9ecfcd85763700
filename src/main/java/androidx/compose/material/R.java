package androidx.compose.material;

public final class R {

    public static final class string {
        public static final int mc2_snackbar_pane_title = 2131953390;
    }
}
