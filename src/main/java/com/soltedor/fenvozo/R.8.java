package com.soltedor.fenvozo;

public final class R {

    public final static class string {

        // mine
        public static final int mine_settings_switch_language_title = 2131952707;
        public static final int mine_settings_title_auto_play_in_cellular_close = 2131952708;
        public static final int mine_settings_title_auto_play_in_cellular_open = 2131952709;
        public static final int mine_settingse_stop_play_in_cellular_titl = 2131952710;

        public static final int minor_related = 2131952711;
        public static final int minutes_ago = 2131952712;
        public static final int misinformation = 2131952713;

        // mission_center
        public static final int mission_center_beginner_tasks_title = 2131952714;
        public static final int mission_center_claim_complete_title = 2131952715;
        public static final int mission_center_complete_task_btn_title = 2131952716;
        public static final int mission_center_completed_btn_title = 2131952717;
        public static final int mission_center_daily_task_title = 2131952718;
        public static final int mission_center_get_reward_btn_title = 2131952719;
        public static final int mission_center_mission_center_title = 2131952720;
        public static final int mission_center_reward_claimed_title = 2131952721;
        public static final int mission_center_task_btn_Claim = 2131952722;
        public static final int mission_center_title_claim_reward = 2131952723;
        public static final int mission_center_title_watch_for_free = 2131952724;

        public static final int monetization = 2131952725;
        public static final int month = 2131952726;
        public static final int month_vip_description = 2131952727;
        public static final int monthly_earnings_statement_exception = 2131952728;
        public static final int monthly_earnings_statement_generated = 2131952729;
        public static final int monthly_pack = 2131952730;
        public static final int monthly_payment_info = 2131952731;
        public static final int monthly_subscription = 2131952732;
        public static final int monthly_subscription_subtitle = 2131952733;
        public static final int monthly_vip = 2131952734;
        public static final int more_popular_dramas = 2131952735;
        public static final int more_tasks = 2131952736;
        public static final int more_than = 2131952737;
        public static final int most_popular_drama = 2131952738;
        public static final int movies = 2131952739;
        public static final int msg_no_camera_easy_photos = 2131952774;
        public static final int my_followed_creators = 2131952838;
        public static final int my_wallet = 2131952839;
        public static final int my_works = 2131952840;

        // mylist
        public static final int mylist_game = 2131952841;
        public static final int mylist_game_like = 2131952842;
        public static final int mylist_game_play = 2131952843;
        public static final int mylist_game_recently = 2131952844;
        public static final int mylist_library = 2131952845;
        public static final int mylist_viewed = 2131952846;

        public static final int n_days = 2131952847;
        public static final int name = 2131952848;
        public static final int name_match_note = 2131952849;

        public static final int need_pay = 2131952853;
        public static final int network_is_poor = 2131952855;
        public static final int new_followers_today = 2131952856;
        public static final int new_users_100percent = 2131952857;
        public static final int new_users_50percent = 2131952858;
        public static final int new_version = 2131952859;
        public static final int new_work = 2131952860;
        public static final int next_chance = 2131952861;
        public static final int next_episode = 2131952862;
        public static final int next_step = 2131952863;
        public static final int nickname = 2131952864;
        public static final int no = 2131952865;
        public static final int no_activity = 2131952866;
        public static final int no_data = 2131952867;

        public static final int no_message = 2131952869;
        public static final int no_more_comments = 2131952870;
        public static final int no_notification_channel_id = 2131952871;
        public static final int no_photos_easy_photos = 2131952872;
        public static final int no_search_results = 2131952873;
        public static final int no_videos_easy_photos = 2131952874;
        public static final int no_work_in_collection = 2131952875;
        public static final int no_works = 2131952876;
        public static final int non_sg_tax_resident = 2131952877;

        public static final int non_vip = 2131952878;
        public static final int not_enable = 2131952879;
        public static final int not_filled = 2131952880;
        public static final int not_interested = 2131952881;
        public static final int not_logged_tip1 = 2131952882;
        public static final int not_logged_tip2 = 2131952883;
        public static final int not_purchased = 2131952884;

        public static final int notifacation_open_fail = 2131952885;
        public static final int notifacation_permission_setting = 2131952886;
        public static final int notification_number_tips_0 = 2131952887;
        public static final int notification_number_tips_1 = 2131952888;
        public static final int notification_number_tips_n = 2131952889;

