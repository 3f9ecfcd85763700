package com.vk.id.captcha;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fade_in=0x7f010020;

    public static final int fade_out=0x7f010021;
  }

  public static final class color {
    private color() {}

    public static final int vk_background_accent=0x7f060542;

    public static final int vk_background_modal=0x7f060543;

    public static final int vk_background_tint=0x7f060544;

    public static final int vk_text_contrast=0x7f060545;

    public static final int vk_text_primary=0x7f060546;

    public static final int vk_text_subhead=0x7f060547;
  }

  public static final class drawable {
    private drawable() {}

    public static final int antenna=0x7f0800a8;

    public static final int logo_vkid=0x7f080500;

    public static final int vk_button_bg=0x7f080645;

    public static final int vk_captcha_dialog_bg=0x7f080646;

    public static final int vk_captcha_dialog_bg_inset=0x7f080647;

    public static final int vk_captcha_progress_bar=0x7f080648;
  }

  public static final class id {
    private id() {}

    public static final int antenna=0x7f0a0082;

    public static final int error_description=0x7f0a029d;

    public static final int error_title=0x7f0a02a1;

    public static final int progress_bar=0x7f0a05f9;

    public static final int retry_btn=0x7f0a0657;

    public static final int vkid_logo=0x7f0a0a43;

    public static final int webview=0x7f0a0a4c;
  }

  public static final class layout {
    private layout() {}

    public static final int vk_captcha_activity=0x7f0d02cf;

    public static final int vk_captcha_fragment=0x7f0d02d0;

    public static final int vkcaptcha_activity=0x7f0d02d1;
  }

  public static final class string {
    private string() {}

    public static final int vk_loading_error=0x7f130cd3;

    public static final int vk_loading_error_description=0x7f130cd4;

    public static final int vk_retry=0x7f130cd5;
  }

  public static final class style {
    private style() {}

    public static final int VKCaptchaTheme=0x7f14042f;
  }
}
