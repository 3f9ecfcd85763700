/*
 * Builds, on each call, a new map from setting keys to their fallback values; the class keeps no
 * fields or other state between calls. Almost every value is a String: some are flags or counts
 * written as text such as "false" or "5", most are JSON-style documents of localized texts, lists
 * and switches, and one is a chain of PEM certificate blocks. Three entries hold Boolean objects
 * instead, so a reader that casts every value to String fails on those keys. Nothing is parsed or
 * checked here, and each value reaches the caller exactly as written in its literal.
 */
package ru.calvovel.android.network.catalit;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no state, and its only member is the static builder below. Each call works on its own local
 * map, so calls from several threads do not share data.
 */
public class LTRemoteConfigDefaultsGenerator {
    /**
     * Returns a mutable HashMap, so a caller may add or replace entries without affecting later
     * calls. Iteration order follows hashing, not the order of the puts below. Every key is put
     * exactly once, so no put overwrites another, and the map ends with 39 entries.
     */
    public static Map<String, Object> createDefaults() {
        // Values are typed as Object because most entries are text while three are Boolean
        // objects, put near the end of the method.
        Map<String, Object> defaults = new HashMap<>();
        // A JSON array of four objects, each with an "operator" name and a "comission" value. The
        // key is spelled that way in every object, and a reader must use that exact spelling. The
        // values are display text, one a fixed amount with a currency suffix and three percentages
        // such as "18.9%", so they are not numbers a parser could add or compare directly.
        defaults.put("android_operators_and_commissions", "[\n" +
                "            { \"operator\": \"Mts\", \"comission\": \"10.0 rub.\"},\n" +
                "            { \"operator\": \"Beeline\", \"comission\": \"18.9%\"},\n" +
                "            { \"operator\": \"Tele2\", \"comission\": \"17.8%\"},\n" +
                "            { \"operator\": \"Megafon\", \"comission\": \"0%\"}\n" +
                "            ]");
        // Like most flags in this map, this one is stored as the text "true" or "false". If read
        // with Boolean.parseBoolean, only "true" in any letter case gives true; any other text,
        // including an empty override, gives false.
        defaults.put("register_offer_popup", "true");
        // Fifteen device model codes sit inside square brackets, and the whole list is wrapped in
        // an extra pair of curly braces. Code reading this value has to account for that outer
        // pair, because it does not have the shape of the bare arrays used by other keys here.
        defaults.put("android_samsung_stab_devices", "{[\"SM-G920F\",\"SM-G925F\",\"SM-G928F\",\"SM-G930F\",\"SM-G935F\",\n" +
                "            \"SM-A320F\",\"SM-A520F\",\"SM-A720F\",\n" +
                "            \"SM-N910C\",\"SM-N920C\",\n" +
                "            \"SM-T715\",\"SM-T719\",\"SM-T815\",\"SM-T819\",\"SM-T825\"]}");
        // A JSON object keyed by five language codes (ru, en, lv, lt, et), each mapping to a
        // single title string. There is no pl entry, so a lookup for pl here finds nothing, unlike
        // the return-user push messages, which do include pl.
        defaults.put("share_discount_titles", "{\n" +
                "\t\"ru\": \"Подарить скидку 10%\",\n" +
                "\t\"en\": \"Share 10% discount\",\n" +
                "\t\"lv\": \"Uzdāvināt 10% atlaidi\",\n" +
                "\t\"lt\": \"Padovanoti 10 % nuolaidą\",\n" +
                "\t\"et\": \"Kinkida 10% allahindliis\"\n" +
                "}");
        // Six boolean flags, all true, each keyed by a service name. The keys are compared as
        // exact strings, so a consumer must match each one character for character, including
        // case.
        defaults.put("analytics_remote", "{\n" +
                "\t\"AppsFlyer\": true,\n" +
                "\t\"Crashlitics\": true,\n" +
                "\t\"Facebook\": true,\n" +
                "\t\"Firebase\": true,\n" +
                "\t\"GoogleAnalytics\": true,\n" +
                "\t\"YandexMetrica\": true\n" +
                "}");
        // This flag and the next one default to off and are written as text, not Boolean objects.
        defaults.put("select_content_enable", "false");
        defaults.put("base_price_selection_enabled", "false");
        // A single string that joins four PEM certificate blocks, each between BEGIN CERTIFICATE
        // and END CERTIFICATE markers. A comma follows each of the first three blocks, and base64
        // contains no commas, so splitting on commas yields exactly four parts. In the first three
        // blocks the base64 body is broken by single spaces, while the fourth starts right after
        // its header with no spaces. Whitespace therefore has to be removed from each body before
        // base64 decoding.
        defaults.put("litres_certificates", "-----BEGIN CERTIFICATE----- MIIEizCCA3OgAwIBAgIQBUb+GCP34ZQdo5/OFMRhczANBgkqhkiG9w0BAQsFADBh MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3 d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD QTAeFw0xNzExMDYxMjIzNDVaFw0yNzExMDYxMjIzNDVaMF4xCzAJBgNVBAYTAlVT MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j b20xHTAbBgNVBAMTFEdlb1RydXN0IFJTQSBDQSAyMDE4MIIBIjANBgkqhkiG9w0B AQEFAAOCAQ8AMIIBCgKCAQEAv4rRY03hGOqHXegWPI9/tr6HFzekDPgxP59FVEAh 150Hm8oDI0q9m+2FAmM/n4W57Cjv8oYi2/hNVEHFtEJ/zzMXAQ6CkFLTxzSkwaEB 2jKgQK0fWeQz/KDDlqxobNPomXOMJhB3y7c/OTLo0lko7geG4gk7hfiqafapa59Y rXLIW4dmrgjgdPstU0Nigz2PhUwRl9we/FAwuIMIMl5cXMThdSBK66XWdS3cLX18 4ND+fHWhTkAChJrZDVouoKzzNYoq6tZaWmyOLKv23v14RyZ5eqoi6qnmcRID0/i6 U9J5nL1krPYbY7tNjzgC+PBXXcWqJVoMXcUw/iBTGWzpwwIDAQABo4IBQDCCATww HQYDVR0OBBYEFJBY/7CcdahRVHex7fKjQxY4nmzFMB8GA1UdIwQYMBaAFAPeUDVW 0Uy7ZvCj4hsbw5eyPdFVMA4GA1UdDwEB/wQEAwIBhjAdBgNVHSUEFjAUBggrBgEF BQcDAQYIKwYBBQUHAwIwEgYDVR0TAQH/BAgwBgEB/wIBADA0BggrBgEFBQcBAQQo MCYwJAYIKwYBBQUHMAGGGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0LmNvbTBCBgNVHR8E OzA5MDegNaAzhjFodHRwOi8vY3JsMy5kaWdpY2VydC5jb20vRGlnaUNlcnRHbG9i YWxSb290Q0EuY3JsMD0GA1UdIAQ2MDQwMgYEVR0gADAqMCgGCCsGAQUFBwIBFhxo dHRwczovL3d3dy5kaWdpY2VydC5jb20vQ1BTMA0GCSqGSIb3DQEBCwUAA4IBAQAw 8YdVPYQI/C5earp80s3VLOO+AtpdiXft9OlWwJLwKlUtRfccKj8QW/Pp4b7h6QAl ufejwQMb455OjpIbCZVS+awY/R8pAYsXCnM09GcSVe4ivMswyoCZP/vPEn/LPRhH hdgUPk8MlD979RGoUWz7qGAwqJChi28uRds3thx+vRZZIbEyZ62No0tJPzsSGSz8 nQ//jP8BIwrzBAUH5WcBAbmvgWfrKcuv+PyGPqRcc4T55TlzrBnzAzZ3oClo9fTv O9PuiHMKrC6V6mgi0s2sa/gbXlPCD9Z24XUMxJElwIVTDuKB0Q4YMMlnpN/QChJ4 B0AFsQ+DU0NCO+f78Xf7 -----END CERTIFICATE-----," +
                "-----BEGIN CERTIFICATE----- MIIDozCCAougAwIBAgIQD/PmFjmqPRoSZfQfizTltjANBgkqhkiG9w0BAQsFADBa MQswCQYDVQQGEwJJRTESMBAGA1UEChMJQmFsdGltb3JlMRMwEQYDVQQLEwpDeWJl clRydXN0MSIwIAYDVQQDExlCYWx0aW1vcmUgQ3liZXJUcnVzdCBSb290MB4XDTE1 MTAxNDEyMDAwMFoXDTIwMTAwOTEyMDAwMFowbzELMAkGA1UEBhMCVVMxCzAJBgNV BAgTAkNBMRYwFAYDVQQHEw1TYW4gRnJhbmNpc2NvMRkwFwYDVQQKExBDbG91ZEZs YXJlLCBJbmMuMSAwHgYDVQQDExdDbG91ZEZsYXJlIEluYyBFQ0MgQ0EtMjBZMBMG ByqGSM49AgEGCCqGSM49AwEHA0IABNFW9Jy25DGg9aRSz+Oaeob/8oayXsy1WcwR x07dZP1VnGDjoEvZeFT/SFC6ouGhWHWPx2A3RBZNVZns7tQzeiOjggEZMIIBFTAS BgNVHRMBAf8ECDAGAQH/AgEAMA4GA1UdDwEB/wQEAwIBhjA0BggrBgEFBQcBAQQo MCYwJAYIKwYBBQUHMAGGGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0LmNvbTA6BgNVHR8E MzAxMC+gLaArhilodHRwOi8vY3JsMy5kaWdpY2VydC5jb20vT21uaXJvb3QyMDI1 LmNybDA9BgNVHSAENjA0MDIGBFUdIAAwKjAoBggrBgEFBQcCARYcaHR0cHM6Ly93 d3cuZGlnaWNlcnQuY29tL0NQUzAdBgNVHQ4EFgQUPnQtH89FdQR+P8Cihz5MQ4NR E8YwHwYDVR0jBBgwFoAU5Z1ZMIJHWMys+ghUNoZ7OrUETfAwDQYJKoZIhvcNAQEL BQADggEBADhfp//8hfJzMuTVo4mZlmCvMsEDs2Xfvh4DyqXthbKPr0uMc48qjKkA DgEkF/fsUoV2yOUcecrDF4dQtgQzNp4qnhgXljISr0PMVxje28fYiCWD5coGJTH9 vV1IO1EB3SwUx8FgUemVAdiyM1YOR2aNbM2v+YXZ6xxHR4g06PD6wqtPaU4JWdRX xszByOPmGcFYOFLi4oOF3iI03D+m968kvOBvwKtoLVLHawVXLEIbLUiHAwyQq0hI qSi+NIr7uu30YJkdFXgRqtltU39pKLy3ayB2f6BVA3F59WensKAKF1eyAKmtz/9n jD4m5ackvMJvEOiJxnCl0h+A7Q0/JxM= -----END CERTIFICATE-----," +
                "-----BEGIN CERTIFICATE----- MIIEsTCCA5mgAwIBAgIQCKWiRs1LXIyD1wK0u6tTSTANBgkqhkiG9w0BAQsFADBh MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3 d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD QTAeFw0xNzExMDYxMjIzMzNaFw0yNzExMDYxMjIzMzNaMF4xCzAJBgNVBAYTAlVT MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j b20xHTAbBgNVBAMTFFJhcGlkU1NMIFJTQSBDQSAyMDE4MIIBIjANBgkqhkiG9w0B AQEFAAOCAQ8AMIIBCgKCAQEA5S2oihEo9nnpezoziDtx4WWLLCll/e0t1EYemE5n +MgP5viaHLy+VpHP+ndX5D18INIuuAV8wFq26KF5U0WNIZiQp6mLtIWjUeWDPA28 OeyhTlj9TLk2beytbtFU6ypbpWUltmvY5V8ngspC7nFRNCjpfnDED2kRyJzO8yoK MFz4J4JE8N7NA1uJwUEFMUvHLs0scLoPZkKcewIRm1RV2AxmFQxJkdf7YN9Pckki f2Xgm3b48BZn0zf0qXsSeGu84ua9gwzjzI7tbTBjayTpT+/XpWuBVv6fvarI6bik KB859OSGQuw73XXgeuFwEPHTIRoUtkzu3/EQ+LtwznkkdQIDAQABo4IBZjCCAWIw HQYDVR0OBBYEFFPKF1n8a8ADIS8aruSqqByCVtp1MB8GA1UdIwQYMBaAFAPeUDVW 0Uy7ZvCj4hsbw5eyPdFVMA4GA1UdDwEB/wQEAwIBhjAdBgNVHSUEFjAUBggrBgEF BQcDAQYIKwYBBQUHAwIwEgYDVR0TAQH/BAgwBgEB/wIBADA0BggrBgEFBQcBAQQo MCYwJAYIKwYBBQUHMAGGGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0LmNvbTBCBgNVHR8E OzA5MDegNaAzhjFodHRwOi8vY3JsMy5kaWdpY2VydC5jb20vRGlnaUNlcnRHbG9i YWxSb290Q0EuY3JsMGMGA1UdIARcMFowNwYJYIZIAYb9bAECMCowKAYIKwYBBQUH AgEWHGh0dHBzOi8vd3d3LmRpZ2ljZXJ0LmNvbS9DUFMwCwYJYIZIAYb9bAEBMAgG BmeBDAECATAIBgZngQwBAgIwDQYJKoZIhvcNAQELBQADggEBAH4jx/LKNW5ZklFc YWs8Ejbm0nyzKeZC2KOVYR7P8gevKyslWm4Xo4BSzKr235FsJ4aFt6yAiv1eY0tZ /ZN18bOGSGStoEc/JE4ocIzr8P5Mg11kRYHbmgYnr1Rxeki5mSeb39DGxTpJD4kG hs5lXNoo4conUiiJwKaqH7vh2baryd8pMISag83JUqyVGc2tWPpO0329/CWq2kry qv66OSMjwulUz0dXf4OHQasR7CNfIr+4KScc6ABlQ5RDF86PGeE6kdwSQkFiB/cQ ysNyq0jEDQTkfa2pjmuWtMCNbBnhFXBYejfubIhaUbEv2FOQB3dCav+FPg5eEveX TVyMnGo= -----END CERTIFICATE-----," +
                "-----BEGIN CERTIFICATE-----MIIF7TCCBNWgAwIBAgIQDHdOkCLf1c3ZSvbJZ2WQ5DANBgkqhkiG9w0BAQsFADBeMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMR0wGwYDVQQDExRHZW9UcnVzdCBSU0EgQ0EgMjAxODAeFw0xOTA1MTQwMDAwMDBaFw0yMDA2MTIxMjAwMDBaMFYxCzAJBgNVBAYTAlJVMQ8wDQYDVQQHEwZNb3Njb3cxEzARBgNVBAoTCk9PTyBMaXRyZXMxCzAJBgNVBAsTAklUMRQwEgYDVQQDDAsqLmxpdHJlcy5ydTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAKEsBd0+ZbFt+YZ3KK/db1YTlhNxtglYmae/LYfAimB7tcO+3VpQf4blfiNAbcQ5lnnZxm7uO/P8Po4xGH9x6ZT/ortpaWs5+RclCGbXd/KJMvN324S8AbUtNPJHXuGDINBtpS184arlFBhLvPNvfK0JcdxlF1RGC9Jp02eO655x8d2Ru89IdmqskkuHXPsGAJtQF4rTLsuK6q+SfaTxO0MqeZS0fA/Y+Qx/U+HuU8PsPvbSeL+xeU/QuTEzBGHqueFidhJ6a1vzC9+weJ9K+0lj7uJBPZ5TyhvCvNu3Ws55uJkvhC/6nYpAVJFdffKf+hrAWoRSxjRp/dVB0FFMEYMCAwEAAaOCAq0wggKpMB8GA1UdIwQYMBaAFJBY/7CcdahRVHex7fKjQxY4nmzFMB0GA1UdDgQWBBRXFVh50W6yADcYfaeTJ1oc4MNmeDAhBgNVHREEGjAYggsqLmxpdHJlcy5ydYIJbGl0cmVzLnJ1MA4GA1UdDwEB/wQEAwIFoDAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwPgYDVR0fBDcwNTAzoDGgL4YtaHR0cDovL2NkcC5nZW90cnVzdC5jb20vR2VvVHJ1c3RSU0FDQTIwMTguY3JsMEwGA1UdIARFMEMwNwYJYIZIAYb9bAEBMCowKAYIKwYBBQUHAgEWHGh0dHBzOi8vd3d3LmRpZ2ljZXJ0LmNvbS9DUFMwCAYGZ4EMAQICMHUGCCsGAQUFBwEBBGkwZzAmBggrBgEFBQcwAYYaaHR0cDovL3N0YXR1cy5nZW90cnVzdC5jb20wPQYIKwYBBQUHMAKGMWh0dHA6Ly9jYWNlcnRzLmdlb3RydXN0LmNvbS9HZW9UcnVzdFJTQUNBMjAxOC5jcnQwCQYDVR0TBAIwADCCAQMGCisGAQQB1nkCBAIEgfQEgfEA7wB2AKS5CZC0GFgUh7sTosxncAo8NZgE+RvfuON3zQ7IDdwQAAABarXQfasAAAQDAEcwRQIgDp9kEbmgU9kola+1VJUhp/kpVo4g6PN8DLIfXg632w4CIQD3QC5oZlucCbAnVJlCKn8yNnO2lrDxLw3elQBGfGF0/wB1AId1v+dZfPiMQ5lfvfNu/1aNR1Y2/0q1YMG06v9eoIMPAAABarXQfs0AAAQDAEYwRAIgZpWrS3uSGusOwGIxDhMcgBp1JSxruf3Rkray2GVtkBoCIEt/d/4yCiG4HK4GC4K96JYaOFoH2tq67bYO1w51sThkMA0GCSqGSIb3DQEBCwUAA4IBAQB+z2OWuLMVFqzCOz0Tggq7WE6ZBBtlMaiIC/GWlSJ99lcQ2n/5B3N0LamBEcJmDpZj9PAGwpyTFrBu/AcThvShFpnIhlQxGhShxyudO+AgP3vZDnpvW0p3s6lQdN6GrgmlHpHi53VN9JFvYhiwkrVIL+kyCygGRbRvbs7TNhlC0Nu76I4/JtLsJ/CWeJ5rRYnHI//IpSQJl7Jo5zLr663clbQJMw9cZ4vnXvKLyHB9OyiMf44cEFv6NnS0GWkOmBZo8oU7C5Ji6ZVP8th9XIHHSC4I1x1oK7VntfCzxtDGoAvayUcKhDiwM8jF4+/JnhFlqgchBZSBWEaEnGJr0Cra-----END CERTIFICATE-----");
        // A count kept as text. Read with Integer.parseInt, "5" becomes 5, and a non-numeric
        // override would throw NumberFormatException at that point.
        defaults.put("auto_user_sign_up_on_start_cap", "5");
        // A JSON object for six locales (ru, en, lv, lt, et, pl). Each has a "common" array of six
        // texts and a "from_reader" array with one template. The template marks its insertion
        // point with %@, which is not a Java format conversion, so String.format would throw
        // UnknownFormatConversionException. A literal replace of "%@" with a title turns «%@» into
        // «Title». The lv template begins with a space.
        defaults.put("android_return_user_push_message", "{\n" +
                "            \"ru\": {\n" +
                "            \"common\": [\n" +
                "            \"Интересная книга сама себя не прочитает!\",\n" +
                "            \"Каждый день новые книги!\",\n" +
                "            \"Вас ждут более 750 000 книг!\",\n" +
                "            \"Нам есть, чем вас удивить!\",\n" +
                "            \"Теперь еще больше умных и полезных книг!\",\n" +
                "            \"Новинки на любой вкус – от детективов до серьезной прозы!\"\n" +
                "            ],\n" +
                "            \"from_reader\": [\n" +
                "            \"На самом интересном месте! Продолжайте читать «%@»!\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"en\": {\n" +
                "            \"common\": [\n" +
                "            \"That interesting book isn't going to read itself!\",\n" +
                "            \"New books every day!\",\n" +
                "            \"Over 750,000 books are waiting for you!\",\n" +
                "            \"We've got something surprising for you!\",\n" +
                "            \"Now even more fascinating and useful books!\",\n" +
                "            \"New releases for every taste, from detective novels to serious prose!\"\n" +
                "            ],\n" +
                "            \"from_reader\": [\n" +
                "            \"At the most interesting point! Continue reading «%@»!\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"lv\": {\n" +
                "            \"common\": [\n" +
                "            \"Interesanta grāmata pati sevi neizlasīs!\",\n" +
                "            \"Jaunas grāmatas katru dienu!\",\n" +
                "            \"Jūs gaida vairāk kā 750 000 grāmatu!\",\n" +
                "            \"Mums ir pārsteigumi jums!\",\n" +
                "            \"Tagad vēl vairāk viedu un lietderīgu grāmatu!\",\n" +
                "            \"Jaunumi katrai gaumei – no detektīviem līdz nopietnai prozai!\"\n" +
                "            ],\n" +
                "            \"from_reader\": [\n" +
                "            \" Pašā interesantākajā vietā! Turpiniet lasīt «%@»!\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"lt\": {\n" +
                "            \"common\": [\n" +
                "            \"Įdomi knyga pati nepersiskaitys!\",\n" +
                "            \"Naujos knygos kasdien!\",\n" +
                "            \"Jūsų laukia per 750 000 knygų!\",\n" +
                "            \"Mes turime, kuo jus nustebinti!\",\n" +
                "            \"Dabar dar daugiau protingų ir naudingų knygų!\",\n" +
                "            \"Naujienos bet kokiam skoniui – nuo detektyvų iki rimtos prozos!\"\n" +
                "            ],\n" +
                "            \"from_reader\": [\n" +
                "            \"Pačioje įdomiausioje vietoje! Skaityti toliau «%@»!\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"et\": {\n" +
                "            \"common\": [\n" +
                "            \"Huvitav raamat ise end läbi ei loe!\",\n" +
                "            \"Iga päev uued raamatud!\",\n" +
                "            \"Teid ootab üle 750 000 raamatu!\",\n" +
                "            \"Meil on midagi, mis teid huvitab!\",\n" +
                "            \"Nüüd veel rohkem tarku ja kasulikke raamatuid!\",\n" +
                "            \"Uudised igale maitsele - detektiiviromaanidest tõsise proosani!\"\n" +
                "            ],\n" +
                "            \"from_reader\": [\n" +
                "            \"Kõige huvitavamal kohal! Jätkake lugemist «%@»!\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"pl\": {\n" +
                "            \"common\": [\n" +
                "            \"Interesująca książka sama się nie przeczyta!\",\n" +
                "            \"Nowe książki codziennie!\",\n" +
                "            \"Czekają na cię 750 000 książek!\",\n" +
                "            \"Mamy czym cię zaskoczyć!\",\n" +
                "            \"Teraz jeszcze więcej mądrych i użytecznych książek!\",\n" +
                "            \"Nowości na każdy gust - od powieści kryminalnej do poważnej prozy!\"\n" +
                "            ],\n" +
                "            \"from_reader\": [\n" +
                "            \"W najciekawszym punkcie! Kontynuuj czytanie «%@»!\"\n" +
                "            ]\n" +
                "            }\n" +
                "            }");
        // A JSON array of three objects for ru, en and pl, each with an Id, a Domain host name and
        // a "menuItems" list. All three lists hold the same nine item names in the same order. A
        // lookup by any other Id finds no entry.
        defaults.put("content_domains_cat2_android", "[{ \t\"Id\": \"ru\", \t\"Domain\": \"android-audio.bookstore.example\", \t\"menuItems\": [\"MenuMyBooks\", \"MenuPostponed\", \"MenuBonuses\", \"MenuCatalog\", \"MenuInterestingBooks\", \"MenuRecentBooks\", \"MenuPopularBooks\", \"MenuCoupon\", \"MenuSettings\"] }, { \t\"Id\": \"en\", \t\"Domain\": \"android-audio-en.bookstore.example\", \t\"menuItems\": [\"MenuMyBooks\", \"MenuPostponed\", \"MenuBonuses\", \"MenuCatalog\", \"MenuInterestingBooks\", \"MenuRecentBooks\", \"MenuPopularBooks\", \"MenuCoupon\", \"MenuSettings\"] }, { \t\"Id\": \"pl\", \t\"Domain\": \"android-audio-pl.bookstore.example\", \t\"menuItems\": [\"MenuMyBooks\", \"MenuPostponed\", \"MenuBonuses\", \"MenuCatalog\", \"MenuInterestingBooks\", \"MenuRecentBooks\", \"MenuPopularBooks\", \"MenuCoupon\", \"MenuSettings\"] }]");
        // A JSON object keyed by interface language (ru, en, pl). Each key maps to three entries,
        // and in every list the first entry's Id equals the outer key: under "pl", the list starts
        // with Id "pl", followed by "ru" and "en". So the current language always comes first, and
        // the other two follow with titles given as text.
        defaults.put("content_languages", "{ \t\"ru\": [{ \t\t\"Id\": \"ru\", \t\t\"Title\": \"Русский\" \t}, { \t\t\"Id\": \"en\", \t\t\"Title\": \"Английский\" \t}, { \t\t\"Id\": \"pl\", \t\t\"Title\": \"Польский\" \t}], \t\"en\": [{ \t\t\"Id\": \"en\", \t\t\"Title\": \"English\" \t}, { \t\t\"Id\": \"ru\", \t\t\"Title\": \"Russian\" \t}, { \t\t\"Id\": \"pl\", \t\t\"Title\": \"Polska\" \t}],  \t\"pl\": [{ \t\t\"Id\": \"pl\", \t\t\"Title\": \"Polska\" \t}, { \t\t\"Id\": \"ru\", \t\t\"Title\": \"Русский\" \t}, { \t\t\"Id\": \"en\", \t\t\"Title\": \"English\" \t}] }");
        // Built without line breaks, so the JSON arrives on one line. Only ru and en are present,
        // with four titles each. The matching message key covers six locales, so a locale such as
        // lv finds messages there but no title here.
        defaults.put("android_return_user_push_title", "{" +
                "   \"ru\": [" +
                "     \"Загляните в «Слушай»!\"," +
                "     \"Ждём вас в «Слушай»!\"," +
                "     \"Выбирайте книги в «Слушай»!\"," +
                "     \"Проведите день с «Слушай»!\"" +
                "   ]," +
                "   \"en\": [" +
                "     \"Check out Listen\"," +
                "     \"Spend a day with Listen\"," +
                "     \"Your favorite books are on Listen\"," +
                "     \"Choose book on Listen\"" +
                "   ]" +
                "}");
        // Only ru and en, with three short texts each. A lookup for any other language code finds
        // no entry.
        defaults.put("android_return_free_user_push_message", "{" +
                "  \"ru\": [\"Слушайте бесплатно\", \"Слушайте аудиокниги бесплатно\", \"Бесплатные аудиокниги тут\"]," +
                "  \"en\": [\"Listen free\", \"Listen books free\", \"Free books here\"] }");
        // Five locales (ru, en, lv, lt, et), each with two titles. The en entry's second text
        // contains a line break inside the literal, between "looking" and "for?".
        defaults.put("android_return_free_user_push_title", "{\n" +
                "            \"ru\": [\"Вы нашли, что искали?\", \"Вы не нашли, что искали?\"],\n" +
                "            \"en\": [\"Did you find what you were looking for?\", \"Didn't you find what you were looking\n" +
                "            for?\"],\n" +
                "            \"lv\": [\"Vai atradāt, ko meklējāt?\", \"Neatradāt meklēto?\"],\n" +
                "            \"lt\": [\"Ar radote tai, ko ieškojote?\", \"Jūs neradote to, ko ieškojote?\"],\n" +
                "            \"et\": [\"Leidsite, mida otsisite?\", \"Ei leidnud, mida otsisite?\"]\n" +
                "            }");
        // Five locales (ru, en, lt, lv, et), each with one "common" text and one "with_name" text.
        // Every with_name text starts with a comma and a space, so appending it after a name
        // gives, for example, "Reader, buy another book and get a gift".
        defaults.put("android_return_four_book_message", "{\n" +
                "            \"ru\": {\n" +
                "            \"common\": [\n" +
                "            \"Купи еще одну книгу и получи подарок\"\n" +
                "            ],\n" +
                "            \"with_name\": [\n" +
                "            \", купи еще одну книгу и получи подарок\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"en\": {\n" +
                "            \"common\": [\n" +
                "            \"Buy another book and get a gift\"\n" +
                "            ],\n" +
                "            \"with_name\": [\n" +
                "            \", buy another book and get a gift\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"lt\": {\n" +
                "            \"common\": [\n" +
                "            \"Pirk dar vieną knygą ir gauk dovaną\"\n" +
                "            ],\n" +
                "            \"with_name\": [\n" +
                "            \", pirk dar vieną knygą ir gauk dovaną\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"lv\": {\n" +
                "            \"common\": [\n" +
                "            \"Nopērc vēl vienu grāmatu un saņem dāvanu\"\n" +
                "            ],\n" +
                "            \"with_name\": [\n" +
                "            \", nopērc vēl vienu grāmatu un saņem dāvanu\"\n" +
                "            ]\n" +
                "            },\n" +
                "            \"et\": {\n" +
                "            \"common\": [\n" +
                "            \"stke veel üks raamat jaseega kingitus\"\n" +
                "            ],\n" +
                "            \"with_name\": [\n" +
                "            \", ostke veel üks raamat jaseega kingitus\"\n" +
                "            ]\n" +
                "            }\n" +
                "            }");
        // Four locales (ru, en, lv, lt) with one title each. The matching message above also has
        // et, so for et a message exists but no title does. The leading space before the brace is
        // whitespace a JSON parser skips.
        defaults.put("android_return_four_book_title", " {\n" +
                "            \"ru\": [\"Остался всего час!\"],\n" +
                "            \"en\": [\"It's only an hour left\"],\n" +
                "            \"lv\": [\"Atlikusi tikai stunda\"],\n" +
                "            \"lt\": [\"Iš viso liko valanda\"]\n" +
                "            }");
        // An object with active false, days_to_show 3, times_to_show 5 and force false. It is
        // written with single quotes where the other documents use double quotes, so reading it
        // needs a parser that accepts single-quoted names and strings.
        defaults.put("android_rate_dialog", "{ 'active': false, 'days_to_show': 3, 'times_to_show':5, 'force': false}");
        // Switch stored as text, off by default.
        defaults.put("android_minicards_abtest", "false");
        // Kept as the text "0" rather than a boolean. Read as a number, for example
        // Integer.parseInt("0"), it gives 0. The postpone-cart key further down uses the same
        // form.
        defaults.put("android_upsale_fragment_ab_test", "0");
        // Off by default. The coupon id on the next line is only a plain identifier string, not
        // JSON, and is used as written.
        defaults.put("android_50discount_active", "false");
        defaults.put("android_50discount_coupone_id", "bookstore");
        defaults.put("android_postpone_cart_ab_test", "0");
        // Stored in this map as text like the other flags, despite its prefix, and off by default.
        defaults.put("ios_daily_book_active", "false");
        // A JSON object with seven keys (ru, en, lt, lv, ee, et, pl), each holding six entries
        // with "type", "text" and "id". Ids are quoted strings, not numbers, so they must be
        // parsed if a numeric id is needed. The "ee" and "et" lists are identical, so both codes
        // give the same suggestions. Only ru mixes "sequence" and "book" types; every other list
        // uses "book" only.
        defaults.put("popular_search_results_localized", "{\n" +
                "\t\"ru\": [{\n" +
                "\t\t\"type\": \"sequence\",\n" +
                "\t\t\"text\": \"Черновик Лукьяненко\",\n" +
                "\t\t\"id\": \"2877\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"sequence\",\n" +
                "\t\t\"text\": \"До встречи с тобой Мойес\",\n" +
                "\t\t\"id\": \"353980\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Очаровательный кишечник\",\n" +
                "\t\t\"id\": \"12178377\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"sequence\",\n" +
                "\t\t\"text\": \"богатый папа бедный папа\",\n" +
                "\t\t\"id\": \"263\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Искусство пофигизма Мэнсона\",\n" +
                "\t\t\"id\": \"25440816\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"sequence\",\n" +
                "\t\t\"text\": \"Браун профессор Лэнгдон\",\n" +
                "\t\t\"id\": \"2178\"\n" +
                "\t}],\n" +
                "\t\"en\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"The Adventures of Tom Sawyer\",\n" +
                "\t\t\"id\": \"23572978\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"A Tale of Two Cities\",\n" +
                "\t\t\"id\": \"23572838\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Frankenstein\",\n" +
                "\t\t\"id\": \"23573776\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Sense and Sensibility\",\n" +
                "\t\t\"id\": \"23573237\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"The Great Gatsby\",\n" +
                "\t\t\"id\": \"23220446\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Pride and Prejudice\",\n" +
                "\t\t\"id\": \"23573244\"\n" +
                "\t}],\n" +
                "\t\"lt\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Gerumo dienoraštis\",\n" +
                "\t\t\"id\": \"21976277\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"10 laimingų mamų įpročių\",\n" +
                "\t\t\"id\": \"21595117\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Melo žmonės\",\n" +
                "\t\t\"id\": \"21991405\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Kalbanti tyla\",\n" +
                "\t\t\"id\": \"22523907\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Lelijos paslaptis\",\n" +
                "\t\t\"id\": \"22964635\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Meilė neperkama\",\n" +
                "\t\t\"id\": \"22527698\"\n" +
                "\t}],\n" +
                "\t\"lv\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Katrīnas Mediči grēksūdze\",\n" +
                "\t\t\"id\": \"19042223\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Mīlestība\",\n" +
                "\t\t\"id\": \"20689758\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Tumsa piecdesmit nokrāsās\",\n" +
                "\t\t\"id\": \"19007004\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Otrā iespēja\",\n" +
                "\t\t\"id\": \"19042251\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Meitene bez pagātnes\",\n" +
                "\t\t\"id\": \"19413729\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Carte blanche\",\n" +
                "\t\t\"id\": \"19042013\"\n" +
                "\t}],\n" +
                "\t\"ee\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Norra mets\",\n" +
                "\t\t\"id\": \"21198532\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Küll hunt hunti tunneb…\",\n" +
                "\t\t\"id\": \"24921347\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Neverland\",\n" +
                "\t\t\"id\": \"23321675\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Särin\",\n" +
                "\t\t\"id\": \"24921043\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Olematu number\",\n" +
                "\t\t\"id\": \"25274741\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Eikusagi\",\n" +
                "\t\t\"id\": \"24611112\"\n" +
                "\t}],\n" +
                "\t\"et\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Norra mets\",\n" +
                "\t\t\"id\": \"21198532\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Küll hunt hunti tunneb…\",\n" +
                "\t\t\"id\": \"24921347\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Neverland\",\n" +
                "\t\t\"id\": \"23321675\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Särin\",\n" +
                "\t\t\"id\": \"24921043\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Olematu number\",\n" +
                "\t\t\"id\": \"25274741\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Eikusagi\",\n" +
                "\t\t\"id\": \"24611112\"\n" +
                "\t}],\n" +
                "\t\"pl\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Kobieta bez skazy\",\n" +
                "\t\t\"id\": \"23553426\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Germinal\",\n" +
                "\t\t\"id\": \"23524578\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"20 000 mil podmorskiej żeglugi\",\n" +
                "\t\t\"id\": \"23552730\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Sezonowa miłość\",\n" +
                "\t\t\"id\": \"23553506\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Stara Ziemia\",\n" +
                "\t\t\"id\": \"23553362\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Kaśka Kariatyda\",\n" +
                "\t\t\"id\": \"23553418\"\n" +
                "\t}]\n" +
                "}");
        // Two keys, ru and en, with five book entries each. The en list repeats the ru list entry
        // for entry, including its Cyrillic texts, so an English interface gets the same
        // suggestions as a Russian one.
        defaults.put("android_listen_popular_search_results_localized", "{\n" +
                "\t\"ru\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Сергей Лукьяненко Порог\",\n" +
                "\t\t\"id\": \"42669843\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Нож Ю Несбе\",\n" +
                "\t\t\"id\": \"42654277\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Homo Deus Харари\",\n" +
                "\t\t\"id\": \"36325365\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"новинка Лю Цысиня Шаровая молния\",\n" +
                "\t\t\"id\": \"42642765\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Красная таблетка Курпатова\",\n" +
                "\t\t\"id\": \"38268036\"\n" +
                "\t}],\n" +
                "\t\"en\": [{\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Сергей Лукьяненко Порог\",\n" +
                "\t\t\"id\": \"42669843\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Нож Ю Несбе\",\n" +
                "\t\t\"id\": \"42654277\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Homo Deus Харари\",\n" +
                "\t\t\"id\": \"36325365\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"новинка Лю Цысиня Шаровая молния\",\n" +
                "\t\t\"id\": \"42642765\"\n" +
                "\t}, {\n" +
                "\t\t\"type\": \"book\",\n" +
                "\t\t\"text\": \"Красная таблетка Курпатова\",\n" +
                "\t\t\"id\": \"38268036\"\n" +
                "\t}]\n" +
                "}");
        // An object with critical false and a "title" map that has only a ru text. A lookup of the
        // title for any other language finds nothing.
        defaults.put("update_alarm", "{\"critical\": false, \"title\": {\"ru\": \"Необходимо обновиться\"}}");
        // Off by default, stored as text.
        defaults.put("site_pin_enabled", "false");
        // A JSON array of four ISO 4217 currency codes.
        defaults.put("available_currency", "[\"RUB\", \"EUR\", \"USD\", \"PLN\"]");
        // Both this flag and the next one are off by default and stored as text.
        defaults.put("ab_test_new_filters", "false");
        defaults.put("log_enabled_download_book", "false");
        // An object with enabled false and a "titles" array of six subject lines in Russian only.
        // Unlike the other text sets, it has no per-language keys, so every interface language
        // receives the same list.
        defaults.put("support_letter_titles", "{\n" +
                "\t\"enabled\": false,\n" +
                "\t\"titles\": [\n" +
                "\t\t\"Проблема с покупкой\",\n" +
                "\t\t\"Не открывается книга\",\n" +
                "\t\t\"Вопрос по работе приложения\",\n" +
                "\t\t\"Проблема с библиотекой\",\n" +
                "\t\t\"Предложить идею\",\n" +
                "\t\t\"Другое\"\n" +
                "\t]\n" +
                "}");
        // Stored as a Boolean object, not text, so a (String) cast on this value throws
        // ClassCastException. The host-enable and first-purchase entries below are the other two
        // Boolean values.
        defaults.put("ab_test_buy_several_books", false);
        // A bare host name string, not JSON.
        defaults.put("another_host_variant", "bookstore-ua.example");
        // Boolean true, the only Boolean object in the map that is true.
        defaults.put("another_host_enable", true);
        // An empty JSON array written as text, so parsing it yields zero entries by default.
        defaults.put("actual_ab_tests", "[]");
        // A JSON object with three test keys, all false.
        defaults.put("ab_tests_switcher", "{ \t\"test451\": false, \t\"test434\": false, \t\"test440\": false }");
        // A one-element array for ru with the same shape as the three-locale domain list above: an
        // Id, a Domain and the same nine menu items in the same order.
        defaults.put("content_domains_common", "[{\"Id\":\"ru\",\"Domain\":\"android.bookstore.example\",\"menuItems\":[\"MenuMyBooks\",\"MenuPostponed\",\"MenuBonuses\",\"MenuCatalog\",\"MenuInterestingBooks\",\"MenuRecentBooks\",\"MenuPopularBooks\",\"MenuCoupon\",\"MenuSettings\"]}]");
        // Boolean false, one of the three Boolean objects in the map.
        defaults.put("ios_discount_for_first_purchase_active", false);

        // The map is created inside this call and not kept anywhere, so the caller is its only
        // holder.
        return defaults;
    }
}
