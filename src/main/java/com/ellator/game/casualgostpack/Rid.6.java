package com.ellator.game.casualgostpack;

/**
 * Integer ids grouped by asset kind. Each value is a compile-time constant, so callers compiled
 * against this class embed the number itself. Renaming a field is free, but renumbering one needs
 * every user recompiled, or they keep passing the old value. Declaration order often differs from
 * numeric order, so read the values, not the layout.
 */
public final class Rid {
	public static final int i_gr_txt_chung = 651;
	public static final int i_gr_txt_go_num = 652;
	public static final int i_goldgage = 657;

	public static final int i_gamemenu_bar = 661;
	/**
	 * At 803 this lies numerically apart from the 661-678 ids declared around it.
	 */
	public static final int i_game_board_gostop = 803;
	/**
	 * The film ids are not contiguous: 663-665, then 669-670. Nothing here is declared at 666-668.
	 */
	public static final int i_film_frame = 663;
	public static final int i_film_picture = 664;
	public static final int i_film_score_frame = 665;
	public static final int i_entergame_popup_obj = 678;
	public static final int i_film_btn_mission = 669;
	public static final int i_film_mission_num = 670;

	/**
	 * Frames f01-f03 are contiguous, so frame n is 1799 + n (f03 = 1802). The text id follows at
	 * 1803.
	 */
	public static final int i_godori_f01 = 1800;
	public static final int i_godori_f02 = 1801;
	public static final int i_godori_f03 = 1802;
	public static final int i_godori_text = 1803;

	/**
	 * 1600-1610 is an unbroken run. After it the values skip (1615, 1617, 1618...), and the last
	 * two in this group, 1425 and 809, lie well outside 1600-1629.
	 */
	public static final int i_eff_light_paticle_largy = 1600;
	public static final int i_eff_light_paticle_middle = 1601;
	public static final int i_eff_spatter_star = 1602;
	public static final int i_eff_spot_light_red = 1603;
	public static final int i_eff_dirty_1 = 1604;
	public static final int i_eff_hax_frame_red = 1605;
	public static final int i_eff_lightning_1 = 1606;
	public static final int i_eff_shock_1 = 1607;
	public static final int i_eff_backlight = 1608;
	public static final int i_eff_tear = 1609;
	public static final int i_eff_lightbeam = 1610;
	public static final int i_eff_good_circle = 1615;
	public static final int i_eff_fail_smoke = 1617;
	public static final int i_eff_gather_light = 1618;
	public static final int i_eff_target_001_01 = 1619;
	public static final int i_eff_target_002_01 = 1620;
	public static final int i_eff_fire_pillar = 1629;
	public static final int i_eff_circle_thin = 1425;
	public static final int i_eff_emergency_free = 809;

