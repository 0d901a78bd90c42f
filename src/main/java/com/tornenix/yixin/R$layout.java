/*
 * Maps each layout resource name to the integer ID that Android uses to find that layout in the
 * app's compiled resource table, so code can pass R$layout.name to APIs that inflate a layout.
 * Every value has the form 0x7fTTEEEE: package byte 0x7f, type byte 0x03 shared by all 301
 * constants, and a 16-bit entry index. The names run in ascending character order, and the indexes
 * run from 0x0000 to 0x012c without gaps, so each constant's index equals its position in the
 * list. The class holds no state beyond these constants and needs no call order.
 */
package com.tornenix.yixin;

/**
 * Declared final with only public static final int fields, so it is never extended and is read
 * purely through static access such as R$layout.main. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it; a class compiled against an older value
 * keeps that old number until it is recompiled, even if this file changes.
 */
public final class R$layout {
    /**
     * Decoding the first entry: 0x7f030000 splits into 0x7f (package), 0x03 (layout type) and
     * 0x0000 (entry 0). Each following constant adds exactly 1, and that step of one holds down to
     * the last field.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_alert_dialog_material=0x7f030009;
    public static final int abc_dialog_title_material=0x7f03000a;
    public static final int abc_expanded_menu_layout=0x7f03000b;
    public static final int abc_list_menu_item_checkbox=0x7f03000c;
    public static final int abc_list_menu_item_icon=0x7f03000d;
    public static final int abc_list_menu_item_layout=0x7f03000e;
    public static final int abc_list_menu_item_radio=0x7f03000f;
    /**
     * Hex carry example: the previous entry ends in 0x000f (15) and this one in 0x0010 (16), still
     * a step of one. Entry indexes are ordinary integers written in hex, not separate digits with
     * their own meaning.
     */
    public static final int abc_popup_menu_item_layout=0x7f030010;
    public static final int abc_screen_content_include=0x7f030011;
    public static final int abc_screen_simple=0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030013;
    public static final int abc_screen_toolbar=0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030015;
    public static final int abc_search_view=0x7f030016;
    public static final int abc_select_dialog_material=0x7f030017;
    public static final int abc_simple_dropdown_hint=0x7f030018;
    /**
     * The abc_ prefixed names occupy entries 0x00 through 0x18, which is 25 constants. This name
     * comes next because "ac" sorts after "ab", giving it 0x19 (25).
     */
    public static final int activity_dialog=0x7f030019;
    /**
     * Shows how the underscore orders: '_' has code 95 and 'v' has 118, so add_doctorlist_item
     * (0x1a) precedes addvisittime (0x1b).
     */
    public static final int add_doctorlist_item=0x7f03001a;
    public static final int addvisittime=0x7f03001b;
    public static final int area_list_item=0x7f03001c;
    public static final int attionlist_item=0x7f03001d;
    /**
     * A name that is a strict prefix of another sorts first, so big_image_load takes 0x1e and
     * big_image_load2 takes 0x1f.
     */
    public static final int big_image_load=0x7f03001e;
    public static final int big_image_load2=0x7f03001f;
    public static final int changepwd=0x7f030020;
    public static final int changguicheck=0x7f030021;
    public static final int chat_dialog=0x7f030022;
    public static final int chat_top=0x7f030023;
    public static final int check_item_layout_child=0x7f030024;
    public static final int check_item_layout_show=0x7f030025;
    public static final int check_item_layout_top=0x7f030026;
    public static final int check_record_list_item=0x7f030027;
    /**
     * check_version (0x28) precedes checkrecordfirst_item (0x29): the names agree through "check",
     * and then '_' (95) sorts below 'r' (114).
     */
    public static final int check_version=0x7f030028;
    public static final int checkrecordfirst_item=0x7f030029;
    public static final int choosehospital=0x7f03002a;
    public static final int comment_list_item=0x7f03002b;
    public static final int component_chat_indicator=0x7f03002c;
    public static final int component_comment_input=0x7f03002d;
    public static final int component_doctor_circle_panel=0x7f03002e;
    public static final int component_edittext_deleteable=0x7f03002f;
    public static final int component_header_toolbox=0x7f030030;
    public static final int component_reservesetup_panel=0x7f030031;
    public static final int component_talk_panel=0x7f030032;
    public static final int component_talk_panel_emoji_item=0x7f030033;
    public static final int component_talkpanel_item_audio=0x7f030034;
    public static final int component_talkpanel_item_emoji=0x7f030035;
    public static final int component_tipview_orderlist=0x7f030036;
    /**
     * components_ follows every component_ name because '_' (95) is lower than 's' (115), which is
     * why this plural form lands at 0x37, after component_tipview_orderlist at 0x36.
     */
    public static final int components_ttcb_inner=0x7f030037;
    public static final int custom_notification_view=0x7f030038;
    public static final int datelist_item=0x7f030039;
    /**
     * The five design_navigation_ entries, 0x3a through 0x3e, sit together only because they share
     * a prefix; the ID itself carries no grouping beyond the type byte.
     */
    public static final int design_navigation_item=0x7f03003a;
    public static final int design_navigation_item_header=0x7f03003b;
    public static final int design_navigation_item_separator=0x7f03003c;
    public static final int design_navigation_item_subheader=0x7f03003d;
    public static final int design_navigation_menu=0x7f03003e;
    public static final int dialog_custom_update=0x7f03003f;
    public static final int dialog_input=0x7f030040;
    public static final int dialog_radio=0x7f030041;
    public static final int dialog_timepicker=0x7f030042;
    public static final int dialog_wheel_base=0x7f030043;
    public static final int dialog_wheel_date_time=0x7f030044;
    public static final int dialog_wheel_service_type=0x7f030045;
    public static final int findback_pwd=0x7f030046;
    public static final int findpwd_three=0x7f030047;
    public static final int findpwd_top=0x7f030048;
    public static final int formclient=0x7f030049;
    public static final int formclient_chat_in=0x7f03004a;
    public static final int formclient_chat_out=0x7f03004b;
    public static final int function_setting=0x7f03004c;
    public static final int header_layout_base=0x7f03004d;
    public static final int huatiinfo=0x7f03004e;
    public static final int huatiinfo2=0x7f03004f;
    public static final int identify_image_view=0x7f030050;
    public static final int item_loading=0x7f030051;
    public static final int item_study_viewpager_header=0x7f030052;
    /**
     * The layout_act_ names form the largest prefix run, entries 0x53 through 0x9f, which is 77
     * constants.
     */
    public static final int layout_act_aboutall=0x7f030053;
    public static final int layout_act_activatecard_details=0x7f030054;
    public static final int layout_act_add_zhifubao=0x7f030055;
    public static final int layout_act_addbank=0x7f030056;
    public static final int layout_act_base=0x7f030057;
    public static final int layout_act_basefragment=0x7f030058;
    public static final int layout_act_callin=0x7f030059;
    public static final int layout_act_check_detail=0x7f03005a;
    public static final int layout_act_checkbase=0x7f03005b;
    public static final int layout_act_circle_docdetail=0x7f03005c;
    public static final int layout_act_circle_docdetail2=0x7f03005d;
    public static final int layout_act_comment_publish=0x7f03005e;
    public static final int layout_act_description=0x7f03005f;
    public static final int layout_act_doctor_circle_detail=0x7f030060;
    public static final int layout_act_doctordesc=0x7f030061;
    public static final int layout_act_doctordetail=0x7f030062;
    public static final int layout_act_doctorprice=0x7f030063;
    public static final int layout_act_exchange=0x7f030064;
    public static final int layout_act_exchange_tip=0x7f030065;
    public static final int layout_act_expert_service_publish=0x7f030066;
    public static final int layout_act_feedback=0x7f030067;
    public static final int layout_act_freetrial_preiod=0x7f030068;
    public static final int layout_act_freetrial_time_setup=0x7f030069;
    public static final int layout_act_goodat=0x7f03006a;
    public static final int layout_act_identify=0x7f03006b;
    public static final int layout_act_inputtel=0x7f03006c;
    public static final int layout_act_introduction=0x7f03006d;
    /**
     * Three related names sorted by character: layout_act_listbase (0x6e) is a prefix of
     * layout_act_listbase_swipe (0x6f), and both come before layout_act_listview_base (0x70) since
     * 'b' precedes 'v' at the first differing position.
     */
    public static final int layout_act_listbase=0x7f03006e;
    public static final int layout_act_listbase_swipe=0x7f03006f;
    public static final int layout_act_listview_base=0x7f030070;
    /**
     * layout_act_main at 0x71 precedes layout_act_mallcommissiondetail at 0x72 since 'i' comes
     * before 'l'. It is a separate entry from the plain main field further down, which has entry
     * 0xd9.
     */
    public static final int layout_act_main=0x7f030071;
    public static final int layout_act_mallcommissiondetail=0x7f030072;
    public static final int layout_act_myaccount=0x7f030073;
    public static final int layout_act_newpatients=0x7f030074;
    public static final int layout_act_order=0x7f030075;
    public static final int layout_act_orderdetail=0x7f030076;
    public static final int layout_act_orderdetail_callless=0x7f030077;
    public static final int layout_act_patient_list=0x7f030078;
    public static final int layout_act_patient_list_search=0x7f030079;
    public static final int layout_act_patientdetail=0x7f03007a;
    public static final int layout_act_patientdetail1=0x7f03007b;
    public static final int layout_act_protocol=0x7f03007c;
    public static final int layout_act_push_setting=0x7f03007d;
    public static final int layout_act_qrcode=0x7f03007e;
    public static final int layout_act_recommend_doctor=0x7f03007f;
    public static final int layout_act_recyclerview_base=0x7f030080;
    public static final int layout_act_reg_first_new=0x7f030081;
    public static final int layout_act_regandlogin=0x7f030082;
    public static final int layout_act_remark=0x7f030083;
    public static final int layout_act_remark_setup=0x7f030084;
    public static final int layout_act_reservesetup=0x7f030085;
    public static final int layout_act_retrieve=0x7f030086;
    public static final int layout_act_revenue=0x7f030087;
    public static final int layout_act_revenue_card=0x7f030088;
    public static final int layout_act_revenue_consult=0x7f030089;
    public static final int layout_act_revenue_qrc=0x7f03008a;
    public static final int layout_act_revenue_special_diagnosis=0x7f03008b;
    public static final int layout_act_revenuephone_details=0x7f03008c;
    public static final int layout_act_rewardpoints_details=0x7f03008d;
    public static final int layout_act_searchdoctor=0x7f03008e;
    public static final int layout_act_settlement_result=0x7f03008f;
    public static final int layout_act_setup=0x7f030090;
    public static final int layout_act_setup_visittimes=0x7f030091;
    public static final int layout_act_sharemenu=0x7f030092;
    public static final int layout_act_studydetail=0x7f030093;
    public static final int layout_act_talk=0x7f030094;
    public static final int layout_act_talksetup=0x7f030095;
    public static final int layout_act_themepublish=0x7f030096;
    public static final int layout_act_themepublish_menu=0x7f030097;
    public static final int layout_act_userdefined_freetime=0x7f030098;
    public static final int layout_act_video_callout=0x7f030099;
    public static final int layout_act_viewimage=0x7f03009a;
    public static final int layout_act_viewpager_base=0x7f03009b;
    public static final int layout_act_vipcommissiondetail=0x7f03009c;
    public static final int layout_act_vipdescription=0x7f03009d;
    public static final int layout_act_voice_callout=0x7f03009e;
    public static final int layout_act_voice_imphone=0x7f03009f;
    /**
     * The layout_fragment_ names start at entry 0xa0 (160) and end at 0xab (171), twelve
     * constants, directly after the last layout_act_ entry at 0x9f.
     */
    public static final int layout_fragment_base=0x7f0300a0;
    public static final int layout_fragment_chat=0x7f0300a1;
    public static final int layout_fragment_communication=0x7f0300a2;
    public static final int layout_fragment_doctorcircle=0x7f0300a3;
    public static final int layout_fragment_online_study=0x7f0300a4;
    public static final int layout_fragment_orders=0x7f0300a5;
    public static final int layout_fragment_ordertype=0x7f0300a6;
    public static final int layout_fragment_ordertype_new=0x7f0300a7;
    public static final int layout_fragment_setup=0x7f0300a8;
    public static final int layout_fragment_videoincall=0x7f0300a9;
    public static final int layout_fragment_viewpagetb_list=0x7f0300aa;
    public static final int layout_fragment_voiceincall=0x7f0300ab;
    public static final int layout_fragment_voiceincoming=0x7f0300ac;
    public static final int layout_part_hospital=0x7f0300ad;
    public static final int layout_settlement_detail=0x7f0300ae;
    public static final int layout_snackbar=0x7f0300af;
    public static final int layout_snackbar_include=0x7f0300b0;
    public static final int layout_tab_icon=0x7f0300b1;
    public static final int layout_tab_text=0x7f0300b2;
    /**
     * The list_header_ entries 0xb3 to 0xb7 (five) precede the list_item_ entries 0xb8 to 0xd8
     * (33) because 'h' sorts before 'i'.
     */
    public static final int list_header_docdetail=0x7f0300b3;
    public static final int list_header_doctor_circle_detail=0x7f0300b4;
    public static final int list_header_huatiinfo=0x7f0300b5;
    public static final int list_header_rewardpoints=0x7f0300b6;
    public static final int list_header_viewpager=0x7f0300b7;
    public static final int list_item_checkitem=0x7f0300b8;
    public static final int list_item_conference=0x7f0300b9;
    public static final int list_item_conference_cover=0x7f0300ba;
    public static final int list_item_consult_revenue=0x7f0300bb;
    public static final int list_item_contact=0x7f0300bc;
    public static final int list_item_contact_patient=0x7f0300bd;
    public static final int list_item_datetitle=0x7f0300be;
    public static final int list_item_drug=0x7f0300bf;
    public static final int list_item_guide=0x7f0300c0;
    public static final int list_item_interview=0x7f0300c1;
    public static final int list_item_message=0x7f0300c2;
    /**
     * The message part layouts image, text and voice take 0xc3, 0xc4 and 0xc5 in alphabetical
     * order, after list_item_message at 0xc2.
     */
    public static final int list_item_message_part_image=0x7f0300c3;
    public static final int list_item_message_part_text=0x7f0300c4;
    public static final int list_item_message_part_voice=0x7f0300c5;
    public static final int list_item_myfriends=0x7f0300c6;
    public static final int list_item_myfriends2=0x7f0300c7;
    public static final int list_item_myorder=0x7f0300c8;
    public static final int list_item_newpatients=0x7f0300c9;
    public static final int list_item_onetime_revenue=0x7f0300ca;
    public static final int list_item_patient_group=0x7f0300cb;
    public static final int list_item_recentcontact=0x7f0300cc;
    public static final int list_item_recommend_doctor=0x7f0300cd;
    public static final int list_item_reservesetup=0x7f0300ce;
    public static final int list_item_reservesetup_group=0x7f0300cf;
    public static final int list_item_settlement_record=0x7f0300d0;
    public static final int list_item_talk=0x7f0300d1;
    public static final int list_item_talk_left=0x7f0300d2;
    public static final int list_item_talk_right=0x7f0300d3;
    public static final int list_item_video=0x7f0300d4;
    public static final int list_item_vipcommission=0x7f0300d5;
    public static final int list_item_vipcommission_header=0x7f0300d6;
    public static final int list_item_visitsetting=0x7f0300d7;
    public static final int list_item_weibotheme=0x7f0300d8;
    /**
     * This field shares the name main with R$menu.main, but the two values differ in the type byte
     * (0x03 here, 0x0e there), so the two IDs are distinct even though the names match.
     */
    public static final int main=0x7f0300d9;
    public static final int main_left_fragment=0x7f0300da;
    public static final int main_left_layout=0x7f0300db;
    public static final int main_title=0x7f0300dc;
    public static final int myshouru=0x7f0300dd;
    public static final int myshouru_list_item=0x7f0300de;
    public static final int mytel_list_item=0x7f0300df;
    /**
     * The notification_ prefixed layouts run from 0xe0 to 0xe7, eight entries, between
     * mytel_list_item and paientlist as the sort order requires.
     */
    public static final int notification_media_action=0x7f0300e0;
    public static final int notification_media_cancel_action=0x7f0300e1;
    public static final int notification_template_big_media=0x7f0300e2;
    public static final int notification_template_big_media_narrow=0x7f0300e3;
    public static final int notification_template_lines=0x7f0300e4;
    public static final int notification_template_media=0x7f0300e5;
    public static final int notification_template_part_chronometer=0x7f0300e6;
    public static final int notification_template_part_time=0x7f0300e7;
    /**
     * paientlist sorts before patient_info because 'i' (105) precedes 't' (116) at the third
     * character.
     */
    public static final int paientlist=0x7f0300e8;
    public static final int patient_info=0x7f0300e9;
    public static final int persondata=0x7f0300ea;
    public static final int popwindow_talk_toolbox=0x7f0300eb;
    public static final int preference=0x7f0300ec;
    public static final int preference_widget_checkbox=0x7f0300ed;
    /**
     * The horizontal and vertical pull_to_refresh_header_ layouts take 0xee and 0xef, since 'h'
     * sorts before 'v'.
     */
    public static final int pull_to_refresh_header_horizontal=0x7f0300ee;
    public static final int pull_to_refresh_header_vertical=0x7f0300ef;
    public static final int qidong=0x7f0300f0;
    public static final int quanzi_doctorlist_item=0x7f0300f1;
    public static final int readme=0x7f0300f2;
    public static final int reg_first=0x7f0300f3;
    public static final int reg_three=0x7f0300f4;
    public static final int reg_two=0x7f0300f5;
    public static final int regdoctor_list_item=0x7f0300f6;
    public static final int reghospitalarea=0x7f0300f7;
    public static final int search_hospital=0x7f0300f8;
    public static final int search_panel=0x7f0300f9;
    public static final int search_panel_two=0x7f0300fa;
    /**
     * The three select_dialog_ entries, 0xfb to 0xfd, come after search_panel_two because "sel"
     * sorts after "sea".
     */
    public static final int select_dialog_item_material=0x7f0300fb;
    public static final int select_dialog_multichoice_material=0x7f0300fc;
    public static final int select_dialog_singlechoice_material=0x7f0300fd;
    public static final int share_top=0x7f0300fe;
    public static final int shouruinfo=0x7f0300ff;
    /**
     * shourulist takes entry 0x100 (256), the first index past one byte. The step from shouruinfo
     * at 0xff is still exactly one, and the 16-bit entry field leaves room up to 0xffff.
     */
    public static final int shourulist=0x7f030100;
    public static final int slidingmenumain=0x7f030101;
    public static final int support_simple_spinner_dropdown_item=0x7f030102;
    public static final int tb_munion_aditem=0x7f030103;
    public static final int telma_list_item=0x7f030104;
    /**
     * The four toolbox_item_ layouts fill 0x105 to 0x108. toolbox_item_tongxunlu precedes
     * top_share at 0x109 because 'o' sorts below 'p' at the third character.
     */
    public static final int toolbox_item_doctors=0x7f030105;
    public static final int toolbox_item_setting=0x7f030106;
    public static final int toolbox_item_telyuyue=0x7f030107;
    public static final int toolbox_item_tongxunlu=0x7f030108;
    public static final int top_share=0x7f030109;
    public static final int top_title=0x7f03010a;
    public static final int top_title_both=0x7f03010b;
    public static final int top_title_shouru=0x7f03010c;
    /**
     * The umeng_ prefixed names fill entries 0x10d through 0x127, 27 constants, ordered by their
     * next segment: bak, common, fb, socialize, then update.
     */
    public static final int umeng_bak_at_list=0x7f03010d;
    public static final int umeng_bak_at_list_item=0x7f03010e;
    public static final int umeng_bak_platform_item_simple=0x7f03010f;
    public static final int umeng_bak_platform_selector_dialog=0x7f030110;
    public static final int umeng_common_download_notification=0x7f030111;
    public static final int umeng_fb_activity_contact=0x7f030112;
    public static final int umeng_fb_activity_conversation=0x7f030113;
    public static final int umeng_fb_list_header=0x7f030114;
    public static final int umeng_fb_list_item=0x7f030115;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030116;
    public static final int umeng_socialize_at_item=0x7f030117;
    public static final int umeng_socialize_at_overlay=0x7f030118;
    public static final int umeng_socialize_at_view=0x7f030119;
    public static final int umeng_socialize_base_alert_dialog=0x7f03011a;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f03011b;
    public static final int umeng_socialize_bind_select_dialog=0x7f03011c;
    public static final int umeng_socialize_composer_header=0x7f03011d;
    public static final int umeng_socialize_failed_load_page=0x7f03011e;
    public static final int umeng_socialize_full_alert_dialog=0x7f03011f;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f030120;
    public static final int umeng_socialize_full_curtain=0x7f030121;
    public static final int umeng_socialize_oauth_dialog=0x7f030122;
    public static final int umeng_socialize_post_share=0x7f030123;
    public static final int umeng_socialize_shareboard_item=0x7f030124;
    public static final int umeng_socialize_simple_spinner_item=0x7f030125;
    public static final int umeng_socialize_titile_bar=0x7f030126;
    public static final int umeng_update_dialog=0x7f030127;
    /**
     * view_no_record (0x128) comes before viewstub_talk_pic (0x129) because '_' is lower than 's'
     * at the fifth character.
     */
    public static final int view_no_record=0x7f030128;
    public static final int viewstub_talk_pic=0x7f030129;
    public static final int visittime_list_item=0x7f03012a;
    public static final int voice_rec_dialog=0x7f03012b;
    /**
     * Last entry: 0x012c is 300, so indexes 0 through 300 give 301 constants with no gaps or
     * repeats. Android resolves a layout solely by this number, so any edit must keep each value
     * unique within type 0x03 and matching the entry in the compiled resource table.
     */
    public static final int voip_dialerpad=0x7f03012c;
}
