/*
 * Supplies one hard-coded JSON array, held as a Java string constant, describing 33 subscription
 * entries. Each entry is identified by an s_token value and carries Russian and global names, and
 * most also carry hex colour strings for day and night UI elements. Nothing here parses or checks
 * the text; whatever reads the constant gets it verbatim, so its JSON syntax and key spelling are
 * kept correct only by hand. Because every piece is a string literal, Java folds the concatenation
 * into a single compile-time constant with no runtime cost.
 */
package ru.calvovel.android.remoteconfig.data.datasource.defaultdata;

/**
 * Has no instance state and no methods beyond the implicit public constructor; its only member is
 * the static constant below, reached through the class name. Since that field is a compile-time
 * constant String, javac copies its value into every class that references it. Editing the JSON
 * here therefore changes those classes only after they are recompiled as well.
 */
public class RemoteConfigSubsBrandDefault {

    /**
     * Each of the 33 objects has a distinct s_token. Every object except the first carries the
     * same fifteen keys; the first has only s_token and the four name keys, with both toggle names
     * empty and no colour keys at all. Colours are six-digit "#RRGGBB" strings. Day and night
     * values match in most entries but not all: in one group default_button_col is "#1F2229" by
     * day and "#E4E4E4" at night, with text "#FFFFFF" against "#252328", and in another
     * my_subscr_col flips from "#000000" to "#FFFFFF". The embedded \n breaks are plain JSON
     * whitespace, and the Cyrillic literals stay intact only if javac reads this file in its
     * actual encoding.
     */
    public static final String DEFAULTS_SUBS_BRAND = "[\n" +
            "{\n" +
            "    \"s_token\": \"litres\",\n" +
            "    \"toggle_name_ru\": \"\",\n" +
            "    \"toggle_name_global\": \"\",\n" +
            "    \"display_name_ru\": \"Литрес Подписка\",\n" +
            "    \"display_name_global\": \"Litres Subscription\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"megafonplus_premium\",\n" +
            "    \"toggle_name_ru\": \"МегаФон Плюс\",\n" +
            "    \"toggle_name_global\": \"MegaFon Plus\",\n" +
            "    \"display_name_ru\": \"МегаФон Плюс: Книги\",\n" +
            "    \"display_name_global\": \"MegaFon Plus: Books\",\n" +
            "    \"read_button_col\": \"#02B956\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#02B956\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#02B956\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#02B956\",\n" +
            "    \"subscr_slider_col_night\": \"#02B956\",\n" +
            "    \"my_subscr_col\": \"#02B956\",\n" +
            "    \"my_subscr_col_night\": \"#02B956\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"megafon\",\n" +
            "    \"toggle_name_ru\": \"МегаФон\",\n" +
            "    \"toggle_name_global\": \"MegaFon\",\n" +
            "    \"display_name_ru\": \"МегаФон: Базовая\",\n" +
            "    \"display_name_global\": \"MegaFon: Basic\",\n" +
            "    \"read_button_col\": \"#02B956\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#02B956\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#02B956\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#02B956\",\n" +
            "    \"subscr_slider_col_night\": \"#02B956\",\n" +
            "    \"my_subscr_col\": \"#02B956\",\n" +
            "    \"my_subscr_col_night\": \"#02B956\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"megafon_all\",\n" +
            "    \"toggle_name_ru\": \"МегаФон\",\n" +
            "    \"toggle_name_global\": \"MegaFon\",\n" +
            "    \"display_name_ru\": \"МегаФон: Всё включено\",\n" +
            "    \"display_name_global\": \"MegaFon: All inclusive\",\n" +
            "    \"read_button_col\": \"#02B956\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#02B956\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#02B956\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#02B956\",\n" +
            "    \"subscr_slider_col_night\": \"#02B956\",\n" +
            "    \"my_subscr_col\": \"#02B956\",\n" +
            "    \"my_subscr_col_night\": \"#02B956\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"megafon_audio\",\n" +
            "    \"toggle_name_ru\": \"МегаФон\",\n" +
            "    \"toggle_name_global\": \"MegaFon\",\n" +
            "    \"display_name_ru\": \"МегаФон: Аудио\",\n" +
            "    \"display_name_global\": \"MegaFon: Audio\",\n" +
            "    \"read_button_col\": \"#02B956\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#02B956\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#02B956\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#02B956\",\n" +
            "    \"subscr_slider_col_night\": \"#02B956\",\n" +
            "    \"my_subscr_col\": \"#02B956\",\n" +
            "    \"my_subscr_col_night\": \"#02B956\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"megafon_premium\",\n" +
            "    \"toggle_name_ru\": \"МегаФон\",\n" +
            "    \"toggle_name_global\": \"MegaFon\",\n" +
            "    \"display_name_ru\": \"МегаФон: Премиум\",\n" +
            "    \"display_name_global\": \"MegaFon: Premium\",\n" +
            "    \"read_button_col\": \"#02B956\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#02B956\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#02B956\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#02B956\",\n" +
            "    \"subscr_slider_col_night\": \"#02B956\",\n" +
            "    \"my_subscr_col\": \"#02B956\",\n" +
            "    \"my_subscr_col_night\": \"#02B956\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"rostelecom\",\n" +
            "    \"toggle_name_ru\": \"Ростелеком\",\n" +
            "    \"toggle_name_global\": \"Rostelekom\",\n" +
            "    \"display_name_ru\": \"Ростелеком: Базовая\",\n" +
            "    \"display_name_global\": \"Rostelekom: Basic\",\n" +
            "    \"read_button_col\": \"#7700FF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#7700FF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#7700FF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#7700FF\",\n" +
            "    \"subscr_slider_col_night\": \"#7700FF\",\n" +
            "    \"my_subscr_col\": \"#7700FF\",\n" +
            "    \"my_subscr_col_night\": \"#7700FF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"rostelecom_all\",\n" +
            "    \"toggle_name_ru\": \"Ростелеком\",\n" +
            "    \"toggle_name_global\": \"Rostelekom\",\n" +
            "    \"display_name_ru\": \"Ростелеком: Всё включено\",\n" +
            "    \"display_name_global\": \"Rostelekom: All inclusive\",\n" +
            "    \"read_button_col\": \"#7700FF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#7700FF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#7700FF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#7700FF\",\n" +
            "    \"subscr_slider_col_night\": \"#7700FF\",\n" +
            "    \"my_subscr_col\": \"#7700FF\",\n" +
            "    \"my_subscr_col_night\": \"#7700FF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"rostelecom_audio\",\n" +
            "    \"toggle_name_ru\": \"Ростелеком\",\n" +
            "    \"toggle_name_global\": \"Rostelekom\",\n" +
            "    \"display_name_ru\": \"Ростелеком: Аудио\",\n" +
            "    \"display_name_global\": \"Rostelekom: Audio\",\n" +
            "    \"read_button_col\": \"#7700FF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#7700FF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#7700FF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#7700FF\",\n" +
            "    \"subscr_slider_col_night\": \"#7700FF\",\n" +
            "    \"my_subscr_col\": \"#7700FF\",\n" +
            "    \"my_subscr_col_night\": \"#7700FF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"rostelecom_genre\",\n" +
            "    \"toggle_name_ru\": \"Ростелеком\",\n" +
            "    \"toggle_name_global\": \"Rostelekom\",\n" +
            "    \"display_name_ru\": \"Ростелеком: Жанровая\",\n" +
            "    \"display_name_global\": \"Rostelekom: Genre\",\n" +
            "    \"read_button_col\": \"#7700FF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#7700FF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#7700FF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#7700FF\",\n" +
            "    \"subscr_slider_col_night\": \"#7700FF\",\n" +
            "    \"my_subscr_col\": \"#7700FF\",\n" +
            "    \"my_subscr_col_night\": \"#7700FF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"rostelecom_premium\",\n" +
            "    \"toggle_name_ru\": \"Ростелеком\",\n" +
            "    \"toggle_name_global\": \"Rostelekom\",\n" +
            "    \"display_name_ru\": \"Ростелеком: Премиум\",\n" +
            "    \"display_name_global\": \"Rostelekom: Premium\",\n" +
            "    \"read_button_col\": \"#7700FF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#7700FF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#7700FF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#7700FF\",\n" +
            "    \"subscr_slider_col_night\": \"#7700FF\",\n" +
            "    \"my_subscr_col\": \"#7700FF\",\n" +
            "    \"my_subscr_col_night\": \"#7700FF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"yota\",\n" +
            "    \"toggle_name_ru\": \"YOTA\",\n" +
            "    \"toggle_name_global\": \"YOTA\",\n" +
            "    \"display_name_ru\": \"YOTA: Книги\",\n" +
            "    \"display_name_global\": \"YOTA: Books\",\n" +
            "    \"read_button_col\": \"#00AEEF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#00AEEF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#00AEEF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#00AEEF\",\n" +
            "    \"subscr_slider_col_night\": \"#00AEEF\",\n" +
            "    \"my_subscr_col\": \"#00AEEF\",\n" +
            "    \"my_subscr_col_night\": \"#00AEEF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"yota_audio\",\n" +
            "    \"toggle_name_ru\": \"YOTA\",\n" +
            "    \"toggle_name_global\": \"YOTA\",\n" +
            "    \"display_name_ru\": \"YOTA: Аудиокниги\",\n" +
            "    \"display_name_global\": \"YOTA: Audiobooks\",\n" +
            "    \"read_button_col\": \"#00AEEF\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#00AEEF\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#00AEEF\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#00AEEF\",\n" +
            "    \"subscr_slider_col_night\": \"#00AEEF\",\n" +
            "    \"my_subscr_col\": \"#00AEEF\",\n" +
            "    \"my_subscr_col_night\": \"#00AEEF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"kcell\",\n" +
            "    \"toggle_name_ru\": \"Kcell | activ\",\n" +
            "    \"toggle_name_global\": \"Kcell | activ\",\n" +
            "    \"display_name_ru\": \"Kcell | activ: Книги\",\n" +
            "    \"display_name_global\": \"Kcell | activ: Books\",\n" +
            "    \"read_button_col\": \"#9F248F\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#9F248F\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#9F248F\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#9F248F\",\n" +
            "    \"subscr_slider_col_night\": \"#9F248F\",\n" +
            "    \"my_subscr_col\": \"#9F248F\",\n" +
            "    \"my_subscr_col_night\": \"#9F248F\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"aonebel\",\n" +
            "    \"toggle_name_ru\": \"A1\",\n" +
            "    \"toggle_name_global\": \"A1\",\n" +
            "    \"display_name_ru\": \"A1: Книги\",\n" +
            "    \"display_name_global\": \"A1: Books\",\n" +
            "    \"read_button_col\": \"#DA291C\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#DA291C\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#DA291C\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#DA291C\",\n" +
            "    \"subscr_slider_col_night\": \"#DA291C\",\n" +
            "    \"my_subscr_col\": \"#DA291C\",\n" +
            "    \"my_subscr_col_night\": \"#DA291C\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"aonebel_all\",\n" +
            "    \"toggle_name_ru\": \"A1 Беларусь\",\n" +
            "    \"toggle_name_global\": \"A1 Belarus\",\n" +
            "    \"display_name_ru\": \"A1: Книги Премиум\",\n" +
            "    \"display_name_global\": \"A1: Books Premium\",\n" +
            "    \"read_button_col\": \"#DA291C\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#DA291C\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#DA291C\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#DA291C\",\n" +
            "    \"subscr_slider_col_night\": \"#DA291C\",\n" +
            "    \"my_subscr_col\": \"#DA291C\",\n" +
            "    \"my_subscr_col_night\": \"#DA291C\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"lifebel\",\n" +
            "    \"toggle_name_ru\": \"Life Belarus\",\n" +
            "    \"toggle_name_global\": \"Life Belarus\",\n" +
            "    \"display_name_ru\": \"Книги\",\n" +
            "    \"display_name_global\": \"Books\",\n" +
            "    \"read_button_col\": \"#002395\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#002395\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#002395\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#002395\",\n" +
            "    \"subscr_slider_col_night\": \"#002395\",\n" +
            "    \"my_subscr_col\": \"#002395\",\n" +
            "    \"my_subscr_col_night\": \"#002395\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"azercell\",\n" +
            "    \"toggle_name_ru\": \"Azercell\",\n" +
            "    \"toggle_name_global\": \"Azercell\",\n" +
            "    \"display_name_ru\": \"Azercell: Книги\",\n" +
            "    \"display_name_global\": \"Azercell: Books\",\n" +
            "    \"read_button_col\": \"#5C2483\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#5C2483\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#5C2483\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#5C2483\",\n" +
            "    \"subscr_slider_col_night\": \"#5C2483\",\n" +
            "    \"my_subscr_col\": \"#5C2483\",\n" +
            "    \"my_subscr_col_night\": \"#5C2483\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"azercellaudio\",\n" +
            "    \"toggle_name_ru\": \"Azercell\",\n" +
            "    \"toggle_name_global\": \"Azercell\",\n" +
            "    \"display_name_ru\": \"Azercell: Аудиокниги\",\n" +
            "    \"display_name_global\": \"Azercell: Audiobooks\",\n" +
            "    \"read_button_col\": \"#5C2483\",\n" +
            "    \"read_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col\": \"#5C2483\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#5C2483\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#5C2483\",\n" +
            "    \"subscr_slider_col_night\": \"#5C2483\",\n" +
            "    \"my_subscr_col\": \"#5C2483\",\n" +
            "    \"my_subscr_col_night\": \"#5C2483\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"beelineru\",\n" +
            "    \"toggle_name_ru\": \"с билайном\",\n" +
            "    \"toggle_name_global\": \"Beeline\",\n" +
            "    \"display_name_ru\": \"Билайн: Стандарт\",\n" +
            "    \"display_name_global\": \"Beeline: Standard\",\n" +
            "    \"read_button_col\": \"#FFC800\",\n" +
            "    \"read_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col\": \"#FFC800\",\n" +
            "    \"default_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col_night\": \"#FFC800\",\n" +
            "    \"default_button_text_col_night\": \"#000000\",\n" +
            "    \"subscr_slider_col\": \"#FFC800\",\n" +
            "    \"subscr_slider_col_night\": \"#FFC800\",\n" +
            "    \"my_subscr_col\": \"#000000\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"beelineru_all\",\n" +
            "    \"toggle_name_ru\": \"с билайном\",\n" +
            "    \"toggle_name_global\": \"Beeline\",\n" +
            "    \"display_name_ru\": \"Билайн: Всё включено\",\n" +
            "    \"display_name_global\": \"Beeline: All inclusive\",\n" +
            "    \"read_button_col\": \"#FFC800\",\n" +
            "    \"read_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col\": \"#FFC800\",\n" +
            "    \"default_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col_night\": \"#FFC800\",\n" +
            "    \"default_button_text_col_night\": \"#000000\",\n" +
            "    \"subscr_slider_col\": \"#FFC800\",\n" +
            "    \"subscr_slider_col_night\": \"#FFC800\",\n" +
            "    \"my_subscr_col\": \"#000000\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"beelineru_audio\",\n" +
            "    \"toggle_name_ru\": \"с билайном\",\n" +
            "    \"toggle_name_global\": \"Beeline\",\n" +
            "    \"display_name_ru\": \"Билайн: Аудио\",\n" +
            "    \"display_name_global\": \"Beeline: Audio\",\n" +
            "    \"read_button_col\": \"#FFC800\",\n" +
            "    \"read_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col\": \"#FFC800\",\n" +
            "    \"default_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col_night\": \"#FFC800\",\n" +
            "    \"default_button_text_col_night\": \"#000000\",\n" +
            "    \"subscr_slider_col\": \"#FFC800\",\n" +
            "    \"subscr_slider_col_night\": \"#FFC800\",\n" +
            "    \"my_subscr_col\": \"#000000\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"beelineru_premium\",\n" +
            "    \"toggle_name_ru\": \"с билайном\",\n" +
            "    \"toggle_name_global\": \"Beeline\",\n" +
            "    \"display_name_ru\": \"Билайн: Премиум\",\n" +
            "    \"display_name_global\": \"Beeline: Premium\",\n" +
            "    \"read_button_col\": \"#FFC800\",\n" +
            "    \"read_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col\": \"#FFC800\",\n" +
            "    \"default_button_text_col\": \"#000000\",\n" +
            "    \"default_button_col_night\": \"#FFC800\",\n" +
            "    \"default_button_text_col_night\": \"#000000\",\n" +
            "    \"subscr_slider_col\": \"#FFC800\",\n" +
            "    \"subscr_slider_col_night\": \"#FFC800\",\n" +
            "    \"my_subscr_col\": \"#000000\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2kz\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Tele2: Книги\",\n" +
            "    \"display_name_global\": \"Tele2: Books\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2kz_all\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Tele2: Премиум\",\n" +
            "    \"display_name_global\": \"Tele2: Premium\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2kz_audio\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Tele2: Аудиокниги\",\n" +
            "    \"display_name_global\": \"Tele2: Audiobooks\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2rus\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Mixx от Tele2\",\n" +
            "    \"display_name_global\": \"Tele2 Mixx\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2rus_all\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Tele2 Читай и слушай\",\n" +
            "    \"display_name_global\": \"Tele2 Read and listen\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2rus_audio\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Tele2 Аудио\",\n" +
            "    \"display_name_global\": \"Tele2 Audio\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"tele2rus_premium\",\n" +
            "    \"toggle_name_ru\": \"TELE2\",\n" +
            "    \"toggle_name_global\": \"TELE2\",\n" +
            "    \"display_name_ru\": \"Tele2 Премиум\",\n" +
            "    \"display_name_global\": \"Tele2 Premium\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#1F2229\",\n" +
            "    \"default_button_col\": \"#1F2229\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#E4E4E4\",\n" +
            "    \"default_button_text_col_night\": \"#252328\",\n" +
            "    \"subscr_slider_col\": \"#1F2229\",\n" +
            "    \"subscr_slider_col_night\": \"#FFFFFF\",\n" +
            "    \"my_subscr_col\": \"#1F2229\",\n" +
            "    \"my_subscr_col_night\": \"#FFFFFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"sberprimekz\",\n" +
            "    \"toggle_name_ru\": \"СберПрайм\",\n" +
            "    \"toggle_name_global\": \"SberPrime\",\n" +
            "    \"display_name_ru\": \"СберПрайм\",\n" +
            "    \"display_name_global\": \"SberPrime\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#21A038\",\n" +
            "    \"default_button_col\": \"#21A038\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#21A038\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#21A038\",\n" +
            "    \"subscr_slider_col_night\": \"#21A038\",\n" +
            "    \"my_subscr_col\": \"#21A038\",\n" +
            "    \"my_subscr_col_night\": \"#21A038\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"sberprime\",\n" +
            "    \"toggle_name_ru\": \"СберПрайм\",\n" +
            "    \"toggle_name_global\": \"SberPrime\",\n" +
            "    \"display_name_ru\": \"СберПрайм\",\n" +
            "    \"display_name_global\": \"SberPrime\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#21A038\",\n" +
            "    \"default_button_col\": \"#21A038\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#21A038\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#21A038\",\n" +
            "    \"subscr_slider_col_night\": \"#21A038\",\n" +
            "    \"my_subscr_col\": \"#21A038\",\n" +
            "    \"my_subscr_col_night\": \"#21A038\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"s_token\": \"sberprime_plus\",\n" +
            "    \"toggle_name_ru\": \"СберПрайм+\",\n" +
            "    \"toggle_name_global\": \"SberPrime+\",\n" +
            "    \"display_name_ru\": \"СберПрайм+\",\n" +
            "    \"display_name_global\": \"SberPrime+\",\n" +
            "    \"read_button_col\": \"#FFFFFF\",\n" +
            "    \"read_button_text_col\": \"#21A038\",\n" +
            "    \"default_button_col\": \"#21A038\",\n" +
            "    \"default_button_text_col\": \"#FFFFFF\",\n" +
            "    \"default_button_col_night\": \"#21A038\",\n" +
            "    \"default_button_text_col_night\": \"#FFFFFF\",\n" +
            "    \"subscr_slider_col\": \"#21A038\",\n" +
            "    \"subscr_slider_col_night\": \"#21A038\",\n" +
            "    \"my_subscr_col\": \"#21A038\",\n" +
            "    \"my_subscr_col_night\": \"#21A038\"\n" +
            "  }\n" +
            "]";
}