	public static final int i_eff_bbak_stone = 1836;
	public static final int i_eff_bbak_txt_first = 1837;
	public static final int i_eff_bbak_txt_strike = 1838;
	public static final int i_eff_bbak_txt_3 = 1839;
	/**
	 * 1865 sits in a gap of the 1834-1918 block. 1860-1864 and 1866-1868 are not declared here.
	 */
	public static final int i_eff_star = 1865;
	/**
	 * The plain char id (1870) is not next to its numbered variants, which start at 1913. The
	 * flame id (1869) is declared after them but sits just below 1870.
	 */
	public static final int i_eff_bbak_char = 1870;
	public static final int i_eff_bbak_char_1 = 1913;
	public static final int i_eff_bbak_char_2 = 1914;
	public static final int i_eff_bbak_char_3 = 1915;
	public static final int i_eff_bbak_flame = 1869;
	public static final int i_eff_nagary = 1840;
	public static final int i_eff_nagary_dirty_1 = 1841;
	/**
	 * Here the suffix maps as 1839 + n (gwang_5 = 1844). These are separate ids from
	 * i_eff_gwang_txt_3..5 at 1882-1884.
	 */
	public static final int i_eff_txt_gwang_3 = 1842;
	public static final int i_eff_txt_gwang_4 = 1843;
	public static final int i_eff_txt_gwang_5 = 1844;
	public static final int i_eff_medal_leaf = 1845;
	public static final int i_eff_medal_leaf_bot_trans = 1846;
	public static final int i_eff_medal_leaf_side_trans = 1847;
	public static final int i_eff_txt_equalhit = 1834;
	public static final int i_eff_go_back = 1835;
	/**
	 * sakura01-12 are contiguous, so sakura k is 1847 + k (sakura12 = 1859). Offsetting from
	 * sakura01 stays in range only for k up to 12.
	 */
	public static final int i_eff_sakura01 = 1848;
	public static final int i_eff_sakura02 = 1849;
	public static final int i_eff_sakura03 = 1850;
	public static final int i_eff_sakura04 = 1851;
	public static final int i_eff_sakura05 = 1852;
	public static final int i_eff_sakura06 = 1853;
	public static final int i_eff_sakura07 = 1854;
	public static final int i_eff_sakura08 = 1855;
	public static final int i_eff_sakura09 = 1856;
	public static final int i_eff_sakura10 = 1857;
	public static final int i_eff_sakura11 = 1858;
	public static final int i_eff_sakura12 = 1859;

	/**
	 * Within this run flower_n = 1871 + n, mari_n = 1876 + n and gwang_txt_n = 1879 + n. For
	 * example, gwang_txt_4 = 1883 and mari_3 = 1879.
	 */
	public static final int i_eff_gwang_flower_far = 1871;
	public static final int i_eff_gwang_flower_1 = 1872;
	public static final int i_eff_gwang_flower_2 = 1873;
	public static final int i_eff_gwang_flower_3 = 1874;
	public static final int i_eff_gwang_flower_4 = 1875;
	public static final int i_eff_gwang_flower_5 = 1876;
	public static final int i_eff_gwang_mountain = 1877;
	public static final int i_eff_gwang_sun = 1878;
	public static final int i_eff_gwang_mari_3 = 1879;
	public static final int i_eff_gwang_mari_4 = 1880;
	public static final int i_eff_gwang_mari_5 = 1881;
	public static final int i_eff_gwang_txt_3 = 1882;
	public static final int i_eff_gwang_txt_4 = 1883;
	public static final int i_eff_gwang_txt_5 = 1884;
	public static final int i_eff_godory_cloud = 1885;
	public static final int i_eff_godory_txt = 1886;
	public static final int i_eff_godory_heart_1 = 1887;
	public static final int i_eff_godory_heart_2 = 1888;
	public static final int i_eff_godory_dove_1 = 1889;
	public static final int i_eff_godory_dove_2 = 1890;
	public static final int i_eff_godory_char = 1891;
	public static final int i_eff_godory_rainbow_1 = 1892;
	public static final int i_eff_godory_rainbow_2 = 1893;
	public static final int i_eff_godory_rainbow_3 = 1894;
	public static final int i_eff_godory_rainbow_4 = 1895;
	public static final int i_eff_missionclear_flag = 1896;
	public static final int i_eff_missionclear_txt = 1897;
	public static final int i_eff_missionclear_cloth = 1898;
	public static final int i_eff_missionclear_rainbow = 1899;
	
	public static final int i_eff_missionclear_flower = 1900;
	/**
	 * The three groups below use a stride of 4 in the order txt, char, far, near. The hong group
	 * is the chung group + 4 and the cho group is + 8, so cho_near = 1901 + 8 + 3 = 1912.
	 */
	public static final int i_eff_chung_txt = 1901;
	public static final int i_eff_chung_char = 1902;
	public static final int i_eff_chung_far = 1903;
	public static final int i_eff_chung_near = 1904;
	public static final int i_eff_hong_txt = 1905;
	public static final int i_eff_hong_char = 1906;
	public static final int i_eff_hong_far = 1907;
	public static final int i_eff_hong_near = 1908;
	public static final int i_eff_cho_txt = 1909;
	public static final int i_eff_cho_char = 1910;
	public static final int i_eff_cho_far = 1911;
	public static final int i_eff_cho_near = 1912;
	/**
	 * 1916-1918 continue after the bbak_char_1..3 ids at 1913-1915.
	 */
	public static final int i_eff_bubble_1 = 1916;
	public static final int i_eff_bubble_2 = 1917;
	public static final int i_eff_mission_char = 1918;
	