        public static final int nudity_sexual = 2131952893;
        public static final int number_day = 2131952894;
        public static final int number_hour = 2131952895;
        public static final int number_of_subscribers = 2131952896;

        public static final int obtain = 2131952897;
        public static final int off_50percent = 2131952898;
        public static final int official_event = 2131952899;
        public static final int official_website = 2131952900;

        public static final int okay = 2131952909;
        public static final int one_day = 2131952910;
        public static final int one_hour = 2131952911;
        public static final int ont_dialog_cont_1 = 2131952912;
        public static final int ont_dialog_cont_2 = 2131952913;
        public static final int ont_dialog_cont_3 = 2131952914;

        public static final int order_check_not_same = 2131952917;
        public static final int order_not_verified = 2131952918;
        public static final int order_record_auto_consume_failed = 2131952919;
        public static final int order_record_begin_consume_order = 2131952920;
        public static final int order_record_begin_create_order = 2131952921;
        public static final int order_record_begin_get_coins = 2131952922;
        public static final int order_record_begin_query_store_product = 2131952923;
        public static final int order_record_complete_create_order = 2131952924;
        public static final int order_record_consume_failed = 2131952925;
        public static final int order_record_consume_failed_is_not_purchased = 2131952926;
        public static final int order_record_consume_success = 2131952927;
        public static final int order_record_get_coins_failed = 2131952928;
        public static final int order_record_get_coins_success = 2131952929;
        public static final int order_record_pay_failed = 2131952930;
        public static final int order_record_pay_success = 2131952931;
        public static final int order_record_query_failed = 2131952932;
        public static final int order_record_query_success_and_begin_buy = 2131952933;
        public static final int order_record_repair = 2131952934;
        public static final int order_record_repair_failed = 2131952935;
        public static final int order_record_repair_success = 2131952936;
        public static final int order_record_reward = 2131952937;
        public static final int order_record_subs_success = 2131952938;
        public static final int original_easy_photos = 2131952939;
        public static final int others = 2131952940;

        // pay
        public static final int paid = 2131952941;
        public static final int paid_content_description = 2131952942;
        public static final int passport = 2131952943;
        public static final int pay_error = 2131952949;
        public static final int pay_feature_not_supported = 2131952950;
        public static final int pay_service_disconnected = 2131952951;
        public static final int pay_service_timeout = 2131952952;
        public static final int pay_success = 2131952953;
        public static final int payment = 2131952954;
        public static final int payment_failed = 2131952955;
        public static final int payment_info = 2131952956;
        public static final int payment_methods = 2131952957;
        public static final int payment_successful = 2131952958;
        public static final int payout_info_incomplete = 2131952959;
        public static final int payout_info_under_review = 2131952960;
        public static final int pending_confirmation = 2131952961;
        public static final int pending_platform_payment = 2131952962;
        public static final int pending_user_confirmation = 2131952963;

        public static final int per_3days_cycle = 2131952964;
        public static final int per_3days_omit = 2131952965;
        public static final int per_day = 2131952966;
        public static final int per_day_cycle = 2131952967;
        public static final int per_day_omit = 2131952968;
        public static final int per_month_cycle = 2131952969;
        public static final int per_month_omit = 2131952970;
        public static final int per_quarterly_cycle = 2131952971;
        public static final int per_quarterly_omit = 2131952972;
        public static final int per_week_cycle = 2131952973;
        public static final int per_week_omit = 2131952974;
        public static final int per_year_cycle = 2131952975;
        public static final int per_year_omit = 2131952976;

        public static final int percent_90_choosed = 2131952977;
        public static final int permissions_again_easy_photos = 2131952978;
        public static final int permissions_die_easy_photos = 2131952979;

        public static final int personal_data = 2131952987;
        public static final int personal_data_delete_descriptiion = 2131952988;
        public static final int personal_safety_risk = 2131952989;
        public static final int phone_number = 2131952990;

        public static final int photo_count = 2131952991;
        public static final int picture_in_picture = 2131952992;
        public static final int picture_selection_easy_photos = 2131952993;
        public static final int pip_back = 2131952994;
        public static final int pip_description = 2131952995;
        public static final int pip_fast = 2131952996;
        public static final int pip_pause = 2131952997;
        public static final int pip_pay = 2131952998;
        public static final int pip_play = 2131952999;
        public static final int platform_processing = 2131953000;
        public static final int platform_reviewing = 2131953001;
        public static final int platform_tax_declaration = 2131953002;

