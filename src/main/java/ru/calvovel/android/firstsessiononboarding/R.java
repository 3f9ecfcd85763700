package ru.calvovel.android.firstsessiononboarding;

public final class R {
  public static final class drawable {
    public static final int first_session_onboarding_bottom_images=0x7f080091;

    public static final int first_session_onboarding_top_images=0x7f080092;
  }
}