	/**
	 * 829-833 is contiguous.
	 */
	public static final int i_gst_icon_gsb_gray = 829;
	public static final int i_gst_icon_gsb = 830;
	public static final int i_gst_num_gsb = 831;
	public static final int i_gst_num_score = 832;
	public static final int i_gst_score_frame = 833;

	public static final int i_gst_quest_icon = 901;
	public static final int i_gst_item_popup = 902;
	public static final int i_gst_item_select = 905;
	public static final int i_gst_icon_replay = 906;

	public static final int i_gst_itempack_boost = 907;
	public static final int i_gst_icon_package = 908;
	/**
	 * 912 is declared before 911, and 918 and 919 are split across groups, so this block is not in
	 * numeric order.
	 */
	public static final int i_gst_result_popup_obj = 912;
	public static final int i_gst_num_user_mult = 911;
	public static final int i_gst_start_mission = 918;
	public static final int i_gst_btn_slot = 920;
	public static final int i_gst_start_popup_detect = 924;
	public static final int i_gst_btn_pic_off = 928;
	public static final int i_gst_start_popup_star = 929;
	public static final int i_gst_start_popup_2 = 930;

	/**
	 * body_n = 4300 + 2(n - 1) and face_normal_n = body_n + 1. For example, h07 gives 4312 and
	 * 4313, and h11 gives 4320 and 4321. 4322-4329 are not declared here.
	 */
	public static final int i_h01_body = 4300;
	public static final int i_h01_face_normal = 4301;
	public static final int i_h02_body = 4302;
	public static final int i_h02_face_normal = 4303;
	public static final int i_h03_body = 4304;
	public static final int i_h03_face_normal = 4305;
	public static final int i_h04_body = 4306;
	public static final int i_h04_face_normal = 4307;
	public static final int i_h05_body = 4308;
	public static final int i_h05_face_normal = 4309;
	public static final int i_h06_body = 4310;
	public static final int i_h06_face_normal = 4311;
	public static final int i_h07_body = 4312;
	public static final int i_h07_face_normal = 4313;
	public static final int i_h08_body = 4314;
	public static final int i_h08_face_normal = 4315;
	public static final int i_h09_body = 4316;
	public static final int i_h09_face_normal = 4317;
	public static final int i_h10_body = 4318;
	public static final int i_h10_face_normal = 4319;
	public static final int i_h11_body = 4320;
	public static final int i_h11_face_normal = 4321;
	/**
	 * The faces 01-11 cover 4330-4340 once each but not in suffix order: face_01 is 4332 and
	 * face_02 is 4330. Adding an index to i_h_face_01 does not reach the next-numbered face.
	 */
	public static final int i_h_face_01 = 4332;
	public static final int i_h_face_02 = 4330;
	public static final int i_h_face_03 = 4331;
	public static final int i_h_face_04 = 4334;
	public static final int i_h_face_05 = 4333;
	public static final int i_h_face_06 = 4337;
	public static final int i_h_face_07 = 4336;
	public static final int i_h_face_08 = 4338;
	public static final int i_h_face_09 = 4339;
	public static final int i_h_face_10 = 4335;
	public static final int i_h_face_11 = 4340;
	/**
	 * 5541-5578 is unbroken, but the sets differ in size: 5, 6, 6, 5, 5, 5, 6. The 4 and 5 sets
	 * add hair, and the last set adds ani_handover. Set starts are 5541, 5546, 5552, 5558, 5563,
	 * 5568, 5573, so no single stride moves from one set to the next.
	 */
	public static final int i_h_gwang3_body = 5541;
	public static final int i_h_gwang3_cloth = 5542;
	public static final int i_h_gwang3_handover = 5543;
	public static final int i_h_gwang3_ani_body = 5544;
	public static final int i_h_gwang3_bosom01 = 5545;
	public static final int i_h_gwang4_body = 5546;
	public static final int i_h_gwang4_hair = 5547;
	public static final int i_h_gwang4_cloth = 5548;
	public static final int i_h_gwang4_handover = 5549;
	public static final int i_h_gwang4_ani_body = 5550;
	public static final int i_h_gwang4_bosom01 = 5551;
	public static final int i_h_gwang5_body = 5552;
	public static final int i_h_gwang5_hair = 5553;
	public static final int i_h_gwang5_cloth = 5554;
	public static final int i_h_gwang5_handover = 5555;
	public static final int i_h_gwang5_ani_body = 5556;
	public static final int i_h_gwang5_bosom01 = 5557;
	public static final int i_h_godory_body = 5558;
	public static final int i_h_godory_cloth = 5559;
	public static final int i_h_godory_handover = 5560;
	public static final int i_h_godory_ani_body = 5561;
	public static final int i_h_godory_bosom01 = 5562;
	public static final int i_h_chungdan_body = 5563;
	public static final int i_h_chungdan_cloth = 5564;
	public static final int i_h_chungdan_handover = 5565;
	public static final int i_h_chungdan_ani_body = 5566;
	public static final int i_h_chungdan_bosom01 = 5567;
	public static final int i_h_hongdan_body = 5568;
	public static final int i_h_hongdan_cloth = 5569;
	public static final int i_h_hongdan_handover = 5570;
	public static final int i_h_hongdan_ani_body = 5571;
	public static final int i_h_hongdan_bosom01 = 5572;
	public static final int i_h_chodan_body = 5573;
	public static final int i_h_chodan_cloth = 5574;
	public static final int i_h_chodan_handover = 5575;
	public static final int i_h_chodan_ani_body = 5576;
	public static final int i_h_chodan_bosom01 = 5577;
	public static final int i_h_chodan_ani_handover = 5578;

