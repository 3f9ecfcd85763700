package com.vk.id.captcha;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in=0x7f01001e;

    public static final int fade_out=0x7f01001f;

    private anim() {}
  }

  public static final class color {
    public static final int vk_background_accent=0x7f060534;

    public static final int vk_background_modal=0x7f060535;

    public static final int vk_background_tint=0x7f060536;

    public static final int vk_text_contrast=0x7f060537;

    public static final int vk_text_primary=0x7f060538;

    public static final int vk_text_subhead=0x7f060539;

    private color() {}
  }

  public static final class drawable {
    public static final int antenna=0x7f0800ab;

    public static final int logo_vkid=0x7f080536;

    public static final int vk_button_bg=0x7f080661;

    public static final int vk_captcha_dialog_bg=0x7f080662;

    public static final int vk_captcha_dialog_bg_inset=0x7f080663;

    public static final int vk_captcha_progress_bar=0x7f080664;

    private drawable() {}
  }

  public static final class id {
    public static final int antenna=0x7f0a0082;

    public static final int error_description=0x7f0a028a;

    public static final int error_title=0x7f0a028c;

    public static final int progress_bar=0x7f0a058a;

    public static final int retry_btn=0x7f0a05ed;

    public static final int vkid_logo=0x7f0a098f;

    public static final int webview=0x7f0a0996;

    private id() {}
  }

  public static final class layout {
    public static final int vk_captcha_activity=0x7f0d0293;

    public static final int vk_captcha_fragment=0x7f0d0294;

    public static final int vk_captcha_no_internet_fragment=0x7f0d0291;

    public static final int vkcaptcha_activity=0x7f0d0292;

    private layout() {}
  }

  public static final class string {
    public static final int vk_loading_error=0x7f130d1b;

    public static final int vk_loading_error_description=0x7f130d1c;

    public static final int vk_retry=0x7f130d1d;

    private string() {}
  }

  public static final class style {
    public static final int VKCaptchaTheme=0x7f140433;

    private style() {}
  }
}