        // player
        public static final int play_ad_unlock_content_ad_times = 2131953003;

        public static final int play_count = 2131953004;

        // player
        public static final int play_detail_continue_playing_text = 2131953005;
        public static final int play_detail_drama_subscribed_description = 2131953006;
        public static final int play_detail_drama_unsubscribed_description = 2131953007;
        public static final int play_detail_episode_unlock_with_name_formator = 2131953008;
        public static final int play_detail_episode_update_formator = 2131953009;
        public static final int play_detail_exit_alert_description_title = 2131953010;
        public static final int play_detail_exit_alert_title_title = 2131953011;
        public static final int play_detail_exit_full_screen_title = 2131953012;
        public static final int play_detail_exit_play_and_follow_title = 2131953013;
        public static final int play_detail_exit_play_title = 2131953014;
        public static final int play_detail_last_episode_show_trailer_reminder_title = 2131953015;
        public static final int play_detail_last_video_title = 2131953016;
        public static final int play_detail_next_series_title = 2131953017;
        public static final int play_detail_non_wifi_play_description_text = 2131953018;
        public static final int play_detail_recommend_serial_title = 2131953019;
        public static final int play_detail_right_swipe_gesture_title = 2131953020;
        public static final int play_detail_title_record_warning = 2131953021;
        public static final int play_detail_title_unlock_previous_episode = 2131953022;
        public static final int play_detail_topup_episode_price_text_formator = 2131953023;
        public static final int play_detail_topup_unlock_episode_with_name_formator = 2131953024;

        public static final int play_list = 2131953026;
        public static final int play_now_count = 2131953027;

        public static final int playback_speed = 2131953030;
        public static final int player_full_screen = 2131953031;
        public static final int player_notification_channel_id = 2131953032;
        public static final int player_reward_ad = 2131953033;
        public static final int player_reward_more = 2131953034;
        public static final int player_reward_reset = 2131953035;

        public static final int please_enter = 2131953037;
        public static final int please_enter_tag_name = 2131953038;
        public static final int please_select_collection = 2131953039;
        public static final int please_select_work_type = 2131953040;
        public static final int polular_drama = 2131953041;

        public static final int pop_title_vip_check_in = 2131953042;
        public static final int pop_up_prompt_push = 2131953043;
        public static final int pop_vip_check_in_guide = 2131953044;
        public static final int pop_vip_check_in_guide_not_login = 2131953045;

        public static final int popular_episodes = 2131953046;
        public static final int popup_page_purchase_vip = 2131953047;
        public static final int popup_prompt_add_story = 2131953048;
        public static final int popup_prompt_vip_status = 2131953049;
        public static final int popup_tips_for_under_19 = 2131953050;
        public static final int pornography_spread = 2131953051;

        public static final int postal_code = 2131953052;

        public static final int preview = 2131953053;

        // goods price
        public static final int price = 2131953055;
        public static final int price_off = 2131953056;
        public static final int price_per_day = 2131953057;
        public static final int price_per_day_omit = 2131953058;
        public static final int price_per_month = 2131953059;
        public static final int price_per_month_omit = 2131953060;
        public static final int price_per_quarterly = 2131953061;
        public static final int price_per_quarterly_omit = 2131953062;
        public static final int price_per_week = 2131953063;
        public static final int price_per_week_omit = 2131953064;
        public static final int price_per_year = 2131953065;
        public static final int price_per_year_omit = 2131953066;
        public static final int price_tag_90percent_choosed = 2131953067;
        public static final int price_tag_best_value = 2131953068;
        public static final int price_tag_popular = 2131953069;
        public static final int price_tag_special_offer = 2131953070;

        public static final int product_configuration_error = 2131953071;
        public static final int product_not_avaliable = 2131953072;
        public static final int profile = 2131953073;
        public static final int profile_description_review_failed = 2131953074;
        public static final int profile_name_not_pass_review = 2131953075;
        public static final int profile_picture_not_pass_review = 2131953076;
        public static final int profile_review_failed = 2131953077;
        public static final int profile_vip_status = 2131953078;
        public static final int project_id = 2131953079;
        public static final int provide_full_code = 2131953080;

        // publish
        public static final int publish_date = 2131953081;
        public static final int publish_date_until_yesterday = 2131953082;
        public static final int publish_status = 2131953083;
        public static final int publish_success = 2131953084;
        public static final int published = 2131953085;
        public static final int publishing_country = 2131953086;

