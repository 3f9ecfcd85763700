package ru.calvovel.android.homepage;

public final class R {

    public static final class Id {
        public static final int fragmentHomePageRoot = 2131362534;
        public static final int fragmentEditorialRoot = 2131362529;
        public static final int sectionsList = 2131363416;
        public static final int llMainTabErrorContainer = 2131362890;
        public static final int rvMainPageLoadingRecycler = 2131363349;
        public static final int fcvContainer = 2131362460;
        public static final int composeViewSearchField = 2131362253;
        public static final int llSearchHomePage = 2131362898;
        public static final int image_view_label = 2131362658;
        // Editorial ids
        public static final int pbHomepageEditorialTab = 2131363167;
        public static final int rvHomepageEditorial = 2131363348;
        public static final int ivHomepageEditorialItem = 2131362734;
        public static final int tvEditorialRubricsTab = 2131363905;
        public static final int tvHomepageEditorialItemBookCount = 2131363935;
        public static final int tvHomepageEditorialItemTitle = 2131363936;
        public static final int llEditorialTabNetworkError = 2131362879;
        public static final int llEditorialTabNoContentError = 2131362880;
        public static final int llEditorialTabServerError = 2131362881;
    }

    public static final class drawable {
        public static final int ic_genres = 2131231677;
    }

    public static final class layout {
        public static final int fragment_editorial = 2131558544;
        public static final int fragment_homepage = 2131558556;
        public static final int list_item_editorial_tab = 2131558759;
        public static final int main_page_tabs_placeholder = 2131597276;
    }

    public static final class dimen {
        public static final int editorial_max_width_tab_item = 2131165422;
    }

    public static final class string {
        public static final int homepage_subscription_banner_description = 2131980991;
        public static final int homepage_subscription_banner_title = 2131980992;
        public static final int main_page_section_title = 2131980993;
        public static final int nav_drawer_title_genre = 2131980994;
    }

    public static final class id {
        public static final int auxFlFifthTabHomepage = 2131402106;
        public static final int auxFlFirstTabHomepage = 2131402107;
        public static final int auxFlFourthTabHomepage = 2131402108;
        public static final int auxFlSecondTabHomepage = 2131402109;
        public static final int auxFlThirdTabHomepage = 2131402110;
    }
}
