package ru.calvovel.android.captcha.shared;

public final class R {
}
