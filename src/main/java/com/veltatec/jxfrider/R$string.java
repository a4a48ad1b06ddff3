/*
 * Holds the integer identifiers for the app's string resources, one public static final int per
 * resource name, so code can refer to a string by a compile-time constant instead of by its text.
 * Every value shares the high bits 0x7f0d0000 (2131558400), and the low 16 bits count up by one
 * per name: 0 for the first field and 317 for the last, giving 318 distinct IDs. The fields appear
 * in ASCII order of their names, which is why the one capitalised name sorts ahead of every
 * lowercase one. The class holds no state and does no work beyond initialising constants; callers
 * only read the fields.
 */
package com.veltatec.jxfrider;

/**
 * Declared final with only a private constructor, so it is a constant holder that cannot be
 * subclassed or instantiated, and every member is read statically. Each field is a static final
 * int initialised with a literal, so the Java compiler copies the value into any class that reads
 * it. A class compiled against an older copy keeps the old number until it is recompiled.
 */
public final class R$string {
    /**
     * Empty and private, so no instance can be created from outside; the class has no instance
     * state for one to hold.
     */
    private R$string() {
    }

    /**
     * Entry index 0. The value 2131558400 is 0x7f0d0000: 0x7f is the application package byte,
     * 0x0d is the type byte shared by every string here, and 0x0000 is the entry. This field comes
     * first because uppercase 'I' (0x49) sorts before lowercase 'a' (0x61) in ASCII.
     */
    public static final int Ignore_battery_optimization = 2131558400;
    /**
     * Index 1. From here on, each value is one more than the one above it, so any ID in this class
     * can be checked by subtracting 2131558400; the result is the field's zero-based position in
     * the list.
     */
    public static final int abc_action_bar_home_description = 2131558401;
    public static final int abc_action_bar_up_description = 2131558402;
    public static final int abc_action_menu_overflow_description = 2131558403;
    public static final int abc_action_mode_done = 2131558404;
    public static final int abc_activity_chooser_view_see_all = 2131558405;
    public static final int abc_activitychooserview_choose_application = 2131558406;
    /**
     * abc_capital_off and abc_capital_on sit at indexes 7 and 8 (2131558407 - 2131558400 = 7),
     * next to each other because 'off' sorts before 'on'.
     */
    public static final int abc_capital_off = 2131558407;
    public static final int abc_capital_on = 2131558408;
    /**
     * The twelve abc_font_family_*_material names take indexes 9 through 20; within the group,
     * body_1 comes before body_2 and display_1 to display_4 run in digit order, as plain string
     * sorting gives.
     */
    public static final int abc_font_family_body_1_material = 2131558409;
    public static final int abc_font_family_body_2_material = 2131558410;
    public static final int abc_font_family_button_material = 2131558411;
    public static final int abc_font_family_caption_material = 2131558412;
    public static final int abc_font_family_display_1_material = 2131558413;
    public static final int abc_font_family_display_2_material = 2131558414;
    public static final int abc_font_family_display_3_material = 2131558415;
    public static final int abc_font_family_display_4_material = 2131558416;
    public static final int abc_font_family_headline_material = 2131558417;
    public static final int abc_font_family_menu_material = 2131558418;
    public static final int abc_font_family_subhead_material = 2131558419;
    public static final int abc_font_family_title_material = 2131558420;
    /**
     * Nine abc_menu_*_shortcut_label IDs follow at indexes 21 to 29, then
     * abc_prepend_shortcut_label takes 30, after them because 'p' follows 'm'.
     */
    public static final int abc_menu_alt_shortcut_label = 2131558421;
    public static final int abc_menu_ctrl_shortcut_label = 2131558422;
    public static final int abc_menu_delete_shortcut_label = 2131558423;
    public static final int abc_menu_enter_shortcut_label = 2131558424;
    public static final int abc_menu_function_shortcut_label = 2131558425;
    public static final int abc_menu_meta_shortcut_label = 2131558426;
    public static final int abc_menu_shift_shortcut_label = 2131558427;
    public static final int abc_menu_space_shortcut_label = 2131558428;
    public static final int abc_menu_sym_shortcut_label = 2131558429;
    public static final int abc_prepend_shortcut_label = 2131558430;
    /**
     * abc_search_hint (index 31) comes before the abc_searchview_ entries because after the shared
     * text "abc_search" it continues with '_' (0x5F), which is below 'v' (0x76).
     */
    public static final int abc_search_hint = 2131558431;
    public static final int abc_searchview_description_clear = 2131558432;
    public static final int abc_searchview_description_query = 2131558433;
    public static final int abc_searchview_description_search = 2131558434;
    public static final int abc_searchview_description_submit = 2131558435;
    public static final int abc_searchview_description_voice = 2131558436;
    public static final int abc_shareactionprovider_share_with = 2131558437;
    public static final int abc_shareactionprovider_share_with_application = 2131558438;
    public static final int abc_toolbar_collapse_description = 2131558439;
    /**
     * Names without the abc_ prefix resume at index 40 with about_app, right after the last abc_
     * entry at 39; they continue the same numbering sequence rather than starting a new range.
     */
    public static final int about_app = 2131558440;
    public static final int account_refund = 2131558441;
    public static final int actually_paid = 2131558442;
    /**
     * The 41 agc_ names run from index 43 to 83; they are ordered by the ASCII order of their
     * suffixes, with digits before letters, and their positions carry no other ordering.
     */
    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131558443;
    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131558444;
    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131558445;
    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131558446;
    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131558447;
    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131558448;
    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131558449;
    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131558450;
    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131558451;
    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131558452;
    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131558453;
    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131558454;
    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131558455;
    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131558456;
    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131558457;
    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131558458;
    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131558459;
    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131558460;
    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131558461;
    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131558462;
    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131558463;
    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131558464;
    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131558465;
    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131558466;
    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131558467;
    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131558468;
    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131558469;
    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131558470;
    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131558471;
    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131558472;
    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131558473;
    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131558474;
    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131558475;
    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131558476;
    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131558477;
    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131558478;
    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131558479;
    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131558480;
    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131558481;
    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131558482;
    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131558483;
    /**
     * agree (index 84) follows the last agc_ entry because 'r' sorts after 'c'; agree_content
     * comes next because a name that is a prefix of another sorts first.
     */
    public static final int agree = 2131558484;
    public static final int agree_content = 2131558485;
    public static final int all = 2131558486;
    public static final int and = 2131558487;
    public static final int announcement = 2131558488;
    public static final int app_content = 2131558489;
    public static final int app_name = 2131558490;
    public static final int app_privacy_policy = 2131558491;
    public static final int app_rider_platform = 2131558492;
    public static final int app_user_service_agreement = 2131558493;
    public static final int at_work = 2131558494;
    public static final int authenticated_app_rider = 2131558495;
    public static final int average_delivery_time = 2131558496;
    public static final int business_not_open = 2131558497;
    public static final int businesses_slow_serve_food = 2131558498;
    public static final int busy = 2131558499;
    public static final int buy_give_preferential = 2131558500;
    /**
     * Names ending in _permission are spread through the list by alphabet rather than grouped:
     * camera_external_storage_permission is index 101 and external_storage_permission is index
     * 133.
     */
    public static final int camera_external_storage_permission = 2131558501;
    public static final int cancel = 2131558502;
    public static final int cancel_apk_update = 2131558503;
    public static final int certification = 2131558504;
    public static final int claim_goods = 2131558505;
    public static final int clear_cache = 2131558506;
    public static final int clear_cache_succeed = 2131558507;
    public static final int closed = 2131558508;
    public static final int company = 2131558509;
    public static final int complete_delivery = 2131558510;
    public static final int completed = 2131558511;
    public static final int comprehensive_statistics = 2131558512;
    public static final int confirm = 2131558513;
    public static final int confirm_arrive = 2131558514;
    public static final int confirm_receipt_goods = 2131558515;
    public static final int contact = 2131558516;
    public static final int copy = 2131558517;
    public static final int copy_address = 2131558518;
    public static final int copy_address_succeed = 2131558519;
    public static final int current_month = 2131558520;
    public static final int customers_not_reached = 2131558521;
    public static final int cycling_navigation = 2131558522;
    public static final int daily_single_count_statistics = 2131558523;
    public static final int data_updating = 2131558524;
    public static final int delivery = 2131558525;
    public static final int delivery_route = 2131558526;
    public static final int discounts = 2131558527;
    public static final int distribution_distance = 2131558528;
    public static final int download_fail_again = 2131558529;
    public static final int download_progress = 2131558530;
    public static final int evaluation = 2131558531;
    public static final int exception_reporting = 2131558532;
    public static final int external_storage_permission = 2131558533;
    public static final int finished = 2131558534;
    public static final int for_pickup = 2131558535;
    public static final int full_give_preferential = 2131558536;
    public static final int get_code = 2131558537;
    public static final int give = 2131558538;
    public static final int give_away = 2131558539;
    public static final int go_and_see = 2131558540;
    public static final int goods_information = 2131558541;
    public static final int got_it = 2131558542;
    public static final int grab_single = 2131558543;
    public static final int hint = 2131558544;
    public static final int history_order = 2131558545;
    /**
     * The seven hms_ names occupy indexes 146 to 152 in order of the full name, so
     * hms_bindfaildlg_message comes before hms_bindfaildlg_title and hms_is_spoof comes before
     * hms_push_channel.
     */
    public static final int hms_apk_not_installed_hints = 2131558546;
    public static final int hms_bindfaildlg_message = 2131558547;
    public static final int hms_bindfaildlg_title = 2131558548;
    public static final int hms_confirm = 2131558549;
    public static final int hms_is_spoof = 2131558550;
    public static final int hms_push_channel = 2131558551;
    public static final int hms_spoof_hints = 2131558552;
    public static final int in_shop = 2131558553;
    public static final int in_shop_operate_explain = 2131558554;
    public static final int install = 2131558555;
    /**
     * jg_channel_name_p_default, _high, _low and _min take indexes 156 to 159 in alphabetical
     * order of the last word, not in any ranking the words might suggest.
     */
    public static final int jg_channel_name_p_default = 2131558556;
    public static final int jg_channel_name_p_high = 2131558557;
    public static final int jg_channel_name_p_low = 2131558558;
    public static final int jg_channel_name_p_min = 2131558559;
    public static final int join_battery_whitelist = 2131558560;
    public static final int jump_over = 2131558561;
    public static final int kilometre = 2131558562;
    public static final int language_set = 2131558563;
    public static final int last_month = 2131558564;
    public static final int leave_message_evaluate = 2131558565;
    /**
     * load_end, load_failed and loading are indexes 166 to 168; loading sorts last because '_'
     * (0x5F) is below 'i' (0x69).
     */
    public static final int load_end = 2131558566;
    public static final int load_failed = 2131558567;
    public static final int loading = 2131558568;
    public static final int location_permission = 2131558569;
    public static final int log_copy = 2131558570;
    public static final int log_out = 2131558571;
    public static final int log_out_again = 2131558572;
    public static final int log_out_sure = 2131558573;
    public static final int login = 2131558574;
    public static final int meal_preparation_completed = 2131558575;
    public static final int meals_fee = 2131558576;
    public static final int message_center = 2131558577;
    public static final int message_detail = 2131558578;
    public static final int mine = 2131558579;
    public static final int minute = 2131558580;
    public static final int modify_login_pwd = 2131558581;
    public static final int modify_succeed = 2131558582;
    public static final int my_order = 2131558583;
    public static final int my_ranking = 2131558584;
    public static final int my_score = 2131558585;
    public static final int my_statistics = 2131558586;
    public static final int name = 2131558587;
    public static final int new_pwd_disparity = 2131558588;
    public static final int new_pwd_limit = 2131558589;
    public static final int new_task = 2131558590;
    /**
     * The thirteen no_ names occupy indexes 191 to 203, and not_to_use follows at 204; no_ sorts
     * first because '_' (0x5F) is below 't' (0x74).
     */
    public static final int no_data = 2131558591;
    public static final int no_evaluate = 2131558592;
    public static final int no_gps_location = 2131558593;
    public static final int no_history_data = 2131558594;
    public static final int no_install_map = 2131558595;
    public static final int no_location = 2131558596;
    public static final int no_log_text = 2131558597;
    public static final int no_new_job_refresh_later = 2131558598;
    public static final int no_open_notify = 2131558599;
    public static final int no_order_refresh_later = 2131558600;
    public static final int no_pick_goods = 2131558601;
    public static final int no_related_record_found = 2131558602;
    public static final int no_search_result = 2131558603;
    public static final int not_to_use = 2131558604;
    public static final int notification = 2131558605;
    public static final int off_work = 2131558606;
    public static final int off_work_succeed = 2131558607;
    public static final int okay = 2131558608;
    public static final int open = 2131558609;
    public static final int open_app = 2131558610;
    public static final int open_location = 2131558611;
    public static final int operate_succeed = 2131558612;
    public static final int order_close = 2131558613;
    public static final int order_closed = 2131558614;
    public static final int order_completion = 2131558615;
    public static final int order_detail = 2131558616;
    public static final int order_map = 2131558617;
    public static final int order_message = 2131558618;
    /**
     * order_num (index 219) and order_num1 (index 220) are separate resources with distinct IDs;
     * the trailing digit makes a different name, and the shorter name sorts first. The same holds
     * for order_time and order_time1, privacy_policy and privacy_policy1, regain and regain1,
     * remark and remark1, and transfer_of_order and transfer_of_order1. remark1 also comes before
     * remark_explain because '1' (0x31) is below '_' (0x5F).
     */
    public static final int order_num = 2131558619;
    public static final int order_num1 = 2131558620;
    public static final int order_quantity = 2131558621;
    public static final int order_receiving = 2131558622;
    public static final int order_successfully = 2131558623;
    public static final int order_time = 2131558624;
    public static final int order_time1 = 2131558625;
    public static final int other = 2131558626;
    public static final int other_reasons_please_enter_remark = 2131558627;
    public static final int pedestrian_navigation = 2131558628;
    public static final int phone_permission = 2131558629;
    public static final int pick_up = 2131558630;
    public static final int pick_up_line = 2131558631;
    /**
     * The eight pickerview_ names take indexes 232 to 239 and sort by their final word, so cancel
     * comes first and year comes last.
     */
    public static final int pickerview_cancel = 2131558632;
    public static final int pickerview_day = 2131558633;
    public static final int pickerview_hours = 2131558634;
    public static final int pickerview_minutes = 2131558635;
    public static final int pickerview_month = 2131558636;
    public static final int pickerview_seconds = 2131558637;
    public static final int pickerview_submit = 2131558638;
    public static final int pickerview_year = 2131558639;
    public static final int please_confirm_new_pwd = 2131558640;
    public static final int please_enter_code = 2131558641;
    public static final int please_enter_new_pwd = 2131558642;
    public static final int please_enter_new_pwd_again = 2131558643;
    public static final int please_enter_original_pwd = 2131558644;
    public static final int please_enter_phone_num = 2131558645;
    public static final int please_enter_pwd = 2131558646;
    public static final int please_login = 2131558647;
    public static final int please_read_and_agree = 2131558648;
    public static final int please_update_to_the_latest_version = 2131558649;
    public static final int privacy_content = 2131558650;
    public static final int privacy_policy = 2131558651;
    public static final int privacy_policy1 = 2131558652;
    public static final int push_cat_body = 2131558653;
    public static final int push_cat_head = 2131558654;
    /**
     * Index 255 (0x00FF). The next entry, receipt_goods_sure, is 256 (0x0100); the entry field
     * keeps counting past one byte because it is 16 bits wide, so the package and type bytes above
     * it stay unchanged.
     */
    public static final int pwd_length_limit = 2131558655;
    public static final int receipt_goods_sure = 2131558656;
    public static final int regain = 2131558657;
    public static final int regain1 = 2131558658;
    public static final int remark = 2131558659;
    public static final int remark1 = 2131558660;
    public static final int remark_explain = 2131558661;
    public static final int replenish_remark_content = 2131558662;
    public static final int reply = 2131558663;
    public static final int report_log = 2131558664;
    public static final int report_shop = 2131558665;
    public static final int reported_information = 2131558666;
    public static final int reported_reason = 2131558667;
    public static final int return_reason = 2131558668;
    public static final int rider_app = 2131558669;
    public static final int score = 2131558670;
    public static final int search_menu_title = 2131558671;
    public static final int send = 2131558672;
    public static final int send_code_succeed = 2131558673;
    public static final int served = 2131558674;
    public static final int service_agreement = 2131558675;
    public static final int set = 2131558676;
    public static final int setup_guide = 2131558677;
    public static final int shipping_fee = 2131558678;
    public static final int single = 2131558679;
    public static final int site_ranking = 2131558680;
    /**
     * The seventeen srl_ names run from index 281 to 297: one srl_component_ entry, one
     * srl_content_ entry, seven srl_footer_ entries and eight srl_header_ entries, ordered by full
     * name.
     */
    public static final int srl_component_falsify = 2131558681;
    public static final int srl_content_empty = 2131558682;
    public static final int srl_footer_failed = 2131558683;
    public static final int srl_footer_finish = 2131558684;
    public static final int srl_footer_loading = 2131558685;
    public static final int srl_footer_nothing = 2131558686;
    public static final int srl_footer_pulling = 2131558687;
    public static final int srl_footer_refreshing = 2131558688;
    public static final int srl_footer_release = 2131558689;
    /**
     * The srl_header_ entries repeat most of the footer suffixes but add secondary and update,
     * while the footer group alone has nothing, so the two groups do not pair one to one by index
     * offset.
     */
    public static final int srl_header_failed = 2131558690;
    public static final int srl_header_finish = 2131558691;
    public static final int srl_header_loading = 2131558692;
    public static final int srl_header_pulling = 2131558693;
    public static final int srl_header_refreshing = 2131558694;
    public static final int srl_header_release = 2131558695;
    public static final int srl_header_secondary = 2131558696;
    public static final int srl_header_update = 2131558697;
    public static final int start_download = 2131558698;
    public static final int status_bar_notification_info_overflow = 2131558699;
    public static final int stop_order = 2131558700;
    public static final int submit = 2131558701;
    public static final int surplus = 2131558702;
    public static final int system_messages = 2131558703;
    public static final int system_update = 2131558704;
    public static final int time_delivery_rate = 2131558705;
    public static final int time_out1 = 2131558706;
    public static final int timeout_order_quantity = 2131558707;
    public static final int today = 2131558708;
    public static final int transfer_of_order = 2131558709;
    public static final int transfer_of_order1 = 2131558710;
    public static final int transfer_of_order_reason = 2131558711;
    public static final int up_update = 2131558712;
    public static final int uploading = 2131558713;
    public static final int user_service_agreement = 2131558714;
    public static final int welcome_back = 2131558715;
    public static final int work_succeed = 2131558716;
    /**
     * Last entry, index 317 (2131558717 - 2131558400). Because numbering here is consecutive in
     * name order, inserting or removing a name in the middle means renumbering every later field
     * to keep the sequence gap-free and matching the resource table built with it.
     */
    public static final int write_transfer_of_order_reason = 2131558717;
}
