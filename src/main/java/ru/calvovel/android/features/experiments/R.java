package ru.calvovel.android.features.experiments;

public final class R {
    public static final class string {
        public static final int non_translatable_debug_menu_accept_changes_button = 2131953580;
        public static final int non_translatable_debug_menu_clear_all_button = 2131953581;
        public static final int non_translatable_debug_menu_remote_config_title = 2131953582;
    }
}
