package ru.calvovel.android.user.block;

public final class R {

    public static final class layout {
        public static final int dialog_block_user_reviews = 2131558467;
    }

    public static final class id {
        public static final int aux_tvBlockUserDescription = 2131361975;
        public static final int aux_tvBlockUserTitle = 2131361976;
        public static final int progressBarBlockUserReviewsDialog = 2131363204;
        public static final int textViewAcceptHideUserReviews = 2131363674;
        public static final int textViewDeclineHideUserReviews = 2131363714;
    }

    public static final class dimen {
        public static final int block_dialog_card_elevation = 2131165280;
        public static final int block_dialog_card_radius = 2131165281;
        public static final int block_dialog_width = 2131165282;
    }
}
