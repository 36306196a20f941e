/*
 * Maps each gender to a fixed int code: 1 for MALE and 2 for FEMALE.
 */
package com.valnezo.core.sticker;

/**
 * 性别
 */
public enum Gender {
  /**
   * 男
   */
  MALE(1),
  /**
   * 女
   */
  FEMALE(2);
  private int value;

  Gender(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
