package ru.calvovel.android.yandexcaptcha;

public final class R {

    public static final class style {
        public static final int Theme_Litres_YandexCaptchaFullScreenDialog = 2132018007;
    }

}
