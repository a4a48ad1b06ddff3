/*
 * Holds integer identifiers, one per named image, as public static final int constants that other
 * code reads by name. The class keeps no state and has no methods. Every value shares the high
 * half 0x7f0b. The low half counts up by one from 0x0000 to 0x0062, following the alphabetical
 * order of the field names, so the class defines 99 identifiers with no gaps and no repeats.
 */
package com.veltatec.jxfrider;

/**
 * Each field is a constant initialized with a literal, so the Java compiler copies its value into
 * any class that uses it. Editing a number here therefore has no effect on callers until they are
 * recompiled as well.
 */
public final class R$mipmap {
  /**
   * Numbering starts here at 0x7f0b0000 and rises by one per field. For example, ic_down is the
   * tenth field, so its low half is 9 and it holds 0x7f0b0009.
   */
  public static final int fail_image = 0x7f0b0000;
  public static final int ic_agreement = 0x7f0b0001;
  public static final int ic_app_icon = 0x7f0b0002;
  public static final int ic_back_black = 0x7f0b0003;
  public static final int ic_back_gray_right = 0x7f0b0004;
  public static final int ic_code = 0x7f0b0005;
  public static final int ic_comment_reply = 0x7f0b0006;
  public static final int ic_comment_time = 0x7f0b0007;
  public static final int ic_default_avatar = 0x7f0b0008;
  public static final int ic_down = 0x7f0b0009;
  public static final int ic_evaluate_time = 0x7f0b000a;
  public static final int ic_gray_right_arrow = 0x7f0b000b;
  /**
   * The three guide entries ic_guide_0 to ic_guide_2 take the consecutive values 0x7f0b000c,
   * 0x7f0b000d and 0x7f0b000e. They are adjacent only because their names sort next to each other.
   */
  public static final int ic_guide_0 = 0x7f0b000c;
  public static final int ic_guide_1 = 0x7f0b000d;
  public static final int ic_guide_2 = 0x7f0b000e;
  public static final int ic_his_order_screen = 0x7f0b000f;
  public static final int ic_img_option = 0x7f0b0010;
  public static final int ic_img_site_ranking = 0x7f0b0011;
  public static final int ic_job_map_qu = 0x7f0b0012;
  public static final int ic_job_map_song = 0x7f0b0013;
  public static final int ic_launcher = 0x7f0b0014;
  public static final int ic_location = 0x7f0b0015;
  public static final int ic_login_reg_logon = 0x7f0b0016;
  public static final int ic_main_down_back = 0x7f0b0017;
  public static final int ic_main_down_back_whter = 0x7f0b0018;
  public static final int ic_main_job_map = 0x7f0b0019;
  public static final int ic_main_message = 0x7f0b001a;
  public static final int ic_main_notice = 0x7f0b001b;
  public static final int ic_main_top_logo = 0x7f0b001c;
  public static final int ic_map_qu = 0x7f0b001d;
  public static final int ic_map_song = 0x7f0b001e;
  public static final int ic_message_notice = 0x7f0b001f;
  public static final int ic_message_notice_close = 0x7f0b0020;
  public static final int ic_message_remind = 0x7f0b0021;
  public static final int ic_message_s = 0x7f0b0022;
  public static final int ic_my_comment = 0x7f0b0023;
  public static final int ic_my_his_order = 0x7f0b0024;
  public static final int ic_my_setting = 0x7f0b0025;
  public static final int ic_my_statistics = 0x7f0b0026;
  public static final int ic_my_update = 0x7f0b0027;
  public static final int ic_new_created_buy = 0x7f0b0028;
  public static final int ic_new_created_give = 0x7f0b0029;
  /**
   * Likewise, ic_no_1 to ic_no_3 hold 0x7f0b002a, 0x7f0b002b and 0x7f0b002c. Adding a field whose
   * name sorts between them would have to break this run.
   */
  public static final int ic_no_1 = 0x7f0b002a;
  public static final int ic_no_2 = 0x7f0b002b;
  public static final int ic_no_3 = 0x7f0b002c;
  public static final int ic_no_data = 0x7f0b002d;
  public static final int ic_not_gps = 0x7f0b002e;
  public static final int ic_order_empty = 0x7f0b002f;
  public static final int ic_order_lightning = 0x7f0b0030;
  public static final int ic_order_lightning_gray = 0x7f0b0031;
  public static final int ic_order_prize = 0x7f0b0032;
  public static final int ic_phone = 0x7f0b0033;
  public static final int ic_pw = 0x7f0b0034;
  public static final int ic_pw_hide = 0x7f0b0035;
  public static final int ic_pw_show = 0x7f0b0036;
  public static final int ic_recommend_bonus_close = 0x7f0b0037;
  public static final int ic_refund_checked = 0x7f0b0038;
  public static final int ic_refund_unchecked = 0x7f0b0039;
  public static final int ic_remind = 0x7f0b003a;
  public static final int ic_rider_head = 0x7f0b003b;
  public static final int ic_rider_meinfo_bg = 0x7f0b003c;
  public static final int ic_rider_phone = 0x7f0b003d;
  public static final int ic_right_user = 0x7f0b003e;
  public static final int ic_route_copy_address = 0x7f0b003f;
  public static final int ic_route_phone = 0x7f0b0040;
  public static final int ic_setup_guide = 0x7f0b0041;
  public static final int ic_shoudan_pingtai = 0x7f0b0042;
  public static final int ic_shoudan_shanghu = 0x7f0b0043;
  public static final int ic_staff = 0x7f0b0044;
  public static final int ic_staff_u = 0x7f0b0045;
  public static final int ic_statistics_empty = 0x7f0b0046;
  public static final int ic_un_agreement = 0x7f0b0047;
  public static final int ic_wither_back = 0x7f0b0048;
  public static final int img_client_tel = 0x7f0b0049;
  public static final int img_detail = 0x7f0b004a;
  public static final int img_history = 0x7f0b004b;
  public static final int img_label = 0x7f0b004c;
  public static final int img_login = 0x7f0b004d;
  public static final int img_login_bg = 0x7f0b004e;
  public static final int img_main_map = 0x7f0b004f;
  public static final int img_main_user = 0x7f0b0050;
  public static final int img_message = 0x7f0b0051;
  public static final int img_message_m = 0x7f0b0052;
  public static final int img_messager = 0x7f0b0053;
  public static final int img_mine = 0x7f0b0054;
  public static final int img_refresh = 0x7f0b0055;
  public static final int img_rider = 0x7f0b0056;
  public static final int img_route = 0x7f0b0057;
  public static final int img_score = 0x7f0b0058;
  public static final int img_seller_tel = 0x7f0b0059;
  public static final int img_setting = 0x7f0b005a;
  public static final int img_statis_off = 0x7f0b005b;
  public static final int img_statis_on = 0x7f0b005c;
  public static final int img_statistical = 0x7f0b005d;
  public static final int img_wind_bg = 0x7f0b005e;
  public static final int lib_update_app_close = 0x7f0b005f;
  public static final int lib_update_app_top_bg = 0x7f0b0060;
  public static final int lib_update_app_update_icon = 0x7f0b0061;
  /**
   * This is the last entry. 0x62 is 98 in decimal, and counting from zero that gives the 99 fields
   * of the class.
   */
  public static final int welcome_splash = 0x7f0b0062;

  /**
   * Together with the final modifier on the class, this private constructor means no instance can
   * be made and no subclass declared, so the fields are reached only through the class name.
   */
  private R$mipmap() {}
}