        public static final int purchase_notice = 2131953087;
        public static final int purchase_total = 2131953088;
        public static final int puzzle_easy_photos = 2131953089;

        public static final int quality = 2131953090;

        // quarter
        public static final int quarter_vip_description = 2131953091;
        public static final int quarterly_pack = 2131953092;
        public static final int quarterly_subscription = 2131953093;
        public static final int quarterly_subscription_subtitle = 2131953094;
        public static final int quarterly_vip = 2131953095;

        // rate
        public static final int rate_content_eg = 2131953096;
        public static final int rate_subtitle = 2131953097;
        public static final int rate_title = 2131953098;

        public static final int reach_ad_limited = 2131953101;
        public static final int reach_bottom = 2131953102;
        public static final int reach_top = 2131953103;

        // recharge
        public static final int recharge_buy_tip = 2131953104;
        public static final int recharge_extra_value = 2131953105;
        public static final int recharge_produce_coins = 2131953106;
        public static final int recharge_produce_coins_and_extra = 2131953107;
        public static final int recharge_task = 2131953108;

        public static final int recommend_not_interested = 2131953109;
        public static final int recruitment_creation_team_recruitment_title = 2131953110;
        public static final int recruitment_promoters_recruitment_title = 2131953111;

        // redemption
        public static final int redeem_button = 2131953112;
        public static final int redemption_code = 2131953113;
        public static final int redemption_completed = 2131953114;
        public static final int redemption_title = 2131953115;

        public static final int remaining = 2131953116;
        public static final int remind_check_in_tomorrow = 2131953117;
        public static final int remove = 2131953118;
        public static final int remove_comfirm = 2131953119;

        public static final int replay = 2131953121;
        public static final int replied_your_comment = 2131953122;
        public static final int replies_number_tips_0 = 2131953123;
        public static final int replies_number_tips_1 = 2131953124;
        public static final int replies_number_tips_n = 2131953125;
        public static final int reply = 2131953126;
        public static final int reply_user = 2131953127;
        public static final int report = 2131953128;
        public static final int report_account = 2131953129;
        public static final int request_fenvozo_login = 2131953130;
        public static final int required = 2131953131;
        public static final int reset = 2131953132;

        // recovery
        public static final int restore = 2131953133;
        public static final int restore_coins = 2131953134;
        public static final int restore_help = 2131953135;
        public static final int restore_membership = 2131953136;
        public static final int restore_order_consumed_failed = 2131953137;

        public static final int resubmit = 2131953138;
        public static final int retain_count_time = 2131953139;
        public static final int retain_get_another = 2131953140;
        public static final int retain_pay = 2131953141;
        public static final int return_recommend_title = 2131953142;
        public static final int revenue_record = 2131953143;
        public static final int revenue_share_from_sales = 2131953144;
        public static final int review_failed = 2131953145;
        public static final int review_feedback = 2131953146;

        public static final int reward_page_watch_ad_layer = 2131953147;
        public static final int reward_popup_description = 2131953148;
        public static final int reward_popup_title = 2131953149;
        public static final int rewards = 2131953150;
        public static final int rewards_for_login = 2131953151;
        public static final int rights_infringement = 2131953152;

        public static final int save = 2131953160;

        public static final int screen_cast = 2131953164;
        public static final int scroll_up_tips = 2131953165;

        // search
        public static final int search = 2131953167;
        public static final int search_alias = 2131953168;
        public static final int search_default_prompt = 2131953169;
        public static final int search_history = 2131953170;
        public static final int search_prompt = 2131953172;
        public static final int search_results = 2131953173;
        public static final int searching = 2131953175;

