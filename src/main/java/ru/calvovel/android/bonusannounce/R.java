package ru.calvovel.android.bonusannounce;

public final class R {

    public static final class drawable {

        public static final int bonus_announce = 2131231069;

        public static final int ic_achtung = 2131231219;

        public static final int ic_bonuses = 2131231264;

        public static final int ic_fire_bonuses = 2131231399;

        public static final int ic_lock_filled = 2131231717;

        public static final int logo_block = 2131232051;

        public static final int logo_block_new_only_light_theme = 2131232052;

        public static final int logo_knigolov_only_light_theme = 2131232053;
    }

    public static final class string {
        public static final int bonus_announce_go_to_shopping = 2131980322;
        public static final int bonus_score_what_else_title = 2131980323;
    }
}
