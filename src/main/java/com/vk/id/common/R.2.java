package com.vk.id.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
