package com.ellator.game.casualgostpack;

// Constant resource identifiers.
public final class Rid {
  /**
   * These are compile-time constants, so javac copies each value into every class that reads it. A
   * changed value only takes effect after those classes are recompiled. No two constants here
   * share a value, and all but Resource_End are positive. Every id other than SND_MAXNUMBER and
   * Resource_End is at least 856, so none is at or below SND_MAXNUMBER.
   */
  public static final int SND_MAXNUMBER = 644;
  /**
   * The a_ ids sit in blocks starting at 10000, 10200, 10400, 10800, 11000, 11200, 11400, 11600
   * and 11800. Within each block the values run without gaps from the block start, in whatever
   * order they are declared.
   */
  public static final int a_vs_battle = 10000;
  public static final int a_vs = 10001;
  public static final int a_vs_battle_inf = 10002;
  public static final int a_lightning = 10400;
  public static final int a_clear = 10401;
  public static final int a_eff_win = 10402;
  public static final int a_eff_lose = 10403;
  public static final int a_lightbeam = 10404;
  public static final int a_rotate_light = 10405;
  public static final int a_eff_good_circle = 10406;
  public static final int a_fail_smoke = 10407;
  public static final int a_fire_pillar = 10408;
  public static final int a_btn_clr = 10200;
  public static final int a_emot = 10201;
  /**
   * The 10800 block is packed from 10800 to 10823 across the declarations below, so its next free
   * value is 10824. For a_bbak, a_godori, a_chungdan, a_hongdan and a_chodan, the _detect twin is
   * the base plus 14 (10801 -> 10815). a_mission_clear_detect is only 7 above a_mission_clear, so
   * no fixed offset holds for every pair.
   */
  public static final int a_godori = 10801;
  public static final int a_godori_detect = 10815;
  public static final int a_bbak = 10800;
  public static final int a_bbak_detect = 10814;
  public static final int a_chungdan = 10802;
  public static final int a_hongdan = 10803;
  public static final int a_chungdan_detect = 10816;
  public static final int a_hongdan_detect = 10817;
  public static final int a_chodan = 10804;
  public static final int a_chodan_detect = 10818;
  public static final int a_nagary = 10805;
  public static final int a_mission_clear = 10812;
  public static final int a_mission_clear_detect = 10819;
  public static final int a_clear_gostop = 10809;
  public static final int a_equal_gostop = 10810;
  public static final int a_eff_go_back = 10811;
  public static final int a_jjok = 10813;
  /**
   * a_bg00 is 11814, after a_bg_date_05, not below a_bg_01. The values follow declaration order
   * here, not the digits in the name.
   */
  public static final int a_bg_01 = 11800;
  public static final int a_bg_02 = 11801;
  public static final int a_bg_03 = 11802;
  public static final int a_bg_04 = 11803;
  public static final int a_bg_05 = 11804;
  public static final int a_bg_06 = 11805;
  public static final int a_bg_07 = 11806;
  public static final int a_bg_08 = 11807;
  public static final int a_bg_09 = 11808;
  public static final int a_bg_date_01 = 11809;
  public static final int a_bg_date_02 = 11810;
  public static final int a_bg_date_03 = 11811;
  public static final int a_bg_date_04 = 11812;
  public static final int a_bg_date_05 = 11813;
  public static final int a_bg00 = 11814;
  /**
   * The a_aida_ set is the a_yuria_ set moved up by 12, slot for slot, e.g. a_yuria_stop 11609 and
   * a_aida_stop 11621. The go_ suffixes do not line up: slot 7 is a_yuria_go_4 but a_aida_go_3, so
   * a_aida_go_4 (11620) pairs with a_yuria_go_6, not with a_yuria_go_4.
   */
  public static final int a_yuria_hongdan = 11600;
  public static final int a_yuria_chungdan = 11601;
  public static final int a_yuria_chodan = 11602;
  public static final int a_yuria_godory = 11603;
  public static final int a_yuria_gwang_4 = 11604;
  public static final int a_yuria_gwang_5 = 11605;
  public static final int a_yuria_mission = 11606;
  public static final int a_yuria_go_4 = 11607;
  public static final int a_yuria_go_6 = 11608;
  public static final int a_yuria_stop = 11609;
  public static final int a_yuria_go_1 = 11610;
  public static final int a_yuria_go_2 = 11611;
  public static final int a_aida_hongdan = 11612;
  public static final int a_aida_chungdan = 11613;
  public static final int a_aida_chodan = 11614;
  public static final int a_aida_godory = 11615;
  public static final int a_aida_gwang_4 = 11616;
  public static final int a_aida_gwang_5 = 11617;
  public static final int a_aida_mission = 11618;
  public static final int a_aida_go_3 = 11619;
  public static final int a_aida_go_4 = 11620;
  public static final int a_aida_stop = 11621;
  public static final int a_aida_go_1 = 11622;
  public static final int a_aida_go_2 = 11623;
  public static final int a_eff_stop_1 = 11000;
  public static final int a_eff_stop_2 = 11001;
  public static final int a_eff_go_1 = 11002;
  public static final int a_eff_go_2 = 11003;
  /**
   * The name suffixes skip 004 and 006 but the values do not: _005 is 11403 and _007 is 11404. The
   * suffix therefore cannot be used as an offset from 11400.
   */
  public static final int a_eff_explosion_001 = 11400;
  public static final int a_eff_explosion_002 = 11401;
  public static final int a_eff_explosion_003 = 11402;
  public static final int a_eff_explosion_005 = 11403;
  public static final int a_eff_explosion_007 = 11404;
  public static final int a_eff_target_001 = 11405;
  public static final int a_eff_target_002 = 11406;
  public static final int a_eff_gather_light = 11407;
  public static final int a_eff_hit_001 = 11408;
  public static final int a_eff_hit_002 = 11409;
  public static final int a_eff_hit_003 = 11410;
  public static final int a_reward_box = 11200;
  public static final int a_bbak_jc = 10823;
  public static final int a_gwang3_detect = 10820;
  public static final int a_gwang4_detect = 10821;
  public static final int a_gwang5_detect = 10822;
  /**
   * a_3k to a_5k fill 10806 to 10808. a_gwang3_detect to a_gwang5_detect are each 14 above them
   * (10806 -> 10820), matching the +14 spacing of the other detect twins.
   */
  public static final int a_3k = 10806;
  public static final int a_4k = 10807;
  public static final int a_5k = 10808;
  /**
   * Each addK block holds 25 ids: six groups of four (1a, 1b, 2a, 2b) followed by reconnect_word.
   * The value is addK_GG_Sx = 1800 + 25*(K-1) + 4*(GG-1) + 2*(S-1), plus 1 when x is b. For
   * example, add2_03_2b = 1800+25+8+2+1 = 1836. The three blocks fill 1800 through 1874 with no
   * gaps.
   */
  public static final int add1_01_1a = 1800;
  public static final int add1_01_1b = 1801;
  public static final int add1_01_2a = 1802;
  public static final int add1_01_2b = 1803;
  public static final int add1_02_1a = 1804;
  public static final int add1_02_1b = 1805;
  public static final int add1_02_2a = 1806;
  public static final int add1_02_2b = 1807;
  public static final int add1_03_1a = 1808;
  public static final int add1_03_1b = 1809;
  public static final int add1_03_2a = 1810;
  public static final int add1_03_2b = 1811;
  public static final int add1_04_1a = 1812;
  public static final int add1_04_1b = 1813;
  public static final int add1_04_2a = 1814;
  public static final int add1_04_2b = 1815;
  public static final int add1_05_1a = 1816;
  public static final int add1_05_1b = 1817;
  public static final int add1_05_2a = 1818;
  public static final int add1_05_2b = 1819;
  public static final int add1_06_1a = 1820;
  public static final int add1_06_1b = 1821;
  public static final int add1_06_2a = 1822;
  public static final int add1_06_2b = 1823;
  public static final int add1_reconnect_word = 1824;
  public static final int add2_01_1a = 1825;
  public static final int add2_01_1b = 1826;
  public static final int add2_01_2a = 1827;
  public static final int add2_01_2b = 1828;
  public static final int add2_02_1a = 1829;
  public static final int add2_02_1b = 1830;
  public static final int add2_02_2a = 1831;
  public static final int add2_02_2b = 1832;
  public static final int add2_03_1a = 1833;
  public static final int add2_03_1b = 1834;
  public static final int add2_03_2a = 1835;
  public static final int add2_03_2b = 1836;
  public static final int add2_04_1a = 1837;
  public static final int add2_04_1b = 1838;
  public static final int add2_04_2a = 1839;
  public static final int add2_04_2b = 1840;
  public static final int add2_05_1a = 1841;
  public static final int add2_05_1b = 1842;
  public static final int add2_05_2a = 1843;
  public static final int add2_05_2b = 1844;
  public static final int add2_06_1a = 1845;
  public static final int add2_06_1b = 1846;
  public static final int add2_06_2a = 1847;
  public static final int add2_06_2b = 1848;
  public static final int add2_reconnect_word = 1849;
  public static final int add3_01_1a = 1850;
  public static final int add3_01_1b = 1851;
  public static final int add3_01_2a = 1852;
  public static final int add3_01_2b = 1853;
  public static final int add3_02_1a = 1854;
  public static final int add3_02_1b = 1855;
  public static final int add3_02_2a = 1856;
  public static final int add3_02_2b = 1857;
  public static final int add3_03_1a = 1858;
  public static final int add3_03_1b = 1859;
  public static final int add3_03_2a = 1860;
  public static final int add3_03_2b = 1861;
  public static final int add3_04_1a = 1862;
  public static final int add3_04_1b = 1863;
  public static final int add3_04_2a = 1864;
  public static final int add3_04_2b = 1865;
  public static final int add3_05_1a = 1866;
  public static final int add3_05_1b = 1867;
  public static final int add3_05_2a = 1868;
  public static final int add3_05_2b = 1869;
  public static final int add3_06_1a = 1870;
  public static final int add3_06_1b = 1871;
  public static final int add3_06_2a = 1872;
  public static final int add3_06_2b = 1873;
  public static final int add3_reconnect_word = 1874;
  /**
   * Resource_End is the only negative value. It cannot collide with a real id as long as every
   * other id stays non-negative.
   */
  public static final int Resource_End = -1;
  /**
   * Each athletics pose takes 8 ids (base0-1, face0-2, hair0-2) starting at 4604, so
   * athletics_poseP_base0 = 4604 + 8*P, e.g. pose3 -> 4628. The boss poses are declared after
   * these but occupy 4600 to 4603, just below pose0.
   */
  public static final int athletics_pose0_base0 = 4604;
  public static final int athletics_pose0_base1 = 4605;
  public static final int athletics_pose0_face0 = 4606;
  public static final int athletics_pose0_face1 = 4607;
  public static final int athletics_pose0_face2 = 4608;
  public static final int athletics_pose0_hair0 = 4609;
  public static final int athletics_pose0_hair1 = 4610;
  public static final int athletics_pose0_hair2 = 4611;
  public static final int athletics_pose1_base0 = 4612;
  public static final int athletics_pose1_base1 = 4613;
  public static final int athletics_pose1_face0 = 4614;
  public static final int athletics_pose1_face1 = 4615;
  public static final int athletics_pose1_face2 = 4616;
  public static final int athletics_pose1_hair0 = 4617;
  public static final int athletics_pose1_hair1 = 4618;
  public static final int athletics_pose1_hair2 = 4619;
  public static final int athletics_pose2_base0 = 4620;
  public static final int athletics_pose2_base1 = 4621;
  public static final int athletics_pose2_face0 = 4622;
  public static final int athletics_pose2_face1 = 4623;
  public static final int athletics_pose2_face2 = 4624;
  public static final int athletics_pose2_hair0 = 4625;
  public static final int athletics_pose2_hair1 = 4626;
  public static final int athletics_pose2_hair2 = 4627;
  public static final int athletics_pose3_base0 = 4628;
  public static final int athletics_pose3_base1 = 4629;
  public static final int athletics_pose3_face0 = 4630;
  public static final int athletics_pose3_face1 = 4631;
  public static final int athletics_pose3_face2 = 4632;
  public static final int athletics_pose3_hair0 = 4633;
  public static final int athletics_pose3_hair1 = 4634;
  public static final int athletics_pose3_hair2 = 4635;
  public static final int athletics_boss_pose0 = 4600;
  public static final int athletics_boss_pose1 = 4601;
  public static final int athletics_boss_pose2 = 4602;
  public static final int athletics_boss_pose3 = 4603;
  /**
   * arche poses have no base1, so the stride is 7: arche_poseP_base0 = 5040 + 7*P, e.g. pose2 ->
   * 5054. The boss poses take 5036 to 5039, just below pose0.
   */
  public static final int arche_pose0_base0 = 5040;
  public static final int arche_pose0_face0 = 5041;
  public static final int arche_pose0_face1 = 5042;
  public static final int arche_pose0_face2 = 5043;
  public static final int arche_pose0_hair0 = 5044;
  public static final int arche_pose0_hair1 = 5045;
  public static final int arche_pose0_hair2 = 5046;
  public static final int arche_pose1_base0 = 5047;
  public static final int arche_pose1_face0 = 5048;
  public static final int arche_pose1_face1 = 5049;
  public static final int arche_pose1_face2 = 5050;
  public static final int arche_pose1_hair0 = 5051;
  public static final int arche_pose1_hair1 = 5052;
  public static final int arche_pose1_hair2 = 5053;
  public static final int arche_pose2_base0 = 5054;
  public static final int arche_pose2_face0 = 5055;
  public static final int arche_pose2_face1 = 5056;
  public static final int arche_pose2_face2 = 5057;
  public static final int arche_pose2_hair0 = 5058;
  public static final int arche_pose2_hair1 = 5059;
  public static final int arche_pose2_hair2 = 5060;
  public static final int arche_pose3_base0 = 5061;
  public static final int arche_pose3_face0 = 5062;
  public static final int arche_pose3_face1 = 5063;
  public static final int arche_pose3_face2 = 5064;
  public static final int arche_pose3_hair0 = 5065;
  public static final int arche_pose3_hair1 = 5066;
  public static final int arche_pose3_hair2 = 5067;
  public static final int arche_boss_pose0 = 5036;
  public static final int arche_boss_pose1 = 5037;
  public static final int arche_boss_pose2 = 5038;
  public static final int arche_boss_pose3 = 5039;
  /**
   * badmin uses the same 7-id pose layout as arche, after a 4-id boss run at 5200 to 5203. Only
   * pose0 is declared here, ending at 5210.
   */
  public static final int badmin_pose0_base0 = 5204;
  public static final int badmin_pose0_face0 = 5205;
  public static final int badmin_pose0_face1 = 5206;
  public static final int badmin_pose0_face2 = 5207;
  public static final int badmin_pose0_hair0 = 5208;
  public static final int badmin_pose0_hair1 = 5209;
  public static final int badmin_pose0_hair2 = 5210;
  public static final int badmin_boss_pose0 = 5200;
  public static final int badmin_boss_pose1 = 5201;
  public static final int badmin_boss_pose2 = 5202;
  public static final int badmin_boss_pose3 = 5203;
  /**
   * The value is ada_3_NN_k = 952 + 2*(NN-1) + (k-1), e.g. ada_3_10_2 = 952+18+1 = 971. The 20
   * pairs end at 991. The ada_ sets are declared in the order 3, 2, 1 but numbered the other way
   * round: ada_1 is lowest, starting at 856.
   */
  public static final int ada_3_01_1=952;
  public static final int ada_3_01_2=953;
  public static final int ada_3_02_1=954;
  public static final int ada_3_02_2=955;
  public static final int ada_3_03_1=956;
  public static final int ada_3_03_2=957;
  public static final int ada_3_04_1=958;
  public static final int ada_3_04_2=959;
  public static final int ada_3_05_1=960;
  public static final int ada_3_05_2=961;
  public static final int ada_3_06_1=962;
  public static final int ada_3_06_2=963;
  public static final int ada_3_07_1=964;
  public static final int ada_3_07_2=965;
  public static final int ada_3_08_1=966;
  public static final int ada_3_08_2=967;
  public static final int ada_3_09_1=968;
  public static final int ada_3_09_2=969;
  public static final int ada_3_10_1=970;
  public static final int ada_3_10_2=971;
  public static final int ada_3_11_1=972;
  public static final int ada_3_11_2=973;
  public static final int ada_3_12_1=974;
  public static final int ada_3_12_2=975;
  public static final int ada_3_13_1=976;
  public static final int ada_3_13_2=977;
  public static final int ada_3_14_1=978;
  public static final int ada_3_14_2=979;
  public static final int ada_3_15_1=980;
  public static final int ada_3_15_2=981;
  public static final int ada_3_16_1=982;
  public static final int ada_3_16_2=983;
  public static final int ada_3_17_1=984;
  public static final int ada_3_17_2=985;
  public static final int ada_3_18_1=986;
  public static final int ada_3_18_2=987;
  public static final int ada_3_19_1=988;
  public static final int ada_3_19_2=989;
  public static final int ada_3_20_1=990;
  public static final int ada_3_20_2=991;
  /**
   * This set uses the same pair layout starting at 1088: ada_2_NN_k = 1088 + 2*(NN-1) + (k-1). For
   * example, ada_2_43_2 = 1088+84+1 = 1173.
   */
  public static final int ada_2_01_1=1088;
  public static final int ada_2_01_2=1089;
  public static final int ada_2_02_1=1090;
  public static final int ada_2_02_2=1091;
  public static final int ada_2_03_1=1092;
  public static final int ada_2_03_2=1093;
  public static final int ada_2_04_1=1094;
  public static final int ada_2_04_2=1095;
  public static final int ada_2_05_1=1096;
  public static final int ada_2_05_2=1097;
  public static final int ada_2_06_1=1098;
  public static final int ada_2_06_2=1099;
  public static final int ada_2_07_1=1100;
  public static final int ada_2_07_2=1101;
  public static final int ada_2_08_1=1102;
  public static final int ada_2_08_2=1103;
  public static final int ada_2_09_1=1104;
  public static final int ada_2_09_2=1105;
  public static final int ada_2_10_1=1106;
  public static final int ada_2_10_2=1107;
  public static final int ada_2_11_1=1108;
  public static final int ada_2_11_2=1109;
  public static final int ada_2_12_1=1110;
  public static final int ada_2_12_2=1111;
  public static final int ada_2_13_1=1112;
  public static final int ada_2_13_2=1113;
  public static final int ada_2_14_1=1114;
  public static final int ada_2_14_2=1115;
  public static final int ada_2_15_1=1116;
  public static final int ada_2_15_2=1117;
  public static final int ada_2_16_1=1118;
  public static final int ada_2_16_2=1119;
  public static final int ada_2_17_1=1120;
  public static final int ada_2_17_2=1121;
  public static final int ada_2_18_1=1122;
  public static final int ada_2_18_2=1123;
  public static final int ada_2_19_1=1124;
  public static final int ada_2_19_2=1125;
  public static final int ada_2_20_1=1126;
  public static final int ada_2_20_2=1127;
  public static final int ada_2_21_1=1128;
  public static final int ada_2_21_2=1129;
  public static final int ada_2_22_1=1130;
  public static final int ada_2_22_2=1131;
  public static final int ada_2_23_1=1132;
  public static final int ada_2_23_2=1133;
  public static final int ada_2_24_1=1134;
  public static final int ada_2_24_2=1135;
  public static final int ada_2_25_1=1136;
  public static final int ada_2_25_2=1137;
  public static final int ada_2_26_1=1138;
  public static final int ada_2_26_2=1139;
  public static final int ada_2_27_1=1140;
  public static final int ada_2_27_2=1141;
  public static final int ada_2_28_1=1142;
  public static final int ada_2_28_2=1143;
  public static final int ada_2_29_1=1144;
  public static final int ada_2_29_2=1145;
  public static final int ada_2_30_1=1146;
  public static final int ada_2_30_2=1147;
  public static final int ada_2_31_1=1148;
  public static final int ada_2_31_2=1149;
  public static final int ada_2_32_1=1150;
  public static final int ada_2_32_2=1151;
  public static final int ada_2_33_1=1152;
  public static final int ada_2_33_2=1153;
  public static final int ada_2_34_1=1154;
  public static final int ada_2_34_2=1155;
  public static final int ada_2_35_1=1156;
  public static final int ada_2_35_2=1157;
  public static final int ada_2_36_1=1158;
  public static final int ada_2_36_2=1159;
  public static final int ada_2_37_1=1160;
  public static final int ada_2_37_2=1161;
  public static final int ada_2_38_1=1162;
  public static final int ada_2_38_2=1163;
  public static final int ada_2_39_1=1164;
  public static final int ada_2_39_2=1165;
  public static final int ada_2_40_1=1166;
  public static final int ada_2_40_2=1167;
  public static final int ada_2_41_1=1168;
  public static final int ada_2_41_2=1169;
  public static final int ada_2_42_1=1170;
  public static final int ada_2_42_2=1171;
  public static final int ada_2_43_1=1172;
  public static final int ada_2_43_2=1173;
  /**
   * This set uses the same pair layout starting at 856, so ada_1_28_2 = 856+54+1 = 911. No
   * constant in this class uses 912 to 951, the span between ada_1 and ada_3.
   */
  public static final int ada_1_01_1=856;
  public static final int ada_1_01_2=857;
  public static final int ada_1_02_1=858;
  public static final int ada_1_02_2=859;
  public static final int ada_1_03_1=860;
  public static final int ada_1_03_2=861;
  public static final int ada_1_04_1=862;
  public static final int ada_1_04_2=863;
  public static final int ada_1_05_1=864;
  public static final int ada_1_05_2=865;
  public static final int ada_1_06_1=866;
  public static final int ada_1_06_2=867;
  public static final int ada_1_07_1=868;
  public static final int ada_1_07_2=869;
  public static final int ada_1_08_1=870;
  public static final int ada_1_08_2=871;
  public static final int ada_1_09_1=872;
  public static final int ada_1_09_2=873;
  public static final int ada_1_10_1=874;
  public static final int ada_1_10_2=875;
  public static final int ada_1_11_1=876;
  public static final int ada_1_11_2=877;
  public static final int ada_1_12_1=878;
  public static final int ada_1_12_2=879;
  public static final int ada_1_13_1=880;
  public static final int ada_1_13_2=881;
  public static final int ada_1_14_1=882;
  public static final int ada_1_14_2=883;
  public static final int ada_1_15_1=884;
  public static final int ada_1_15_2=885;
  public static final int ada_1_16_1=886;
  public static final int ada_1_16_2=887;
  public static final int ada_1_17_1=888;
  public static final int ada_1_17_2=889;
  public static final int ada_1_18_1=890;
  public static final int ada_1_18_2=891;
  public static final int ada_1_19_1=892;
  public static final int ada_1_19_2=893;
  public static final int ada_1_20_1=894;
  public static final int ada_1_20_2=895;
  public static final int ada_1_21_1=896;
  public static final int ada_1_21_2=897;
  public static final int ada_1_22_1=898;
  public static final int ada_1_22_2=899;
  public static final int ada_1_23_1=900;
  public static final int ada_1_23_2=901;
  public static final int ada_1_24_1=902;
  public static final int ada_1_24_2=903;
  public static final int ada_1_25_1=904;
  public static final int ada_1_25_2=905;
  public static final int ada_1_26_1=906;
  public static final int ada_1_26_2=907;
  public static final int ada_1_27_1=908;
  public static final int ada_1_27_2=909;
  public static final int ada_1_28_1=910;
  public static final int ada_1_28_2=911;
  /**
   * ada is a single id well above the ada_1 to ada_3 ranges. Nothing here ties it to them
   * arithmetically.
   */
  public static final int ada=20601;
  /**
   * aqua_n and ayoung_n both step by 12, and ayoung_n = aqua_n - 6 (20804 against 20810), so the
   * two sets interleave. Values in between, such as 20805 to 20809, are not named in this class.
   */
  public static final int aqua_0=20810;
  public static final int aqua_1=20822;
  public static final int aqua_2=20834;
  public static final int aqua_3=20846;
  public static final int aqua_4=20858;
  public static final int aqua_5=20870;
  public static final int aqua_6=20882;
  public static final int aqua_7=20894;
  public static final int ayoung_0=20804;
  public static final int ayoung_1=20816;
  public static final int ayoung_2=20828;
  public static final int ayoung_3=20840;
  public static final int ayoung_4=20852;
  public static final int ayoung_5=20864;
  public static final int ayoung_6=20876;
  public static final int ayoung_7=20888;
  public static final int allin_pattern1=2010;
  public static final int allin_pattern2=2011;
}