	/**
	 * This set spans 3264-3320. It is declared alphabetically: back0 (3264) is the lowest value
	 * and bra (3320) the highest. Within each part the numbered ids are contiguous.
	 */
	public static final int i_elena_acc1 = 3298;
	public static final int i_elena_acc2 = 3299;
	public static final int i_elena_acc3 = 3300;
	public static final int i_elena_acc4 = 3301;
	public static final int i_elena_arm0 = 3275;
	public static final int i_elena_arm1 = 3276;
	public static final int i_elena_arm2 = 3277;
	public static final int i_elena_back0 = 3264;
	public static final int i_elena_back1 = 3265;
	public static final int i_elena_body0 = 3266;
	public static final int i_elena_body1 = 3267;
	public static final int i_elena_body2 = 3268;
	public static final int i_elena_bra = 3320;
	public static final int i_elena_dress0 = 3269;
	public static final int i_elena_dress1 = 3270;
	public static final int i_elena_dress2 = 3271;
	public static final int i_elena_dress3 = 3272;
	public static final int i_elena_dress4 = 3273;
	public static final int i_elena_dress5 = 3274;
	/**
	 * The nine faces form a 3x3 grid in row-major order: face rc = 3281 + 3r + c. For example,
	 * face21 = 3281 + 6 + 1 = 3288.
	 */
	public static final int i_elena_face00 = 3281;
	public static final int i_elena_face01 = 3282;
	public static final int i_elena_face02 = 3283;
	public static final int i_elena_face10 = 3284;
	public static final int i_elena_face11 = 3285;
	public static final int i_elena_face12 = 3286;
	public static final int i_elena_face20 = 3287;
	public static final int i_elena_face21 = 3288;
	public static final int i_elena_face22 = 3289;
	public static final int i_elena_front0 = 3290;
	public static final int i_elena_front1 = 3291;
	public static final int i_elena_front2 = 3292;
	public static final int i_elena_front3 = 3293;
	public static final int i_elena_front4 = 3294;
	public static final int i_elena_front5 = 3295;
	public static final int i_elena_front6 = 3296;
	public static final int i_elena_front7 = 3297;
	public static final int i_elena_head0 = 3278;
	public static final int i_elena_head1 = 3279;
	public static final int i_elena_head2 = 3280;
	public static final int i_elena_panty = 3319;
	/**
	 * The go variants fill 3302-3318, between acc4 (3301) and panty (3319). acc0 exists only here.
	 */
	public static final int i_elenago_acc0 = 3318;
	public static final int i_elenago_back0 = 3302;
	public static final int i_elenago_back1 = 3303;
	public static final int i_elenago_body0 = 3304;
	public static final int i_elenago_body1 = 3305;
	public static final int i_elenago_body2 = 3306;
	public static final int i_elenago_face0 = 3307;
	public static final int i_elenago_face1 = 3308;
	public static final int i_elenago_face2 = 3309;
	public static final int i_elenago_front0 = 3310;
	public static final int i_elenago_front1 = 3311;
	public static final int i_elenago_front2 = 3312;
	public static final int i_elenago_front3 = 3313;
	public static final int i_elenago_front4 = 3314;
	public static final int i_elenago_front5 = 3315;
	public static final int i_elenago_front6 = 3316;
	public static final int i_elenago_front7 = 3317;