        public static final int second_watch_ad = 2131953178;
        public static final int second_watch_ad_claim_bonus = 2131953179;
        public static final int seek_total_time = 2131953180;
        public static final int select = 2131953181;
        public static final int select_age_tag = 2131953182;
        public static final int select_all = 2131953183;
        public static final int select_country = 2131953184;
        public static final int select_creation_type = 2131953185;
        public static final int select_document_type = 2131953186;
        public static final int select_episode_source = 2131953187;
        public static final int select_issue_to_report = 2131953188;
        public static final int select_puzzle_photos = 2131953189;
        public static final int select_tags = 2131953190;
        public static final int select_tax_number_type = 2131953191;
        public static final int select_the_country_region_where_you_publish = 2131953192;
        public static final int select_type = 2131953193;
        public static final int select_your_main_creation_type = 2131953194;
        public static final int selected_country_main_promotion_region_cannot_be_changed = 2131953195;
        public static final int selector_action_done_easy_photos = 2131953196;
        public static final int selector_easy_photos = 2131953197;
        public static final int selector_folder_all_easy_photos = 2131953198;
        public static final int selector_folder_all_video_photo_easy_photos = 2131953199;
        public static final int selector_folder_video_easy_photos = 2131953200;
        public static final int selector_image_size_error_easy_photos = 2131953201;
        public static final int selector_image_type_error_easy_photos = 2131953202;
        public static final int selector_permission_error_easy_photos = 2131953203;
        public static final int selector_preview_easy_photos = 2131953204;
        public static final int selector_reach_max_hint_easy_photos = 2131953205;
        public static final int selector_reach_max_image_hint_easy_photos = 2131953206;
        public static final int selector_reach_max_video_hint_easy_photos = 2131953207;
        public static final int selector_single_type_hint_easy_photos = 2131953208;

        public static final int series_name_and_undate_no = 2131953209;
        public static final int series_not_found_description = 2131953210;
        public static final int series_not_found_title = 2131953211;
        public static final int service_notice_content_long = 2131953212;
        public static final int service_notice_content_short = 2131953213;
        public static final int service_notice_title = 2131953214;
        public static final int setting_failed_tips = 2131953215;
        public static final int settings_management = 2131953216;
        public static final int settlement_detail = 2131953217;
        public static final int settlement_statement = 2131953218;
        public static final int sg_tax_resident = 2131953219;
        public static final int share = 2131953220;
        public static final int share_count = 2131953221;
        public static final int share_invitation_text_1 = 2131953222;
        public static final int share_invitation_text_2 = 2131953223;
        public static final int share_invitation_text_3 = 2131953224;
        public static final int share_slogan = 2131953225;
        public static final int share_to = 2131953226;
        public static final int share_to_facebook = 2131953227;

        public static final int shorts = 2131953228;
        public static final int sign_toast = 2131953233;
        public static final int small_notification_channel_id = 2131953235;
        public static final int sms = 2131953236;

        public static final int spam_misleading = 2131953239;
        public static final int special_offer = 2131953240;
        public static final int spending_history = 2131953241;
        public static final int spending_history_bonus_expired = 2131953242;

        public static final int splash_title = 2131953243;

        public static final int starring = 2131953261;
        public static final int status = 2131953266;
        public static final int stayed_sg_183_days = 2131953268;
        public static final int story_remove_comfirm = 2131953269;

        public static final int sub_vip_card_threedays_name = 2131953270;
        public static final int submit = 2131953271;
        public static final int submit_email_address = 2131953272;
        public static final int submit_information = 2131953273;
        public static final int submitted_successfully = 2131953274;
        public static final int subscribe_now = 2131953275;
        public static final int subscribe_whatsapp = 2131953276;
        public static final int subscribers = 2131953277;
        public static final int subscript_following = 2131953278;
        public static final int subscript_updating = 2131953279;
        public static final int subscription_description_android = 2131953280;
        public static final int subscription_description_ios = 2131953281;
        public static final int subscription_renew_cancel = 2131953282;
        public static final int subscriptions_instructions_when_deleting = 2131953283;

        public static final int success_delete = 2131953285;
        public static final int successful_shared = 2131953286;
        public static final int successfully_checked_in = 2131953287;
        public static final int successfully_unlocked_toast = 2131953288;
        public static final int suicide_selfharm = 2131953289;
        public static final int summary = 2131953290;
        public static final int super_discount_100percent = 2131953291;
        public static final int super_discount_50percent = 2131953292;
        public static final int super_discounts = 2131953293;
        public static final int support_us_by_review = 2131953294;

        // settings
        public static final int switch_activity_recommendations = 2131953295;
        public static final int switch_auto_floating_player = 2131953296;
        public static final int switch_checkin_reminders = 2131953297;
        public static final int switch_good_drama = 2131953298;
        public static final int switch_important_notifications = 2131953299;
        public static final int switch_notification_settings = 2131953300;
        public static final int switch_quality = 2131953301;

        public static final int synopsis = 2131953302;

        public static final int system_allocation = 2131953303;
        public static final int system_deduction = 2131953304;
        public static final int system_message = 2131953305;

        // nav
        public static final int tab_explore_title = 2131953306;
        public static final int tab_home_title = 2131953307;
        public static final int tab_mine_title = 2131953308;
    }
}
