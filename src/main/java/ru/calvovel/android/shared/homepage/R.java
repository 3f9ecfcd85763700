package ru.calvovel.android.shared.homepage;

public final class R {

    public static final class dimen {
        public static final int editorial_margin_between_elements = 2131165421;
        public static final int editorial_start_end_margin = 2131165423;
    }

    public static final class drawable {
        public static final int ic_back_ios_style = 2131231245;
        public static final int litres_sub_gradient = 2131232047;
        public static final int litres_subscription_logo = 2131232048;
        public static final int shared_homepage_sub_logo = 2131293091;
    }

    public static final class id {
        public static final int action_descripton = 2131361880;
        public static final int auxFlSearchMainTabPlaceholder = 2131361956;
        public static final int aux_barrierFourBook = 2131361957;
        public static final int aux_flFirstBookOfThreeContainer = 2131361961;
        public static final int aux_flSecondBookOfThreeContainer = 2131361962;
        public static final int aux_flThirdBookOfThreeContainer = 2131361963;
        public static final int aux_resultBookFourBook = 2131361968;
        public static final int aux_tvEqualsOfTwoFourBook = 2131361977;
        public static final int aux_tvFirstPlusOfTwoFourBook = 2131361978;
        public static final int aux_tvSecondPlusOfTwoFourBook = 2131361979;
        public static final int collection_button = 2131400704;
        public static final int editorialLoadMore = 2131362405;
        public static final int first_book_image = 2131362476;
        public static final int first_book_text = 2131362477;
        public static final int four_book_offer_time = 2131362520;
        public static final int four_book_offer_time_stub = 2131362521;
        public static final int h1 = 2131362581;
        public static final int h2 = 2131362582;
        public static final int hours_text_view = 2131400706;
        public static final int ivCoverEditorial = 2131362724;
        public static final int ivEditorialLoadMore = 2131362728;
        public static final int listTitleButton = 2131362861;
        public static final int llHomepageEditorialBookErrorBlock = 2131362885;
        public static final int m1 = 2131362938;
        public static final int m2 = 2131362939;
        public static final int main_layout = 2131400698;
        public static final int minutes_text_view = 2131400707;
        public static final int progress_first = 2131363213;
        public static final int progress_second = 2131363216;
        public static final int progress_third = 2131400705;
        public static final int recyclerViewContnentRoot = 2131363289;
        public static final int rvEditorialList = 2131363344;
        public static final int second_book_image = 2131363408;
        public static final int second_book_text = 2131363409;
        public static final int section_offer_title = 2131400702;
        public static final int section_timer_time = 2131400700;
        public static final int section_timer_time_text = 2131400701;
        public static final int section_timer_title = 2131400699;
        public static final int third_book_image = 2131363798;
        public static final int third_book_text = 2131363799;
        public static final int tvArtCountEditorial = 2131363866;
        public static final int tvEditorialLoadMore = 2131363903;
        public static final int tvNameEditorial = 2131363955;
        public static final int auxFlEndBannerPlaceholder = 2131402121;
        public static final int auxFlStartBannerPlaceholder = 2131402122;
        public static final int mainTabHeaderBannerPlaceholder = 2131402123;
    }

    public static final class layout {
        public static final int four_book_offer_layout = 2131558515;
        public static final int fragment_content_block_list = 2131558536;
        public static final int item_editorial = 2131558637;
        public static final int item_editorial_more = 2131558639;
        public static final int item_list_editorial_collection = 2131558649;
        public static final int main_page_banner_list = 2131558853;
        public static final int main_page_quotes_placeholder = 2131558854;
        public static final int store_four_book_offer_time_layout = 2131559007;
        public static final int main_page_banner_placeholder = 2131597278;
    }

    public static final class string {
        public static final int book_details = 2131956736;
        public static final int quiz_restart = 2131956737;
        public static final int subscription = 2131988212;
        public static final int subscription_promo_container_title = 2131988211;
        public static final int subscription_successfully_purchased_message = 2131988213;
    }
}
