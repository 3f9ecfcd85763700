package ru.calvovel.android.features.recommendationssurvey;

public final class R {

  public static final class drawable {
    public static final int ic_heart_brush_with_check_mark = 2131231686;
    public static final int ic_heart_filled_bordered = 2131231688;
  }
}
