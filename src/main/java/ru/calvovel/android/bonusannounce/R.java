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
        public static final int bonus_announce_description = 2131983362;
        public static final int bonus_announce_get_bonuses = 2131983363;
        public static final int bonus_announce_more_details = 2131983364;
        public static final int bonus_announce_title = 2131983365;
        public static final int bonus_score_bonus_expire = 2131983366;
        public static final int bonus_score_description = 2131983367;
        public static final int bonus_score_how_in_work_description_1 = 2131983368;
        public static final int bonus_score_how_in_work_description_2 = 2131983369;
        public static final int bonus_score_how_in_work_description_3 = 2131983370;
        public static final int bonus_score_how_in_work_title = 2131983371;
        public static final int bonus_score_how_loyalty_program_work = 2131983372;
        public static final int bonus_score_how_to_check_bonus_count = 2131983373;
        public static final int bonus_score_how_to_get_bonuses = 2131983374;
        public static final int bonus_score_how_to_pay_with_bonuses = 2131983375;
        public static final int bonus_score_where_to_find_full_terms = 2131983376;
        public static final int bonus_announce_go_to_shopping = 2131980322;
        public static final int bonus_score_what_else_title = 2131980323;
    }
}
