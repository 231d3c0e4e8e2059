package com.ellator.game.casualgostpack;

/**
 * Every field is a compile-time constant, so javac copies the value into each class that reads it.
 * Changing a number here only reaches other classes once they are recompiled. No two constants
 * here share a value, so any of them can sit together as case labels in one switch. Declaration
 * order does not follow value order, so read the numbers rather than the position.
 */
public final class Rid {
	public static final int i_chungdan_text = 1805;
	public static final int i_chodan_text = 1806;
	public static final int i_chungdan = 1808;
	public static final int i_chodan = 1809;
	/**
	 * The five leaves run 1821 to 1825. The chodan leaves at 1827 to 1831 sit exactly 6 higher,
	 * with i_chodan_flower at 1826 between the two runs.
	 */
	public static final int i_chungdan_leaf01 = 1821;
	public static final int i_chungdan_leaf02 = 1822;
	public static final int i_chungdan_leaf03 = 1823;
	public static final int i_chungdan_leaf04 = 1824;
	public static final int i_chungdan_leaf05 = 1825;
	/**
	 * Each size family runs big, middle, small on consecutive values: plain 800 to 802, det 935 to
	 * 937, star 938 to 940, sports 941 to 943.
	 */
	public static final int i_card_big = 800;
	public static final int i_card_small = 802;
	public static final int i_card_big_sports = 941;
	public static final int i_card_middle_sports = 942;
	public static final int i_card_small_sports = 943;
	public static final int i_card_middle = 801;
	public static final int i_card_big_det = 935;
	public static final int i_card_middle_det = 936;
	public static final int i_card_small_det = 937;
	public static final int i_card_big_star = 938;
	public static final int i_card_middle_star = 939;
	public static final int i_card_small_star = 940;
	public static final int i_card_arrow = 806;
	public static final int i_card_flash = 808;
	public static final int i_card_icon_mission = 823;
	public static final int i_card_mark = 827;
	/**
	 * The cude values follow 839 + 4*a + b, where b is the last digit (0 to 3) and a is the digits
	 * before it. For example, i_card_cude_73 = 839 + 28 + 3 = 870 and i_card_cude_100 = 839 + 40 +
	 * 0 = 879. Group 12 alone runs to b = 4, ending at 891. A new entry fits this block only if it
	 * keeps that formula and does not collide with 892 and above.
	 */
	public static final int i_card_cude_10 = 843;
	public static final int i_card_cude_100 = 879;
	public static final int i_card_cude_101 = 880;
	public static final int i_card_cude_11 = 844;
	public static final int i_card_cude_12 = 845;
	public static final int i_card_cude_13 = 846;
	public static final int i_card_cude_20 = 847;
	public static final int i_card_cude_21 = 848;
	public static final int i_card_cude_30 = 851;
	public static final int i_card_cude_31 = 852;
	public static final int i_card_cude_40 = 855;
	public static final int i_card_cude_41 = 856;
	public static final int i_card_cude_92 = 877;
	public static final int i_card_cude_93 = 878;
	public static final int i_card_dirty = 810;
	public static final int i_card_strike = 811;
	public static final int i_charicon_1 = 641;
	public static final int i_coin_scene = 623;
	public static final int i_coin_money = 668;
	public static final int i_costume_icon = 625;
	public static final int i_cursor_finger = 1202;
	public static final int i_card_cude_00 = 839;
	public static final int i_card_cude_01 = 840;
	public static final int i_card_cude_02 = 841;
	public static final int i_card_cude_03 = 842;
	public static final int i_card_cude_121 = 888;
	public static final int i_card_cude_121_detect = 927;
	public static final int i_card_cude_121_sports = 945;
	public static final int i_card_cude_121_star = 934;
	public static final int i_card_cude_63 = 866;
	public static final int i_card_cude_62 = 865;
	public static final int i_card_cude_61 = 864;
	public static final int i_card_cude_60 = 863;
	public static final int i_card_cude_53 = 862;
	public static final int i_card_cude_52 = 861;
	public static final int i_card_cude_51 = 860;
	public static final int i_card_cude_50 = 859;
	public static final int i_card_cude_43 = 858;
	public static final int i_card_cude_42 = 857;
	public static final int i_card_cude_122 = 889;
	public static final int i_card_cude_33 = 854;
	public static final int i_card_cude_32 = 853;
	public static final int i_card_cude_23 = 850;
	public static final int i_card_cude_22 = 849;
	public static final int i_card_cude_102 = 881;
	public static final int i_card_cude_81 = 872;
	public static final int i_card_cude_80 = 871;
	public static final int i_card_cude_113 = 886;
	public static final int i_card_cude_112 = 885;
	public static final int i_card_cude_111 = 884;
	public static final int i_card_cude_110 = 883;
	public static final int i_card_cude_103 = 882;
	public static final int i_card_cude_82 = 873;
	public static final int i_card_cude_83 = 874;
	public static final int i_card_cude_72 = 869;
	public static final int i_card_cude_73 = 870;
	public static final int i_card_cude_71 = 868;
	public static final int i_card_cude_70 = 867;
	public static final int i_card_cude_91 = 876;
	public static final int i_card_cude_90 = 875;
	public static final int i_card_cude_123 = 890;
	public static final int i_card_cude_124 = 891;
	public static final int i_card_cude_120 = 887;
	/**
	 * In each family the _121 variant is exactly one above the _120 variant: detect 926/927, star
	 * 933/934, sports 944/945.
	 */
	public static final int i_card_cude_120_detect = 926;
	public static final int i_card_cude_120_sports = 944;
	public static final int i_card_cude_120_star = 933;
	public static final int i_common_interface = 1411;
	public static final int i_commpop = 1453;
	public static final int i_con_hero_skill_yuria = 667;
	public static final int i_detect_enemy_intro_popup = 649;
	public static final int i_display_line_notice = 1421;
	/**
	 * i_char_NN = 4399 + NN. For example, i_char_01 = 4400 and i_char_50 = 4449.
	 */
	public static final int i_char_01 = 4400;
	public static final int i_char_02 = 4401;
	public static final int i_char_03 = 4402;
	public static final int i_char_04 = 4403;
	public static final int i_char_05 = 4404;
	public static final int i_char_06 = 4405;
	public static final int i_char_07 = 4406;
	public static final int i_char_08 = 4407;
	public static final int i_char_09 = 4408;
	public static final int i_char_10 = 4409;
	public static final int i_char_11 = 4410;
	public static final int i_char_12 = 4411;
	public static final int i_char_13 = 4412;
	public static final int i_char_14 = 4413;
	public static final int i_char_15 = 4414;
	public static final int i_char_16 = 4415;
	public static final int i_char_17 = 4416;
	public static final int i_char_18 = 4417;
	public static final int i_char_19 = 4418;
	public static final int i_char_20 = 4419;
	public static final int i_char_21 = 4420;
	public static final int i_char_22 = 4421;
	public static final int i_char_23 = 4422;
	public static final int i_char_24 = 4423;
	public static final int i_char_25 = 4424;
	public static final int i_char_26 = 4425;
	public static final int i_char_27 = 4426;
	public static final int i_char_28 = 4427;
	public static final int i_char_29 = 4428;
	public static final int i_char_30 = 4429;
	public static final int i_char_31 = 4430;
	public static final int i_char_32 = 4431;
	public static final int i_char_33 = 4432;
	public static final int i_char_34 = 4433;
	public static final int i_char_35 = 4434;
	public static final int i_char_36 = 4435;
	public static final int i_char_37 = 4436;
	public static final int i_char_38 = 4437;
	public static final int i_char_39 = 4438;
	public static final int i_char_40 = 4439;
	public static final int i_char_41 = 4440;
	public static final int i_char_42 = 4441;
	public static final int i_char_43 = 4442;
	public static final int i_char_44 = 4443;
	public static final int i_char_45 = 4444;
	public static final int i_char_46 = 4445;
	public static final int i_char_47 = 4446;
	public static final int i_char_48 = 4447;
	public static final int i_char_49 = 4448;
	public static final int i_char_50 = 4449;
	/**
	 * These four continue directly after the hero range, as 4351 to 4354.
	 */
	public static final int i_char_e_01 = 4351;
	public static final int i_char_e_02 = 4352;
	public static final int i_char_e_03 = 4353;
	public static final int i_char_e_04 = 4354;
	/**
	 * The hero values are not in suffix order: i_char_hero_10 is the lowest at 4341 and
	 * i_char_hero_01 is 4345. Together they use each of 4341 to 4350 exactly once, so the suffix
	 * cannot be turned into a value by adding an offset.
	 */
	public static final int i_char_hero_01 = 4345;
	public static final int i_char_hero_02 = 4343;
	public static final int i_char_hero_03 = 4342;
	public static final int i_char_hero_04 = 4344;
	public static final int i_char_hero_05 = 4347;
	public static final int i_char_hero_06 = 4349;
	public static final int i_char_hero_07 = 4350;
	public static final int i_char_hero_08 = 4346;
	public static final int i_char_hero_09 = 4348;
	public static final int i_char_hero_10 = 4341;
	/**
	 * Each bikini value is the matching i_char value plus 50. For example, 4446 + 50 = 4496 for
	 * suffix 47.
	 */
	public static final int i_c_bikini_47 = 4496;
	public static final int i_c_bikini_48 = 4497;
	public static final int i_c_bikini_49 = 4498;
	public static final int i_c_bikini_50 = 4499;
	/**
	 * The h set has four parts (body, head, face, glass), so each cb_h value is the c_h value plus
	 * 4, for example 2000 to 2004. The h2 and trp sets have three parts and use an offset of 3
	 * instead.
	 */
	public static final int i_c_h_body_normal = 2000;
	public static final int i_c_h_head = 2001;
	public static final int i_c_h_face_normal = 2002;
	public static final int i_c_h_glass = 2003;
	public static final int i_cb_h_body_normal = 2004;
	public static final int i_cb_h_head = 2005;
	public static final int i_cb_h_face_normal = 2006;
	public static final int i_cb_h_glass = 2007;
	public static final int i_c_h2_body_normal = 2014;
	public static final int i_c_h2_head = 2015;
	public static final int i_c_h2_face_normal = 2016;
	public static final int i_cb_h2_body_normal = 2017;
	public static final int i_cb_h2_head = 2018;
	public static final int i_cb_h2_face_normal = 2019;
	public static final int i_c_trp_body_normal = 2020;
	public static final int i_c_trp_head = 2021;
	public static final int i_c_trp_face_normal = 2022;
	public static final int i_cb_trp_body_normal = 2023;
	public static final int i_cb_trp_head = 2024;
	public static final int i_cb_trp_face_normal = 2025;
	public static final int i_c_kjo_body_normal = 2026;
	public static final int i_c_kjo_head = 2027;
	public static final int i_c_kjo_face_normal = 2028;
	public static final int i_c_sjp_body_normal = 2029;
	public static final int i_c_sjp_head = 2030;
	public static final int i_c_sjp_face_normal = 2031;
	/**
	 * Head is declared before body here, but the values still run body 2041, head 2042, face 2043,
	 * like the other sets.
	 */
	public static final int i_cb_kjo_head = 2042;
	public static final int i_cb_kjo_body_normal = 2041;
	public static final int i_cb_kjo_face_normal = 2043;
	public static final int i_cb_sjp_body_normal = 2044;
	public static final int i_cb_sjp_head = 2045;
	public static final int i_cb_sjp_face_normal = 2046;
	/**
	 * Boss colours are not in one fixed order across states. In base, suffer and the plain state
	 * colours, white comes before yellow, broun and black. In stop, black 2672 comes before broun
	 * 2673.
	 */
	public static final int i_e_boss_base = 2653;
	public static final int i_e_boss_base_black = 2657;
	public static final int i_e_boss_base_broun = 2656;
	public static final int i_e_boss_base_grass = 2658;
	public static final int i_e_boss_base_white = 2654;
	public static final int i_e_boss_base_yellow = 2655;
	public static final int i_e_boss_black = 2680;
	public static final int i_e_boss_broun = 2679;
	public static final int i_e_boss_go = 2659;
	public static final int i_e_boss_go_black = 2663;
	public static final int i_e_boss_go_broun = 2662;
	public static final int i_e_boss_go_white = 2660;
	public static final int i_e_boss_go_yellow = 2661;
	public static final int i_e_boss_grass = 2681;
	/**
	 * Only the stop state has a cigar variant, 2675. The go and suffer states have no grass
	 * variant.
	 */
	public static final int i_e_boss_stop = 2669;
	public static final int i_e_boss_stop_black = 2672;
	public static final int i_e_boss_stop_broun = 2673;
	public static final int i_e_boss_stop_cigar = 2675;
	public static final int i_e_boss_stop_grass = 2674;
	public static final int i_e_boss_stop_white = 2670;
	public static final int i_e_boss_stop_yellow = 2671;
	public static final int i_e_boss_struck = 2676;
	public static final int i_e_boss_suffer = 2664;
	public static final int i_e_boss_suffer_black = 2668;
	public static final int i_e_boss_suffer_broun = 2667;
	public static final int i_e_boss_suffer_white = 2665;
	public static final int i_e_boss_suffer_yellow = 2666;
	public static final int i_e_boss_white = 2677;
	public static final int i_e_boss_yellow = 2678;
	/**
	 * Each gang state is a plain value followed by black, red, ivory and yellow at +1 to +4. For
	 * example, go is 2633 and go_yellow is 2637. Keep that order if a state is added.
	 */
	public static final int i_e_gang_base = 2628;
	public static final int i_e_gang_base_black = 2629;
	public static final int i_e_gang_base_ivory = 2631;
	public static final int i_e_gang_base_red = 2630;
	public static final int i_e_gang_base_yellow = 2632;
	public static final int i_e_gang_go = 2633;
	public static final int i_e_gang_go_black = 2634;
	public static final int i_e_gang_go_ivory = 2636;
	public static final int i_e_gang_go_red = 2635;
	public static final int i_e_gang_go_yellow = 2637;
	public static final int i_e_gang_stop = 2643;
	public static final int i_e_gang_stop_black = 2644;
	public static final int i_e_gang_stop_ivory = 2646;
	public static final int i_e_gang_stop_red = 2645;
	public static final int i_e_gang_stop_yellow = 2647;
	public static final int i_e_gang_struck = 2648;
	public static final int i_e_gang_struck_black = 2649;
	public static final int i_e_gang_struck_ivory = 2651;
	public static final int i_e_gang_struck_red = 2650;
	public static final int i_e_gang_struck_yellow = 2652;
	public static final int i_e_gang_suffer = 2638;
	public static final int i_e_gang_suffer_black = 2639;
	public static final int i_e_gang_suffer_ivory = 2641;
	public static final int i_e_gang_suffer_red = 2640;
	public static final int i_e_gang_suffer_yellow = 2642;
	/**
	 * The killer colours use their own order after the base: broun, green, yellow, black, grass at
	 * 2710 to 2714.
	 */
	public static final int i_e_killer_base = 2709;
	public static final int i_e_killer_base_black = 2713;
	public static final int i_e_killer_base_broun = 2710;
	public static final int i_e_killer_base_grass = 2714;
	public static final int i_e_killer_base_green = 2711;
	public static final int i_e_killer_base_yellow = 2712;
	public static final int i_e_killer_go = 2715;
	public static final int i_e_killer_go_black = 2719;
	/**
	 * eNN_body = 4320 + 2*NN and the face is always body + 1. For example, e03 gives 4326 and
	 * 4327.
	 */
	public static final int i_e01_body = 4322;
	public static final int i_e01_face_normal = 4323;
	public static final int i_e02_body = 4324;
	public static final int i_e02_face_normal = 4325;
	public static final int i_e03_body = 4326;
	public static final int i_e03_face_normal = 4327;
	public static final int i_e04_body = 4328;
	public static final int i_e04_face_normal = 4329;
	public static final int i_cb_mnh_head = 2012;
	public static final int i_cb_nmh_body_norma_ = 2011;
	public static final int i_cb_nmh_face_normal = 2013;
	public static final int i_c_nmh_body_normal = 2008;
	public static final int i_c_nmh_face_normal = 2010;
	public static final int i_c_mnh_head = 2009;
	public static final int i_c_css_body_normal = 2038;
	public static final int i_c_css_head = 2039;
	public static final int i_c_css_face_normal = 2040;
	public static final int i_c_jdh_body_normal = 2035;
	public static final int i_c_jdh_head = 2036;
	public static final int i_c_jdh_face_normal = 2037;
	public static final int i_cb_css_body_normal = 2050;
	public static final int i_cb_css_head = 2051;
	public static final int i_cb_css_face_normal = 2052;
	public static final int i_cb_jdh_head = 2054;
	public static final int i_cb_jdh_face_normal = 2055;
	public static final int i_cb_jdh_body_normal = 2053;
	public static final int i_cb_abe_body_normal = 2047;
	public static final int i_cb_abe_head = 2048;
	public static final int i_cb_abe_face_normal = 2049;
	public static final int i_c_putin_body_normal = 2056;
	public static final int i_c_putin_head = 2057;
	public static final int i_c_putin_face_normal = 2058;
	public static final int i_cb_putin_body_normal = 2059;
	public static final int i_cb_putin_head = 2060;
	public static final int i_cb_putin_face_normal = 2061;
	public static final int i_door_obj = 615;
	public static final int i_door_obj_2 = 621;
	public static final int i_chance_buy_frame = 913;
	public static final int i_chance_buy_big = 914;
	public static final int i_chance_buy_jocbo = 915;
	public static final int i_chance_buy_reverse = 916;
	public static final int i_chance_buy_bigspecial = 917;
	public static final int i_chance_buy_frame_star = 932;
	public static final int i_chance_buy_frame_detect = 925;
	public static final int i_clear_stage_baloon = 1426;
	public static final int i_clearfont01 = 1832;
	public static final int i_clearfont02 = 1833;
	/**
	 * For 2140 to 2155, the mb variant is the m variant plus 16. For example, m_suit 2140 pairs
	 * with mb_suit 2156, and m_police 2147 pairs with mb_police 2163.
	 */
	public static final int i_cloth_m_nis = 2142;
	public static final int i_cloth_m_suit = 2140;
	public static final int i_cloth_m_star = 2143;
	public static final int i_cloth_m_suit_fat = 2141;
	public static final int i_cloth_m_shirt = 2144;
	public static final int i_cloth_m_law = 2145;
	public static final int i_cloth_m_doctor = 2146;
	public static final int i_cloth_m_police = 2147;
	public static final int i_cloth_m_military = 2150;
	public static final int i_cloth_m_gang = 2151;
	public static final int i_cloth_m_prisoner = 2152;
	public static final int i_cloth_m_prisoner_fat = 2153;
	public static final int i_cloth_m_patient = 2154;
	public static final int i_cloth_m_patient_fat = 2155;
	public static final int i_cloth_mb_suit = 2156;
	public static final int i_cloth_mb_suit_fat = 2157;
	public static final int i_cloth_mb_nis = 2158;
	public static final int i_cloth_mb_star = 2159;
	public static final int i_cloth_mb_shirt = 2160;
	public static final int i_cloth_mb_law = 2161;
	public static final int i_cloth_mb_doctor = 2162;
	public static final int i_cloth_mb_police = 2163;
	public static final int i_cloth_mb_military = 2166;
	public static final int i_cloth_mb_gang = 2167;
	public static final int i_cloth_mb_prisoner = 2168;
	public static final int i_cloth_mb_prisoner_fat = 2169;
	public static final int i_cloth_mb_patient = 2170;
	public static final int i_cloth_mb_patient_fat = 2171;
	/**
	 * These last m entries (mercenary 2172, is_black 2173, is_white 2174) pair with mb at +3
	 * rather than +16. For example, 2173 pairs with 2176.
	 */
	public static final int i_cloth_m_is_black = 2173;
	public static final int i_cloth_m_is_white = 2174;
	public static final int i_cloth_mb_is_black = 2176;
	public static final int i_cloth_mb_is_white = 2177;
	/**
	 * Every wb value is the matching w value plus 13. For example, w_nis 2205 pairs with wb_nis
	 * 2218.
	 */
	public static final int i_cloth_w_suit = 2200;
	public static final int i_cloth_w_suit_fat = 2201;
	public static final int i_cloth_w_star = 2202;
	public static final int i_cloth_w_shirt = 2203;
	public static final int i_cloth_w_casual = 2204;
	public static final int i_cloth_w_nis = 2205;
	public static final int i_cloth_w_police = 2206;
	public static final int i_cloth_w_madame = 2207;
	public static final int i_cloth_w_sexy = 2208;
	public static final int i_cloth_w_law = 2209;
	public static final int i_cloth_w_doctor = 2210;
	public static final int i_cloth_w_prisoner = 2211;
	public static final int i_cloth_w_prisoner_fat = 2212;
	public static final int i_cloth_wb_suit = 2213;
	public static final int i_cloth_wb_suit_fat = 2214;
	public static final int i_cloth_wb_star = 2215;
	public static final int i_cloth_wb_shirt = 2216;
	public static final int i_cloth_wb_casual = 2217;
	public static final int i_cloth_wb_nis = 2218;
	public static final int i_cloth_wb_police = 2219;
	public static final int i_cloth_wb_madame = 2220;
	public static final int i_cloth_wb_sexy = 2221;
	public static final int i_cloth_wb_law = 2222;
	public static final int i_cloth_wb_doctor = 2223;
	public static final int i_cloth_wb_prisoner = 2224;
	public static final int i_cloth_wb_prisoner_fat = 2225;
	public static final int i_cloth_m_casual = 2149;
	public static final int i_cloth_mb_casual = 2165;
	public static final int i_cloth_mb_beggar = 2164;
	public static final int i_cloth_m_beggar = 2148;
	public static final int i_cloth_m_mercenary = 2172;
	public static final int i_cloth_mb_mercenary = 2175;
	public static final int i_chodan_leaf01 = 1827;
	public static final int i_chodan_leaf02 = 1828;
	public static final int i_chodan_leaf03 = 1829;
	public static final int i_chodan_leaf04 = 1830;
	public static final int i_chodan_leaf05 = 1831;
	public static final int i_chodan_flower = 1826;
	public static final int i_chance_buy_frame_sports = 947;
	public static final int i_chance_buy_frame_infinity = 946;
	public static final int i_caroline_acc1 = 3638;
	public static final int i_caroline_acc2 = 3639;
	public static final int i_caroline_acc3 = 3640;
	public static final int i_caroline_acc4 = 3641;
	public static final int i_caroline_arm0 = 3613;
	public static final int i_caroline_arm1 = 3614;
	public static final int i_caroline_arm2 = 3615;
	/**
	 * The numeric suffixes are not offsets. back0, back1, back4 and back5 take consecutive values
	 * 3600 to 3603, and the sleeves (3616 to 3619) skip the same suffixes.
	 */
	public static final int i_caroline_back0 = 3600;
	public static final int i_caroline_back1 = 3601;
	public static final int i_caroline_back4 = 3602;
	public static final int i_caroline_back5 = 3603;
	public static final int i_caroline_body0 = 3604;
	public static final int i_caroline_body1 = 3605;
	public static final int i_caroline_body2 = 3606;
	public static final int i_caroline_bra = 3654;
	public static final int i_caroline_dress0 = 3607;
	public static final int i_caroline_dress1 = 3608;
	public static final int i_caroline_dress2 = 3609;
	public static final int i_caroline_dress3 = 3610;
	public static final int i_caroline_dress4 = 3611;
	public static final int i_caroline_dress5 = 3612;
	/**
	 * The face suffixes 00 to 22 have gaps, but their values run without gaps from 3623 to 3629,
	 * so no formula maps a suffix to a value.
	 */
	public static final int i_caroline_face00 = 3623;
	public static final int i_caroline_face01 = 3624;
	public static final int i_caroline_face02 = 3625;
	public static final int i_caroline_face10 = 3626;
	public static final int i_caroline_face12 = 3627;
	public static final int i_caroline_face20 = 3628;
	public static final int i_caroline_face22 = 3629;
	public static final int i_caroline_front0 = 3630;
	public static final int i_caroline_front1 = 3631;
	public static final int i_caroline_front2 = 3632;
	public static final int i_caroline_front3 = 3633;
	public static final int i_caroline_front4 = 3634;
	public static final int i_caroline_front5 = 3635;
	public static final int i_caroline_front6 = 3636;
	public static final int i_caroline_front7 = 3637;
	public static final int i_caroline_head0 = 3620;
	public static final int i_caroline_head1 = 3621;
	public static final int i_caroline_head2 = 3622;
	public static final int i_caroline_panty = 3653;
	public static final int i_caroline_sleeve0 = 3616;
	public static final int i_caroline_sleeve1 = 3617;
	public static final int i_caroline_sleeve4 = 3618;
	public static final int i_caroline_sleeve5 = 3619;
	public static final int i_carolinego_acc1 = 3652;
	public static final int i_carolinego_body0 = 3642;
	public static final int i_carolinego_body1 = 3643;
	public static final int i_carolinego_body2 = 3644;
	public static final int i_carolinego_face0 = 3645;
	public static final int i_carolinego_face1 = 3646;
	public static final int i_carolinego_face2 = 3647;
	public static final int i_carolinego_front0 = 3648;
	public static final int i_carolinego_front1 = 3649;
	public static final int i_carolinego_front2 = 3650;
	public static final int i_carolinego_front3 = 3651;
}