	/**
	 * This set spans 3456-3505 and has the same part names as the set above, but counts differ.
	 * back has eight entries (3456-3463), and face has seven.
	 */
	public static final int i_emily_acc1 = 3494;
	public static final int i_emily_acc2 = 3495;
	public static final int i_emily_acc3 = 3496;
	public static final int i_emily_acc4 = 3497;
	public static final int i_emily_arm0 = 3473;
	public static final int i_emily_arm1 = 3474;
	public static final int i_emily_arm2 = 3475;
	public static final int i_emily_back0 = 3456;
	public static final int i_emily_back1 = 3457;
	public static final int i_emily_back2 = 3458;
	public static final int i_emily_back3 = 3459;
	public static final int i_emily_back4 = 3460;
	public static final int i_emily_back5 = 3461;
	public static final int i_emily_back6 = 3462;
	public static final int i_emily_back7 = 3463;
	public static final int i_emily_body0 = 3464;
	public static final int i_emily_body1 = 3465;
	public static final int i_emily_body2 = 3466;
	public static final int i_emily_bra = 3505;
	public static final int i_emily_dress0 = 3467;
	public static final int i_emily_dress1 = 3468;
	public static final int i_emily_dress2 = 3469;
	public static final int i_emily_dress3 = 3470;
	public static final int i_emily_dress4 = 3471;
	public static final int i_emily_dress5 = 3472;
	/**
	 * Only 00, 01, 02, 10, 11, 20 and 21 exist, packed into 3479-3485. The 3r + c rule from the
	 * set above fails here: face20 is 3484, not 3479 + 6.
	 */
	public static final int i_emily_face00 = 3479;
	public static final int i_emily_face01 = 3480;
	public static final int i_emily_face02 = 3481;
	public static final int i_emily_face10 = 3482;
	public static final int i_emily_face11 = 3483;
	public static final int i_emily_face20 = 3484;
	public static final int i_emily_face21 = 3485;
	public static final int i_emily_front0 = 3486;
	public static final int i_emily_front1 = 3487;
	public static final int i_emily_front2 = 3488;
	public static final int i_emily_front3 = 3489;
	public static final int i_emily_front4 = 3490;
	public static final int i_emily_front5 = 3491;
	public static final int i_emily_front6 = 3492;
	public static final int i_emily_front7 = 3493;
	public static final int i_emily_head0 = 3476;
	public static final int i_emily_head1 = 3477;
	public static final int i_emily_head2 = 3478;
	public static final int i_emily_panty = 3504;
	/**
	 * This go set has only body and face ids, with no back, front or acc entries.
	 */
	public static final int i_emilygo_body0 = 3498;
	public static final int i_emilygo_body1 = 3499;
	public static final int i_emilygo_body2 = 3500;
	public static final int i_emilygo_face0 = 3501;
	public static final int i_emilygo_face1 = 3502;
	public static final int i_emilygo_face2 = 3503;

