package com.vk.id.captcha.okhttp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
