/*
 * Holds a fixed sample of an HTML captcha page as a single string constant, with no logic around
 * it.
 */
package ru.calvovel.android.downloader.utils;

/**
 * Exposes only the static constant below and keeps no state.
 */
public class CaptchaUtil {
    /**
     * The page loads the Google reCAPTCHA script and shows a Russian-language notice with a
     * g-recaptcha widget. That widget sits in a form that POSTs to its own URL, because the action
     * is empty, and the form carries the hidden fields sid, CaptchaReqIP, CaptchaReqTime and
     * CaptchaReqKey. Any code that compares against or parses this sample depends on those field
     * names and on the exact markup, including the newline after each line and the stylesheet
     * paths relative to the site root.
     */
    public static final String CAPTCHA_EXAMPLE = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <meta charset=\"utf-8\" />\n" +
            "    <title>Подтвердите, что вы не робот</title>\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
            "    <script src=\"https://www.google.com/recaptcha/api.js\" async defer></script>\n" +
            "    <link rel=\"stylesheet\" href=\"/static/wrapper/css/reset.css?v1\" type=\"text/css\">\n" +
            "    <link rel=\"stylesheet\" href=\"/static/litres/css/style.css?v1\" type=\"text/css\">\n" +
            "    <link rel=\"stylesheet\" href=\"/static/captcha/css/styles.css?v1\" type=\"text/css\" /></head>\n" +
            "<body>\n" +
            "    <div class=\"litres_captcha_page\">\n" +
            "        <div class=\"litres_header\">\n" +
            "            <div class=\"logo_block\">\n" +
            "                <a href=\"/\">\n" +
            "                    <span class=\"\" title=\"Книжная лавка\">Книжная лавка</span>\n" +
            "                </a>\n" +
            "            </div>\n" +
            "        </div>\n" +
            "        <div class=\"captcha_content\">\n" +
            "            <div class=\"captcha_picture\"><span class=\"captcha_icon\"></span></div>\n" +
            "            <div class=\"captcha_head\">Чтобы продолжить,<br />подтвердите, что вы не робот.</div>\n" +
            "            <div class=\"captcha_text\">\n" +
            "                <p>Мы заметили странную активность с вашего компьютера. Возможно, мы ошиблись, и эта активность идёт не от вас. В таком случае, подтвердите , что вы не робот и продолжайте пользоваться нашим сайтом.</p>\n" +
            "            </div>\n" +
            "            <div class=\"captcha_block\">\n" +
            "                <form action=\"\" method=\"POST\" class=\"captcha_block_form\">\n" +
            "                    <div class=\"container\">\n" +
            "                        <div class=\"g-recaptcha\" data-sitekey=\"RECAPTCHA_SITE_KEY_PLACEHOLDER\"></div>\n" +
            "                    </div>\n" +
            "                    <input type=\"hidden\" name=\"sid\" value=\"SESSION_ID_PLACEHOLDER\"/>\n" +
            "<input type=\"hidden\" name=\"CaptchaReqIP\" value=\"203.0.113.10\"/>\n" +
            "<input type=\"hidden\" name=\"CaptchaReqTime\" value=\"1622185974.98127\"/>\n" +
            "<input type=\"hidden\" name=\"CaptchaReqKey\" value=\"CAPTCHA_REQUEST_KEY_PLACEHOLDER\"/>\n" +
            "                    <div class=\"g-recaptcha-response\"></div>\n" +
            "                    <input type=\"submit\" value=\"Подтвердить\" class=\"coolbtn\" id=\"captcha_block_submit\">\n" +
            "                </form>\n" +
            "            </div>\n" +
            "        </div>\n" +
            "    </div>\n" +
            "    <script src=\"/static/captcha/js/captcha.js?v1\"></script>\n" +
            "</body>\n" +
            "</html>";
}