	public static final int i_face_gallery_1 = 5589;

	public static final int i_emot_balloon = 5620;

	public static final int i_emot_face = 5621;

	/**
	 * 892-900 is split across two groups. num_mission_sm (919) belongs numerically beside 918 and
	 * 920.
	 */
	public static final int i_gst_btn_exit = 892;
	public static final int i_gst_result_popup = 898;
	public static final int i_gst_sign_success = 900;
	
	public static final int i_gst_num_mission = 899;

	public static final int i_gst_num_mission_sm = 919;
	public static final int i_gst_start_popup = 897;

	/**
	 * These are four families: spy 2600-2627, police 2682-2708, killer 2716-2736 and rich
	 * 2737-2763. Declarations are interleaved in no order. Colour suffixes sit at different
	 * offsets in each family. For example, yellow is base + 4 for spy (2604) and rich (2741), but
	 * base + 3 for police (2685). Look up each id by name rather than offsetting from a base.
	 */
	public static final int i_e_killer_suffer_broun = 2721;
	public static final int i_e_killer_suffer_green = 2722;
	public static final int i_e_killer_suffer_yellow = 2723;
	public static final int i_e_killer_suffer_black = 2724;
	public static final int i_e_killer_stop_broun = 2726;
	public static final int i_e_killer_stop_green = 2727;
	public static final int i_e_killer_stop_yellow = 2728;
	public static final int i_e_killer_stop_black = 2729;
	public static final int i_e_killer_struck_broun = 2732;
	public static final int i_e_killer_struck_green = 2733;
	public static final int i_e_killer_struck_yellow = 2734;
	public static final int i_e_killer_struck_black = 2735;
	/**
	 * Within killer, each action's plain id precedes its coloured ones: suffer 2720, then
	 * 2721-2724, stop 2725, then 2726-2730, struck 2731, then 2732-2736.
	 */
	public static final int i_e_killer_suffer = 2720;
	public static final int i_e_police_base_white = 2686;
	public static final int i_e_police_base_black = 2683;
	public static final int i_e_police_struck = 2704;
	public static final int i_e_rich_base_grass = 2742;
	public static final int i_e_rich_base = 2737;
	public static final int i_e_rich_base_white = 2740;
	public static final int i_e_spy_struck_yellow = 2626;
	public static final int i_e_spy_base_red = 2602;
	public static final int i_e_spy_suffer_green = 2614;
	public static final int i_e_police_suffer_black = 2695;
	public static final int i_e_police_base_yellow = 2685;
	public static final int i_e_police_struck_white = 2708;
	public static final int i_e_spy_struck_glass = 2627;
	public static final int i_e_killer_struck_grass = 2736;
	public static final int i_e_police_struck_black = 2705;
	public static final int i_e_rich_base_black = 2738;
	public static final int i_e_spy_base = 2600;
	public static final int i_e_killer_stop_sign = 2730;
	public static final int i_e_police_suffer_white = 2698;
	public static final int i_e_police_stop_red = 2701;
	public static final int i_e_rich_base_yellow = 2741;
	public static final int i_e_spy_stop_glass = 2621;
	public static final int i_e_police_go_yellow = 2691;
	public static final int i_e_police_suffer_red = 2696;
	public static final int i_e_rich_base_red = 2739;
	public static final int i_e_police_stop_yellow = 2702;
	public static final int i_e_rich_struck_white = 2761;
	public static final int i_e_rich_go_black = 2744;
	public static final int i_e_spy_struck_red = 2624;
	public static final int i_e_police_stop_black = 2700;
	public static final int i_e_rich_struck_yellow = 2762;
	public static final int i_e_spy_base_green = 2603;
	public static final int i_e_police_base_grass = 2687;
	public static final int i_e_spy_go_yellow = 2610;
	public static final int i_e_rich_struck = 2758;
	public static final int i_e_rich_suffer_black = 2749;
	public static final int i_e_police_suffer_yellow = 2697;
	public static final int i_e_spy_struck_black = 2623;
	public static final int i_e_rich_stop_red = 2755;
	public static final int i_e_spy_stop_yellow = 2620;
	public static final int i_e_police_stop_white = 2703;
	public static final int i_e_spy_suffer = 2611;
	/**
	 * The killer go variants run 2716-2718, and 2719 is not declared. Unlike the other actions,
	 * this family has no plain go id here.
	 */
	public static final int i_e_killer_go_broun = 2716;
	public static final int i_e_police_go_white = 2692;
	public static final int i_e_rich_suffer_yellow = 2752;
	public static final int i_e_rich_go_yellow = 2747;
	public static final int i_e_police_struck_red = 2706;
	public static final int i_e_spy_stop_green = 2619;
	public static final int i_e_police_struck_yellow = 2707;
	public static final int i_e_spy_base_yellow = 2604;
	/**
	 * The spy go variants use 2606 for plain, then 2607 black, 2608 red, 2609 green and 2610
	 * yellow. That is a different colour order from the base ids at 2600-2605.
	 */
	public static final int i_e_spy_go = 2606;
	public static final int i_e_spy_go_red = 2608;
	public static final int i_e_police_go_black = 2689;
	public static final int i_e_killer_go_yellow = 2718;
	public static final int i_e_spy_go_black = 2607;
	public static final int i_e_police_base_red = 2684;
	public static final int i_e_rich_stop_black = 2754;
	public static final int i_e_police_go_grass = 2693;
	public static final int i_e_rich_stop = 2753;
	public static final int i_e_spy_suffer_red = 2613;
	public static final int i_e_spy_struck = 2622;
	public static final int i_e_police_go = 2688;
	public static final int i_e_spy_base_black = 2601;
	public static final int i_e_killer_go_green = 2717;
	public static final int i_e_spy_stop_red = 2618;
	public static final int i_e_police_stop = 2699;
	public static final int i_e_killer_stop = 2725;
	public static final int i_e_rich_struck_black = 2759;
	public static final int i_e_rich_go = 2743;
	public static final int i_e_spy_base_glass = 2605;
	public static final int i_e_rich_go_white = 2746;
	public static final int i_e_spy_suffer_yellow = 2615;
	public static final int i_e_police_go_red = 2690;
	public static final int i_e_spy_struck_green = 2625;
	public static final int i_e_rich_stop_yellow = 2757;
	public static final int i_e_rich_stop_white = 2756;
	public static final int i_e_rich_suffer = 2748;
	public static final int i_e_rich_suffer_white = 2751;
	public static final int i_e_rich_suffer_red = 2750;
	public static final int i_e_police_suffer = 2694;
	public static final int i_e_killer_struck = 2731;
	public static final int i_e_police_base = 2682;
	public static final int i_e_rich_go_red = 2745;
	public static final int i_e_rich_struck_grass = 2763;
	public static final int i_e_rich_struck_red = 2760;
	public static final int i_e_spy_go_green = 2609;
	public static final int i_e_spy_stop = 2616;
	public static final int i_e_spy_stop_black = 2617;
	public static final int i_e_spy_suffer_black = 2612;

}
