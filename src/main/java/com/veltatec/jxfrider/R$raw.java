/*
 * Holds seven constant integer identifiers for raw resources, numbered 0x7f0c0000 to 0x7f0c0006 in
 * alphabetical name order.
 */
package com.veltatec.jxfrider;

public final class R$raw {
  public static final int novioce = 0x7f0c0000;
  public static final int rider_new_order = 0x7f0c0001;
  public static final int rider_order_beican_complete = 0x7f0c0002;
  public static final int rider_order_cancel = 0x7f0c0003;
  public static final int rider_order_overtime = 0x7f0c0004;
  public static final int rider_order_slip = 0x7f0c0005;
  public static final int silent = 0x7f0c0006;

  /**
   * No instances can be created.
   */
  private R$raw() {}
}
