/*
 * Defines a fixed table of named int constants and nothing else. There are no methods, no
 * instances and no changing state, so there is no call order to keep. Each name has its own value,
 * and the values run without gaps from 2131230720 to 2131231389, one step per name. They follow
 * the names sorted by character code, so names in capitals come before lower-case ones. Every
 * field is a compile-time constant, so javac copies its value into each class that reads it. A
 * changed value only reaches those classes once they are recompiled too.
 */
package com.veltatec.jxfrider;

/**
 * Final, so no subclass can add or hide constants. Because the values go up by one in name order,
 * the value minus 2131230720 gives a name's zero-based position. For example, ALT gives 0 and year
 * gives 2131231389 - 2131230720 = 669, which makes 670 constants in all.
 */
public final class R$id {
   /**
    * Names made only of capitals sort first because uppercase letters have lower character codes
    * than lowercase ones. ALT through Translate therefore take the lowest values, 2131230720 to
    * 2131230746.
    */
   public static final int ALT = 2131230720;
   public static final int BLOCK = 2131230721;
   public static final int BOTH = 2131230722;
   public static final int BOTTOM = 2131230723;
   /**
    * BaseQuickAdapter_databinding_support comes after BOTTOM even though both start with B. The
    * second letters decide the order: 'O' (code 79) is lower than 'a' (code 97). The rest of the
    * order is then settled letter by letter.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131230724;
   public static final int BaseQuickAdapter_dragging_support = 2131230725;
   public static final int BaseQuickAdapter_swiping_support = 2131230726;
   public static final int BaseQuickAdapter_viewholder_support = 2131230727;
   /**
    * CTRL takes 2131230728, one past BaseQuickAdapter_viewholder_support at 2131230727. There are
    * no gaps, so two neighbouring names always differ by exactly one.
    */
   public static final int CTRL = 2131230728;
   public static final int FUNCTION = 2131230729;
   /**
    * FixedBehind sorts after FUNCTION because 'U' (85) is lower than 'i' (105). Mixed-case names
    * fall in among the all-capital ones by plain character code, not by any case-insensitive rule.
    */
   public static final int FixedBehind = 2131230730;
   public static final int FixedFront = 2131230731;
   public static final int LEFT = 2131230732;
   public static final int META = 2131230733;
   /**
    * MatchLayout comes after META for the same reason: 'E' is lower than 'a'. The two values,
    * 2131230733 and 2131230734, are adjacent.
    */
   public static final int MatchLayout = 2131230734;
   public static final int NONE = 2131230735;
   public static final int NORMAL = 2131230736;
   public static final int RIGHT = 2131230737;
   public static final int SELECT = 2131230738;
   public static final int SHIFT = 2131230739;
   /**
    * STYLE_BALL_JUMP and STYLE_BALL_PULSE sit between SHIFT and SYM. 'H' < 'T' < 'Y' at the second
    * letter gives values 2131230739, 2131230740, 2131230741 and 2131230742 in that order.
    */
   public static final int STYLE_BALL_JUMP = 2131230740;
   public static final int STYLE_BALL_PULSE = 2131230741;
   public static final int SYM = 2131230742;
   /**
    * Scale follows SYM because 'Y' (89) is lower than 'c' (99). Scale and Translate are the last
    * capitalised names, and accessibility_action_clickable_span continues the sequence at
    * 2131230747.
    */
   public static final int Scale = 2131230743;
   public static final int TOP = 2131230744;
   public static final int TRIANGLE = 2131230745;
   public static final int Translate = 2131230746;
   /**
    * accessibility_action_clickable_span comes before the custom-action names because "action"
    * sorts before "custom" at their first letters.
    */
   public static final int accessibility_action_clickable_span = 2131230747;
   /**
    * The numbered custom actions are ordered as strings, not as numbers. After _0 and _1 come _10
    * to _19, then _2, _20 to _29, _3, _30, _31, then _4 to _9. A value for suffix N therefore
    * cannot be worked out as the value for _0 plus N. For example, _2 is 2131230760, which is 12
    * past _0 at 2131230748.
    */
   public static final int accessibility_custom_action_0 = 2131230748;
   public static final int accessibility_custom_action_1 = 2131230749;
   public static final int accessibility_custom_action_10 = 2131230750;
   public static final int accessibility_custom_action_11 = 2131230751;
   public static final int accessibility_custom_action_12 = 2131230752;
   public static final int accessibility_custom_action_13 = 2131230753;
   public static final int accessibility_custom_action_14 = 2131230754;
   public static final int accessibility_custom_action_15 = 2131230755;
   public static final int accessibility_custom_action_16 = 2131230756;
   public static final int accessibility_custom_action_17 = 2131230757;
   public static final int accessibility_custom_action_18 = 2131230758;
   public static final int accessibility_custom_action_19 = 2131230759;
   /**
    * accessibility_custom_action_2 is 2131230760 because the ten names _10 to _19 (2131230750 to
    * 2131230759) sort before it. '1' has a lower code than '2', and the string comparison looks no
    * further once the characters differ.
    */
   public static final int accessibility_custom_action_2 = 2131230760;
   public static final int accessibility_custom_action_20 = 2131230761;
   public static final int accessibility_custom_action_21 = 2131230762;
   public static final int accessibility_custom_action_22 = 2131230763;
   public static final int accessibility_custom_action_23 = 2131230764;
   public static final int accessibility_custom_action_24 = 2131230765;
   public static final int accessibility_custom_action_25 = 2131230766;
   public static final int accessibility_custom_action_26 = 2131230767;
   public static final int accessibility_custom_action_27 = 2131230768;
   public static final int accessibility_custom_action_28 = 2131230769;
   public static final int accessibility_custom_action_29 = 2131230770;
   /**
    * accessibility_custom_action_3 lands at 2131230771, after _20 through _29. _30 and _31 follow,
    * then _4 through _9 end the group at 2131230779.
    */
   public static final int accessibility_custom_action_3 = 2131230771;
   public static final int accessibility_custom_action_30 = 2131230772;
   public static final int accessibility_custom_action_31 = 2131230773;
   public static final int accessibility_custom_action_4 = 2131230774;
   public static final int accessibility_custom_action_5 = 2131230775;
   public static final int accessibility_custom_action_6 = 2131230776;
   public static final int accessibility_custom_action_7 = 2131230777;
   public static final int accessibility_custom_action_8 = 2131230778;
   public static final int accessibility_custom_action_9 = 2131230779;
   /**
    * action0 comes before action_bar because the digit '0' (48) is lower than the underscore (95).
    * For the same reason the underscore names come before actionbarLayoutId, since '_' is lower
    * than 'b'.
    */
   public static final int action0 = 2131230780;
   public static final int action_bar = 2131230781;
   public static final int action_bar_activity_content = 2131230782;
   public static final int action_bar_container = 2131230783;
   public static final int action_bar_root = 2131230784;
   public static final int action_bar_spinner = 2131230785;
   public static final int action_bar_subtitle = 2131230786;
   public static final int action_bar_title = 2131230787;
   public static final int action_container = 2131230788;
   public static final int action_context_bar = 2131230789;
   public static final int action_divider = 2131230790;
   public static final int action_image = 2131230791;
   public static final int action_menu_divider = 2131230792;
   public static final int action_menu_presenter = 2131230793;
   public static final int action_mode_bar = 2131230794;
   public static final int action_mode_bar_stub = 2131230795;
   public static final int action_mode_close_button = 2131230796;
   public static final int action_text = 2131230797;
   /**
    * actionbarLayoutId is placed after every "action_" name, because '_' (95) sorts below 'b'
    * (98). Its value, 2131230798, is one past action_text.
    */
   public static final int actionbarLayoutId = 2131230798;
   public static final int actions = 2131230799;
   public static final int activity_chooser_view_content = 2131230800;
   public static final int activity_main = 2131230801;
   public static final int add = 2131230802;
   public static final int agreementView = 2131230803;
   public static final int alertTitle = 2131230804;
   public static final int all = 2131230805;
   public static final int all_layout_ranking = 2131230806;
   public static final int always = 2131230807;
   public static final int async = 2131230808;
   public static final int banner_body = 2131230809;
   public static final int banner_content_root = 2131230810;
   public static final int banner_image = 2131230811;
   public static final int banner_image_only = 2131230812;
   public static final int banner_root = 2131230813;
   public static final int banner_text_container = 2131230814;
   public static final int banner_title = 2131230815;
   public static final int barrier = 2131230816;
   public static final int beginning = 2131230817;
   public static final int blocking = 2131230818;
   public static final int body = 2131230819;
   /**
    * bottom and BOTTOM are two separate constants because Java names are case-sensitive. They hold
    * different values: 2131231220 for bottom here and 2131230723 for BOTTOM. Using one where the
    * other is meant compiles without error but gives a different id.
    */
   public static final int bottom = 2131230820;
   /**
    * In btnCancel, btnSubmit and btn_neg, the capitals 'C' (67) and 'S' (83) sort before '_' (95),
    * so these three take 2131230821, 2131230822 and 2131230823 in that order.
    */
   public static final int btnCancel = 2131230821;
   public static final int btnSubmit = 2131230822;
   public static final int btn_neg = 2131230823;
   public static final int btn_ok = 2131230824;
   public static final int btn_pos = 2131230825;
   public static final int button = 2131230826;
   /**
    * A name sorts before any longer name that starts with it. So button (2131230826) is followed
    * by button1 (2131230827) and then buttonPanel (2131230828), because '1' is lower than 'P'.
    */
   public static final int button1 = 2131230827;
   public static final int buttonPanel = 2131230828;
   public static final int cancel_action = 2131230829;
   public static final int cbAgreement = 2131230830;
   public static final int center = 2131230831;
   public static final int center_horizontal = 2131230832;
   public static final int center_vertical = 2131230833;
   public static final int chains = 2131230834;
   public static final int checkbox = 2131230835;
   public static final int chineseView = 2131230836;
   public static final int chronometer = 2131230837;
   /**
    * cl_category_main comes before clip_horizontal because '_' (95) is lower than 'i' (105) at the
    * third character.
    */
   public static final int cl_category_main = 2131230838;
   public static final int clip_horizontal = 2131230839;
   public static final int clip_vertical = 2131230840;
   public static final int closeView = 2131230841;
   public static final int collapseActionView = 2131230842;
   public static final int commLine = 2131230843;
   /**
    * content, contentPanel and content_container run 2131230844 to 2131230846. The capital 'P'
    * sorts ahead of '_', so contentPanel sits between the other two.
    */
   public static final int content = 2131230844;
   public static final int contentPanel = 2131230845;
   public static final int content_container = 2131230846;
   public static final int custom = 2131230847;
   public static final int customPanel = 2131230848;
   public static final int day = 2131230849;
   public static final int decor_content_parent = 2131230850;
   public static final int default_activity_button = 2131230851;
   public static final int dialog_button = 2131230852;
   public static final int dimensions = 2131230853;
   public static final int direct = 2131230854;
   public static final int dis = 2131230855;
   public static final int disableHome = 2131230856;
   public static final int download_success_size = 2131230857;
   public static final int edit_query = 2131230858;
   public static final int edit_remarker = 2131230859;
   public static final int edt_msg = 2131230860;
   public static final int empty = 2131230861;
   public static final int enable_service_text = 2131230862;
   public static final int end = 2131230863;
   public static final int end_padder = 2131230864;
   public static final int error = 2131230865;
   public static final int et_dialog_reply = 2131230866;
   public static final int et_login_password = 2131230867;
   public static final int et_login_reg_code = 2131230868;
   public static final int et_reset_confirm_new_pwd = 2131230869;
   public static final int et_reset_new_pwd = 2131230870;
   public static final int et_reset_old_pwd = 2131230871;
   /**
    * expand_activities_button comes before expanded_menu because the underscore sorts below 'e' at
    * the seventh character.
    */
   public static final int expand_activities_button = 2131230872;
   public static final int expanded_menu = 2131230873;
   public static final int fill = 2131230874;
   public static final int fill_horizontal = 2131230875;
   public static final int fill_vertical = 2131230876;
   public static final int firstView = 2131230877;
   /**
    * The ten fl_item_ names run from 2131230878 to 2131230887. They are ordered by the word after
    * fl_item_ and then by the rest of the name, so buyer names come before seller names wherever
    * the middle words match.
    */
   public static final int fl_item_finished_buyer_map = 2131230878;
   public static final int fl_item_finished_seller_map = 2131230879;
   public static final int fl_item_give_buyeraddr_map = 2131230880;
   public static final int fl_item_give_contact = 2131230881;
   public static final int fl_item_give_seller_map = 2131230882;
   public static final int fl_item_newjob_buyer_map = 2131230883;
   public static final int fl_item_newjob_seller_map = 2131230884;
   public static final int fl_item_pick_buyeraddr_map = 2131230885;
   public static final int fl_item_pick_contact = 2131230886;
   public static final int fl_item_pick_seller_map = 2131230887;
   public static final int forever = 2131230888;
   public static final int get_code = 2131230889;
   public static final int gone = 2131230890;
   /**
    * group_divider comes before groups because '_' (95) is lower than 's' (115).
    */
   public static final int group_divider = 2131230891;
   public static final int groups = 2131230892;
   public static final int gv_main_menu = 2131230893;
   public static final int gv_order_details_status = 2131230894;
   public static final int his_tab_layout = 2131230895;
   public static final int home = 2131230896;
   public static final int homeAsUp = 2131230897;
   public static final int hour = 2131230898;
   public static final int ib_me_back = 2131230899;
   public static final int icon = 2131230900;
   public static final int icon_group = 2131230901;
   public static final int ifRoom = 2131230902;
   public static final int image = 2131230903;
   public static final int imageView = 2131230904;
   /**
    * imgRichpushBtnBack and imgView come before img_item_ranking because the capitals 'R' and 'V'
    * have lower codes than '_'. image comes before all three, since 'a' is lower than 'g' at the
    * fourth character.
    */
   public static final int imgRichpushBtnBack = 2131230905;
   public static final int imgView = 2131230906;
   public static final int img_item_ranking = 2131230907;
   public static final int img_line = 2131230908;
   public static final int img_menu_pause = 2131230909;
   public static final int img_menu_receipting = 2131230910;
   public static final int img_menu_stop = 2131230911;
   public static final int img_message = 2131230912;
   public static final int img_no_data = 2131230913;
   public static final int img_refresh = 2131230914;
   /**
    * in_ll and in_viewpager come before info because '_' sorts below 'f'. The values are
    * 2131230915, 2131230916 and then 2131230917 for info.
    */
   public static final int in_ll = 2131230915;
   public static final int in_viewpager = 2131230916;
   public static final int info = 2131230917;
   public static final int invisible = 2131230918;
   public static final int italic = 2131230919;
   public static final int item_touch_helper_previous_elevation = 2131230920;
   public static final int iv_close = 2131230921;
   public static final int iv_icon = 2131230922;
   public static final int iv_item_category = 2131230923;
   public static final int iv_item_comment_user_head = 2131230924;
   public static final int iv_item_finished_icon = 2131230925;
   public static final int iv_item_give_icon = 2131230926;
   public static final int iv_item_head = 2131230927;
   public static final int iv_item_menu_img = 2131230928;
   public static final int iv_item_menu_name = 2131230929;
   public static final int iv_item_message_logo = 2131230930;
   public static final int iv_item_newjob_icon = 2131230931;
   public static final int iv_item_pick_icon = 2131230932;
   public static final int iv_item_rider_head = 2131230933;
   public static final int iv_item_rider_name = 2131230934;
   public static final int iv_left_user = 2131230935;
   public static final int iv_light_dots = 2131230936;
   public static final int iv_main_title_status_back = 2131230937;
   public static final int iv_message_notice_close = 2131230938;
   public static final int iv_right_job = 2131230939;
   public static final int iv_tab_icon = 2131230940;
   public static final int iv_top = 2131230941;
   /**
    * The jad_ names form a group of nine, from 2131230942 to 2131230950. jad_download_success
    * comes before jad_download_success_status because a name sorts before any longer name that
    * starts with it.
    */
   public static final int jad_action = 2131230942;
   public static final int jad_desc = 2131230943;
   public static final int jad_download_size = 2131230944;
   public static final int jad_download_status = 2131230945;
   public static final int jad_download_success = 2131230946;
   public static final int jad_download_success_status = 2131230947;
   public static final int jad_download_text = 2131230948;
   public static final int jad_icon = 2131230949;
   public static final int jad_root_view = 2131230950;
   /**
    * lLayout_bg and lLayout_content come before layout_ because capital 'L' (76) is lower than 'a'
    * (97) at the second character.
    */
   public static final int lLayout_bg = 2131230951;
   public static final int lLayout_content = 2131230952;
   /**
    * layout_ is a separate constant that sorts before every longer "layout_" name, so it takes
    * 2131230953 and layout_customer2 follows at 2131230954.
    */
   public static final int layout_ = 2131230953;
   public static final int layout_customer2 = 2131230954;
   public static final int layout_distance = 2131230955;
   public static final int layout_menu_pause = 2131230956;
   public static final int layout_menu_receipting = 2131230957;
   public static final int layout_menu_stop = 2131230958;
   public static final int layout_minutes = 2131230959;
   public static final int layout_no_data = 2131230960;
   public static final int layout_on_time = 2131230961;
   public static final int layout_remark = 2131230962;
   public static final int layout_reprot = 2131230963;
   public static final int layout_seller2 = 2131230964;
   public static final int layout_seller3 = 2131230965;
   public static final int layout_version_2 = 2131230966;
   /**
    * left (2131230967) and LEFT (2131230732) are different constants with values 235 apart.
    * leftImg and leftTv follow because 'I' is lower than 'T'.
    */
   public static final int left = 2131230967;
   public static final int leftImg = 2131230968;
   public static final int leftTv = 2131230969;
   public static final int lightNum = 2131230970;
   public static final int line = 2131230971;
   /**
    * line1 and line3 are adjacent values, 2131230972 and 2131230973, because no line2 constant
    * exists between them. Digit suffixes do not reserve spare values.
    */
   public static final int line1 = 2131230972;
   public static final int line3 = 2131230973;
   /**
    * listMode comes before list_item because 'M' (77) is lower than '_' (95).
    */
   public static final int listMode = 2131230974;
   public static final int list_item = 2131230975;
   /**
    * llChineseView, llRoot and llUyghurView (2131230976 to 2131230978) come before ll_close
    * because every capital letter has a lower code than '_'.
    */
   public static final int llChineseView = 2131230976;
   public static final int llRoot = 2131230977;
   public static final int llUyghurView = 2131230978;
   public static final int ll_close = 2131230979;
   public static final int ll_details_give = 2131230980;
   public static final int ll_item_finished_buyermemo = 2131230981;
   public static final int ll_item_finished_phone = 2131230982;
   public static final int ll_item_give_buyermemo = 2131230983;
   public static final int ll_item_newjob_buyermemo = 2131230984;
   public static final int ll_item_order_details_dot_left = 2131230985;
   public static final int ll_item_order_details_dot_right = 2131230986;
   public static final int ll_item_pick_buyeraddr_map = 2131230987;
   public static final int ll_item_pick_buyermemo = 2131230988;
   public static final int ll_item_user = 2131230989;
   public static final int ll_login_code = 2131230990;
   public static final int ll_main_menu = 2131230991;
   public static final int ll_main_title_status = 2131230992;
   public static final int ll_order_details_remarks = 2131230993;
   public static final int ll_order_details_status = 2131230994;
   public static final int ll_tap = 2131230995;
   public static final int ll_top = 2131230996;
   public static final int load_more_load_end_view = 2131230997;
   public static final int load_more_load_fail_view = 2131230998;
   /**
    * load_more_loading_view comes before loading because '_' sorts below 'i' at the fifth
    * character. That puts loading at 2131231000.
    */
   public static final int load_more_loading_view = 2131230999;
   public static final int loading = 2131231000;
   public static final int loading_progress = 2131231001;
   public static final int loading_text = 2131231002;
   public static final int login = 2131231003;
   public static final int login_code_et = 2131231004;
   public static final int login_iv = 2131231005;
   public static final int login_phone_et = 2131231006;
   public static final int login_pw_et = 2131231007;
   public static final int login_pw_ic_hide = 2131231008;
   public static final int login_welcome_tv = 2131231009;
   public static final int lv_details_give = 2131231010;
   public static final int lv_order_details_shop_list = 2131231011;
   public static final int main_tab_layout = 2131231012;
   public static final int map = 2131231013;
   public static final int mapview = 2131231014;
   public static final int me_profile_image = 2131231015;
   public static final int media_actions = 2131231016;
   public static final int menu_badge = 2131231017;
   public static final int menu_badge_icon = 2131231018;
   public static final int message = 2131231019;
   public static final int middle = 2131231020;
   public static final int min = 2131231021;
   public static final int month = 2131231022;
   public static final int multiply = 2131231023;
   public static final int negativeView = 2131231024;
   public static final int never = 2131231025;
   /**
    * none (2131231026) and NONE (2131230735) are distinct, as are normal (2131231027) and NORMAL
    * (2131230736). Each pair is told apart only by case.
    */
   public static final int none = 2131231026;
   public static final int normal = 2131231027;
   public static final int notification_background = 2131231028;
   public static final int notification_main_column = 2131231029;
   public static final int notification_main_column_container = 2131231030;
   public static final int npb = 2131231031;
   /**
    * options1, options2 and options3 take 2131231032 to 2131231034, ahead of optionspicker at
    * 2131231035, because the digits sort below 'p'.
    */
   public static final int options1 = 2131231032;
   public static final int options2 = 2131231033;
   public static final int options3 = 2131231034;
   public static final int optionspicker = 2131231035;
   public static final int order_type_iv = 2131231036;
   public static final int outmost_container = 2131231037;
   public static final int packed = 2131231038;
   public static final int parent = 2131231039;
   public static final int parentPanel = 2131231040;
   public static final int percent = 2131231041;
   public static final int phoneView = 2131231042;
   public static final int popLayoutId = 2131231043;
   public static final int positiveView = 2131231044;
   public static final int privacyView = 2131231045;
   public static final int progress_circular = 2131231046;
   public static final int progress_horizontal = 2131231047;
   /**
    * pushPrograssBar comes before all the push_ names because 'P' (80) is lower than '_' (95).
    */
   public static final int pushPrograssBar = 2131231048;
   /**
    * The push_ group runs from 2131231049 to 2131231094 and is ordered by the second word: big,
    * notification, pure, root.
    */
   public static final int push_big_bigtext_defaultView = 2131231049;
   public static final int push_big_bigview_defaultView = 2131231050;
   public static final int push_big_defaultView = 2131231051;
   public static final int push_big_notification = 2131231052;
   public static final int push_big_notification_content = 2131231053;
   public static final int push_big_notification_date = 2131231054;
   public static final int push_big_notification_icon = 2131231055;
   public static final int push_big_notification_icon2 = 2131231056;
   public static final int push_big_notification_title = 2131231057;
   public static final int push_big_pic_default_Content = 2131231058;
   /**
    * push_big_text_notification_area sorts after push_big_pic_default_Content because 't' is
    * higher than 'p'. The capital C in "Content" makes no difference to where it goes.
    */
   public static final int push_big_text_notification_area = 2131231059;
   public static final int push_notification_banner_icon = 2131231060;
   public static final int push_notification_banner_img = 2131231061;
   public static final int push_notification_banner_layout = 2131231062;
   public static final int push_notification_big_icon = 2131231063;
   public static final int push_notification_content = 2131231064;
   public static final int push_notification_content_one_line = 2131231065;
   public static final int push_notification_date = 2131231066;
   public static final int push_notification_dot = 2131231067;
   /**
    * push_notification_fb_content is followed by its longer forms _no_like1 through _no_like4,
    * then push_notification_for_bottom_margin. At the point where they differ, "fb" sorts below
    * "fo" because 'b' is lower than 'o'.
    */
   public static final int push_notification_fb_content = 2131231068;
   public static final int push_notification_fb_content_no_like1 = 2131231069;
   public static final int push_notification_fb_content_no_like2 = 2131231070;
   public static final int push_notification_fb_content_no_like3 = 2131231071;
   public static final int push_notification_fb_content_no_like4 = 2131231072;
   public static final int push_notification_for_bottom_margin = 2131231073;
   public static final int push_notification_header_expand = 2131231074;
   public static final int push_notification_header_neg_fb = 2131231075;
   public static final int push_notification_layout_lefttop = 2131231076;
   public static final int push_notification_layout_time = 2131231077;
   public static final int push_notification_main_layout = 2131231078;
   public static final int push_notification_null = 2131231079;
   public static final int push_notification_small_icon = 2131231080;
   /**
    * push_notification_style_1 (2131231081) comes just before the six style_1_ names that extend
    * it. push_notification_style_default follows at 2131231088, because '1' is lower than 'd'.
    */
   public static final int push_notification_style_1 = 2131231081;
   public static final int push_notification_style_1_banner_icon = 2131231082;
   public static final int push_notification_style_1_big_icon = 2131231083;
   public static final int push_notification_style_1_content = 2131231084;
   public static final int push_notification_style_1_date = 2131231085;
   public static final int push_notification_style_1_main_layout = 2131231086;
   public static final int push_notification_style_1_title = 2131231087;
   public static final int push_notification_style_default = 2131231088;
   public static final int push_notification_sub_title = 2131231089;
   public static final int push_notification_title = 2131231090;
   public static final int push_pure_bigview_banner = 2131231091;
   public static final int push_pure_bigview_expanded = 2131231092;
   public static final int push_pure_close = 2131231093;
   public static final int push_root_view = 2131231094;
   public static final int radio = 2131231095;
   public static final int recycler_view = 2131231096;
   public static final int refreshLayout = 2131231097;
   /**
    * right (2131231098) differs from RIGHT (2131230737). rightImg comes before right_icon and
    * right_side because 'I' is lower than '_'.
    */
   public static final int right = 2131231098;
   public static final int rightImg = 2131231099;
   public static final int right_icon = 2131231100;
   public static final int right_side = 2131231101;
   /**
    * rlImage and rlRichpushTitleBar come before rl_dots because capitals sort below '_'.
    */
   public static final int rlImage = 2131231102;
   public static final int rlRichpushTitleBar = 2131231103;
   public static final int rl_dots = 2131231104;
   public static final int rsv_item_comment_score = 2131231105;
   public static final int rtv_msg_tip = 2131231106;
   public static final int rv_finished = 2131231107;
   public static final int rv_give_goods = 2131231108;
   public static final int rv_his_order = 2131231109;
   public static final int rv_new_job = 2131231110;
   public static final int rv_order_comment = 2131231111;
   public static final int rv_pick_goods = 2131231112;
   public static final int rv_topbar = 2131231113;
   /**
    * sLayout_content (2131231114) comes before screen because 'L' (76) is lower than 'c' (99).
    */
   public static final int sLayout_content = 2131231114;
   public static final int screen = 2131231115;
   public static final int scrollIndicatorDown = 2131231116;
   public static final int scrollIndicatorUp = 2131231117;
   public static final int scrollView = 2131231118;
   public static final int search_badge = 2131231119;
   public static final int search_bar = 2131231120;
   public static final int search_button = 2131231121;
   public static final int search_close_btn = 2131231122;
   public static final int search_edit_frame = 2131231123;
   public static final int search_go_btn = 2131231124;
   public static final int search_mag_icon = 2131231125;
   public static final int search_plate = 2131231126;
   public static final int search_src_text = 2131231127;
   public static final int search_voice_btn = 2131231128;
   public static final int second = 2131231129;
   public static final int segment_tag = 2131231130;
   public static final int select_dialog_listview = 2131231131;
   public static final int shadow_alpha = 2131231132;
   public static final int shadow_gradual = 2131231133;
   public static final int shortcut = 2131231134;
   public static final int showCustom = 2131231135;
   public static final int showHome = 2131231136;
   public static final int showTitle = 2131231137;
   public static final int spacer = 2131231138;
   public static final int split_action_bar = 2131231139;
   /**
    * spread comes before spread_inside because a name sorts before any longer name that starts
    * with it.
    */
   public static final int spread = 2131231140;
   public static final int spread_inside = 2131231141;
   public static final int src_atop = 2131231142;
   public static final int src_in = 2131231143;
   public static final int src_over = 2131231144;
   public static final int standard = 2131231145;
   public static final int start = 2131231146;
   public static final int state_empty_content = 2131231147;
   public static final int state_empty_icon = 2131231148;
   public static final int state_empty_refresh = 2131231149;
   public static final int state_error_layout = 2131231150;
   public static final int state_view = 2131231151;
   /**
    * status_bar_latest_event_content comes before the statusbarutil_ names because '_' (95) is
    * lower than 'b' (98).
    */
   public static final int status_bar_latest_event_content = 2131231152;
   public static final int statusbarutil_fake_status_bar_view = 2131231153;
   public static final int statusbarutil_translucent_view = 2131231154;
   public static final int submenuarrow = 2131231155;
   public static final int submit_area = 2131231156;
   public static final int sv_comment_score = 2131231157;
   public static final int tabMode = 2131231158;
   /**
    * The thirteen tag_ names run without gaps from 2131231159 to 2131231171, ordered by the rest
    * of each name.
    */
   public static final int tag_accessibility_actions = 2131231159;
   public static final int tag_accessibility_clickable_spans = 2131231160;
   public static final int tag_accessibility_heading = 2131231161;
   public static final int tag_accessibility_pane_title = 2131231162;
   public static final int tag_on_apply_window_listener = 2131231163;
   public static final int tag_on_receive_content_listener = 2131231164;
   public static final int tag_on_receive_content_mime_types = 2131231165;
   public static final int tag_screen_reader_focusable = 2131231166;
   public static final int tag_state_description = 2131231167;
   public static final int tag_transition_group = 2131231168;
   public static final int tag_unhandled_key_event_manager = 2131231169;
   public static final int tag_unhandled_key_listeners = 2131231170;
   public static final int tag_window_insets_animation_callback = 2131231171;
   /**
    * text, text1 and text2 come first in the text group, followed by textSpacerNoButtons and
    * textSpacerNoTitle. The digits have codes 49 and 50, which are lower than 'S' at 83.
    */
   public static final int text = 2131231172;
   public static final int text1 = 2131231173;
   public static final int text2 = 2131231174;
   public static final int textSpacerNoButtons = 2131231175;
   public static final int textSpacerNoTitle = 2131231176;
   /**
    * text_On_time sorts after the textSpacer names because '_' (95) is higher than 'S'. It sorts
    * before text_coment because capital 'O' (79) is lower than 'c' (99).
    */
   public static final int text_On_time = 2131231177;
   public static final int text_coment = 2131231178;
   public static final int text_context = 2131231179;
   /**
    * text_count is at 2131231180 and text_count_1 at 2131231181. The longer name always takes the
    * next value after the name it extends.
    */
   public static final int text_count = 2131231180;
   public static final int text_count_1 = 2131231181;
   public static final int text_date = 2131231182;
   public static final int text_distance = 2131231183;
   public static final int text_dtel = 2131231184;
   public static final int text_message = 2131231185;
   public static final int text_minutes = 2131231186;
   public static final int text_msg_type = 2131231187;
   public static final int text_no_data = 2131231188;
   public static final int text_order = 2131231189;
   public static final int text_order_1 = 2131231190;
   public static final int text_ranking = 2131231191;
   public static final int text_refundreason = 2131231192;
   public static final int text_rider_tel = 2131231193;
   public static final int text_submit = 2131231194;
   public static final int text_time = 2131231195;
   public static final int text_user = 2131231196;
   public static final int time = 2131231197;
   public static final int timepicker = 2131231198;
   /**
    * title, titleDividerNoCustom and the title_ names come before titlebar_root, because 'D' and
    * '_' are both lower than 'b'. titlebar_root therefore ends the group at 2131231208.
    */
   public static final int title = 2131231199;
   public static final int titleDividerNoCustom = 2131231200;
   public static final int title_ib_left = 2131231201;
   public static final int title_ib_right = 2131231202;
   public static final int title_ib_right1 = 2131231203;
   public static final int title_template = 2131231204;
   public static final int title_tv = 2131231205;
   public static final int title_tv_right = 2131231206;
   public static final int title_txt = 2131231207;
   public static final int titlebar_root = 2131231208;
   public static final int tl_login_reg = 2131231209;
   public static final int tl_me_comment = 2131231210;
   public static final int tl_me_his_order = 2131231211;
   public static final int tl_me_settings = 2131231212;
   public static final int tl_me_statistics = 2131231213;
   public static final int tl_me_update_pwd = 2131231214;
   public static final int tl_settings_about = 2131231215;
   public static final int tl_settings_aml = 2131231216;
   public static final int tl_settings_cache = 2131231217;
   public static final int tl_settings_certification = 2131231218;
   public static final int tl_settings_language_set = 2131231219;
   public static final int tl_settings_log = 2131231220;
   public static final int tl_settings_privacy_policy = 2131231221;
   public static final int tl_settings_user_service = 2131231222;
   /**
    * top (2131231223) is not TOP (2131230744). topPanel comes before top_view because 'P' is lower
    * than '_'.
    */
   public static final int top = 2131231223;
   public static final int topPanel = 2131231224;
   public static final int top_view = 2131231225;
   public static final int transitName = 2131231226;
   /**
    * tv, tv1, tvRichpushTitle and tvTitle (2131231227 to 2131231230) come before every tv_ name.
    * '1', 'R' and 'T' all have codes below '_'.
    */
   public static final int tv = 2131231227;
   public static final int tv1 = 2131231228;
   public static final int tvRichpushTitle = 2131231229;
   public static final int tvTitle = 2131231230;
   /**
    * The tv_ names form the largest group, from 2131231231 to 2131231363. Within it, names are
    * ordered by their full text, so tv_item_ names are grouped by the word that follows, such as
    * finished, give, his, newjob and pick.
    */
   public static final int tv_about_version_name = 2131231231;
   public static final int tv_address = 2131231232;
   public static final int tv_agree = 2131231233;
   public static final int tv_comment_num = 2131231234;
   public static final int tv_comment_top_score_value = 2131231235;
   public static final int tv_dialog_phone_business = 2131231236;
   public static final int tv_dialog_phone_business2 = 2131231237;
   public static final int tv_dialog_phone_business3 = 2131231238;
   public static final int tv_dialog_phone_customer = 2131231239;
   public static final int tv_dialog_phone_customer2 = 2131231240;
   public static final int tv_dialog_reply_send = 2131231241;
   public static final int tv_dialog_shipping_consignee_address = 2131231242;
   public static final int tv_dialog_shipping_consignee_name = 2131231243;
   public static final int tv_dialog_shipping_shop_address = 2131231244;
   public static final int tv_dialog_shipping_shop_name = 2131231245;
   public static final int tv_dialog_shipping_song = 2131231246;
   public static final int tv_his_order_date_range = 2131231247;
   public static final int tv_ignore = 2131231248;
   public static final int tv_item_category_name = 2131231249;
   public static final int tv_item_comment_time = 2131231250;
   public static final int tv_item_comment_user_name = 2131231251;
   public static final int tv_item_finished_buyer_distance = 2131231252;
   public static final int tv_item_finished_buyeraddr = 2131231253;
   public static final int tv_item_finished_buyermemo = 2131231254;
   public static final int tv_item_finished_buyername = 2131231255;
   public static final int tv_item_finished_no = 2131231256;
   public static final int tv_item_finished_phone = 2131231257;
   public static final int tv_item_finished_selleraddress = 2131231258;
   public static final int tv_item_finished_sellername = 2131231259;
   public static final int tv_item_finished_time = 2131231260;
   public static final int tv_item_give_buyer_distance = 2131231261;
   public static final int tv_item_give_buyeraddr = 2131231262;
   public static final int tv_item_give_buyeraddr_pio = 2131231263;
   public static final int tv_item_give_buyermemo = 2131231264;
   public static final int tv_item_give_contact = 2131231265;
   public static final int tv_item_give_no = 2131231266;
   public static final int tv_item_give_selleraddress = 2131231267;
   public static final int tv_item_give_sellername = 2131231268;
   public static final int tv_item_give_status = 2131231269;
   public static final int tv_item_give_time = 2131231270;
   public static final int tv_item_give_title = 2131231271;
   /**
    * tv_item_his_orderno comes before the tv_item_his_shop_ names because 'o' is lower than 's'.
    * Within the shop names, address, date, img and name follow alphabetical order.
    */
   public static final int tv_item_his_orderno = 2131231272;
   public static final int tv_item_his_shop_address = 2131231273;
   public static final int tv_item_his_shop_date = 2131231274;
   public static final int tv_item_his_shop_img = 2131231275;
   public static final int tv_item_his_shop_name = 2131231276;
   public static final int tv_item_his_status = 2131231277;
   public static final int tv_item_message_time = 2131231278;
   public static final int tv_item_message_title = 2131231279;
   public static final int tv_item_name = 2131231280;
   public static final int tv_item_newjob_buyer_distance = 2131231281;
   public static final int tv_item_newjob_buyeraddr = 2131231282;
   public static final int tv_item_newjob_buyeraddr_pio = 2131231283;
   public static final int tv_item_newjob_buyermemo = 2131231284;
   public static final int tv_item_newjob_no = 2131231285;
   public static final int tv_item_newjob_selleraddress = 2131231286;
   public static final int tv_item_newjob_sellername = 2131231287;
   public static final int tv_item_newjob_status = 2131231288;
   public static final int tv_item_newjob_time = 2131231289;
   public static final int tv_item_newjob_transfer = 2131231290;
   public static final int tv_item_order_details_give_info = 2131231291;
   public static final int tv_item_order_details_status = 2131231292;
   public static final int tv_item_order_details_time = 2131231293;
   public static final int tv_item_pick_buyer_distance = 2131231294;
   public static final int tv_item_pick_buyeraddr = 2131231295;
   public static final int tv_item_pick_buyeraddr_pio = 2131231296;
   public static final int tv_item_pick_buyermemo = 2131231297;
   public static final int tv_item_pick_contact = 2131231298;
   public static final int tv_item_pick_no = 2131231299;
   public static final int tv_item_pick_orderstate = 2131231300;
   public static final int tv_item_pick_selleraddress = 2131231301;
   public static final int tv_item_pick_sellername = 2131231302;
   public static final int tv_item_pick_status = 2131231303;
   public static final int tv_item_pick_time = 2131231304;
   public static final int tv_item_pick_user_distance = 2131231305;
   public static final int tv_item_ranking = 2131231306;
   public static final int tv_item_shop_money = 2131231307;
   public static final int tv_item_shop_name = 2131231308;
   public static final int tv_item_shop_num = 2131231309;
   public static final int tv_item_shop_spec = 2131231310;
   public static final int tv_item_size = 2131231311;
   public static final int tv_item_time = 2131231312;
   public static final int tv_login = 2131231313;
   public static final int tv_login_reg_code = 2131231314;
   public static final int tv_main_notice_msg = 2131231315;
   public static final int tv_main_title_status = 2131231316;
   public static final int tv_me_exit_logon = 2131231317;
   public static final int tv_me_nickname = 2131231318;
   public static final int tv_me_title = 2131231319;
   public static final int tv_menu_pause = 2131231320;
   public static final int tv_menu_receipting = 2131231321;
   public static final int tv_menu_stop = 2131231322;
   public static final int tv_message_notice_check = 2131231323;
   public static final int tv_message_notice_content = 2131231324;
   public static final int tv_msg = 2131231325;
   public static final int tv_next = 2131231326;
   public static final int tv_order_details_confirm = 2131231327;
   public static final int tv_order_details_consignee_address = 2131231328;
   public static final int tv_order_details_consignee_distance = 2131231329;
   public static final int tv_order_details_consignee_name = 2131231330;
   public static final int tv_order_details_contact = 2131231331;
   public static final int tv_order_details_deliver_distance = 2131231332;
   public static final int tv_order_details_distribution = 2131231333;
   public static final int tv_order_details_lunch_box_fee = 2131231334;
   public static final int tv_order_details_no = 2131231335;
   public static final int tv_order_details_order_time = 2131231336;
   public static final int tv_order_details_orderno = 2131231337;
   public static final int tv_order_details_qu = 2131231338;
   public static final int tv_order_details_real_payment = 2131231339;
   public static final int tv_order_details_remarks = 2131231340;
   public static final int tv_order_details_reprot = 2131231341;
   public static final int tv_order_details_shop_address = 2131231342;
   public static final int tv_order_details_shop_name = 2131231343;
   public static final int tv_order_details_status = 2131231344;
   public static final int tv_order_details_total = 2131231345;
   public static final int tv_order_details_youhui = 2131231346;
   public static final int tv_point = 2131231347;
   public static final int tv_prompt = 2131231348;
   public static final int tv_reset_confirm = 2131231349;
   public static final int tv_route_address = 2131231350;
   public static final int tv_route_copy_address = 2131231351;
   public static final int tv_route_name = 2131231352;
   public static final int tv_route_phone = 2131231353;
   public static final int tv_route_tag = 2131231354;
   public static final int tv_shipping_qu = 2131231355;
   public static final int tv_tab_title = 2131231356;
   public static final int tv_text = 2131231357;
   public static final int tv_title = 2131231358;
   public static final int tv_unred_num = 2131231359;
   public static final int tv_update_info = 2131231360;
   public static final int tv_upgrade_bulletin_agree = 2131231361;
   public static final int tv_upgrade_bulletin_content = 2131231362;
   public static final int tv_upgrade_bulletin_refuse = 2131231363;
   /**
    * The txt_ names follow all tv_ names because 'x' is higher than 'v' at the second character.
    */
   public static final int txt_cancel = 2131231364;
   public static final int txt_msg = 2131231365;
   public static final int txt_name = 2131231366;
   public static final int txt_title = 2131231367;
   public static final int uniform = 2131231368;
   public static final int up = 2131231369;
   public static final int useLogo = 2131231370;
   /**
    * uyghurView is the last name starting with u, at 2131231371, because 'y' is higher than 's' in
    * useLogo.
    */
   public static final int uyghurView = 2131231371;
   /**
    * v, v21, view and viewTest take 2131231372 to 2131231375. The one-letter name sorts before
    * anything that starts with it, and the digit '2' is lower than 'i'.
    */
   public static final int v = 2131231372;
   public static final int v21 = 2131231373;
   public static final int view = 2131231374;
   public static final int viewTest = 2131231375;
   public static final int visible = 2131231376;
   public static final int vp_his = 2131231377;
   public static final int vp_mian = 2131231378;
   public static final int vv_item_order_details_dot_left1 = 2131231379;
   public static final int vv_item_order_details_dot_left2 = 2131231380;
   public static final int vv_item_order_details_dot_right1 = 2131231381;
   public static final int vv_item_order_details_dot_right2 = 2131231382;
   public static final int web_progress = 2131231383;
   /**
    * web_progress comes before webview because '_' (95) is lower than 'v' (118).
    */
   public static final int webview = 2131231384;
   public static final int withText = 2131231385;
   public static final int wrap = 2131231386;
   public static final int wrap_content = 2131231387;
   public static final int wvPopwin = 2131231388;
   /**
    * year is the last name in sort order and has the highest value. That makes 2131231389 the top
    * of the range and 669 the last zero-based position.
    */
   public static final int year = 2131231389;

   /**
    * Private and empty, so no code outside the class can create an instance. The constants are
    * only read through the class name.
    */
   private R$id() {
   }
}
