/*
 * Builds the fallback remote-config values as one map from config key to value, for use before or
 * without a fetched config. One call to provide reads the app configuration once, and its isListen
 * flag picks between two sets of values for three keys: the content domain list, the content
 * language list and the return-user push titles. All other keys get the same value in both cases.
 * Values of different types share one map: many are JSON text kept as String, others are Boolean,
 * Int or Double, and a few come from RemoteConfigDefaultGenerator or PaymentSystemDomain, so
 * whoever reads a key must expect the type stored here.
 */
package ru.calvovel.android.remoteconfig.data.datasource.defaultdata

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

/**
 * Holds no state, so instances can be shared or created freely. Each call to provide builds its
 * map again from the constants below.
 */
class RemoteConfigDefaultProvider {
    /**
     * Returns a new map on each call, so changes a caller makes to one result never reach another
     * result. The declared type is read-only Map, but the instance behind it is the mutable map
     * built below.
     */
    fun provide(): Map<String, Any> {
        // mutableMapOf keeps insertion order. Assigning to a key that already exists replaces its
        // value and keeps the key's first position, so the last write to a key decides what the
        // map holds.
        val value = mutableMapOf<String, Any>()
        // Fetched once at the start and then reused. The isListen branches further down all depend
        // on this one reading, so they always agree with each other within a call.
        val appConfiguration = CoreDependencyStorage.getCoreDependency().appConfigurationProvider.appConfiguration

        // Stored as the String "5", not as an Int, so a reader must parse it before comparing it
        // with a count.
        value["auto_user_sign_up_on_start_cap"] = "5"

        // Return-user push messages, nested as language code, then group ("common" or
        // "from_reader"), then a list of texts. It covers six codes: ru, en, lv, lt, et and pl.
        // This is a raw string, so the «%@» token in each from_reader text stays literal here, and
        // any substitution happens where the text is read.
        value["android_return_user_push_message"] = """{
            "ru": {
            "common": [
            "Интересная книга сама себя не прочитает!",
            "Каждый день новые книги!",
            "Вас ждут более 750 000 книг!",
            "Нам есть, чем вас удивить!",
            "Теперь еще больше умных и полезных книг!",
            "Новинки на любой вкус – от детективов до серьезной прозы!"
            ],
            "from_reader": [
            "На самом интересном месте! Продолжайте читать «%@»!"
            ]
            },
            "en": {
            "common": [
            "That interesting book isn't going to read itself!",
            "New books every day!",
            "Over 750,000 books are waiting for you!",
            "We've got something surprising for you!",
            "Now even more fascinating and useful books!",
            "New releases for every taste, from detective novels to serious prose!"
            ],
            "from_reader": [
            "At the most interesting point! Continue reading «%@»!"
            ]
            },
            "lv": {
            "common": [
            "Interesanta grāmata pati sevi neizlasīs!",
            "Jaunas grāmatas katru dienu!",
            "Jūs gaida vairāk kā 750 000 grāmatu!",
            "Mums ir pārsteigumi jums!",
            "Tagad vēl vairāk viedu un lietderīgu grāmatu!",
            "Jaunumi katrai gaumei – no detektīviem līdz nopietnai prozai!"
            ],
            "from_reader": [
            " Pašā interesantākajā vietā! Turpiniet lasīt «%@»!"
            ]
            },
            "lt": {
            "common": [
            "Įdomi knyga pati nepersiskaitys!",
            "Naujos knygos kasdien!",
            "Jūsų laukia per 750 000 knygų!",
            "Mes turime, kuo jus nustebinti!",
            "Dabar dar daugiau protingų ir naudingų knygų!",
            "Naujienos bet kokiam skoniui – nuo detektyvų iki rimtos prozos!"
            ],
            "from_reader": [
            "Pačioje įdomiausioje vietoje! Skaityti toliau «%@»!"
            ]
            },
            "et": {
            "common": [
            "Huvitav raamat ise end läbi ei loe!",
            "Iga päev uued raamatud!",
            "Teid ootab üle 750 000 raamatu!",
            "Meil on midagi, mis teid huvitab!",
            "Nüüd veel rohkem tarku ja kasulikke raamatuid!",
            "Uudised igale maitsele - detektiiviromaanidest tõsise proosani!"
            ],
            "from_reader": [
            "Kõige huvitavamal kohal! Jätkake lugemist «%@»!"
            ]
            },
            "pl": {
            "common": [
            "Interesująca książka sama się nie przeczyta!",
            "Nowe książki codziennie!",
            "Czekają na cię 750 000 książek!",
            "Mamy czym cię zaskoczyć!",
            "Teraz jeszcze więcej mądrych i użytecznych książek!",
            "Nowości na każdy gust - od powieści kryminalnej do poważnej prozy!"
            ],
            "from_reader": [
            "W najciekawszym punkcie! Kontynuuj czytanie «%@»!"
            ]
            }
            }"""

        // Listen builds get a smaller domain and language set, limited to ru, en and pl. Other
        // builds get the wider lists in the else branch.
        if (appConfiguration.isListen) {
            // An ordinary escaped string, so \" becomes a plain quote and each \t becomes a real
            // tab, which JSON accepts as whitespace between tokens. It is an array of three
            // entries (ru, en, pl). Each entry has an Id, a Domain and the same nine menuItems.
            value["content_domains_cat2_android"] = "[{ \t\"Id\": \"ru\", \t\"Domain\": \"android-audio.bookstore-ru.example\", \t\"menuItems\": [\"MenuMyBooks\", \"MenuPostponed\", \"MenuBonuses\", \"MenuCatalog\", \"MenuInterestingBooks\", \"MenuRecentBooks\", \"MenuPopularBooks\", \"MenuCoupon\", \"MenuSettings\"] }, { \t\"Id\": \"en\", \t\"Domain\": \"android-audio-en.bookstore-ru.example\", \t\"menuItems\": [\"MenuMyBooks\", \"MenuPostponed\", \"MenuBonuses\", \"MenuCatalog\", \"MenuInterestingBooks\", \"MenuRecentBooks\", \"MenuPopularBooks\", \"MenuCoupon\", \"MenuSettings\"] }, { \t\"Id\": \"pl\", \t\"Domain\": \"android-audio-pl.bookstore-ru.example\", \t\"menuItems\": [\"MenuMyBooks\", \"MenuPostponed\", \"MenuBonuses\", \"MenuCatalog\", \"MenuInterestingBooks\", \"MenuRecentBooks\", \"MenuPopularBooks\", \"MenuCoupon\", \"MenuSettings\"] }]"
            // JSON object keyed by the UI language code. Each value lists {Id, Title} pairs with
            // the titles written for that UI language. Here there are three keys with three pairs
            // each, and the first pair in each list is the key's own language.
            value["content_languages"] = "{ \t\"ru\": [{ \t\t\"Id\": \"ru\", \t\t\"Title\": \"Русский\" \t}, { \t\t\"Id\": \"en\", \t\t\"Title\": \"Английский\" \t}, { \t\t\"Id\": \"pl\", \t\t\"Title\": \"Польский\" \t}], \t\"en\": [{ \t\t\"Id\": \"en\", \t\t\"Title\": \"English\" \t}, { \t\t\"Id\": \"ru\", \t\t\"Title\": \"Russian\" \t}, { \t\t\"Id\": \"pl\", \t\t\"Title\": \"Polska\" \t}],  \t\"pl\": [{ \t\t\"Id\": \"pl\", \t\t\"Title\": \"Polska\" \t}, { \t\t\"Id\": \"ru\", \t\t\"Title\": \"Русский\" \t}, { \t\t\"Id\": \"en\", \t\t\"Title\": \"English\" \t}] }"
        } else {
            // trimIndent drops the blank first and last lines and the shared indentation, so the
            // stored value is the single-line JSON array. It has eight entries, in the order ru,
            // lt, et, lv, pl, en, de, es, and all of them carry the same nine menuItems.
            value["content_domains_cat2_android"] = """
            [{"Id":"ru","Domain":"android-ebook-cat2.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"lt","Domain":"android-ebook-lt.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"et","Domain":"android-ebook-ee.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"lv","Domain":"android-ebook-lv.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"pl","Domain":"android-ebook-pl.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"en","Domain":"android-ebook-en.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"de","Domain":"android-ebook-de.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]},{"Id":"es","Domain":"android-ebook-es.bookstore-ru.example","menuItems":["MenuMyBooks","MenuPostponed","MenuBonuses","MenuCatalog","MenuInterestingBooks","MenuRecentBooks","MenuPopularBooks","MenuCoupon","MenuSettings"]}]
            """.trimIndent()

            // Same shape as the Listen variant, but with eleven language codes. This raw string is
            // not trimmed, so its leading spaces and newlines stay in the value, which JSON
            // parsing ignores. Unlike the other lists, the az, uz and tr lists do not start with
            // their own key's language.
            value["content_languages"] = """{
            "ru":[
            {
            "Id":"ru",
            "Title":"Русский"
            },
            {
            "Id":"en",
            "Title":"Английский"
            },
            {
            "Id":"tr",
            "Title":"Турецкий"
            },
            {
            "Id":"az",
            "Title":"Азербайджанский"
            },
            {
            "Id":"lt",
            "Title":"Литовский"
            },
            {
            "Id":"et",
            "Title":"Эстонский"
            },
            {
            "Id":"lv",
            "Title":"Латышский"
            },
            {
            "Id":"pl",
            "Title":"Польский"
            },
            {
            "Id":"de",
            "Title":"Немецкий"
            },
            {
            "Id":"es",
            "Title":"Испанский"
            },
            {
            "Id":"uz",
            "Title":"Узбекский"
            }
            ],
            "en":[
            {
            "Id":"en",
            "Title":"English"
            },
            {
            "Id":"ru",
            "Title":"Russian"
            },
            {
            "Id":"tr",
            "Title":"Turkish"
            },
            {
            "Id":"az",
            "Title":"Azerbaijani"
            },
            {
            "Id":"lt",
            "Title":"Lithuanian"
            },
            {
            "Id":"et",
            "Title":"Estonian"
            },
            {
            "Id":"lv",
            "Title":"Latvian"
            },
            {
            "Id":"pl",
            "Title":"Polski"
            },
            {
            "Id":"de",
            "Title":"German"
            },
            {
            "Id":"es",
            "Title":"Spanish"
            },
            {
            "Id":"uz",
            "Title":"Uzbek"
            }
            ],
            "lv":[
            {
            "Id":"lv",
            "Title":"Latviešu"
            },
            {
            "Id":"ru",
            "Title":"Русский"
            },
            {
            "Id":"en",
            "Title":"English"
            },
            {
            "Id":"tr",
            "Title":"Turku"
            },
            {
            "Id":"az",
            "Title":"Azerbaidžāņu"
            },
            {
            "Id":"lt",
            "Title":"Lietuviešu"
            },
            {
            "Id":"et",
            "Title":"Igauņu"
            },
            {
            "Id":"pl",
            "Title":"Polski"
            },
            {
            "Id":"de",
            "Title":"German"
            },
            {
            "Id":"es",
            "Title":"Spanish"
            },
            {
            "Id":"uz",
            "Title":"Uzbeku"
            }
            ],
            "lt":[
            {
            "Id":"lt",
            "Title":"Lietuvių"
            },
            {
            "Id":"ru",
            "Title":"Русский"
            },
            {
            "Id":"en",
            "Title":"English"
            },
            {
            "Id":"tr",
            "Title":"Turkų"
            },
            {
            "Id":"az",
            "Title":"Azerbaidžaniečių"
            },
            {
            "Id":"et",
            "Title":"Estų"
            },
            {
            "Id":"lv",
            "Title":"Latvių"
            },
            {
            "Id":"pl",
            "Title":"Polski"
            },
            {
            "Id":"de",
            "Title":"German"
            },
            {
            "Id":"es",
            "Title":"Spanish"
            },
            {
            "Id":"uz",
            "Title":"Uzbekų"
            }
            ],
            "et":[
            {
            "Id":"et",
            "Title":"Eesti"
            },
            {
            "Id":"ru",
            "Title":"Русский"
            },
            {
            "Id":"en",
            "Title":"English"
            },
            {
            "Id":"tr",
            "Title":"Türgi"
            },
            {
            "Id":"az",
            "Title":"Aserbaidžaan"
            },
            {
            "Id":"lt",
            "Title":"Leedu"
            },
            {
            "Id":"lv",
            "Title":"Läti"
            },
            {
            "Id":"pl",
            "Title":"Polski"
            },
            {
            "Id":"de",
            "Title":"German"
            },
            {
            "Id":"es",
            "Title":"Spanish"
            },
            {
            "Id":"uz",
            "Title":"Usbeki"
            }
            ],
            "pl":[
            {
            "Id":"pl",
            "Title":"Polski"
            },
            {
            "Id":"ru",
            "Title":"Русский"
            },
            {
            "Id":"en",
            "Title":"English"
            },
            {
            "Id":"tr",
            "Title":"Turecki"
            },
            {
            "Id":"az",
            "Title":"Azerbejdżański"
            },
            {
            "Id":"lt",
            "Title":"Leedu"
            },
            {
            "Id":"et",
            "Title":"Eesti"
            },
            {
            "Id":"lv",
            "Title":"Läti"
            },
            {
            "Id":"de",
            "Title":"German"
            },
            {
            "Id":"es",
            "Title":"Spanish"
            },
            {
            "Id":"az",
            "Title":"Azerbejdżański"
            },
            {
            "Id":"uz",
            "Title":"Uzbecki"
            }
            ],
            "az":[
            {
            "Id":"az",
            "Title":"Azərbaycan"
            },
            {
            "Id":"ru",
            "Title":"Rus"
            },
            {
            "Id":"tr",
            "Title":"Türk"
            },
            {
            "Id":"en",
            "Title":"İngilis"
            },
            {
            "Id":"lt",
            "Title":"Litva"
            },
            {
            "Id":"et",
            "Title":"Eston"
            },
            {
            "Id":"lv",
            "Title":"Latış"
            },
            {
            "Id":"de",
            "Title":"Deutsch"
            },
            {
            "Id":"es",
            "Title":"Ispan"
            },
            {
            "Id":"pl",
            "Title":"Polyak"
            },
            {
            "Id":"uz",
            "Title":"Özbək"
            }
            ],
            "uz":[
            {
            "Id":"az",
            "Title":"Azərbaycan"
            },
            {
            "Id":"ru",
            "Title":"Rus"
            },
            {
            "Id":"en",
            "Title":"İngilis"
            },
            {
            "Id":"tr",
            "Title":"Turk"
            },
            {
            "Id":"lt",
            "Title":"Litva"
            },
            {
            "Id":"et",
            "Title":"Eston"
            },
            {
            "Id":"lv",
            "Title":"Latış"
            },
            {
            "Id":"de",
            "Title":"Deutsch"
            },
            {
            "Id":"es",
            "Title":"Ispan"
            },
            {
            "Id":"pl",
            "Title":"Polyak"
            },
            {
            "Id":"uz",
            "Title":"Узбекский"
            }
            ],
            "tr":[
            {
            "Id":"az",
            "Title":"Azerice"
            },
            {
            "Id":"ru",
            "Title":"Rusça"
            },
            {
            "Id":"en",
            "Title":"İngilizce"
            },
            {
            "Id":"lt",
            "Title":"Litvanca"
            },
            {
            "Id":"et",
            "Title":"Estonca"
            },
            {
            "Id":"lv",
            "Title":"Letonca"
            },
            {
            "Id":"de",
            "Title":"Almanca"
            },
            {
            "Id":"es",
            "Title":"İspanyolca"
            },
            {
            "Id":"pl",
            "Title":"Lehçe"
            },
            {
            "Id":"uz",
            "Title":"Özbekçe"
            },
            {
            "Id":"tr",
            "Title":"Türkçe"
            }
            ]
            }"""
        }

        // Chosen by an if-expression, so exactly one of the two JSON objects is stored. The Listen
        // variant has only ru and en, with four titles each. The other variant has six language
        // codes with four titles each.
        value["android_return_user_push_title"] = if (appConfiguration.isListen) {
            """{   "ru": [     "Загляните в «Слушай»!",     "Ждём вас в «Слушай»!",     "Выбирайте книги в «Слушай»!",     "Проведите день с «Слушай»!"   ],   "en": [     "Check out Listen",     "Spend a day with Listen",     "Your favorite books are on Listen",     "Choose book on Listen"   ]}"""
        } else {
            """{
            "ru": [
            "Загляните в «Читай»!",
            "Ждём вас в «Читай»!",
            "Выбирайте книги в «Читай»!",
            "Проведите день с «Читай»!"
            ],
            "en": [
            "Check out Read!",
            "Spend a day with Read!",
            "Your favorite books are on Read!",
            "Choose book on Read!"
            ],
            "lv": [
            "Apskatiet \"Lasi\"!",
            "Pavadiet dienu ar \"Lasi\"!",
            "Gaidām jūs \"Lasi\"!",
            "Izvēlieties grāmatas lietotnē \"Lasi\"!"
            ],
            "lt": [
            "Žvilgtelėkite į \"Skaityk\"!",
            "Praleiskite dieną su \"Skaityk\"!",
            "Mes laukiame jūsų \"Skaityk\"!",
            "Rinkitės knygas \"Skaityk\"!"
            ],
            "et": [
            "Heidke pilk \"Lugema\"-sse!",
            "Veetke oma päev \"Lugema\"-ga!",
            "\"Lugema\" ootab teid!",
            "Valige raamat \"Lugema\"-s!"
            ],
            "pl": [
            "Zajrzyj do \"Czytaj\"!",
            "Spędź dzień z \"Czytaj\"!",
            "Czekamy na cię w \"Czytaj\"!",
            "Wybieraj książki w \"Czytaj\"!"
            ]
            }"""
        }

        // Maps each of five language codes to a "common" list and a "with_name" list. Every
        // with_name text begins with a comma and a space, so text put in front of it joins
        // directly onto it.
        value["android_return_four_book_message"] = """{
            "ru": {
            "common": [
            "Купи еще одну книгу и получи подарок"
            ],
            "with_name": [
            ", купи еще одну книгу и получи подарок"
            ]
            },
            "en": {
            "common": [
            "Buy another book and get a gift"
            ],
            "with_name": [
            ", buy another book and get a gift"
            ]
            },
            "lt": {
            "common": [
            "Pirk dar vieną knygą ir gauk dovaną"
            ],
            "with_name": [
            ", pirk dar vieną knygą ir gauk dovaną"
            ]
            },
            "lv": {
            "common": [
            "Nopērc vēl vienu grāmatu un saņem dāvanu"
            ],
            "with_name": [
            ", nopērc vēl vienu grāmatu un saņem dāvanu"
            ]
            },
            "et": {
            "common": [
            "stke veel üks raamat jaseega kingitus"
            ],
            "with_name": [
            ", ostke veel üks raamat jaseega kingitus"
            ]
            }
            }"""

        // The raw string begins with a space before the opening brace. JSON parsing ignores that
        // space. Each of the four language codes maps to a one-element array.
        value["android_return_four_book_title"] = """ {
            "ru": ["Остался всего час!"],
            "en": ["It's only an hour left"],
            "lv": ["Atlikusi tikai stunda"],
            "lt": ["Iš viso liko valanda"]
            }"""

        // Uses single quotes around keys, which strict JSON does not allow. Whatever parses this
        // default must accept that form. It holds two booleans and two numbers: active false,
        // days_to_show 3, times_to_show 5, force false.
        value["android_rate_dialog"] = "{ 'active': false, 'days_to_show': 3, 'times_to_show':5, 'force': false}"

        // After trimIndent the value is the one-line object. It has critical set to false and a
        // title map that holds only a ru entry.
        value["update_alarm"] = """
            {"critical": false, "title": {"ru": "Необходимо обновиться"}}
        """.trimIndent()

        // After trimIndent this is a JSON array of four currency codes, kept as text rather than
        // as a Kotlin list.
        value["available_currency"] = """
            ["RUB", "EUR", "USD", "PLN"]
        """.trimIndent()

        // Regular string with \t tabs between tokens. It has an enabled flag set to true and
        // per-language title lists for ru and en, with six titles each.
        value["support_letter_titles"] = "{ \t\"enabled\": true, \t\"titles\":{ \t\t\"ru\": [\"Проблема с покупкой\", \"Не открывается книга\", \"Вопрос по работе приложения\", \"Проблема с библиотекой\", \"Предложить идею\", \"Другое\"], \t\t\"en\": [\"Problem with purchase\", \"Book doesn’t open\", \"How it works: app features\", \"Problem with library\", \"Suggest an idea\", \"Other questions\"] \t} }"

        // Stored as plain host text with no scheme.
        value["another_host_variant"] = "bookstore-ua.example"
        // The String "true", not the Boolean true. Readers of this key must compare or parse text,
        // unlike the Boolean flags further down.
        value["another_host_enable"] = "true"
        // An empty JSON array as text, so a reader that parses it gets a list with zero entries
        // rather than a missing key.
        value["actual_ab_tests"] = "[]"
        // JSON object with three named switches, all set to false.
        value["ab_tests_switcher"] = "{ \t\"test451\": false, \t\"test434\": false, \t\"test440\": false }"

        // Set for every build, with no dependence on isListen. It has eight entries (ru, en, de,
        // pl, es, et, lt, lv), and several different Ids share the same Domain. This raw string is
        // not trimmed, so its indentation stays in the value.
        value["content_domains_android_common"] = """[
            {
                "Id": "ru",
                "Domain": "android.bookstore-ru.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "en",
                "Domain": "android.bookstore-com.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "de",
                "Domain": "android.bookstore-de.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "pl",
                "Domain": "android.bookstore-pl.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "es",
                "Domain": "android.bookstore-com.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "et",
                "Domain": "android.bookstore-com.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "lt",
                "Domain": "android-ebook-lt.bookstore-ru.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            },
            {
                "Id": "lv",
                "Domain": "android-ebook-lv.bookstore-ru.example",
                "menuItems": [
                    "MenuMyBooks",
                    "MenuPostponed",
                    "MenuBonuses",
                    "MenuCatalog",
                    "MenuInterestingBooks",
                    "MenuRecentBooks",
                    "MenuPopularBooks",
                    "MenuCoupon",
                    "MenuSettings"
                ]
            }
        ]"""

        // A JSON array of 35 integer ids kept as one String. A reader must parse it before looking
        // up membership.
        value["forbidden_genre_ids"] = """[5089,5308,128565,14305,158820,33725,5309,5310,6799,6803,17575,137152,174420,213957,128574,102747,103047,102744,101927,98485,105109,175258,179997,136808,223805,223821,194943,102768,102891,235957,38235,139402,5029,201783,241252]"""

        // From here on, many values are real Booleans, not text. A reader expecting the String
        // form used by keys such as another_host_enable would get the wrong type.
        value["android_payments_enabled"] = true
        value["android_new_checkout_enabled_common"] = false
        value["android_new_checkout_enabled_listen"] = false
        value["android_postpone_icon_enabled"] = false

        value["listen_progress_tracking_enabled"] = true
        value["android_inapps_enabled"] = true
        value["android_phone_payment_only_megafon"] = false
        // Stored as an Int. By contrast, the price on `android_belverex_1_month_price` is a
        // Double.
        value["litres_subscription_max_price_for_books"] = 499
        value["notification_label_enabled"] = true

        value["android_checkout_refactoring_2023"] = false
        value["need_filter_social_networks"] = false

        // Stored as a Double, so 399.0 keeps the decimal form that a Double reader expects.
        value["android_belverex_1_month_price"] = 399.0

        // Produced by RemoteConfigDefaultGenerator on each call to provide, so it reflects
        // whatever that generator returns at the time of the call.
        value["ios_catalog_quantity"] = RemoteConfigDefaultGenerator.getSubscriptionBooksCount()

        // The flags below mix types per key. Most are Boolean, but some hold a Double, a String,
        // an Int or a generated value, so a reader must match each key's stored type.
        value["feature_android_nav1787"] = true
        value["feature_android_rx787"] = false
        value["android_player_start_fail"] = true
        value["feature_android_ldand42058"] = true
        value["feature_android_epic2926"] = false
        // A Double, not a Boolean, even though it sits among Boolean flags.
        value["feature_android_ldand42650"] = 0.01
        value["feature_android_rx2036"] = false
        value["feature_android_rx2032"] = false
        value["feature_android_rx2100"] = false
        value["feature_android_pay3272"] = false
        value["feature_android_rx2527"] = false
        value["feature_android_rx3130"] = false
        value["android_new_reader_v1"] = false
        value["feature_android_ldand44562"] = false
        value["feature_android_rx3928"] = false
        value["feature_android_nav3510"] = false
        // A String value, not a Boolean.
        value["feature_android_rx2496"] = "control"
        value["feature_android_pdf_rx1811"] = false
        value["feature_android_fb3_rx1811"] = false
        value["feature_android_epub_rx1811"] = false
        value["feature_android_webtoon_rx1811"] = false
        value["feature_android_epic_2841"] = false
        // An Int, not a Boolean.
        value["feature_android_ppd_1121"] = 3000
        // Takes the id of PaymentSystemDomain.PAYONLINE_CARD, so this default follows whatever id
        // that constant carries.
        value["feature_android_pay3742"] = PaymentSystemDomain.PAYONLINE_CARD.id
        value["feature_android_rx3021"] = false
        value["feature_android_pay3700_phone"] = false
        value["feature_android_pay3700_sbp"] = false
        value["feature_android_pay3700_paypal"] = false
        value["feature_android_pay3700_umoney"] = false
        value["feature_android_pay3700_newcard"] = false
        value["feature_android_pay3700_sber_spasibo"] = false
        value["feature_android_pay3700_rebills_sber"] = false
        value["feature_android_pay3700_rebills_payonline"] = false
        value["feature_android_pay3700_rebills_payonline"] = false
        value["feature_android_sub1015"] = false
        // After trimIndent this is a JSON object whose three string keys each map to a two-element
        // integer array. The closing line is blank and is removed, so the value ends at the
        // closing brace.
        value["feature_android_sub1457"] = """
        {
            "24": [184, 553],
            "303": [572, 575],
            "302": [568, 571]
        }
    """.trimIndent()
        value["feature_android_sub1496"] = false
        value["feature_android_device159"] = false
        // An Int, not a Boolean.
        value["feature_android_rx4021"] = 60
        // An Int, not a Boolean.
        value["feature_android_device139"] = 7

        value["feature_android_rx4352"] = false
        value["feature_android_rx4084"] = false
        value["feature_android_nav4074"] = false
        value["feature_android_ldand44488"] = false
        value["feature_android_ldand44573"] = false

        // Filled from RemoteConfigDefaultGenerator at call time. It is paired with the Boolean
        // switch on the next line, which defaults to false.
        value["feature_soft_hard_update_config_ldand44154"] = RemoteConfigDefaultGenerator.getSoftUpdateDefaultConfig()
        value["feature_soft_hard_update_ldand44154"] = false

        value["feature_android_epic3424"] = false

        // Returns the fully filled map. Every key above is present in every result, and only the
        // three isListen-dependent keys differ between builds.
        return value
    }
}
