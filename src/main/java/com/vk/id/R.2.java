package com.vk.id;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class style {
    private style() {}

    public static final int VKID_Light_Transparent=0x7f140430;
  }
}
