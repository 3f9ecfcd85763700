package ru.calvovel.android.subscription.operator;

public final class R {

  public static final class Id {

    public static final int rv_domain_providers = 2131363362;
  }

  public static final class layout {

    public static final int dialog_choose_domain_provider = 2131558470;
  }

    public static final class color {
        public static final int india_green = 2131099896;
    }
}
