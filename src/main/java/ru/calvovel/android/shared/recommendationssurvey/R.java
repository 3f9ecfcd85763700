package ru.calvovel.android.shared.recommendationssurvey;

public final class R {
}
