/*
 * Holds the game's resource identifiers as public static final int fields on a final class that
 * has no methods and no mutable state, so nothing here runs and there is no call order to respect.
 * Every initialiser is a constant expression, so the Java compiler copies each value into every
 * class that reads it, and an edited number reaches those classes only when they are recompiled
 * too. Related ids sit in numeric runs keyed by a name prefix. A few runs are built as a base
 * field plus fixed offsets, so the base moves the whole run. The same number often appears in
 * unrelated runs, so a value is only unique inside its own group.
 */
package com.ellator.game.casualgostpack;

// Constant resource identifiers.
public final class Rid {
  /**
   * No other field in the class is computed from this value, and it lies outside the 0 to 55 span
   * that the snd_ and bgm_ ids fill. Renumbering those ids therefore leaves it unchanged, and any
   * code that ties the two together has to be edited by hand. It is an ordinary int like every
   * other member, with no check attached to it.
   */
  public static final int SND_MAXNUMBER = 644;
  /**
   * The a_ ids come in runs by hundreds: 10000 to 10002 here, 10200 and 10201, 10400 to 10408,
   * 10800 to 10823, 11000 to 11003, 11200, 11400 to 11410, 11600 to 11623 and 11800 to 11814. No
   * field outside the a_ prefix has a value between 10000 and 11814. Within this band, an a_ value
   * can therefore be compared against non-a_ ids without two names sharing a number.
   */
  public static final int a_vs_battle = 10000;
  public static final int a_vs = 10001;
  public static final int a_vs_battle_inf = 10002;
  /**
   * These nine ids run from 10400 to 10408 and are declared in value order. The next a_ run begins
   * at 10800. Keeping any new id in this run below that point keeps it clear of the
   * card-combination ids and avoids a duplicate value.
   */
  public static final int a_lightning = 10400;
  public static final int a_clear = 10401;
  public static final int a_eff_win = 10402;
  public static final int a_eff_lose = 10403;
  public static final int a_lightbeam = 10404;
  public static final int a_rotate_light = 10405;
  public static final int a_eff_good_circle = 10406;
  public static final int a_fail_smoke = 10407;
  public static final int a_fire_pillar = 10408;
  /**
   * These two ids, 10200 and 10201, make up the whole 10200 run. They have no derived relation to
   * any other field.
   */
  public static final int a_btn_clr = 10200;
  public static final int a_emot = 10201;
  /**
   * The 10800 run holds 24 ids, 10800 to 10823, but they are not declared in value order. a_godori
   * (10801) is listed before a_bbak (10800), and a_bbak_jc (10823) appears after the explosion
   * ids. A free value has to be found by scanning the numbers, not by counting declarations.
   */
  public static final int a_godori = 10801;
  /**
   * Each _detect id here equals its plain counterpart plus 14. The pairs are bbak 10800 to 10814,
   * godori 10801 to 10815, chungdan 10802 to 10816, hongdan 10803 to 10817 and chodan 10804 to
   * 10818. a_3k, a_4k and a_5k (10806 to 10808) map to a_gwang3_detect through a_gwang5_detect
   * (10820 to 10822) with the same offset. The mission pair is different: a_mission_clear is 10812
   * and its _detect is 10819, an offset of 7.
   */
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
  /**
   * a_mission_clear (10812) sits between a_eff_go_back (10811) and a_jjok (10813). Its _detect
   * partner, 10819, falls inside the block of _detect ids rather than 14 places later, so the +14
   * shortcut gives a wrong answer for this one name.
   */
  public static final int a_mission_clear = 10812;
  public static final int a_mission_clear_detect = 10819;
  /**
   * a_clear_gostop, a_equal_gostop and a_eff_go_back take 10809, 10810 and 10811, in declaration
   * order. a_jjok at 10813 is declared next, but the value between them, 10812, belongs to
   * a_mission_clear, declared higher up.
   */
  public static final int a_clear_gostop = 10809;
  public static final int a_equal_gostop = 10810;
  public static final int a_eff_go_back = 10811;
  public static final int a_jjok = 10813;
  /**
   * a_bg_NN = 11799 + NN for NN 01 to 09. For example, a_bg_05 = 11799 + 5 = 11804. The date set
   * continues the count at 11809. a_bg00 takes 11814, after the dates, even though its suffix
   * sorts first.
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
  /**
   * Subtracting 6200 from these date ids gives the i_back_date_ values further down: 11809 − 6200
   * = 5609, which is i_back_date_1. The same shift links a_bg_01 to 09 with i_back_story_1 to 9
   * (11800 − 6200 = 5600). a_bg00 (11814) and i_bg00 (5619) do not follow that shift.
   */
  public static final int a_bg_date_01 = 11809;
  public static final int a_bg_date_02 = 11810;
  public static final int a_bg_date_03 = 11811;
  public static final int a_bg_date_04 = 11812;
  public static final int a_bg_date_05 = 11813;
  public static final int a_bg00 = 11814;
  /**
   * The 11600 run gives each of the two prefixes twelve slots: a_yuria_ ids fill 11600 to 11611
   * and a_aida_ ids fill 11612 to 11623. For most suffixes the aida id is the yuria id plus 12,
   * for example hongdan 11600 and 11612, or stop 11609 and 11621. At offsets 7 and 8 the suffixes
   * differ: yuria has go_4 and go_6, while aida has go_3 and go_4. So a_aida_go_4 is 11620, not
   * a_yuria_go_4 + 12, which is 11619 and equals a_aida_go_3.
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
  /**
   * Four consecutive ids, 11000 to 11003, ordered stop_1, stop_2, go_1, go_2. They are the whole
   * 11000 run.
   */
  public static final int a_eff_stop_1 = 11000;
  public static final int a_eff_stop_2 = 11001;
  public static final int a_eff_go_1 = 11002;
  public static final int a_eff_go_2 = 11003;
  /**
   * The explosion suffixes skip numbers (001, 002, 003, 005, 007), but their values do not: they
   * run 11400 to 11404 with no hole. The suffix therefore can't be used to compute the value.
   * Targets, gather light and the three hits continue at 11405 to 11410, in declaration order.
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
  /**
   * The only id in the 11200 run. No other a_ field lies within a hundred of it.
   */
  public static final int a_reward_box = 11200;
  /**
   * a_bbak_jc closes the 10800 run at 10823, one past a_gwang5_detect (10822), although it is
   * declared before the gwang detects. It is not part of any +14 pair.
   */
  public static final int a_bbak_jc = 10823;
  public static final int a_gwang3_detect = 10820;
  public static final int a_gwang4_detect = 10821;
  public static final int a_gwang5_detect = 10822;
  /**
   * a_3k, a_4k and a_5k fill 10806 to 10808, between a_nagary (10805) and a_clear_gostop (10809).
   * Adding 14 to each gives the a_gwang3_detect to a_gwang5_detect values declared just above.
   */
  public static final int a_3k = 10806;
  public static final int a_4k = 10807;
  public static final int a_5k = 10808;
  /**
   * All add ids follow one formula: addK_NN_ij = 1800 + 25 × (K − 1) + 4 × (NN − 1) + 2 × (i − 1)
   * + (1 if j is b, else 0). This holds for K 1 to 3, NN 01 to 06 and i 1 or 2. Example:
   * add2_03_2b = 1800 + 25 + 8 + 2 + 1 = 1836. The 25th slot of each block (1824, 1849, 1874) is
   * that block's reconnect_word.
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
  /**
   * The add ids share 1800 to 1874 with other groups. i_godori_f01 and voc_thanks are also 1800,
   * and i_hongdan_text and voc_animal_dog are also 1804, the same as add1_02_1a. Java rejects
   * duplicate case labels, so one switch cannot list add ids next to those image or voice ids.
   */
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
  /**
   * add3 starts at 1850 = 1800 + 25 × 2. add3_06_2b = 1850 + 20 + 2 + 1 = 1873, and
   * add3_reconnect_word closes the run at 1874. No add id is higher than that.
   */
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
   * This is the only negative value in the class; every other field is 0 or greater. −1 therefore
   * can never equal a real id in any group. Its position between the add and athletics
   * declarations has no effect on its value.
   */
  public static final int Resource_End = -1;
  /**
   * Each athletics pose has eight consecutive ids in the order base0, base1, face0 to face2, hair0
   * to hair2. So athletics_poseP_part = 4604 + 8 × P + offset. For example, athletics_pose2_face1
   * = 4604 + 16 + 3 = 4623. The run ends at 4635, and swim1_boss_pose0, declared much later,
   * continues it at 4636.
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
  /**
   * The four boss poses are declared after the pose parts but take 4600 to 4603, directly before
   * athletics_pose0_base0 at 4604. Together the two lists fill 4600 to 4635 with no hole.
   */
  public static final int athletics_boss_pose0 = 4600;
  public static final int athletics_boss_pose1 = 4601;
  public static final int athletics_boss_pose2 = 4602;
  public static final int athletics_boss_pose3 = 4603;
  /**
   * Archery poses have seven ids each (base0, face0 to face2, hair0 to hair2, with no base1). So
   * arche_poseP_part = 5040 + 7 × P + offset. For example, arche_pose3_hair2 = 5040 + 21 + 6 =
   * 5067. The boss poses 5036 to 5039, declared after, sit directly before this run and directly
   * after taekwon2_pose3_hat at 5035.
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
  /**
   * arche_boss_pose0 at 5036 follows taekwon2's last id (5035). Its value is a literal, not
   * derived from taekwon2_boss_pose0, so it does not move if that base changes.
   */
  public static final int arche_boss_pose0 = 5036;
  public static final int arche_boss_pose1 = 5037;
  public static final int arche_boss_pose2 = 5038;
  public static final int arche_boss_pose3 = 5039;
  /**
   * badmin_pose0 uses the same seven-part layout as archery, 5204 to 5210. pose1 and pose2
   * continue from 5211 in the multi-name declarations further down. pose2 adds a racket at 5225,
   * and pose3 has only base0 and hair0 to hair2 (5226 to 5229). A per-pose stride of 7 gives the
   * right start for poses 0 to 2 only.
   */
  public static final int badmin_pose0_base0 = 5204;
  public static final int badmin_pose0_face0 = 5205;
  public static final int badmin_pose0_face1 = 5206;
  public static final int badmin_pose0_face2 = 5207;
  public static final int badmin_pose0_hair0 = 5208;
  public static final int badmin_pose0_hair1 = 5209;
  public static final int badmin_pose0_hair2 = 5210;
  /**
   * The badminton boss poses take 5200 to 5203, directly before badmin_pose0_base0, although they
   * are declared after it.
   */
  public static final int badmin_boss_pose0 = 5200;
  public static final int badmin_boss_pose1 = 5201;
  public static final int badmin_boss_pose2 = 5202;
  public static final int badmin_boss_pose3 = 5203;
  /**
   * ada_3_NN_m = 952 + 2 × (NN − 1) + (m − 1) for NN 01 to 20 and m 1 or 2, covering 952 to 991.
   * For example, ada_3_13_2 = 952 + 24 + 1 = 977. The three ada_ sets are declared in the order 3,
   * 2, 1 but numbered from 856 (set 1), 952 (set 3) and 1088 (set 2).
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
   * ada_2_NN_m = 1088 + 2 × (NN − 1) + (m − 1) for NN 01 to 43, so the set covers 1088 to 1173.
   * For example, ada_2_30_1 = 1088 + 58 = 1146. It is the longest of the three ada_ sets, with 86
   * ids.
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
   * ada_1_NN_m = 856 + 2 × (NN − 1) + (m − 1) for NN 01 to 28, covering 856 to 911. For example,
   * ada_1_28_2 = 856 + 54 + 1 = 911. Its low end overlaps the card images: ada_1_01_1 and
   * i_card_cude_41 are both 856, so the two groups cannot share switch labels.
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
   * This single id in the 20000s stands apart from the ada_N_NN runs. No other field here has a
   * value between 20437 and 20799, so it equals no other constant.
   */
  public static final int ada=20601;
  /**
   * Each of these animation prefixes has eight ids spaced 12 apart: name_k = name_0 + 12 × k. For
   * example, aqua_5 = 20810 + 60 = 20870. The _0 ids of the different prefixes fill 20800 to
   * 20811, with 20806 taken by no field here. So (id − 20800) / 12 gives k and (id − 20800) % 12
   * gives the prefix's slot. For 20870 that is k = 5 and slot 10, which is aqua.
   */
  public static final int aqua_0=20810;
  public static final int aqua_1=20822;
  public static final int aqua_2=20834;
  public static final int aqua_3=20846;
  public static final int aqua_4=20858;
  public static final int aqua_5=20870;
  public static final int aqua_6=20882;
  public static final int aqua_7=20894;
  /**
   * ayoung holds slot 4 of the 12-wide stride, so ayoung_k = 20804 + 12 × k. For example, ayoung_6
   * = 20804 + 72 = 20876.
   */
  public static final int ayoung_0=20804;
  public static final int ayoung_1=20816;
  public static final int ayoung_2=20828;
  public static final int ayoung_3=20840;
  public static final int ayoung_4=20852;
  public static final int ayoung_5=20864;
  public static final int ayoung_6=20876;
  public static final int ayoung_7=20888;
  /**
   * 2010 and 2011 complete the 2000 to 2013 block. That block also holds the speech_ ids (2000 to
   * 2003, 2012, 2013) and champion_pattern1 to 6 (2004 to 2009), and each value is used once
   * within it. The same numbers are reused by the v_e_m1_ voice ids and the i_c_h_ and i_cb_h_
   * images.
   */
  public static final int allin_pattern1=2010;
  public static final int allin_pattern2=2011;

	/**
	 * Several constants share one declaration here; each name still gets its own value. Order
	 * inside a line doesn't matter because no initialiser refers to another field. These lines
	 * carry on from badmin_pose0_hair2 (5210) without a gap, with pose1 at 5211 to 5217 and pose2
	 * at 5218 to 5225.
	 */
	public static final int 	badmin_pose1_base0 = 5211, badmin_pose1_face0 = 5212, badmin_pose1_face1 = 5213;
	public static final int 	badmin_pose1_face2 = 5214, badmin_pose1_hair0 = 5215, badmin_pose1_hair1 = 5216;
	public static final int 	badmin_pose1_hair2 = 5217, badmin_pose2_base0 = 5218, badmin_pose2_face0 = 5219;
	public static final int 	badmin_pose2_face1 = 5220, badmin_pose2_face2 = 5221, badmin_pose2_hair0 = 5222;
	public static final int 	badmin_pose2_hair1 = 5223, badmin_pose2_hair2 = 5224, badmin_pose2_racket = 5225;
	public static final int 	badmin_pose3_base0 = 5226, badmin_pose3_hair0 = 5227, badmin_pose3_hair1 = 5228;
	/**
	 * Baseball pose0, pose1 and pose3 have ten ids each (base0, base1, face0 to face2, hair0 to
	 * hair2, hat0, hat1). pose2 has nine, with hair3 in place of the two hats. The pose starts are
	 * therefore 4804, 4814, 4824 and 4833, not a fixed stride. A stride of 10 would put pose3 at
	 * 4834, which is baseball_pose3_base1.
	 */
	public static final int 	badmin_pose3_hair2 = 5229, baseball_boss_pose0 = 4800, baseball_boss_pose1 = 4801;
	public static final int 	baseball_boss_pose2 = 4802, baseball_boss_pose3 = 4803, baseball_pose0_base0 = 4804;
	public static final int 	baseball_pose0_base1 = 4805, baseball_pose0_face0 = 4806, baseball_pose0_face1 = 4807;
	public static final int 	baseball_pose0_face2 = 4808, baseball_pose0_hair0 = 4809, baseball_pose0_hair1 = 4810;
	public static final int 	baseball_pose0_hair2 = 4811, baseball_pose0_hat0 = 4812, baseball_pose0_hat1 = 4813;
	public static final int 	baseball_pose1_base0 = 4814, baseball_pose1_base1 = 4815, baseball_pose1_face0 = 4816;
	public static final int 	baseball_pose1_face1 = 4817, baseball_pose1_face2 = 4818, baseball_pose1_hair0 = 4819;
	public static final int 	baseball_pose1_hair1 = 4820, baseball_pose1_hair2 = 4821, baseball_pose1_hat0 = 4822;
	public static final int 	baseball_pose1_hat1 = 4823, baseball_pose2_base0 = 4824, baseball_pose2_base1 = 4825;
	public static final int 	baseball_pose2_face0 = 4826, baseball_pose2_face1 = 4827, baseball_pose2_face2 = 4828;
	public static final int 	baseball_pose2_hair0 = 4829, baseball_pose2_hair1 = 4830, baseball_pose2_hair2 = 4831;
	public static final int 	baseball_pose2_hair3 = 4832, baseball_pose3_base0 = 4833, baseball_pose3_base1 = 4834;
	public static final int 	baseball_pose3_face0 = 4835, baseball_pose3_face1 = 4836, baseball_pose3_face2 = 4837;
	public static final int 	baseball_pose3_hair0 = 4838, baseball_pose3_hair1 = 4839, baseball_pose3_hair2 = 4840;
	/**
	 * Basketball poses have seven ids each (base0, face0 to face2, hair0 to hair2), plus a ball in
	 * pose1 and pose2. That gives pose starts of 4847, 4854, 4862 and 4870. The boss poses 4843 to
	 * 4846 come directly after baseball_pose3_hat1 at 4842.
	 */
	public static final int 	baseball_pose3_hat0 = 4841, baseball_pose3_hat1 = 4842, basket_boss_pose0 = 4843;
	public static final int 	basket_boss_pose1 = 4844, basket_boss_pose2 = 4845, basket_boss_pose3 = 4846;
	public static final int 	basket_pose0_base0 = 4847, basket_pose0_face0 = 4848, basket_pose0_face1 = 4849;
	public static final int 	basket_pose0_face2 = 4850, basket_pose0_hair0 = 4851, basket_pose0_hair1 = 4852;
	public static final int 	basket_pose0_hair2 = 4853, basket_pose1_base0 = 4854, basket_pose1_face0 = 4855;
	public static final int 	basket_pose1_face1 = 4856, basket_pose1_face2 = 4857, basket_pose1_hair0 = 4858;
	public static final int 	basket_pose1_hair1 = 4859, basket_pose1_hair2 = 4860, basket_pose1_ball = 4861;
	public static final int 	basket_pose2_base0 = 4862, basket_pose2_face0 = 4863, basket_pose2_face1 = 4864;
	public static final int 	basket_pose2_face2 = 4865, basket_pose2_hair0 = 4866, basket_pose2_hair1 = 4867;
	public static final int 	basket_pose2_hair2 = 4868, basket_pose2_ball = 4869, basket_pose3_base0 = 4870;
	public static final int 	basket_pose3_face0 = 4871, basket_pose3_face1 = 4872, basket_pose3_face2 = 4873;
	public static final int 	basket_pose3_hair0 = 4874, basket_pose3_hair1 = 4875, basket_pose3_hair2 = 4876;
	/**
	 * Boxing poses use nine ids each (base0, base1, face0 to face2, hair0 to hair3), so
	 * boxing_poseP starts at 4881 + 9 × P. For example, boxing_pose3_base0 = 4881 + 27 = 4908. The
	 * two pose2 gloves are not inside pose2's run: they take 4917 and 4918, after pose3_hair3 at
	 * 4916.
	 */
	public static final int 	boxing_boss_pose0 = 4877, boxing_boss_pose1 = 4878, boxing_boss_pose2 = 4879;
	public static final int 	boxing_boss_pose3 = 4880, boxing_pose0_base0 = 4881, boxing_pose0_base1 = 4882;
	public static final int 	boxing_pose0_face0 = 4883, boxing_pose0_face1 = 4884, boxing_pose0_face2 = 4885;
	public static final int 	boxing_pose0_hair0 = 4886, boxing_pose0_hair1 = 4887, boxing_pose0_hair2 = 4888;
	public static final int 	boxing_pose0_hair3 = 4889, boxing_pose1_base0 = 4890, boxing_pose1_base1 = 4891;
	public static final int 	boxing_pose1_face0 = 4892, boxing_pose1_face1 = 4893, boxing_pose1_face2 = 4894;
	public static final int 	boxing_pose1_hair0 = 4895, boxing_pose1_hair1 = 4896, boxing_pose1_hair2 = 4897;
	public static final int 	boxing_pose1_hair3 = 4898, boxing_pose2_base0 = 4899, boxing_pose2_base1 = 4900;
	public static final int 	boxing_pose2_face0 = 4901, boxing_pose2_face1 = 4902, boxing_pose2_face2 = 4903;
	public static final int 	boxing_pose2_hair0 = 4904, boxing_pose2_hair1 = 4905, boxing_pose2_hair2 = 4906;
	public static final int 	boxing_pose2_hair3 = 4907, boxing_pose3_base0 = 4908, boxing_pose3_base1 = 4909;
	public static final int 	boxing_pose3_face0 = 4910, boxing_pose3_face1 = 4911, boxing_pose3_face2 = 4912;
	public static final int 	boxing_pose3_hair0 = 4913, boxing_pose3_hair1 = 4914, boxing_pose3_hair2 = 4915;
	/**
	 * The glove ids end the boxing run at 4918. judo_boss_pose0, declared much later, continues at
	 * 4919, so inserting a boxing part here would collide with judo unless the later ids move too.
	 */
	public static final int 	boxing_pose3_hair3 = 4916, boxing_pose2_glove0 = 4917, boxing_pose2_glove1 = 4918;
	/**
	 * 53 to 55 follow the last snd_ id (snd_weap_phaser, 52), so the snd_ and bgm_ ids together
	 * take each value from 0 to 55 once. The f_ constants reuse 0 to 2, so they cannot share a
	 * switch with snd_btn_move, snd_btn_select or snd_btn_out.
	 */
	public static final int 	bgm_intro = 53, bgm_game_1 = 54, bgm_game_2 = 55;
	/**
	 * 20000 to 20007 are eight character ids. The names with a b marker on the next two lines
	 * repeat them at +200 (20200 to 20207). The same +200 shift holds for every char_/charb_,
	 * c_daily_/c_dailyb_, c_nmh/c_nmhb and c_pet_/c_petb_ pair, for example c_pet_dog 20140 and
	 * c_petb_dog 20340.
	 */
	public static final int 	c_hero2 = 20000, boss_css = 20001, boss_kjo = 20002, boss_abe = 20003;
	public static final int 	boss_jdh = 20004, boss_xjp = 20005, boss_putin = 20006, c_hero_trump = 20007;
	public static final int 	c_herob2 = 20200, bossb_css = 20201, bossb_kjo = 20202, bossb_abe = 20203;
	public static final int 	bossb_jdh = 20204, bossb_xjp = 20205, bossb_putin = 20206, c_herob_trump = 20207;
	/**
	 * c_daily_NN = 20107 + NN. So c_daily_01 is 20108, right after char_100 at 20107, and
	 * c_daily_30 is 20137. c_nmh, c_pet_cat and c_pet_dog follow at 20138 to 20140.
	 */
	public static final int 	c_daily_01 = 20108, c_daily_02 = 20109, c_daily_03 = 20110, c_daily_04 = 20111;
	public static final int 	c_daily_05 = 20112, c_daily_06 = 20113, c_daily_07 = 20114, c_daily_08 = 20115;
	public static final int 	c_daily_09 = 20116, c_daily_10 = 20117, c_daily_11 = 20118, c_daily_12 = 20119;
	public static final int 	c_daily_13 = 20120, c_daily_14 = 20121, c_daily_15 = 20122, c_daily_16 = 20123;
	public static final int 	c_daily_17 = 20124, c_daily_18 = 20125, c_daily_19 = 20126, c_daily_20 = 20127;
	public static final int 	c_daily_21 = 20128, c_daily_22 = 20129, c_daily_23 = 20130, c_daily_24 = 20131;
	public static final int 	c_daily_25 = 20132, c_daily_26 = 20133, c_daily_27 = 20134, c_daily_28 = 20135;
	public static final int 	c_daily_29 = 20136, c_daily_30 = 20137, c_nmh = 20138, c_pet_cat = 20139;
	/**
	 * c_dailyb_NN = 20307 + NN, which is always c_daily_NN + 200. For example, c_dailyb_15 =
	 * 20322. c_nmhb, c_petb_cat and c_petb_dog close this set at 20338 to 20340.
	 */
	public static final int 	c_pet_dog = 20140, c_dailyb_01 = 20308, c_dailyb_02 = 20309, c_dailyb_03 = 20310;
	public static final int 	c_dailyb_04 = 20311, c_dailyb_05 = 20312, c_dailyb_06 = 20313, c_dailyb_07 = 20314;
	public static final int 	c_dailyb_08 = 20315, c_dailyb_09 = 20316, c_dailyb_10 = 20317, c_dailyb_11 = 20318;
	public static final int 	c_dailyb_12 = 20319, c_dailyb_13 = 20320, c_dailyb_14 = 20321, c_dailyb_15 = 20322;
	public static final int 	c_dailyb_16 = 20323, c_dailyb_17 = 20324, c_dailyb_18 = 20325, c_dailyb_19 = 20326;
	public static final int 	c_dailyb_20 = 20327, c_dailyb_21 = 20328, c_dailyb_22 = 20329, c_dailyb_23 = 20330;
	public static final int 	c_dailyb_24 = 20331, c_dailyb_25 = 20332, c_dailyb_26 = 20333, c_dailyb_27 = 20334;
	public static final int 	c_dailyb_28 = 20335, c_dailyb_29 = 20336, c_dailyb_30 = 20337, c_nmhb = 20338;
	public static final int 	c_petb_cat = 20339, c_petb_dog = 20340;
	/**
	 * 20400 to 20436 holds c_hero, the six helper ids and the c_e_ enemy sets. c_idol (20405) is
	 * declared after c_secretary (20406), so source order is not value order. Each c_e_ kind has a
	 * base id, 20407 to 20412, and then four numbered ids: c_e_kind_n = 20413 + 4 × kindIndex + (n
	 * − 1), with kinds in the order spy, gang, boss, police, killer, rich. For example,
	 * c_e_killer_3 = 20413 + 16 + 2 = 20431.
	 */
	public static final int 	c_hero = 20400, c_assist = 20401, c_student = 20402;
	public static final int 	c_doctor = 20403, c_police = 20404, c_secretary = 20406;
	public static final int 	c_idol = 20405, c_e_spy = 20407, c_e_gang = 20408, c_e_boss = 20409;
	public static final int 	c_e_police = 20410, c_e_killer = 20411, c_e_rich = 20412, c_e_spy_1 = 20413;
	public static final int 	c_e_spy_2 = 20414, c_e_spy_3 = 20415, c_e_spy_4 = 20416, c_e_gang_1 = 20417;
	public static final int 	c_e_gang_2 = 20418, c_e_gang_3 = 20419, c_e_gang_4 = 20420, c_e_boss_1 = 20421;
	public static final int 	c_e_boss_2 = 20422, c_e_boss_3 = 20423, c_e_boss_4 = 20424, c_e_police_1 = 20425;
	public static final int 	c_e_police_2 = 20426, c_e_police_3 = 20427, c_e_police_4 = 20428, c_e_killer_1 = 20429;
	public static final int 	c_e_killer_2 = 20430, c_e_killer_3 = 20431, c_e_killer_4 = 20432, c_e_rich_1 = 20433;
	/**
	 * From c_heroine at 21000, the sports characters come in fives: a boss, then four npc ids.
	 * Sport order is athletics, swim1, swim2, gym, soccer, baseball, basket, boxing, judo,
	 * taekwondo1, taekwondo2, archery, tennis1, tennis2, weight, badminton, shooting, fencing. The
	 * boss of sport s, counting from 0, is 21001 + 5 × s; fencing (s = 17) gives 21086. Some
	 * sports number their npcs 1, 2, 5, 6, but the values stay consecutive.
	 */
	public static final int 	c_e_rich_2 = 20434, c_e_rich_3 = 20435, c_e_rich_4 = 20436, c_heroine = 21000;
	public static final int 	c_athletics_boss = 21001, c_athletics_npc1 = 21002, c_athletics_npc2 = 21003;
	public static final int 	c_athletics_npc3 = 21004, c_athletics_npc4 = 21005, c_swim1_boss = 21006;
	public static final int 	c_swim1_npc1 = 21007, c_swim1_npc2 = 21008, c_swim1_npc3 = 21009;
	public static final int 	c_swim1_npc4 = 21010, c_swim2_boss = 21011, c_swim2_npc1 = 21012;
	public static final int 	c_swim2_npc2 = 21013, c_swim2_npc3 = 21014, c_swim2_npc4 = 21015;
	public static final int 	c_gym_boss = 21016, c_gym_npc1 = 21017, c_gym_npc2 = 21018, c_gym_npc3 = 21019;
	public static final int 	c_gym_npc4 = 21020, c_soccer_boss = 21021, c_soccer_npc1 = 21022;
	public static final int 	c_soccer_npc2 = 21023, c_soccer_npc5 = 21024, c_soccer_npc6 = 21025;
	public static final int 	c_baseball_boss = 21026, c_baseball_npc1 = 21027, c_baseball_npc2 = 21028;
	public static final int 	c_baseball_npc3 = 21029, c_baseball_npc4 = 21030, c_basket_boss = 21031;
	public static final int 	c_basket_npc1 = 21032, c_basket_npc2 = 21033, c_basket_npc5 = 21034;
	public static final int 	c_basket_npc6 = 21035, c_boxing_boss = 21036, c_boxing_npc1 = 21037;
	public static final int 	c_boxing_npc2 = 21038, c_boxing_npc3 = 21039, c_boxing_npc4 = 21040;
	public static final int 	c_judo_boss = 21041, c_judo_npc1 = 21042, c_judo_npc2 = 21043, c_judo_npc3 = 21044;
	public static final int 	c_judo_npc4 = 21045, c_taekwondo1_boss = 21046, c_taekwondo1_npc1 = 21047;
	public static final int 	c_taekwondo1_npc2 = 21048, c_taekwondo1_npc5 = 21049, c_taekwondo1_npc6 = 21050;
	public static final int 	c_taekwondo2_boss = 21051, c_taekwondo2_npc1 = 21052, c_taekwondo2_npc2 = 21053;
	public static final int 	c_taekwondo2_npc5 = 21054, c_taekwondo2_npc6 = 21055, c_archery_boss = 21056;
	public static final int 	c_archery_npc1 = 21057, c_archery_npc2 = 21058, c_archery_npc5 = 21059;
	public static final int 	c_archery_npc6 = 21060, c_tennis1_boss = 21061, c_tennis1_npc1 = 21062;
	public static final int 	c_tennis1_npc2 = 21063, c_tennis1_npc5 = 21064, c_tennis1_npc6 = 21065;
	public static final int 	c_tennis2_boss = 21066, c_tennis2_npc1 = 21067, c_tennis2_npc2 = 21068;
	public static final int 	c_tennis2_npc5 = 21069, c_tennis2_npc6 = 21070, c_badminton_boss = 21076;
	public static final int 	c_badminton_npc1 = 21077, c_badminton_npc2 = 21078, c_badminton_npc5 = 21079;
	public static final int 	c_badminton_npc6 = 21080, c_shooting_boss = 21081, c_shooting_npc1 = 21082;
	public static final int 	c_shooting_npc2 = 21083, c_shooting_npc3 = 21084, c_shooting_npc4 = 21085;
	public static final int 	c_fencing_boss = 21086, c_fencing_npc1 = 21087, c_fencing_npc2 = 21088;
	/**
	 * c_figure, c_golf_woman and c_golf_man follow the last fencing npc at 21091 to 21093. They
	 * are single ids, not fives.
	 */
	public static final int 	c_fencing_npc3 = 21089, c_fencing_npc4 = 21090, c_figure = 21091;
	/**
	 * 21200 to 21225 is filled as follows. c_h01 and c_h02 take 21200 and 21201 but are declared
	 * after the others. c_w01 to c_w09 take 21202 to 21210, c_m01 to c_m08 take 21211 to 21218,
	 * and seven c_h_ combination ids take 21219 to 21225. Each value is used once.
	 */
	public static final int 	c_golf_woman = 21092, c_golf_man = 21093, c_w01 = 21202, c_w02 = 21203;
	public static final int 	c_w03 = 21204, c_w04 = 21205, c_w05 = 21206, c_w06 = 21207, c_w07 = 21208;
	public static final int 	c_w08 = 21209, c_w09 = 21210, c_m01 = 21211, c_m02 = 21212, c_m03 = 21213;
	public static final int 	c_m04 = 21214, c_m05 = 21215, c_m06 = 21216, c_m07 = 21217, c_m08 = 21218;
	public static final int 	c_h_godory = 21219, c_h_chungdan = 21220, c_h_hongdan = 21221;
	public static final int 	c_h_chodan = 21222, c_h_gwang3 = 21223, c_h_gwang4 = 21224;
	public static final int 	c_h_gwang5 = 21225, c_h01 = 21200, c_h02 = 21201, c_w_01 = 21400;
	/**
	 * c_w_01 to c_w_50 use every value from 21400 to 21449 exactly once, but not in suffix order:
	 * c_w_02 is 21437 and c_w_12 is 21401. c_w_47 to c_w_50 are declared further down. A suffix
	 * gives no way to compute its value, so a new id here must be checked against all fifty.
	 */
	public static final int 	c_w_02 = 21437, c_w_03 = 21425, c_w_04 = 21445, c_w_05 = 21439, c_w_06 = 21414;
	public static final int 	c_w_07 = 21405, c_w_08 = 21446, c_w_09 = 21438, c_w_10 = 21409;
	public static final int 	c_w_11 = 21426, c_w_12 = 21401, c_w_13 = 21427, c_w_14 = 21407;
	public static final int 	c_w_15 = 21433, c_w_16 = 21402, c_w_17 = 21428, c_w_18 = 21434;
	public static final int 	c_w_19 = 21404, c_w_20 = 21403, c_w_21 = 21411, c_w_22 = 21430;
	public static final int 	c_w_23 = 21431, c_w_24 = 21406, c_w_25 = 21408, c_w_26 = 21429;
	public static final int 	c_w_27 = 21444, c_w_28 = 21413, c_w_29 = 21432, c_w_30 = 21410;
	public static final int 	c_w_31 = 21412, c_w_32 = 21415, c_w_33 = 21443, c_w_34 = 21420;
	public static final int 	c_w_35 = 21416, c_w_36 = 21440, c_w_37 = 21435, c_w_38 = 21447;
	public static final int 	c_w_39 = 21441, c_w_40 = 21417, c_w_41 = 21436, c_w_42 = 21418;
	public static final int 	c_w_43 = 21419, c_w_44 = 21449, c_w_45 = 21442, c_w_46 = 21421;
	/**
	 * c_h_01 to c_h_11 fill 21450 to 21460 in the same shuffled order as the i_h_face_ images at
	 * 4330 to 4340. For every suffix, c_h_NN − 21450 equals i_h_face_NN − 4330: c_h_01 is 21452
	 * and i_h_face_01 is 4332, both offset 2. c_e_01 to c_e_04 follow at 21461 to 21464.
	 */
	public static final int 	c_h_01 = 21452, c_h_02 = 21450, c_h_03 = 21451, c_h_04 = 21454;
	public static final int 	c_h_05 = 21453, c_h_06 = 21457, c_h_07 = 21456, c_h_08 = 21458;
	public static final int 	c_h_09 = 21459, c_h_10 = 21455, c_h_11 = 21460, c_e_01 = 21461;
	/**
	 * c_w07_body starts a run of eight consecutive ids, 5449 to 5456, in the image range. It is
	 * numerically unrelated to c_w07 (21208) among the character ids, even though the names match.
	 */
	public static final int 	c_e_02 = 21462, c_e_03 = 21463, c_e_04 = 21464, c_w07_body = 5449;
	public static final int 	c_w07_face01 = 5450, c_w07_face02 = 5451, c_w07_face03 = 5452;
	public static final int 	c_w07_bra = 5453, c_w07_panty = 5454, c_w07_outcloth = 5455;
	public static final int 	c_w07_hair = 5456;
/**
 * Three small ids, 0 to 2, kept apart from the resource runs. 0, 1 and 2 are also snd_btn_move,
 * snd_btn_select and snd_btn_out, so an f_ value and a sound id can compare equal.
 */
static public final int f_global_scr = 0;
static public final int f_anipack = 1;
static public final int f_objscript = 2;

/**
 * char_NNN = 20007 + NNN for NNN 001 to 100, so char_050 = 20057. The run starts right after 20007
 * and ends at 20107, the value just before c_daily_01.
 */
static public final int char_001 = 20008;
static public final int char_002 = 20009;
static public final int char_003 = 20010;
static public final int char_004 = 20011;
static public final int char_005 = 20012;
static public final int char_006 = 20013;
static public final int char_007 = 20014;
static public final int char_008 = 20015;
static public final int char_009 = 20016;
static public final int char_010 = 20017;
static public final int char_011 = 20018;
static public final int char_012 = 20019;
static public final int char_013 = 20020;
static public final int char_014 = 20021;
static public final int char_015 = 20022;
static public final int char_016 = 20023;
static public final int char_017 = 20024;
static public final int char_018 = 20025;
static public final int char_019 = 20026;
static public final int char_020 = 20027;
static public final int char_021 = 20028;
static public final int char_022 = 20029;
static public final int char_023 = 20030;
static public final int char_024 = 20031;
static public final int char_025 = 20032;
static public final int char_026 = 20033;
static public final int char_027 = 20034;
static public final int char_028 = 20035;
static public final int char_029 = 20036;
static public final int char_030 = 20037;
static public final int char_031 = 20038;
static public final int char_032 = 20039;
static public final int char_033 = 20040;
static public final int char_034 = 20041;
static public final int char_035 = 20042;
static public final int char_036 = 20043;
static public final int char_037 = 20044;
static public final int char_038 = 20045;
static public final int char_039 = 20046;
static public final int char_040 = 20047;
static public final int char_041 = 20048;
static public final int char_042 = 20049;
static public final int char_043 = 20050;
static public final int char_044 = 20051;
static public final int char_045 = 20052;
static public final int char_046 = 20053;
static public final int char_047 = 20054;
static public final int char_048 = 20055;
static public final int char_049 = 20056;
static public final int char_050 = 20057;
static public final int char_051 = 20058;
static public final int char_052 = 20059;
static public final int char_053 = 20060;
static public final int char_054 = 20061;
static public final int char_055 = 20062;
static public final int char_056 = 20063;
static public final int char_057 = 20064;
static public final int char_058 = 20065;
static public final int char_059 = 20066;
static public final int char_060 = 20067;
static public final int char_061 = 20068;
static public final int char_062 = 20069;
static public final int char_063 = 20070;
static public final int char_064 = 20071;
static public final int char_065 = 20072;
static public final int char_066 = 20073;
static public final int char_067 = 20074;
static public final int char_068 = 20075;
static public final int char_069 = 20076;
static public final int char_070 = 20077;
static public final int char_071 = 20078;
static public final int char_072 = 20079;
static public final int char_073 = 20080;
static public final int char_074 = 20081;
static public final int char_075 = 20082;
static public final int char_076 = 20083;
static public final int char_077 = 20084;
static public final int char_078 = 20085;
static public final int char_079 = 20086;
static public final int char_080 = 20087;
static public final int char_081 = 20088;
static public final int char_082 = 20089;
static public final int char_083 = 20090;
static public final int char_084 = 20091;
static public final int char_085 = 20092;
static public final int char_086 = 20093;
static public final int char_087 = 20094;
static public final int char_088 = 20095;
static public final int char_089 = 20096;
static public final int char_090 = 20097;
static public final int char_091 = 20098;
static public final int char_092 = 20099;
static public final int char_093 = 20100;
static public final int char_094 = 20101;
static public final int char_095 = 20102;
static public final int char_096 = 20103;
static public final int char_097 = 20104;
static public final int char_098 = 20105;
static public final int char_099 = 20106;
static public final int char_100 = 20107;

/**
 * charb_NNN = 20207 + NNN, which is always char_NNN + 200. For example, charb_077 = 20284.
 * charb_100 is 20307, and c_dailyb_01 follows at 20308.
 */
static public final int charb_001 = 20208;
static public final int charb_002 = 20209;
static public final int charb_003 = 20210;
static public final int charb_004 = 20211;
static public final int charb_005 = 20212;
static public final int charb_006 = 20213;
static public final int charb_007 = 20214;
static public final int charb_008 = 20215;
static public final int charb_009 = 20216;
static public final int charb_010 = 20217;
static public final int charb_011 = 20218;
static public final int charb_012 = 20219;
static public final int charb_013 = 20220;
static public final int charb_014 = 20221;
static public final int charb_015 = 20222;
static public final int charb_016 = 20223;
static public final int charb_017 = 20224;
static public final int charb_018 = 20225;
static public final int charb_019 = 20226;
static public final int charb_020 = 20227;
static public final int charb_021 = 20228;
static public final int charb_022 = 20229;
static public final int charb_023 = 20230;
static public final int charb_024 = 20231;
static public final int charb_025 = 20232;
static public final int charb_026 = 20233;
static public final int charb_027 = 20234;
static public final int charb_028 = 20235;
static public final int charb_029 = 20236;
static public final int charb_030 = 20237;
static public final int charb_031 = 20238;
static public final int charb_032 = 20239;
static public final int charb_033 = 20240;
static public final int charb_034 = 20241;
static public final int charb_035 = 20242;
static public final int charb_036 = 20243;
static public final int charb_037 = 20244;
static public final int charb_038 = 20245;
static public final int charb_039 = 20246;
static public final int charb_040 = 20247;
static public final int charb_041 = 20248;
static public final int charb_042 = 20249;
static public final int charb_043 = 20250;
static public final int charb_044 = 20251;
static public final int charb_045 = 20252;
static public final int charb_046 = 20253;
static public final int charb_047 = 20254;
static public final int charb_048 = 20255;
static public final int charb_049 = 20256;
static public final int charb_050 = 20257;
static public final int charb_051 = 20258;
static public final int charb_052 = 20259;
static public final int charb_053 = 20260;
static public final int charb_054 = 20261;
static public final int charb_055 = 20262;
static public final int charb_056 = 20263;
static public final int charb_057 = 20264;
static public final int charb_058 = 20265;
static public final int charb_059 = 20266;
static public final int charb_060 = 20267;
static public final int charb_061 = 20268;
static public final int charb_062 = 20269;
static public final int charb_063 = 20270;
static public final int charb_064 = 20271;
static public final int charb_065 = 20272;
static public final int charb_066 = 20273;
static public final int charb_067 = 20274;
static public final int charb_068 = 20275;
static public final int charb_069 = 20276;
static public final int charb_070 = 20277;
static public final int charb_071 = 20278;
static public final int charb_072 = 20279;
static public final int charb_073 = 20280;
static public final int charb_074 = 20281;
static public final int charb_075 = 20282;
static public final int charb_076 = 20283;
static public final int charb_077 = 20284;
static public final int charb_078 = 20285;
static public final int charb_079 = 20286;
static public final int charb_080 = 20287;
static public final int charb_081 = 20288;
static public final int charb_082 = 20289;
static public final int charb_083 = 20290;
static public final int charb_084 = 20291;
static public final int charb_085 = 20292;
static public final int charb_086 = 20293;
static public final int charb_087 = 20294;
static public final int charb_088 = 20295;
static public final int charb_089 = 20296;
static public final int charb_090 = 20297;
static public final int charb_091 = 20298;
static public final int charb_092 = 20299;
static public final int charb_093 = 20300;
static public final int charb_094 = 20301;
static public final int charb_095 = 20302;
static public final int charb_096 = 20303;
static public final int charb_097 = 20304;
static public final int charb_098 = 20305;
static public final int charb_099 = 20306;
static public final int charb_100 = 20307;

/**
 * emily holds slot 8 of the 12-wide animation stride, so emily_k = 20808 + 12 × k and emily_7 =
 * 20892. 20808 − 20800 = 8 is the remainder every emily id leaves when 20800 is subtracted and the
 * result is divided by 12.
 */
static public final int emily_0 = 20808;
static public final int emily_1 = 20820;
static public final int emily_2 = 20832;
static public final int emily_3 = 20844;
static public final int emily_4 = 20856;
static public final int emily_5 = 20868;
static public final int emily_6 = 20880;
static public final int emily_7 = 20892;

/**
 * caroline holds slot 9, so caroline_k = 20809 + 12 × k. For example, caroline_3 = 20809 + 36 =
 * 20845.
 */
static public final int caroline_0 = 20809;
static public final int caroline_1 = 20821;
static public final int caroline_2 = 20833;
static public final int caroline_3 = 20845;
static public final int caroline_4 = 20857;
static public final int caroline_5 = 20869;
static public final int caroline_6 = 20881;
static public final int caroline_7 = 20893;

/**
 * elena holds slot 0, the lowest in the stride, so elena_k = 20800 + 12 × k. Every elena id minus
 * 20800 is a multiple of 12; for example, elena_7 = 20884.
 */
static public final int elena_0 = 20800;
static public final int elena_1 = 20812;
static public final int elena_2 = 20824;
static public final int elena_3 = 20836;
static public final int elena_4 = 20848;
static public final int elena_5 = 20860;
static public final int elena_6 = 20872;
static public final int elena_7 = 20884;

/**
 * These four finish the c_w_ set begun above. c_w_50 (21424) is declared before c_w_49 (21448).
 * With them included, the set covers 21400 to 21449 with no value used twice.
 */
static public final int c_w_47 = 21422;
static public final int c_w_48 = 21423;
static public final int c_w_50 = 21424;
static public final int c_w_49 = 21448;
/**
 * The weight fives take 21071 to 21075, between tennis2's last npc (21070) and c_badminton_boss
 * (21076). They fit the boss-plus-four pattern with sport index 14.
 */
static public final int c_weight_boss = 21071;
static public final int c_weight_npc1 = 21072;
static public final int c_weight_npc2 = 21073;
static public final int c_weight_npc3 = 21074;
static public final int c_weight_npc4 = 21075;

/**
 * The file_ ids come in hundreds: 200 to 202, 400 to 422, 3800 to 3814, 4000 to 4011, 4200 and
 * 4201, and 4400 and 4401. Several collide with image or voice ids: 4000 is also i_yuria_body0 and
 * voc_cute_stop, and 4400 is also i_char_01 and voc_sexy_stop. A file_ value is therefore unique
 * only among file_ ids.
 */
static public final int file_game_explain = 200;
static public final int file_game_network = 201;
static public final int file_game_tooltip = 202;

/**
 * Twenty-three consecutive ids, 400 to 422, in declaration order. The next free value in this run
 * is 423.
 */
static public final int file_src_agree = 400;
static public final int file_src_code = 401;
static public final int file_src_coupon = 402;
static public final int file_src_etc = 403;
static public final int file_src_etc2 = 404;
static public final int file_src_gift_from = 405;
static public final int file_src_mainmenu_det = 406;
static public final int file_src_mainmenu_jc = 407;
static public final int file_src_mainmenu_star = 408;
static public final int file_src_mission_star = 409;
static public final int file_src_missionmode_star = 410;
static public final int file_src_option = 411;
static public final int file_src_popup = 412;
static public final int file_src_quest = 413;
static public final int file_src_savegame = 414;
static public final int file_src_titlename = 415;
static public final int file_src_word = 416;
static public final int file_src_works_cnt_det = 417;
static public final int file_src_works_cnt_jc = 418;
static public final int file_src_works_cnt_star = 419;
static public final int file_src_works_name_det = 420;
static public final int file_src_works_name_jc = 421;
static public final int file_src_works_name_star = 422;

/**
 * 3800 to 3814 are in declaration order. 3800 is also i_kimberly_back0, so these ids are unique
 * only within the file_ group.
 */
static public final int file_dayjc_incident_name = 3800;
static public final int file_dayjc_job = 3801;
static public final int file_hero_explain = 3802;
static public final int file_hero_skilll = 3803;
static public final int file_mainjc_incident_contents = 3804;
static public final int file_mainjc_incident_name = 3805;
static public final int file_mainjc_name = 3806;
static public final int file_mainjc_url = 3807;
static public final int file_ment_enemy_enter = 3808;
static public final int file_ment_field = 3809;
static public final int file_ment_playstop_com = 3810;
static public final int file_ment_playstop_user = 3811;
static public final int file_ment_vs = 3812;
static public final int file_quest_misssion = 3813;
static public final int file_quest_name = 3814;

/**
 * 4200 and 4201 equal i_c01_body and i_c01_face_normal, and also voc_charm_stop and
 * voc_charm_stop_p1.
 */
static public final int file_char_job_story = 4200;
static public final int file_char_name_story = 4201;

/**
 * Twelve consecutive ids, 4000 to 4011, in declaration order. They overlap the yuria and ada
 * images and the voc_cute_ voices.
 */
static public final int file_src_city_name = 4000;
static public final int file_src_cloth_cap = 4001;
static public final int file_src_cloth_name = 4002;
static public final int file_src_episode_story = 4003;
static public final int file_src_job_detect = 4004;
static public final int file_src_job_enemy_woman = 4005;
static public final int file_src_job_story = 4006;
static public final int file_src_job_woman = 4007;
static public final int file_src_name_detect = 4008;
static public final int file_src_name_enemy_woman = 4009;
static public final int file_src_name_story = 4010;
static public final int file_src_name_woman = 4011;

/**
 * 4400 and 4401 also equal i_char_01 and i_char_02, and voc_sexy_stop and voc_sexy_stop_p1.
 */
static public final int file_src_character_sports = 4400;
static public final int file_src_code_sports = 4401;

/**
 * cnation_NN_ij = 1600 + 4 × (NN − 1) + 2 × (i − 1) + (1 if j is b, else 0) for NN 01 to 14. So
 * cnation_14_2b = 1600 + 52 + 2 + 1 = 1655, and cnation_reconnect_word takes 1656. The run
 * overlaps the i_eff_ images and the voc_enemy_ ids: cnation_01_1a, i_eff_light_paticle_largy and
 * voc_enemy_stop are all 1600.
 */
static public final int cnation_01_1a = 1600;
static public final int cnation_01_1b = 1601;
static public final int cnation_01_2a = 1602;
static public final int cnation_01_2b = 1603;
static public final int cnation_02_1a = 1604;
static public final int cnation_02_1b = 1605;
static public final int cnation_02_2a = 1606;
static public final int cnation_02_2b = 1607;
static public final int cnation_03_1a = 1608;
static public final int cnation_03_1b = 1609;
static public final int cnation_03_2a = 1610;
static public final int cnation_03_2b = 1611;
static public final int cnation_04_1a = 1612;
static public final int cnation_04_1b = 1613;
static public final int cnation_04_2a = 1614;
static public final int cnation_04_2b = 1615;
static public final int cnation_05_1a = 1616;
static public final int cnation_05_1b = 1617;
static public final int cnation_05_2a = 1618;
static public final int cnation_05_2b = 1619;
static public final int cnation_06_1a = 1620;
static public final int cnation_06_1b = 1621;
static public final int cnation_06_2a = 1622;
static public final int cnation_06_2b = 1623;
static public final int cnation_07_1a = 1624;
static public final int cnation_07_1b = 1625;
static public final int cnation_07_2a = 1626;
static public final int cnation_07_2b = 1627;
static public final int cnation_08_1a = 1628;
static public final int cnation_08_1b = 1629;
static public final int cnation_08_2a = 1630;
static public final int cnation_08_2b = 1631;
static public final int cnation_09_1a = 1632;
static public final int cnation_09_1b = 1633;
static public final int cnation_09_2a = 1634;
static public final int cnation_09_2b = 1635;
static public final int cnation_10_1a = 1636;
static public final int cnation_10_1b = 1637;
static public final int cnation_10_2a = 1638;
static public final int cnation_10_2b = 1639;
static public final int cnation_11_1a = 1640;
static public final int cnation_11_1b = 1641;
static public final int cnation_11_2a = 1642;
static public final int cnation_11_2b = 1643;
static public final int cnation_12_1a = 1644;
static public final int cnation_12_1b = 1645;
static public final int cnation_12_2a = 1646;
static public final int cnation_12_2b = 1647;
static public final int cnation_13_1a = 1648;
static public final int cnation_13_1b = 1649;
static public final int cnation_13_2a = 1650;
static public final int cnation_13_2b = 1651;
static public final int cnation_14_1a = 1652;
static public final int cnation_14_1b = 1653;
static public final int cnation_14_2a = 1654;
static public final int cnation_14_2b = 1655;
static public final int cnation_reconnect_word = 1656;

/**
 * cworld uses the same layout as cnation and starts at 1657, right after cnation_reconnect_word:
 * cworld_NN_ij = 1657 + 4 × (NN − 1) + 2 × (i − 1) + (1 if j is b, else 0). For example,
 * cworld_09_1b = 1657 + 32 + 1 = 1690. After the fourteen groups end at 1712, three ending ids and
 * the reconnect word follow, up to 1716.
 */
static public final int cworld_01_1a = 1657;
static public final int cworld_01_1b = 1658;
static public final int cworld_01_2a = 1659;
static public final int cworld_01_2b = 1660;
static public final int cworld_02_1a = 1661;
static public final int cworld_02_1b = 1662;
static public final int cworld_02_2a = 1663;
static public final int cworld_02_2b = 1664;
static public final int cworld_03_1a = 1665;
static public final int cworld_03_1b = 1666;
static public final int cworld_03_2a = 1667;
static public final int cworld_03_2b = 1668;
static public final int cworld_04_1a = 1669;
static public final int cworld_04_1b = 1670;
static public final int cworld_04_2a = 1671;
static public final int cworld_04_2b = 1672;
static public final int cworld_05_1a = 1673;
static public final int cworld_05_1b = 1674;
static public final int cworld_05_2a = 1675;
static public final int cworld_05_2b = 1676;
static public final int cworld_06_1a = 1677;
static public final int cworld_06_1b = 1678;
static public final int cworld_06_2a = 1679;
static public final int cworld_06_2b = 1680;
static public final int cworld_07_1a = 1681;
static public final int cworld_07_1b = 1682;
static public final int cworld_07_2a = 1683;
static public final int cworld_07_2b = 1684;
static public final int cworld_08_1a = 1685;
static public final int cworld_08_1b = 1686;
static public final int cworld_08_2a = 1687;
static public final int cworld_08_2b = 1688;
static public final int cworld_09_1a = 1689;
static public final int cworld_09_1b = 1690;
static public final int cworld_09_2a = 1691;
static public final int cworld_09_2b = 1692;
static public final int cworld_10_1a = 1693;
static public final int cworld_10_1b = 1694;
static public final int cworld_10_2a = 1695;
static public final int cworld_10_2b = 1696;
static public final int cworld_11_1a = 1697;
static public final int cworld_11_1b = 1698;
static public final int cworld_11_2a = 1699;
static public final int cworld_11_2b = 1700;
static public final int cworld_12_1a = 1701;
static public final int cworld_12_1b = 1702;
static public final int cworld_12_2a = 1703;
static public final int cworld_12_2b = 1704;
static public final int cworld_13_1a = 1705;
static public final int cworld_13_1b = 1706;
static public final int cworld_13_2a = 1707;
static public final int cworld_13_2b = 1708;
static public final int cworld_14_1a = 1709;
static public final int cworld_14_1b = 1710;
static public final int cworld_14_2a = 1711;
static public final int cworld_14_2b = 1712;
/**
 * The three ending ids, 1713 to 1715, sit between cworld_14_2b (1712) and cworld_reconnect_word
 * (1716). The reconnect word is therefore not at a fixed 4 × 14 offset from the start, as it is
 * for cnation.
 */
static public final int cworld_ending_1 = 1713;
static public final int cworld_ending_2 = 1714;
static public final int cworld_ending_3 = 1715;
static public final int cworld_reconnect_word = 1716;

/**
 * detect_scene_NN_m = 600 + 3 × (NN − 1) + (m − 1) for NN 01 to 10 and m 1 to 3, filling 600 to
 * 629. For example, detect_scene_07_2 = 600 + 18 + 1 = 619. The same numbers are used by UI
 * images: i_hero_popup (608) equals detect_scene_03_3, and i_battle_info_popup (612) equals
 * detect_scene_05_1.
 */
static public final int detect_scene_01_1 = 600;
static public final int detect_scene_01_2 = 601;
static public final int detect_scene_01_3 = 602;
static public final int detect_scene_02_1 = 603;
static public final int detect_scene_02_2 = 604;
static public final int detect_scene_02_3 = 605;
static public final int detect_scene_03_1 = 606;
static public final int detect_scene_03_2 = 607;
static public final int detect_scene_03_3 = 608;
static public final int detect_scene_04_1 = 609;
static public final int detect_scene_04_2 = 610;
static public final int detect_scene_04_3 = 611;
static public final int detect_scene_05_1 = 612;
static public final int detect_scene_05_2 = 613;
static public final int detect_scene_05_3 = 614;
static public final int detect_scene_06_1 = 615;
static public final int detect_scene_06_2 = 616;
static public final int detect_scene_06_3 = 617;
static public final int detect_scene_07_1 = 618;
static public final int detect_scene_07_2 = 619;
static public final int detect_scene_07_3 = 620;
static public final int detect_scene_08_1 = 621;
static public final int detect_scene_08_2 = 622;
static public final int detect_scene_08_3 = 623;
static public final int detect_scene_09_1 = 624;
static public final int detect_scene_09_2 = 625;
static public final int detect_scene_09_3 = 626;
static public final int detect_scene_10_1 = 627;
static public final int detect_scene_10_2 = 628;
static public final int detect_scene_10_3 = 629;

/**
 * The six champion patterns take 2004 to 2009 in suffix order, between speech_allin_npc_boss
 * (2003) and allin_pattern1 (2010). They also equal i_cb_h_body_normal through
 * i_c_nmh_face_normal's neighbours in the 2000s image run.
 */
static public final int champion_pattern1 = 2004;
static public final int champion_pattern2 = 2005;
static public final int champion_pattern3 = 2006;
static public final int champion_pattern4 = 2007;
static public final int champion_pattern5 = 2008;
static public final int champion_pattern6 = 2009;

/**
 * Fencing pose0 and pose2 each have eight base, face and hair ids in a row, plus a charvel id
 * declared with them but numbered elsewhere. pose0_charvel is 5283, right after pose0_hair2
 * (5282). pose2_charvel is 5310, after pose3_hair2 (5309). pose1 has ten ids, 5284 to 5293,
 * including mail0 and mail1.
 */
static public final int fencing_boss_pose0 = 5271;
static public final int fencing_boss_pose1 = 5272;
static public final int fencing_boss_pose2 = 5273;
static public final int fencing_boss_pose3 = 5274;
static public final int fencing_pose0_base0 = 5275;
static public final int fencing_pose0_base1 = 5276;
static public final int fencing_pose0_charvel = 5283;
static public final int fencing_pose0_face0 = 5277;
static public final int fencing_pose0_face1 = 5278;
static public final int fencing_pose0_face2 = 5279;
static public final int fencing_pose0_hair0 = 5280;
static public final int fencing_pose0_hair1 = 5281;
static public final int fencing_pose0_hair2 = 5282;
static public final int fencing_pose1_base0 = 5284;
static public final int fencing_pose1_base1 = 5285;
static public final int fencing_pose1_face0 = 5286;
static public final int fencing_pose1_face1 = 5287;
static public final int fencing_pose1_face2 = 5288;
static public final int fencing_pose1_hair0 = 5289;
static public final int fencing_pose1_hair1 = 5290;
static public final int fencing_pose1_hair2 = 5291;
static public final int fencing_pose1_mail0 = 5292;
static public final int fencing_pose1_mail1 = 5293;
static public final int fencing_pose2_base0 = 5294;
static public final int fencing_pose2_base1 = 5295;
static public final int fencing_pose2_charvel = 5310;
static public final int fencing_pose2_face0 = 5296;
static public final int fencing_pose2_face1 = 5297;
static public final int fencing_pose2_face2 = 5298;
static public final int fencing_pose2_hair0 = 5299;
static public final int fencing_pose2_hair1 = 5300;
static public final int fencing_pose2_hair2 = 5301;
static public final int fencing_pose3_base0 = 5302;
static public final int fencing_pose3_base1 = 5303;
static public final int fencing_pose3_face0 = 5304;
static public final int fencing_pose3_face1 = 5305;
static public final int fencing_pose3_face2 = 5306;
static public final int fencing_pose3_hair0 = 5307;
static public final int fencing_pose3_hair1 = 5308;
static public final int fencing_pose3_hair2 = 5309;

/**
 * figure_pose0 to 3 are 5319 to 5322, between mangolf_pose3 (5318) and heroine_pose0 (5323). Like
 * those sets and the _boss_pose ids, they have one id per pose and no separate parts.
 */
static public final int figure_pose0 = 5319;
static public final int figure_pose1 = 5320;
static public final int figure_pose2 = 5321;
static public final int figure_pose3 = 5322;

/**
 * The gym boss poses, 4720 to 4723, come directly after swim2_pose3_towel, which swim2_boss_pose0
 * + 41 puts at 4719. The gym pose parts, declared much later, continue from 4724.
 */
static public final int gym_boss_pose0 = 4720;
static public final int gym_boss_pose1 = 4721;
static public final int gym_boss_pose2 = 4722;
static public final int gym_boss_pose3 = 4723;
	
	/**
	 * This value equals v_e_w3_shot1 (3000), so the two cannot be case labels in the same switch.
	 */
	public static final int 			hero_allin = 3000;
	/**
	 * The i_btn_ ids here run 1000 to 1012 but are declared out of order: i_btn_shop_plus (1001)
	 * comes before i_btn_return (1000). The other i_ ids mixed into this list, such as
	 * i_arrow_horz_yellow (1414) and i_board_mainmenu (1424), come from the 1400s.
	 */
	public static final int 			i_arrow_horz_yellow = 1414;
	public static final int 			i_btn_shop_plus = 1001;
	public static final int 			i_btn_return = 1000;
	public static final int 			i_arrow_left_light_sm = 1422;
	public static final int 			i_btn_comm = 1002;
	public static final int 			i_btn_small_x = 1003;
	public static final int 			i_btn_back = 1004;
	public static final int 			i_btn_reward = 1005;
	public static final int 			i_btn_jc_review = 1006;
	public static final int 			i_btn_ani_play = 1007;
	public static final int 			i_btn_comm_sm_orange = 1008;
	public static final int 			i_btn_x_light = 1009;
	public static final int 			i_btn_back_x = 1010;
	public static final int 			i_btn_char_change = 1011;
	public static final int 			i_btn_hero_select_buy = 1012;
	public static final int 			i_black_rect_small_trans = 1445;
	public static final int 			i_board_mainmenu = 1424;

	/**
	 * 616 and 617 also equal detect_scene_06_2 and detect_scene_06_3. These button ids are unique
	 * only among images.
	 */
	public static final int 			i_btn_char_package = 616;	
	public static final int 			i_btn_jc_toggle_new = 617;	
	
	public static final int 			i_btn_jc_pageup = 622;
	public static final int 			i_bikini_baord_infinity = 679;	
	public static final int 			i_btn_woman_skill = 666;

	// Donate
	public static final int				i_btn_donate_reward  = 1209;
	/**
	 * i_btn_donate_reward (1209) and i_btn_donate (1210) follow i_icon_free (1208) in the 1200
	 * run. That run overlaps the voc_woman_ ids; for example, voc_woman_go8 is also 1210.
	 */
	public static final int				i_btn_donate = 1210;

	/**
	 * 695 and 696 sit near the other 690s UI ids. i_btn_result_detail (893) belongs numerically to
	 * the i_gst_ run around 892 to 930.
	 */
	public static final int 			i_btn_mission_sp = 695;
	public static final int 			i_btn_replay_sp = 696;
	public static final int				i_btn_result_detail = 893;

	/**
	 * 639 and 640 are consecutive. They sit just after i_hero_info_popup (638) and before
	 * i_charicon_1 (641).
	 */
	public static final int 			i_btn_wood_max = 639;
	public static final int 			i_btn_wood_plus = 640;

	/**
	 * The i_ada_ parts run from 4011 to 4021, with face5 at 4023. 4022, between them, is
	 * i_yuria_face5, so the two face lists interleave and neither face0 to face5 set is a
	 * contiguous range.
	 */
	public static final int 	i_ada_body0 = 4011;
	public static final int 	i_ada_body1 = 4012;
	public static final int 	i_ada_body2 = 4013;
	public static final int 	i_ada_head = 4014;
	public static final int 	i_ada_face0 = 4017;
	public static final int 	i_ada_face1 = 4018;
	public static final int 	i_ada_face2 = 4019;
	public static final int 	i_ada_face3 = 4020;
	public static final int 	i_ada_face4 = 4021;
	public static final int 	i_ada_face5 = 4023;
	public static final int 	i_ada_front = 4015;
	public static final int 	i_ada_top = 4016;

	/**
	 * These three ids start the aida image run at 4024, right after i_ada_face5 (4023). The run
	 * continues without a hole to i_aida_godory_wing_1_flip at 4076.
	 */
	public static final int 	i_aida_chungdan_pre = 4024;
	public static final int 	i_aida_chungdan_body = 4025;
	public static final int 	i_aida_chungdan_body_1 = 4026;
	
	/**
	 * The values follow the order pre, body, leg, skirt_1, body_1 (4027 to 4031), which is not the
	 * declaration order. Counting declaration lines gives wrong numbers here.
	 */
	public static final int 	i_aida_hongdan_pre = 4027;
	public static final int 	i_aida_hongdan_body = 4028;
	public static final int 	i_aida_hongdan_body_1 = 4031;
	public static final int 	i_aida_hongdan_skirt_1 = 4030;
	public static final int 	i_aida_hongdan_leg = 4029;
	
	/**
	 * pre1, pre2, body, hand and body_1 take 4032 to 4036. hand (4035) is declared last but valued
	 * before body_1.
	 */
	public static final int 	i_aida_chodan_pre1 = 4032;
	public static final int 	i_aida_chodan_pre2 = 4033;
	public static final int 	i_aida_chodan_body = 4034;
	public static final int 	i_aida_chodan_body_1 = 4036;
	public static final int 	i_aida_chodan_hand = 4035;
	
	/**
	 * The godory images take 4037 to 4044. wing_2 (4041) and body_1 (4042) are numbered before
	 * feather_1 and feather_2 (4043, 4044) although they are declared after them. The flipped wing
	 * is at 4076, the end of the aida run.
	 */
	public static final int 	i_aida_godory_pre = 4037;
	public static final int 	i_aida_godory_head = 4038;
	public static final int 	i_aida_godory_hand = 4039;
	public static final int 	i_aida_godory_wing_1 = 4040;
	public static final int 	i_aida_godory_feather_1 = 4043;
	public static final int 	i_aida_godory_feather_2 = 4044;
	public static final int 	i_aida_godory_wing_2 = 4041;
	public static final int 	i_aida_godory_body_1 = 4042;
	
	
	/**
	 * Seven gwang4 ids, 4045 to 4051, in declaration order. i_aida_gwang5_pre continues at 4052.
	 */
	public static final int 	i_aida_gwang4_pre = 4045;
	public static final int 	i_aida_gwang4_cloth = 4046;
	public static final int 	i_aida_gwang4_head = 4047;
	public static final int 	i_aida_gwang4_up = 4048;
	public static final int 	i_aida_gwang4_down = 4049;
	public static final int 	i_aida_gwang4_right = 4050;
	public static final int 	i_aida_gwang4_body_1 = 4051;
	
	/**
	 * Four gwang5 ids, 4052 to 4055, in declaration order. The go images continue at 4056.
	 */
	public static final int 	i_aida_gwang5_pre = 4052;
	public static final int 	i_aida_gwang5_up = 4053;
	public static final int 	i_aida_gwang5_down = 4054;
	public static final int 	i_aida_gwang5_body_1 = 4055;
	
	/**
	 * go1 and go2 are single ids (4056, 4057). go3 uses seven ids (4058 to 4064), go4 six (4065 to
	 * 4070) and go5 four (4071 to 4074). stop1 takes 4075. i_yuria_hair_normal_1 continues the
	 * numbering at 4077, right after the flip image at 4076.
	 */
	public static final int 	i_aida_go1 = 4056;
	public static final int 	i_aida_go2 = 4057;
	public static final int 	i_aida_go3_pre = 4058;
	public static final int 	i_aida_go3_head = 4059;
	public static final int 	i_aida_go3_body = 4060;
	public static final int 	i_aida_go3_hand_left = 4061;
	public static final int 	i_aida_go3_hand_right = 4062;
	public static final int 	i_aida_go3_body_1 = 4063;
	public static final int 	i_aida_go3_skirt_1 = 4064;
	public static final int 	i_aida_go4_pre = 4065;
	public static final int 	i_aida_go4_head = 4066;
	public static final int 	i_aida_go4_leg = 4067;
	public static final int 	i_aida_go4_body_1 = 4068;
	public static final int 	i_aida_go4_skirt_1 = 4069;
	public static final int 	i_aida_go4_hand_1 = 4070;
	public static final int 	i_aida_go5_pre = 4071;
	public static final int 	i_aida_go5_head = 4072;
	public static final int 	i_aida_go5_leg = 4073;
	public static final int 	i_aida_go5_body_1 = 4074;
	public static final int 	i_aida_stop1 = 4075;
	public static final int 	i_aida_godory_wing_1_flip = 4076;
	
	// aqua
	public static final int 	i_aqua_back4 = 3655;
	/**
	 * The i_aqua_ images run 3655 to 3696 with no hole. The i_aquago_ images follow at 3697 to
	 * 3717, and the panty and bra take 3718 and 3719. i_aqua_back4 at 3655 directly follows
	 * i_caroline_bra at 3654. The back suffixes start at 4, so the suffix does not match a
	 * zero-based offset.
	 */
	public static final int 	i_aqua_back5 = 3656;
	public static final int 	i_aqua_back6 = 3657;
	public static final int 	i_aqua_back7 = 3658;

	public static final int 	i_aqua_body0 = 3659;
	public static final int 	i_aqua_body1 = 3660;
	public static final int 	i_aqua_body2 = 3661;

	/**
	 * Six dress ids, 3662 to 3667, consecutive in suffix order. i_aqua_dressN = 3662 + N.
	 */
	public static final int 	i_aqua_dress0 = 3662;				
	public static final int 	i_aqua_dress1 = 3663;
	public static final int 	i_aqua_dress2 = 3664;
	public static final int 	i_aqua_dress3 = 3665;
	public static final int 	i_aqua_dress4 = 3666;
	public static final int 	i_aqua_dress5 = 3667;

	public static final int 	i_aqua_arm0 = 3668;
	public static final int 	i_aqua_arm1 = 3669;
	public static final int 	i_aqua_arm2 = 3670;

	public static final int 	i_aqua_sleeve2 = 3671;
	public static final int 	i_aqua_sleeve3 = 3672;

	public static final int 	i_aqua_head0 = 3673;
	public static final int 	i_aqua_head1 = 3674;
	public static final int 	i_aqua_head2 = 3675;

	/**
	 * Nine face ids in suffix order 00, 01, 02, 10, 11, 12, 20, 21, 22 map to 3676 to 3684, so
	 * i_aqua_faceXY = 3676 + 3 × X + Y. For example, i_aqua_face21 = 3676 + 6 + 1 = 3683. Sets
	 * that skip suffixes (ayoung, caroline, emily, isabelle, kimberly) pack their faces without
	 * holes, so this formula doesn't carry over to them.
	 */
	public static final int 	i_aqua_face00 = 3676;
	public static final int 	i_aqua_face01 = 3677;
	public static final int 	i_aqua_face02 = 3678;
	public static final int 	i_aqua_face10 = 3679;
	public static final int 	i_aqua_face11 = 3680;
	public static final int 	i_aqua_face12 = 3681;
	public static final int 	i_aqua_face20 = 3682;
	public static final int 	i_aqua_face21 = 3683;
	public static final int 	i_aqua_face22 = 3684;


	/**
	 * i_aqua_frontN = 3685 + N for N 0 to 7. The four acc ids follow at 3693 to 3696.
	 */
	public static final int 	i_aqua_front0 = 3685;
	public static final int 	i_aqua_front1 = 3686;
	public static final int 	i_aqua_front2 = 3687;
	public static final int 	i_aqua_front3 = 3688;
	public static final int 	i_aqua_front4 = 3689;
	public static final int 	i_aqua_front5 = 3690;
	public static final int 	i_aqua_front6 = 3691;
	public static final int 	i_aqua_front7 = 3692;

	public static final int 	i_aqua_acc1 = 3693;
	public static final int 	i_aqua_acc2 = 3694;
	public static final int 	i_aqua_acc3 = 3695;
	public static final int 	i_aqua_acc4 = 3696;
	
	//Aqua go
	public static final int 	i_aquago_back2 = 3697;
	/**
	 * i_aquago_backN = 3695 + N for N 2 to 7, so the first go id, back2, is 3697. The body, face
	 * and front ids continue at 3703 to 3716 in declaration order.
	 */
	public static final int 	i_aquago_back3 = 3698;
	public static final int 	i_aquago_back4 = 3699;
	public static final int 	i_aquago_back5 = 3700;
	public static final int 	i_aquago_back6 = 3701;
	public static final int 	i_aquago_back7 = 3702;

	public static final int 	i_aquago_body0 = 3703;
	public static final int 	i_aquago_body1 = 3704;
	public static final int 	i_aquago_body2 = 3705;

	public static final int 	i_aquago_face0 = 3706;
	public static final int 	i_aquago_face1 = 3707;
	public static final int 	i_aquago_face2 = 3708;
	
	public static final int 	i_aquago_front0 = 3709;
	public static final int 	i_aquago_front1 = 3710;
	public static final int 	i_aquago_front2 = 3711;
	public static final int 	i_aquago_front3 = 3712;
	public static final int 	i_aquago_front4 = 3713;
	public static final int 	i_aquago_front5 = 3714;
	public static final int 	i_aquago_front6 = 3715;
	public static final int 	i_aquago_front7 = 3716;

	public static final int 	i_aquago_acc3 = 3717;

	/**
	 * The panty and bra ids close the aqua run at 3718 and 3719. They are numbered after all the
	 * aquago images, not next to the base body ids.
	 */
	public static final int 	i_aqua_panty = 3718;
	public static final int 	i_aqua_bra = 3719;
	
	/**
	 * The i_ayoung_ images run 2863 to 2904 and the i_ayounggo_ images run 2905 to 2924. ayoung
	 * starts right after i_yohjin_bra (2862) and is followed by patricia_panty (2925).
	 */
	public static final int 	i_ayoung_back0 = 2863;
	public static final int 	i_ayoung_back1 = 2864;
	public static final int 	i_ayoung_back2 = 2865;
	public static final int 	i_ayoung_back3 = 2866;
	public static final int 	i_ayoung_back4 = 2867;
	public static final int 	i_ayoung_back5 = 2868;

	public static final int 	i_ayoung_body0 = 2869;
	public static final int 	i_ayoung_body1 = 2870;
	public static final int 	i_ayoung_body2 = 2871;

	public static final int 	i_ayoung_dress0 = 2872;
	public static final int 	i_ayoung_dress1 = 2873;
	public static final int 	i_ayoung_dress2 = 2874;
	public static final int 	i_ayoung_dress3 = 2875;
	public static final int 	i_ayoung_dress4 = 2876;
	public static final int 	i_ayoung_dress5 = 2877;

	public static final int 	i_ayoung_arm0 = 2878;
	public static final int 	i_ayoung_arm1 = 2879;
	public static final int 	i_ayoung_arm2 = 2880;
	
	public static final int 	i_ayoung_sleeve4 = 2881;
	public static final int 	i_ayoung_sleeve5 = 2882;

	public static final int 	i_ayoung_head0 = 2883;
	public static final int 	i_ayoung_head1 = 2884;	
	public static final int 	i_ayoung_head2 = 2885;

	
	/**
	 * Seven face ids, 00, 01, 02, 10, 11, 20, 21, packed into 2886 to 2892 without holes. The 3 ×
	 * X + Y formula used for the nine-face sets does not apply: i_ayoung_face20 is 2891, not 2886
	 * + 6 = 2892.
	 */
	public static final int 	i_ayoung_face00 = 2886;
	public static final int 	i_ayoung_face01 = 2887;
	public static final int 	i_ayoung_face02 = 2888;
	public static final int 	i_ayoung_face10 = 2889;
	public static final int 	i_ayoung_face11 = 2890;
	public static final int 	i_ayoung_face20 = 2891;
	public static final int 	i_ayoung_face21 = 2892;


	public static final int 	i_ayoung_front0 = 2893;
	public static final int 	i_ayoung_front1 = 2894;
	public static final int 	i_ayoung_front2 = 2895;
	public static final int 	i_ayoung_front3 = 2896;
	public static final int 	i_ayoung_front4 = 2897;
	public static final int 	i_ayoung_front5 = 2898;
	public static final int 	i_ayoung_front6 = 2899;
	public static final int 	i_ayoung_front7 = 2900;

	public static final int 	i_ayoung_acc1 = 2901;
	public static final int 	i_ayoung_acc2 = 2902;
	public static final int 	i_ayoung_acc3 = 2903;
	public static final int 	i_ayoung_acc4 = 2904;

	/**
	 * i_ayounggo_ parts run 2905 to 2924: back0 to back5, body0 to body2, face0 to face2, then
	 * front0 to front7. i_ayounggo_frontN = 2917 + N.
	 */
	public static final int 	i_ayounggo_back0 = 2905;
	public static final int 	i_ayounggo_back1 = 2906;
	public static final int 	i_ayounggo_back2 = 2907;
	public static final int 	i_ayounggo_back3 = 2908;
	public static final int 	i_ayounggo_back4 = 2909;
	public static final int 	i_ayounggo_back5 = 2910;

	public static final int 	i_ayounggo_body0 = 2911;
	public static final int 	i_ayounggo_body1 = 2912;
	public static final int 	i_ayounggo_body2 = 2913;

	public static final int 	i_ayounggo_face0 = 2914;
	public static final int 	i_ayounggo_face1 = 2915;
	public static final int 	i_ayounggo_face2 = 2916;
	
	public static final int 	i_ayounggo_front0 = 2917;
	public static final int 	i_ayounggo_front1 = 2918;
	public static final int 	i_ayounggo_front2 = 2919;
	public static final int 	i_ayounggo_front3 = 2920;
	public static final int 	i_ayounggo_front4 = 2921;
	public static final int 	i_ayounggo_front5 = 2922;
	public static final int 	i_ayounggo_front6 = 2923;
	public static final int 	i_ayounggo_front7 = 2924;
	/**
	 * i_c_bikini_NN = 4449 + NN for NN 01 to 50. 01 to 46 are here, and 47 to 50 are declared
	 * among the i_char_hero_ ids; for example, i_c_bikini_47 = 4496. The 4450 to 4456 part of the
	 * run also equals voc_sexy_damage_2 through voc_sexy_buy_help.
	 */
	public static final int 	i_c_bikini_01 = 4450;
	public static final int 	i_c_bikini_02 = 4451;
	public static final int 	i_c_bikini_03 = 4452;
	public static final int 	i_c_bikini_04 = 4453;
	public static final int 	i_c_bikini_05 = 4454;
	public static final int 	i_c_bikini_06 = 4455;
	public static final int 	i_c_bikini_07 = 4456;
	public static final int 	i_c_bikini_08 = 4457;
	public static final int 	i_c_bikini_09 = 4458;
	public static final int 	i_c_bikini_10 = 4459;
	public static final int 	i_c_bikini_11 = 4460;
	public static final int 	i_c_bikini_12 = 4461;
	public static final int 	i_c_bikini_13 = 4462;
	public static final int 	i_c_bikini_14 = 4463;
	public static final int 	i_c_bikini_15 = 4464;
	public static final int 	i_c_bikini_16 = 4465;
	public static final int 	i_c_bikini_17 = 4466;
	public static final int 	i_c_bikini_18 = 4467;
	public static final int 	i_c_bikini_19 = 4468;
	public static final int 	i_c_bikini_20 = 4469;
	public static final int 	i_c_bikini_21 = 4470;
	public static final int 	i_c_bikini_22 = 4471;
	public static final int 	i_c_bikini_23 = 4472;
	public static final int 	i_c_bikini_24 = 4473;
	public static final int 	i_c_bikini_25 = 4474;
	public static final int 	i_c_bikini_26 = 4475;
	public static final int 	i_c_bikini_27 = 4476;
	public static final int 	i_c_bikini_28 = 4477;
	public static final int 	i_c_bikini_29 = 4478;
	public static final int 	i_c_bikini_30 = 4479;
	public static final int 	i_c_bikini_31 = 4480;
	public static final int 	i_c_bikini_32 = 4481;
	public static final int 	i_c_bikini_33 = 4482;
	public static final int 	i_c_bikini_34 = 4483;
	public static final int 	i_c_bikini_35 = 4484;
	public static final int 	i_c_bikini_36 = 4485;
	public static final int 	i_c_bikini_37 = 4486;
	public static final int 	i_c_bikini_38 = 4487;
	public static final int 	i_c_bikini_39 = 4488;
	public static final int 	i_c_bikini_40 = 4489;
	public static final int 	i_c_bikini_41 = 4490;
	public static final int 	i_c_bikini_42 = 4491;
	public static final int 	i_c_bikini_43 = 4492;
	public static final int 	i_c_bikini_44 = 4493;
	public static final int 	i_c_bikini_45 = 4494;
	public static final int 	i_c_bikini_46 = 4495;

	public static final int 	i_c_abe_body_normal = 2032;
	public static final int 	i_c_abe_head = 2033;
	public static final int 	i_c_abe_face_normal = 2034;

	/**
	 * i_cNN_body = 4198 + 2 × NN and the face id is one more, for NN 01 to 50. So i_c25_body =
	 * 4248 and its face is 4249. The face field names vary (i_c08_body_face_normal, i_c26_normal),
	 * but the value rule holds for every pair. The run is 4200 to 4299, and 4200 is also
	 * voc_charm_stop and file_char_job_story.
	 */
	public static final int 	i_c01_body = 4200;
	public static final int 	i_c01_face_normal = 4201;	
	public static final int 	i_c02_body = 4202;
	public static final int 	i_c02_face_normal = 4203;
	public static final int 	i_c03_body = 4204;
	public static final int 	i_c03_face_normal = 4205;
	public static final int 	i_c04_body = 4206;
	public static final int 	i_c04_face_normal = 4207;
	public static final int 	i_c05_body = 4208;
	public static final int 	i_c05_face_normal = 4209;
	public static final int 	i_c06_body = 4210;
	public static final int 	i_c06_face_normal = 4211;
	public static final int 	i_c07_body = 4212;
	public static final int 	i_c07_face_normal = 4213;
	public static final int 	i_c08_body = 4214;
	public static final int 	i_c08_body_face_normal = 4215;
	public static final int 	i_c09_body = 4216;
	public static final int 	i_c09_face_normal = 4217;
	public static final int 	i_c10_body = 4218;
	public static final int 	i_c10_face_normal = 4219;
	public static final int 	i_c11_body = 4220;
	public static final int 	i_c11_face_normal = 4221;
	public static final int 	i_c12_body = 4222;
	public static final int 	i_c12_face_normal = 4223;
	public static final int 	i_c13_body = 4224;
	public static final int 	i_c13_face_normal = 4225;
	public static final int 	i_c14_body = 4226;
	public static final int 	i_c14_face_normal = 4227;
	public static final int 	i_c15_body = 4228;
	public static final int 	i_c15_face_normal = 4229;
	public static final int 	i_c16_body = 4230;
	public static final int 	i_c16_face_normal = 4231;
	public static final int 	i_c17_body = 4232;
	public static final int 	i_c17_face_normal = 4233;
	public static final int 	i_c18_body = 4234;
	public static final int 	i_c18_face_normal = 4235;
	public static final int 	i_c19_body = 4236;
	public static final int 	i_c19_face_normal = 4237;
	public static final int 	i_c20_body = 4238;
	public static final int 	i_c20_face_normal = 4239;
	public static final int 	i_c21_body = 4240;
	public static final int 	i_c21_face_normal = 4241;
	public static final int 	i_c22_body = 4242;
	public static final int 	i_c22_face_normal = 4243;
	public static final int 	i_c23_body = 4244;
	public static final int 	i_c23_face_normal = 4245;
	public static final int 	i_c24_body = 4246;
	public static final int 	i_c24_face_normal = 4247;
	public static final int 	i_c25_body = 4248;
	public static final int 	i_c25_face_normal = 4249;
	public static final int 	i_c26_body = 4250;
	public static final int 	i_c26_normal = 4251;
	public static final int 	i_c27_body = 4252;
	public static final int 	i_c27_face_normal = 4253;
	public static final int 	i_c28_body = 4254;
	public static final int 	i_c28_face_normal = 4255;
	public static final int 	i_c29_body = 4256;
	public static final int 	i_c29_face_normal = 4257;
	public static final int 	i_c30_body = 4258;
	public static final int 	i_c30_face_normal = 4259;
	public static final int 	i_c31_body = 4260;
	public static final int 	i_c31_face_normal = 4261;
	public static final int 	i_c32_body = 4262;
	public static final int 	i_c32_face_normal = 4263;
	public static final int 	i_c33_body = 4264;
	public static final int 	i_c33_face_normal = 4265;
	public static final int 	i_c34_body = 4266;
	public static final int 	i_c34_face_normal = 4267;
	public static final int 	i_c35_body = 4268;
	public static final int 	i_c35_face_normal = 4269;
	public static final int 	i_c36_body = 4270;
	public static final int 	i_c36_face_normal = 4271;

	/**
	 * The run continues past NN 36 with the same rule. For example, i_c44_body = 4198 + 88 = 4286.
	 * i_c50_face_normal ends it at 4299, one below i_h01_body (4300).
	 */
	public static final int 	i_c37_body = 4272;
	public static final int 	i_c37_face_normal = 4273;
	public static final int 	i_c38_body = 4274;
	public static final int 	i_c38_face_normal = 4275;
	public static final int 	i_c39_body = 4276;
	public static final int 	i_c39_face_normal = 4277;
	public static final int 	i_c40_body = 4278;
	public static final int 	i_c40_face_normal = 4279;
	public static final int 	i_c41_body = 4280;
	public static final int 	i_c41_face_normal = 4281;
	public static final int 	i_c42_body = 4282;
	public static final int 	i_c42_face_normal = 4283;
	public static final int 	i_c43_body = 4284;
	public static final int 	i_c43_face_normal = 4285;
	public static final int 	i_c44_body = 4286;
	public static final int 	i_c44_face_normal = 4287;
	public static final int 	i_c45_body = 4288;
	public static final int 	i_c45_face_normal = 4289;
	public static final int 	i_c46_body = 4290;
	public static final int 	i_c46_face_normal = 4291;
	public static final int 	i_c47_body = 4292;
	public static final int 	i_c47_face_normal = 4293;
	public static final int 	i_c48_body = 4294;
	public static final int 	i_c48_face_normal = 4295;
	public static final int 	i_c49_body = 4296;
	public static final int 	i_c49_face_normal = 4297;
	public static final int 	i_c50_body = 4298;
	public static final int 	i_c50_face_normal = 4299;
	
	
	
	/**
	 * i_adult_icon (5801) is one past i_logo_company (5800), which is declared much later. No
	 * other field here is in the 5800s.
	 */
	public static final int 	i_adult_icon = 5801;
	
	/**
	 * i_back_story_N = 5599 + N for N 1 to 9 and i_back_date_N = 5608 + N for N 1 to 5, so the two
	 * sets fill 5600 to 5613 without a gap. i_bg00 jumps to 5619, and no field here takes 5614 to
	 * 5618.
	 */
	public static final int 	i_back_story_1 = 5600;
	public static final int 	i_back_story_2 = 5601;
	public static final int 	i_back_story_3 = 5602;
	public static final int 	i_back_story_4 = 5603;
	public static final int 	i_back_story_5 = 5604;
	public static final int 	i_back_story_6 = 5605;
	public static final int 	i_back_story_7 = 5606;
	public static final int 	i_back_story_8 = 5607;
	public static final int 	i_back_story_9 = 5608;
	public static final int 	i_back_date_1 = 5609;
	public static final int 	i_back_date_2 = 5610;
	public static final int 	i_back_date_3 = 5611;
	public static final int 	i_back_date_4 = 5612;
	public static final int 	i_back_date_5 = 5613;
	public static final int 	i_bg00 = 5619;
	
	/**
	 * 1467 sits next to i_main_bottom_trans (1468) and the listbar ids (1470 to 1472) in the 1400s
	 * UI run.
	 */
	public static final int 	i_btn_scene_snd_off = 1467;
	
	/**
	 * 653 follows i_gr_txt_go_num (652). The 650s are shared with i_level_wood_frame (650) and
	 * i_goldgage (657).
	 */
	public static final int 	i_board_gage_heart = 653;
	
	public static final int 	i_battle_info_popup = 612;
	
	public static final int	 	i_baloon01 = 1864;

	/**
	 * One id per pose, 5323 to 5326, directly after figure_pose3 (5322). Like figure and mangolf,
	 * these poses have no separate parts.
	 */
	public static final int 	heroine_pose0 = 5323;
	public static final int 	heroine_pose1 = 5324;
	public static final int 	heroine_pose2 = 5325;
	public static final int 	heroine_pose3 = 5326;

	/**
	 * Each gym pose has nine ids (base0, base1, face0 to face2, hair0 to hair3), so gym_poseP_part
	 * = 4724 + 9 × P + offset. For example, gym_pose2_hair1 = 4724 + 18 + 6 = 4748. The run ends
	 * at 4759, and soccer_boss_pose0 (4760) continues it.
	 */
	public static final int 	gym_pose0_base0 = 4724;
	public static final int 	gym_pose0_base1 = 4725;
	public static final int 	gym_pose0_face0 = 4726;
	public static final int 	gym_pose0_face1 = 4727;
	public static final int 	gym_pose0_face2 = 4728;
	public static final int 	gym_pose0_hair0 = 4729;
	public static final int 	gym_pose0_hair1 = 4730;
	public static final int 	gym_pose0_hair2 = 4731;
	public static final int 	gym_pose0_hair3 = 4732;
	
	public static final int 	gym_pose1_base0 = 4733;
	public static final int 	gym_pose1_base1 = 4734;
	public static final int 	gym_pose1_face0 = 4735;
	public static final int 	gym_pose1_face1 = 4736;
	public static final int 	gym_pose1_face2 = 4737;
	public static final int 	gym_pose1_hair0 = 4738;
	public static final int 	gym_pose1_hair1 = 4739;
	public static final int 	gym_pose1_hair2 = 4740;
	public static final int 	gym_pose1_hair3 = 4741;
	
	public static final int 	gym_pose2_base0 = 4742;
	public static final int 	gym_pose2_base1 = 4743;
	public static final int 	gym_pose2_face0 = 4744;
	public static final int 	gym_pose2_face1 = 4745;
	public static final int 	gym_pose2_face2 = 4746;
	public static final int 	gym_pose2_hair0 = 4747;
	public static final int 	gym_pose2_hair1 = 4748;
	public static final int 	gym_pose2_hair2 = 4749;
	public static final int 	gym_pose2_hair3 = 4750;
	
	public static final int 	gym_pose3_base0 = 4751;
	public static final int 	gym_pose3_base1 = 4752;
	public static final int 	gym_pose3_face0 = 4753;
	public static final int 	gym_pose3_face1 = 4754;
	public static final int 	gym_pose3_face2 = 4755;
	public static final int 	gym_pose3_hair0 = 4756;
	public static final int 	gym_pose3_hair1 = 4757;
	public static final int 	gym_pose3_hair2 = 4758;
	public static final int 	gym_pose3_hair3 = 4759;
	/**
	 * The text and plate images for the hongdan, chungdan and chodan names are grouped by kind,
	 * not by name. Texts are 1804, 1805 and 1806, then plates 1807, 1808 and 1809, always in hong,
	 * chung, cho order. i_godori_text (1803) comes just before them.
	 */
	public static final int i_chungdan_text = 1805;
	public static final int i_chodan_text = 1806;
	public static final int i_chungdan = 1808;
	public static final int i_chodan = 1809;
	/**
	 * Five chungdan leaves, 1821 to 1825, so i_chungdan_leafNN = 1820 + NN. They sit between the
	 * hongdan twigs (up to 1820) and i_chodan_flower (1826).
	 */
	public static final int i_chungdan_leaf01 = 1821;
	public static final int i_chungdan_leaf02 = 1822;
	public static final int i_chungdan_leaf03 = 1823;
	public static final int i_chungdan_leaf04 = 1824;
	public static final int i_chungdan_leaf05 = 1825;
	/**
	 * In every variant, the big, middle and small card images are consecutive in that order, even
	 * though the declarations list small before middle. The runs are 800 to 802, 935 to 937 (det),
	 * 938 to 940 (star) and 941 to 943 (sports).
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
	/**
	 * 806 and 808 are interleaved with effect ids: i_lamp_emergency is 807 and
	 * i_eff_emergency_free is 809. i_card_dirty (810) and i_card_strike (811) close that run.
	 */
	public static final int i_card_arrow = 806;
	public static final int i_card_flash = 808;
	public static final int i_card_icon_mission = 823;
	public static final int i_card_mark = 827;
	/**
	 * i_card_cude_XY, with X as the digits before the last one (0 to 12) and Y the last digit,
	 * follows cude = 839 + 4 × X + Y. For example, cude_73 = 839 + 28 + 3 = 870 and cude_112 = 839
	 * + 44 + 2 = 885. Y runs 0 to 3 for every X except 12, which goes to 4 (cude_124 = 891). The
	 * lines are declared in scrambled order.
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
	/**
	 * The X = 0 row, cude_00 to cude_03, takes 839 to 842. It starts just after i_hand_hit (838).
	 */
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
	 * The _detect, _star and _sports variants exist only for suffixes 120 and 121 and lie outside
	 * the formula's range: 926 and 927, 933 and 934, 944 and 945. Each pair is consecutive, 120
	 * then 121.
	 */
	public static final int i_card_cude_120_detect = 926;
	public static final int i_card_cude_120_sports = 944;
	public static final int i_card_cude_120_star = 933;
	/**
	 * 1411, 1453 and 1421 are single UI ids in the 1400s. 1411 also equals voc_hero_go9, and 1421
	 * also equals voc_hero_take_p1.
	 */
	public static final int i_common_interface = 1411;
	public static final int i_commpop = 1453;
	public static final int i_con_hero_skill_yuria = 667;
	public static final int i_detect_enemy_intro_popup = 649;
	public static final int i_display_line_notice = 1421;
	/**
	 * i_char_NN = 4399 + NN for NN 01 to 50, filling 4400 to 4449 in declaration order. The
	 * i_c_bikini_ run continues at 4450.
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
	 * Four enemy portraits, 4351 to 4354, right after the last i_char_hero_ id (4350).
	 */
	public static final int i_char_e_01 = 4351;
	public static final int i_char_e_02 = 4352;
	public static final int i_char_e_03 = 4353;
	public static final int i_char_e_04 = 4354;
	/**
	 * i_char_hero_01 to 10 fill 4341 to 4350 in shuffled order: hero_10 is 4341 and hero_01 is
	 * 4345. The suffix does not give the value, so each number has to be read from its own line.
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
	public static final int i_c_bikini_47 = 4496;
	public static final int i_c_bikini_48 = 4497;
	public static final int i_c_bikini_49 = 4498;
	public static final int i_c_bikini_50 = 4499;
	/**
	 * From 2000 to 2061, portrait parts come in sets of three (body, head, face), as a c set and a
	 * cb set per figure. i_c_h_ and i_cb_h_ also carry a glass id (2003, 2007). A cb set is not a
	 * fixed offset from its c set: c_h is 2000 and cb_h 2004 (+4), while c_h2 is 2014 and cb_h2
	 * 2017 (+3).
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
	public static final int i_cb_kjo_head = 2042;
	public static final int i_cb_kjo_body_normal = 2041;
	public static final int i_cb_kjo_face_normal = 2043;
	public static final int i_cb_sjp_body_normal = 2044;
	public static final int i_cb_sjp_head = 2045;
	public static final int i_cb_sjp_face_normal = 2046;
	/**
	 * Boss sprites use the colour order white, yellow, broun, black for base, go and suffer. Base
	 * is 2653 with colours at 2654 to 2657, go is 2659 to 2663 and suffer is 2664 to 2668. stop
	 * swaps black (2672) and broun (2673) and adds grass and cigar. The plain colour ids, white to
	 * grass, take 2677 to 2681.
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
	 * Gang sprites form a 5 × 5 grid: i_e_gang_state_colour = 2628 + 5 × stateIndex + colourIndex.
	 * States run base, go, suffer, stop, struck, and colours run plain, black, red, ivory, yellow.
	 * For example, i_e_gang_struck_yellow = 2628 + 20 + 4 = 2652. No other enemy kind here fits a
	 * grid this regular.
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
	 * Killer base colours run broun, green, yellow, black, grass (2710 to 2714). go starts at 2715
	 * with black at 2719. The remaining go, suffer, stop and struck ids are declared in the mixed
	 * list further down.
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
	 * i_eNN_body = 4320 + 2 × NN with the face one more, for NN 01 to 04. This fills 4322 to 4329,
	 * directly after i_h11_face_normal (4321).
	 */
	public static final int i_e01_body = 4322;
	public static final int i_e01_face_normal = 4323;
	public static final int i_e02_body = 4324;
	public static final int i_e02_face_normal = 4325;
	public static final int i_e03_body = 4326;
	public static final int i_e03_face_normal = 4327;
	public static final int i_e04_body = 4328;
	public static final int i_e04_face_normal = 4329;
	/**
	 * These three, 2011 to 2013, with the c set at 2008 to 2010 just below, are numbered head
	 * second: 2009 and 2012 are the head ids.
	 */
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
	/**
	 * 615 and 621 are not adjacent. Both also equal detect_scene_06_1 and detect_scene_08_1.
	 */
	public static final int i_door_obj = 615;
	public static final int i_door_obj_2 = 621;
	/**
	 * The main chance-buy frame and its four contents are consecutive, 913 to 917. The variant
	 * frames are scattered: detect 925, star 932, infinity 946, sports 947.
	 */
	public static final int i_chance_buy_frame = 913;
	public static final int i_chance_buy_big = 914;
	public static final int i_chance_buy_jocbo = 915;
	public static final int i_chance_buy_reverse = 916;
	public static final int i_chance_buy_bigspecial = 917;
	public static final int i_chance_buy_frame_star = 932;
	public static final int i_chance_buy_frame_detect = 925;
	public static final int i_clear_stage_baloon = 1426;
	/**
	 * The two clear fonts, 1832 and 1833, sit in the 1800s effect run between i_chodan_leaf05
	 * (1831) and i_eff_txt_equalhit (1834).
	 */
	public static final int i_clearfont01 = 1832;
	public static final int i_clearfont02 = 1833;
	/**
	 * Every i_cloth_mb_ id here is its i_cloth_m_ counterpart plus 16. Examples are suit 2140 and
	 * 2156, patient_fat 2155 and 2171, and casual 2149 and 2165. The exceptions are mercenary,
	 * is_black and is_white, where mb is m plus 3 (2172 and 2175, 2173 and 2176, 2174 and 2177).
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
	public static final int i_cloth_m_is_black = 2173;
	public static final int i_cloth_m_is_white = 2174;
	public static final int i_cloth_mb_is_black = 2176;
	public static final int i_cloth_mb_is_white = 2177;
	/**
	 * Every i_cloth_wb_ id is its i_cloth_w_ counterpart plus 13. The w set fills 2200 to 2212 and
	 * the wb set fills 2213 to 2225. For example, madame is 2207 and 2220.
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
	/**
	 * These four are declared apart from their sets but follow the same shifts: m_casual 2149 and
	 * mb_casual 2165 differ by 16, as do m_beggar 2148 and mb_beggar 2164. The mercenary pair,
	 * 2172 and 2175, differs by 3.
	 */
	public static final int i_cloth_m_casual = 2149;
	public static final int i_cloth_mb_casual = 2165;
	public static final int i_cloth_mb_beggar = 2164;
	public static final int i_cloth_m_beggar = 2148;
	public static final int i_cloth_m_mercenary = 2172;
	public static final int i_cloth_mb_mercenary = 2175;
	/**
	 * The chodan leaves take 1827 to 1831, so i_chodan_leafNN = 1826 + NN. i_chodan_flower (1826)
	 * sits just before them.
	 */
	public static final int i_chodan_leaf01 = 1827;
	public static final int i_chodan_leaf02 = 1828;
	public static final int i_chodan_leaf03 = 1829;
	public static final int i_chodan_leaf04 = 1830;
	public static final int i_chodan_leaf05 = 1831;
	public static final int i_chodan_flower = 1826;
	/**
	 * 946 and 947 are the last two chance-buy frames. They lie past the card-size variants at 941
	 * to 943 and the red skill icons at 944 and 945.
	 */
	public static final int i_chance_buy_frame_sports = 947;
	public static final int i_chance_buy_frame_infinity = 946;
	/**
	 * The i_caroline_ images run 3600 to 3641, the i_carolinego_ images run 3642 to 3652, and the
	 * panty and bra take 3653 and 3654. Back and sleeve suffixes are 0, 1, 4, 5, but their values
	 * are consecutive: back5 is 3603 and sleeve5 is 3619.
	 */
	public static final int i_caroline_acc1 = 3638;
	public static final int i_caroline_acc2 = 3639;
	public static final int i_caroline_acc3 = 3640;
	public static final int i_caroline_acc4 = 3641;
	public static final int i_caroline_arm0 = 3613;
	public static final int i_caroline_arm1 = 3614;
	public static final int i_caroline_arm2 = 3615;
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
	 * Seven faces, 00, 01, 02, 10, 12, 20, 22, packed into 3623 to 3629. i_caroline_face12 is
	 * 3627, so the nine-face formula 3 × X + Y does not apply.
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
	/**
	 * The carolinego set has only acc1, body, face and front0 to front3. Its ids run 3642 to 3652,
	 * with acc1 declared first but valued last.
	 */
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
	/**
	 * 651, 652 and 657 are single UI ids in the 650s, near i_level_wood_frame (650) and
	 * i_board_gage_heart (653).
	 */
	public static final int i_gr_txt_chung = 651;
	public static final int i_gr_txt_go_num = 652;
	public static final int i_goldgage = 657;

	/**
	 * 661 to 670 hold game-menu and film UI ids. 662, 666, 667 and 668 are named elsewhere in the
	 * class (i_btn_woman_skill 666, i_con_hero_skill_yuria 667, i_coin_money 668), and 662 is
	 * taken by no field here.
	 */
	public static final int i_gamemenu_bar = 661;
	public static final int i_game_board_gostop = 803;
	public static final int i_film_frame = 663;
	public static final int i_film_picture = 664;
	public static final int i_film_score_frame = 665;
	public static final int i_entergame_popup_obj = 678;
	public static final int i_film_btn_mission = 669;
	public static final int i_film_mission_num = 670;

	/**
	 * The godori images, 1800 to 1803, start the 1800s effect run. They share these values with
	 * add1_01_1a to add1_01_2b and with voc_thanks to voc_buy_thanks... voc_animal_cat.
	 */
	public static final int i_godori_f01 = 1800;
	public static final int i_godori_f02 = 1801;
	public static final int i_godori_f03 = 1802;
	public static final int i_godori_text = 1803;

	/**
	 * The i_eff_ ids here run 1600 to 1610, plus 1615, 1617 to 1620 and 1629. The img_eff_ ids
	 * declared later take 1621 to 1628, between target_002_01 and fire_pillar. The same numbers
	 * are cnation ids and voc_enemy_ voices, so the groups cannot share a switch.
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

	/**
	 * The bbak stone and its three texts take 1836 to 1839. The later bbak images are scattered:
	 * flame 1869, char 1870, and char_1 to char_3 at 1913 to 1915.
	 */
	public static final int i_eff_bbak_stone = 1836;
	public static final int i_eff_bbak_txt_first = 1837;
	public static final int i_eff_bbak_txt_strike = 1838;
	public static final int i_eff_bbak_txt_3 = 1839;
	public static final int i_eff_star = 1865;
	public static final int i_eff_bbak_char = 1870;
	public static final int i_eff_bbak_char_1 = 1913;
	public static final int i_eff_bbak_char_2 = 1914;
	public static final int i_eff_bbak_char_3 = 1915;
	public static final int i_eff_bbak_flame = 1869;
	public static final int i_eff_nagary = 1840;
	public static final int i_eff_nagary_dirty_1 = 1841;
	public static final int i_eff_txt_gwang_3 = 1842;
	public static final int i_eff_txt_gwang_4 = 1843;
	public static final int i_eff_txt_gwang_5 = 1844;
	public static final int i_eff_medal_leaf = 1845;
	public static final int i_eff_medal_leaf_bot_trans = 1846;
	public static final int i_eff_medal_leaf_side_trans = 1847;
	public static final int i_eff_txt_equalhit = 1834;
	public static final int i_eff_go_back = 1835;
	/**
	 * i_eff_sakuraNN = 1847 + NN for NN 01 to 12, filling 1848 to 1859. For example,
	 * i_eff_sakura07 = 1854.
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
	 * The gwang flowers run far (1871), then 1 to 5 (1872 to 1876). Mountain, sun, the three mari
	 * and the three txt ids follow in declaration order, to 1884. The godory images continue at
	 * 1885 to 1895.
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
	/**
	 * The mission-clear flag, txt, cloth and rainbow take 1896 to 1899, and the flower declared
	 * after a blank line takes 1900. The run is five consecutive ids.
	 */
	public static final int i_eff_missionclear_flag = 1896;
	public static final int i_eff_missionclear_txt = 1897;
	public static final int i_eff_missionclear_cloth = 1898;
	public static final int i_eff_missionclear_rainbow = 1899;
	
	public static final int i_eff_missionclear_flower = 1900;
	/**
	 * There are four ids per name in the order txt, char, far, near: chung 1901 to 1904, hong 1905
	 * to 1908, cho 1909 to 1912. Each name's txt id is 1901 + 4 × index. The bbak chars (1913 to
	 * 1915), bubbles (1916, 1917) and i_eff_mission_char (1918) come after.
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
	public static final int i_eff_bubble_1 = 1916;
	public static final int i_eff_bubble_2 = 1917;
	public static final int i_eff_mission_char = 1918;
	
	/**
	 * 829 to 833 are consecutive. The hand images continue at 834, before the card-cube run at
	 * 839.
	 */
	public static final int i_gst_icon_gsb_gray = 829;
	public static final int i_gst_icon_gsb = 830;
	public static final int i_gst_num_gsb = 831;
	public static final int i_gst_num_score = 832;
	public static final int i_gst_score_frame = 833;

	/**
	 * 901 and 902 are consecutive, while 905 and 906 follow after a gap. That gap holds no field
	 * here.
	 */
	public static final int i_gst_quest_icon = 901;
	public static final int i_gst_item_popup = 902;
	public static final int i_gst_item_select = 905;
	public static final int i_gst_icon_replay = 906;

	/**
	 * 907, 908 and 911 sit around the red skill icons 909 and 910, so the i_gst_ and i_hskill_ ids
	 * interleave in this range.
	 */
	public static final int i_gst_itempack_boost = 907;
	public static final int i_gst_icon_package = 908;
	public static final int i_gst_result_popup_obj = 912;
	public static final int i_gst_num_user_mult = 911;
	public static final int i_gst_start_mission = 918;
	public static final int i_gst_btn_slot = 920;
	public static final int i_gst_start_popup_detect = 924;
	public static final int i_gst_btn_pic_off = 928;
	public static final int i_gst_start_popup_star = 929;
	public static final int i_gst_start_popup_2 = 930;

	/**
	 * i_hNN_body = 4298 + 2 × NN with the face one more, for NN 01 to 11. For example, i_h06_body
	 * = 4310. The run fills 4300 to 4321, directly before the i_eNN images.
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
	 * i_h_face_01 to 11 fill 4330 to 4340 in shuffled order: 02 is 4330 and 01 is 4332. It is the
	 * same shuffle as c_h_01 to c_h_11, so i_h_face_NN − 4330 always equals c_h_NN − 21450.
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
	 * Each combination set here has body, cloth, handover, ani_body and bosom01. The gwang4 and
	 * gwang5 sets also have hair, and chodan ends with an ani_handover. This gives runs of 5, 6,
	 * 6, 5, 5, 5 and 6 ids from 5541 to 5578, in the order gwang3, gwang4, gwang5, godory,
	 * chungdan, hongdan, chodan.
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
	 * The i_elena_ images run 3264 to 3301 and the i_elenago_ images 3302 to 3318, with the panty
	 * and bra at 3319 and 3320. elena starts right after i_linda_bra (3263). The acc and arm lines
	 * are declared before back, but their values come later.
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
	 * All nine faces are present, so i_elena_faceXY = 3281 + 3 × X + Y. For example, face12 = 3281
	 * + 3 + 2 = 3286.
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
	 * i_elenago_acc0 is declared first but takes 3318, after every other elenago id. back0 (3302)
	 * is the lowest value in the go set.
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
	 * The i_emily_ images run 3456 to 3497, the i_emilygo_ body and face ids 3498 to 3503, and the
	 * panty and bra 3504 and 3505. emily's back0 at 3456 follows i_isabelle_bra (3455).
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
	 * Seven faces, 00, 01, 02, 10, 11, 20, 21, packed into 3479 to 3485. face20 is 3484, not 3479
	 * + 6, so the nine-face formula does not hold.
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
	 * The emilygo set has only body0 to body2 (3498 to 3500) and face0 to face2 (3501 to 3503),
	 * with no back, front or acc ids.
	 */
	public static final int i_emilygo_body0 = 3498;
	public static final int i_emilygo_body1 = 3499;
	public static final int i_emilygo_body2 = 3500;
	public static final int i_emilygo_face0 = 3501;
	public static final int i_emilygo_face1 = 3502;
	public static final int i_emilygo_face2 = 3503;

	/**
	 * 5589 sits one past i_ilove_bg09 (5588). 5620 and 5621 follow i_bg00 (5619).
	 */
	public static final int i_face_gallery_1 = 5589;

	public static final int i_emot_balloon = 5620;

	public static final int i_emot_face = 5621;

	/**
	 * 892 and 897 to 900 are in the i_gst_ range. i_gst_num_mission (899) is declared after the
	 * success sign (900) but is one lower.
	 */
	public static final int i_gst_btn_exit = 892;
	public static final int i_gst_result_popup = 898;
	public static final int i_gst_sign_success = 900;
	
	public static final int i_gst_num_mission = 899;

	public static final int i_gst_num_mission_sm = 919;
	public static final int i_gst_start_popup = 897;

	/**
	 * Killer states keep the colour order broun, green, yellow, black after a plain id: suffer
	 * 2720 to 2724, stop 2725 to 2729. stop adds sign at 2730, and struck (2731 to 2735) adds
	 * grass at 2736.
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
	public static final int i_e_killer_suffer = 2720;
	/**
	 * Police colours run black, red, yellow, white, with grass added only to base (2687) and go
	 * (2693). Base is 2682, go 2688, suffer 2694, stop 2699 and struck 2704. Because base and go
	 * carry grass, suffer, stop and struck are each five ids.
	 */
	public static final int i_e_police_base_white = 2686;
	public static final int i_e_police_base_black = 2683;
	public static final int i_e_police_struck = 2704;
	/**
	 * Rich colours run black, red, white, yellow: base 2737 with grass 2742, go 2743 to 2747,
	 * suffer 2748 to 2752, stop 2753 to 2757, and struck 2758 to 2762 with grass 2763. The lines
	 * from here to the end of the list mix spy, police, rich and killer ids in no order.
	 */
	public static final int i_e_rich_base_grass = 2742;
	public static final int i_e_rich_base = 2737;
	public static final int i_e_rich_base_white = 2740;
	/**
	 * Spy colours run black, red, green, yellow, with a glass id on base (2605), stop (2621) and
	 * struck (2627). go (2606 to 2610) and suffer (2611 to 2615) have no glass. i_e_spy_base at
	 * 2600 also equals v_e_w1_shot1.
	 */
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
	public static final int i_e_killer_go_broun = 2716;
	public static final int i_e_police_go_white = 2692;
	public static final int i_e_rich_suffer_yellow = 2752;
	public static final int i_e_rich_go_yellow = 2747;
	public static final int i_e_police_struck_red = 2706;
	public static final int i_e_spy_stop_green = 2619;
	public static final int i_e_police_struck_yellow = 2707;
	public static final int i_e_spy_base_yellow = 2604;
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
	
	/**
	 * 1468 and 1423 belong to the 1400s UI run. 1423 also equals voc_hero_enter_room.
	 */
	public static final int i_main_bottom_trans = 1468;
	public static final int i_light_line_horz = 1423;



	/**
	 * 608, 609, 620 and 638 are hero UI ids in the 600s. 608 also equals detect_scene_03_3.
	 */
	public static final int i_hero_popup = 608;
	public static final int i_hero_info_popup = 638;
	public static final int i_hero_page_obj = 609;
	public static final int i_hero_page_icon_cho = 620;
	
	public static final int i_main_tab_story = 626;

	
	
	
	/**
	 * The two item popup ids (1206, 1207) sit in the 1200 icon run. The check ids (1430 to 1432)
	 * and the frame (1447) are in the 1400s.
	 */
	public static final int i_item_obj = 1207;	
	public static final int i_item_popup = 1206;
	public static final int i_item_check_circle = 1430;
	public static final int i_item_check_num = 1431;
	public static final int i_item_check_num_sm = 1432;
	public static final int i_item_rect_frame = 1447;
	
	public static final int i_hskill_inf_hong = 697;
	
	public static final int i_lamp_emergency = 807;
	
	
	
	 /**
	  * The hongdan text (1804) and plate (1807) follow the hong, chung, cho order described above.
	  * i_heart05 (1868) is numbered with the later 1860s effect images.
	  */
	 public static final int i_hongdan_text = 1804;
	 public static final int i_hongdan = 1807;
	 public static final int i_heart05 = 1868;
	 
	 /**
	  * The four circles, three flowers and four twigs take 1810 to 1820 in declaration order. The
	  * chungdan leaves continue at 1821.
	  */
	 public static final int i_hongdan_circle01 = 1810;
	 public static final int i_hongdan_circle02= 1811;
	 public static final int i_hongdan_circle03 = 1812;
	 public static final int i_hongdan_circle04 = 1813;
	 public static final int i_hongdan_flower01 = 1814;
	 public static final int i_hongdan_flower02= 1815;
	 public static final int i_hongdan_flower03 = 1816;
	 public static final int i_hongdan_twig01 = 1817;
	 public static final int i_hongdan_twig02= 1818;
	 public static final int i_hongdan_twig03 = 1819;
	 public static final int i_hongdan_twig04 = 1820;
	
	 
	 public static final int i_madal_cloth_largy = 1863;
	 

	/**
	 * 1200, 1201, 1205 and 1208 share the 1200 run with i_cursor_finger (1202), the item popups
	 * (1206, 1207) and the donate buttons (1209, 1210).
	 */
	public static final int i_icon_hero = 1200;	
	public static final int i_icon_complete = 1201;
	public static final int i_icon_free = 1208;
	public static final int i_icon_question_balloon = 1205;
	
	/**
	 * 1428, 1429 and 1456 are in the 1400s UI run. 637 sits among the hero UI ids next to
	 * i_hero_info_popup (638).
	 */
	public static final int i_icon_dia_mid = 1428;
	public static final int i_icon_dia_sm = 1429;
	public static final int i_icon_costume_wear = 637;
	public static final int i_icon_new = 1456;
	

	/**
	 * Three consecutive listbar ids, 1470 to 1472, just after i_main_bottom_trans (1468).
	 */
	public static final int i_listbar_game_select = 1470;
	public static final int i_listbar_hero_select = 1471;
	public static final int i_listbar_event_select = 1472;
	
	
	/**
	 * 643, 644, 648 and 650 are 600s UI ids. i_map_treasurebox2_lock (1614) sits inside the i_eff_
	 * run at 1600 to 1629.
	 */
	public static final int i_level_wood_frame = 650;
	public static final int i_hill_gostop = 648;
	public static final int i_lock_metal = 643;
	public static final int i_lock_icon_sm = 644;
	public static final int i_map_treasurebox2_lock = 1614;
	
	/**
	 * 1611 and 1612 also fall in the 1600s effect run and equal cnation_03_2b and cnation_04_1a,
	 * as well as voc_enemy_go9 and voc_enemy_go_p1.
	 */
	public static final int i_level_txt_lv = 1612;
	public static final int i_level_txt_levelup = 1611;
	
	 public static final int i_key_rock = 1416;
	public static final int i_hskill_icon_red_inf = 948;
	
	/**
	 * The red skill icons are scattered: base 909, num 910, num_largy 921, detect 922,
	 * largy_detect 923, star 931 and inf 948. No formula links them.
	 */
	public static final int i_hskill_icon_red_largy_detect = 923;
	public static final int i_hskill_icon_red_detect = 922;
	public static final int i_hskill_icon_red_num_largy = 921;
	public static final int i_hskill_icon_red = 909;
	public static final int i_hskill_icon_red_num = 910;
	public static final int i_hskill_icon_red_star = 931;

	
	/**
	 * i_hero_go_enemy to i_hero_face_cry take 2400 to 2412. These are the same thirteen values as
	 * v_e_m3_shot1 to v_e_m3_entrer2, matched one to one in declaration order.
	 */
	public static final int i_hero_go_enemy = 2400; 
	public static final int i_hero_go_woman = 2401; 
	public static final int i_hero_suffer_enemy = 2402; 
	public static final int i_hero_suffer_woman = 2403; 
	public static final int i_hero_stop_enemy = 2404; 
	public static final int i_hero_stop_woman = 2405; 
	public static final int i_hero_haughtiness = 2406; 
	public static final int i_hero_stand_body = 2407; 
	public static final int i_hero_face_normal = 2408; 
	public static final int i_hero_face_smile = 2409; 
	public static final int i_hero_face_happy = 2410; 
	public static final int i_hero_face_angry = 2411; 
	public static final int i_hero_face_cry = 2412; 
	
	
	 /**
	  * Five hand images, 834 to 838, between i_gst_score_frame (833) and i_card_cude_00 (839).
	  */
	 public static final int i_hand_normal_finger = 834;
	 public static final int i_hand_normal = 835;
	 public static final int i_hand_take = 836;
	 public static final int i_hand_hang = 837;
	 public static final int i_hand_hit = 838;
	 
	
	/**
	 * The i_linda_ images run 3200 to 3242, the i_lindago_ images 3243 to 3261, and the panty and
	 * bra 3262 and 3263. elena's first id (3264) follows directly.
	 */
	public static final int i_linda_body0 = 3204; 
	public static final int i_linda_body1 = 3205; 
	public static final int i_linda_body2 = 3206; 
	public static final int i_linda_panty = 3262; 
	public static final int i_linda_bra = 3263; 
	public static final int i_linda_dress0 = 3207; 
	public static final int i_linda_dress1 = 3208; 
	public static final int i_linda_dress2 = 3209; 
	public static final int i_linda_dress3 = 3210; 
	public static final int i_linda_dress4 = 3211; 
	public static final int i_linda_dress5 = 3212; 
	
	/**
	 * i_linda_backN = 3200 + N for N 0 to 3. back is the lowest part in value even though body and
	 * dress are declared first.
	 */
	public static final int i_linda_back0 = 3200; 
	public static final int i_linda_back1 = 3201; 
	public static final int i_linda_back2 = 3202; 
	public static final int i_linda_back3 = 3203; 

	/**
	 * i_lindago_backN = 3243 + N. Body, face and front continue in declaration order to front7 at
	 * 3260, and acc3 takes 3261.
	 */
	public static final int i_lindago_back0 = 3243; 
	public static final int i_lindago_back1 = 3244; 
	public static final int i_lindago_back2 = 3245; 
	public static final int i_lindago_back3 = 3246; 
	public static final int i_lindago_body0 = 3247; 
	public static final int i_lindago_body1 = 3248; 
	public static final int i_lindago_body2 = 3249; 
	public static final int i_lindago_face0 = 3250; 
	public static final int i_lindago_face1 = 3251; 
	public static final int i_lindago_face2 = 3252; 
	public static final int i_lindago_front0 = 3253; 
	public static final int i_lindago_front1 = 3254; 
	public static final int i_lindago_front2 = 3255; 
	public static final int i_lindago_front3 = 3256; 
	public static final int i_lindago_front4 = 3257; 
	public static final int i_lindago_front5 = 3258; 
	public static final int i_lindago_front6 = 3259; 
	public static final int i_lindago_front7 = 3260; 
	public static final int i_lindago_acc3 = 3261; 
	
	
	/**
	 * The three heads, 3219 to 3221, come after the sleeves (3216 to 3218) and arms (3213 to
	 * 3215), which are declared below them.
	 */
	public static final int i_linda_head0 = 3219; 
	public static final int i_linda_head1 = 3220; 
	public static final int i_linda_head2 = 3221; 

	/**
	 * The sleeve suffixes are 0, 2, 3 but the values are consecutive, 3216 to 3218. sleeve2 is
	 * 3217, not 3216 + 2.
	 */
	public static final int i_linda_sleeve0 = 3216; 
	public static final int i_linda_sleeve2 = 3217; 
	public static final int i_linda_sleeve3 = 3218; 
	
	public static final int i_linda_arm0 = 3213; 
	public static final int i_linda_arm1 = 3214; 
	public static final int i_linda_arm2 = 3215; 

	/**
	 * All nine faces are present, so i_linda_faceXY = 3222 + 3 × X + Y. For example, face21 = 3222
	 * + 6 + 1 = 3229.
	 */
	public static final int i_linda_face00 = 3222; 
	public static final int i_linda_face01 = 3223; 
	public static final int i_linda_face02 = 3224; 
	public static final int i_linda_face10 = 3225; 
	public static final int i_linda_face11 = 3226; 
	public static final int i_linda_face12 = 3227; 
	public static final int i_linda_face20 = 3228; 
	public static final int i_linda_face21 = 3229; 
	public static final int i_linda_face22 = 3230; 

	
	/**
	 * i_linda_frontN = 3231 + N, and the four acc ids follow at 3239 to 3242.
	 */
	public static final int i_linda_front0 = 3231; 
	public static final int i_linda_front1 = 3232; 
	public static final int i_linda_front2 = 3233; 
	public static final int i_linda_front3 = 3234; 
	public static final int i_linda_front4 = 3235; 
	public static final int i_linda_front5  = 3236; 
	public static final int i_linda_front6 = 3237; 
	public static final int i_linda_front7 = 3238; 
	public static final int i_linda_acc1 = 3239; 
	public static final int i_linda_acc2 = 3240; 
	public static final int i_linda_acc3 = 3241; 
	public static final int i_linda_acc4  = 3242; 

	
	/**
	 * The i_marilyn_ images run 3068 to 3107, the i_marilyngo_ images 3108 to 3126, and the panty
	 * and bra 3127 and 3128.
	 */
	public static final int i_marilyn_body0 = 3072; 
	public static final int i_marilyn_body1 = 3073; 
	public static final int i_marilyn_body2 = 3074; 
	public static final int i_marilyn_panty = 3127; 
	public static final int i_marilyn_bra = 3128; 
	public static final int i_marilyn_dress0 = 3075; 
	public static final int i_marilyn_dress1 = 3076; 
	public static final int i_marilyn_dress2 = 3077; 
	public static final int i_marilyn_dress3 = 3078; 
	public static final int i_marilyn_dress4 = 3079; 
	public static final int i_marilyn_dress5 = 3080; 
	
	/**
	 * The back suffixes are 0, 1, 4, 5 but the values are consecutive, 3068 to 3071. The go set
	 * uses the same suffixes at 3108 to 3111.
	 */
	public static final int i_marilyn_back0 = 3068; 
	public static final int i_marilyn_back1 = 3069; 
	public static final int i_marilyn_back4 = 3070; 
	public static final int i_marilyn_back5 = 3071; 
	
	/**
	 * The marilyngo ids run in declaration order from back0 (3108) to acc3 (3126).
	 * i_marilyngo_frontN = 3118 + N.
	 */
	public static final int i_marilyngo_back0 = 3108; 
	public static final int i_marilyngo_back1 = 3109; 
	public static final int i_marilyngo_back4 = 3110; 
	public static final int i_marilyngo_back5 = 3111; 
	public static final int i_marilyngo_body0 = 3112; 
	public static final int i_marilyngo_body1 = 3113; 
	public static final int i_marilyngo_body2 = 3114; 
	public static final int i_marilyngo_face0 = 3115; 
	public static final int i_marilyngo_face1 = 3116; 
	public static final int i_marilyngo_face2 = 3117; 
	public static final int i_marilyngo_front0 = 3118; 
	public static final int i_marilyngo_front1 = 3119; 
	public static final int i_marilyngo_front2 = 3120; 
	public static final int i_marilyngo_front3 = 3121; 
	public static final int i_marilyngo_front4 = 3122; 
	public static final int i_marilyngo_front5 = 3123; 
	public static final int i_marilyngo_front6 = 3124; 
	public static final int i_marilyngo_front7 = 3125; 
	public static final int i_marilyngo_acc3 = 3126; 
	
	
	public static final int i_marilyn_head0 = 3084; 
	public static final int i_marilyn_head1 = 3085; 
	public static final int i_marilyn_head2 = 3086; 

	public static final int i_marilyn_arm0 = 3081; 
	public static final int i_marilyn_arm1 = 3082; 
	public static final int i_marilyn_arm2 = 3083; 

	/**
	 * All nine faces are present, so i_marilyn_faceXY = 3087 + 3 × X + Y. For example, face11 =
	 * 3087 + 3 + 1 = 3091.
	 */
	public static final int i_marilyn_face00 = 3087; 
	public static final int i_marilyn_face01 = 3088; 
	public static final int i_marilyn_face02 = 3089; 
	public static final int i_marilyn_face10 = 3090; 
	public static final int i_marilyn_face11 = 3091; 
	public static final int i_marilyn_face12 = 3092; 
	public static final int i_marilyn_face20 = 3093; 
	public static final int i_marilyn_face21 = 3094; 
	public static final int i_marilyn_face22 = 3095; 

	
	public static final int i_marilyn_front0 = 3096; 
	public static final int i_marilyn_front1 = 3097; 
	public static final int i_marilyn_front2 = 3098; 
	public static final int i_marilyn_front3 = 3099; 
	public static final int i_marilyn_front4 = 3100; 
	public static final int i_marilyn_front5  = 3101; 
	public static final int i_marilyn_front6 = 3102; 
	public static final int i_marilyn_front7 = 3103; 
	public static final int i_marilyn_acc1 = 3104; 
	public static final int i_marilyn_acc2 = 3105; 
	public static final int i_marilyn_acc3 = 3106; 
	public static final int i_marilyn_acc4  = 3107; 

	
	
	
	/**
	 * The i_kimberly_ images run 3800 to 3842, the go set 3843 to 3867, and the panty and bra 3868
	 * and 3869. 3800 is also file_dayjc_incident_name. marisa's back0 follows at 3870.
	 */
	public static final int i_kimberly_body0 = 3806; 
	public static final int i_kimberly_body1 = 3807; 
	public static final int i_kimberly_body2 = 3808; 
	public static final int i_kimberly_panty = 3868; 
	public static final int i_kimberly_bra = 3869; 
	
	public static final int i_kimberly_dress0 = 3809; 
	public static final int i_kimberly_dress1 = 3810; 
	public static final int i_kimberly_dress2 = 3811; 
	public static final int i_kimberly_dress3 = 3812; 
	public static final int i_kimberly_dress4 = 3813; 
	public static final int i_kimberly_dress5 = 3814; 
	
	public static final int i_kimberly_back0 = 3800; 
	public static final int i_kimberly_back1 = 3801; 
	public static final int i_kimberly_back2 = 3802; 
	public static final int i_kimberly_back3 = 3803; 
	public static final int i_kimberly_back4 = 3804; 
	public static final int i_kimberly_back5 = 3805; 
	
	public static final int i_kimberlygo_back0 = 3843; 
	public static final int i_kimberlygo_back1 = 3844; 
	public static final int i_kimberlygo_back2 = 3845; 
	public static final int i_kimberlygo_back3 = 3846; 
	public static final int i_kimberlygo_back4 = 3847; 
	public static final int i_kimberlygo_back5 = 3848; 
	public static final int i_kimberlygo_body0 = 3849; 
	public static final int i_kimberlygo_body1 = 3850; 
	public static final int i_kimberlygo_body2 = 3851; 
	public static final int i_kimberlygo_face0 = 3852; 
	public static final int i_kimberlygo_face1 = 3853; 
	public static final int i_kimberlygo_face2 = 3854; 
	public static final int i_kimberlygo_front0 = 3855; 
	public static final int i_kimberlygo_front1 = 3856; 
	public static final int i_kimberlygo_front2 = 3857; 
	public static final int i_kimberlygo_front3 = 3858; 
	public static final int i_kimberlygo_front4 = 3859; 
	public static final int i_kimberlygo_front5 = 3860; 
	public static final int i_kimberlygo_front6 = 3861; 
	public static final int i_kimberlygo_front7 = 3862; 
	public static final int i_kimberlygo_toparm0 = 3863; 
	public static final int i_kimberlygo_toparm1 = 3864; 
	public static final int i_kimberlygo_toparm2 = 3865; 
	public static final int i_kimberlygo_acc2 = 3866; 
	public static final int i_kimberlygo_acc3 = 3867; 
	
	
	public static final int i_kimberly_head0 = 3823; 
	public static final int i_kimberly_head1 = 3824; 
	public static final int i_kimberly_head2 = 3825; 

	public static final int i_kimberly_sleeve2 = 3821; 
	public static final int i_kimberly_sleeve3 = 3822; 
	
	/**
	 * Six arm ids, arm00 to arm12, packed as i_kimberly_armXY = 3815 + 3 × X + Y for X 0 or 1. For
	 * example, arm11 = 3815 + 3 + 1 = 3819.
	 */
	public static final int i_kimberly_arm00 = 3815; 
	public static final int i_kimberly_arm01 = 3816; 
	public static final int i_kimberly_arm02 = 3817; 
	public static final int i_kimberly_arm10 = 3818; 
	public static final int i_kimberly_arm11 = 3819; 
	public static final int i_kimberly_arm12 = 3820; 

	/**
	 * Five faces, 00, 01, 02, 10, 20, packed into 3826 to 3830. face20 is 3830, not 3826 + 6.
	 */
	public static final int i_kimberly_face00 = 3826; 
	public static final int i_kimberly_face01 = 3827; 
	public static final int i_kimberly_face02 = 3828; 
	public static final int i_kimberly_face10 = 3829; 
	public static final int i_kimberly_face20 = 3830; 

	
	public static final int i_kimberly_front0 = 3831; 
	public static final int i_kimberly_front1 = 3832; 
	public static final int i_kimberly_front2 = 3833; 
	public static final int i_kimberly_front3 = 3834; 
	public static final int i_kimberly_front4 = 3835; 
	public static final int i_kimberly_front5  = 3836; 
	public static final int i_kimberly_front6 = 3837; 
	public static final int i_kimberly_front7 = 3838; 
	public static final int i_kimberly_acc1 = 3839; 
	public static final int i_kimberly_acc2 = 3840; 
	public static final int i_kimberly_acc3 = 3841; 
	public static final int i_kimberly_acc4  = 3842; 

	
	
	/**
	 * Only some marisa parts are declared here: back 3870 and 3871, body 3872 to 3874, arm 3881 to
	 * 3883 and acc 3906 to 3909. The values between them are taken by no field in this class.
	 */
	public static final int i_marisa_body0 = 3872; 
	public static final int i_marisa_body1 = 3873; 
	public static final int i_marisa_body2 = 3874; 
	
	public static final int i_marisa_back0 = 3870; 
	public static final int i_marisa_back1 = 3871; 

	public static final int i_marisa_arm0 = 3881; 
	public static final int i_marisa_arm1 = 3882; 
	public static final int i_marisa_arm2 = 3883; 
	
	public static final int i_marisa_acc1 = 3906; 
	public static final int i_marisa_acc2 = 3907; 
	public static final int i_marisa_acc3 = 3908; 
	public static final int i_marisa_acc4 = 3909; 
	
	/**
	 * The i_isabelle_ images run 3400 to 3435, the go set 3436 to 3453, and the panty and bra 3454
	 * and 3455. emily's back0 (3456) continues the numbering.
	 */
	public static final int i_isabelle_body0 = 3404; 
	public static final int i_isabelle_body1 = 3405; 
	public static final int i_isabelle_body2 = 3406; 
	
	public static final int i_isabelle_back0 = 3400; 
	public static final int i_isabelle_back1 = 3401; 
	public static final int i_isabelle_back2 = 3402; 
	public static final int i_isabelle_back3 = 3403; 
	
	public static final int i_isabelle_head0 = 3413; 
	public static final int i_isabelle_head1 = 3414; 
	public static final int i_isabelle_head2 = 3415; 

	
	public static final int i_isabelle_panty = 3454; 
	public static final int i_isabelle_bra = 3455; 
	
	public static final int i_isabelle_dress0 = 3407; 
	public static final int i_isabelle_dress1 = 3408; 
	public static final int i_isabelle_dress2 = 3409; 
	public static final int i_isabelle_dress3 = 3410; 
	public static final int i_isabelle_dress4 = 3411; 
	public static final int i_isabelle_dress5 = 3412; 
	
	
	/**
	 * Seven faces, 00, 01, 02, 10, 12, 20, 22, packed into 3416 to 3422. face22 is 3422, not 3416
	 * + 8.
	 */
	public static final int i_isabelle_face00 = 3416; 
	public static final int i_isabelle_face01 = 3417; 
	public static final int i_isabelle_face02 = 3418; 
	public static final int i_isabelle_face10 = 3419; 
	public static final int i_isabelle_face12 = 3420; 
	public static final int i_isabelle_face20 = 3421; 
	public static final int i_isabelle_face22 = 3422; 

	
	public static final int i_isabelle_front0 = 3423; 
	public static final int i_isabelle_front1 = 3424; 
	public static final int i_isabelle_front2 = 3425; 
	public static final int i_isabelle_front3 = 3426; 
	public static final int i_isabelle_front4 = 3427; 
	public static final int i_isabelle_front5 = 3428; 
	public static final int i_isabelle_front6 = 3429; 
	public static final int i_isabelle_front7 = 3430; 
	/**
	 * isabelle is the only set here with an acc0. That makes five acc ids, 3431 to 3435, so the go
	 * run starts at 3436.
	 */
	public static final int i_isabelle_acc0 = 3431; 
	public static final int i_isabelle_acc1 = 3432; 
	public static final int i_isabelle_acc2 = 3433; 
	public static final int i_isabelle_acc3 = 3434; 
	public static final int i_isabelle_acc4 = 3435; 

	public static final int i_isabellego_back0 = 3436; 
	public static final int i_isabellego_back1 = 3437; 
	public static final int i_isabellego_back2 = 3438; 
	public static final int i_isabellego_back3 = 3439; 
	public static final int i_isabellego_body0 = 3440; 
	public static final int i_isabellego_body1 = 3441; 
	public static final int i_isabellego_body2 = 3442; 
	public static final int i_isabellego_face0 = 3443; 
	public static final int i_isabellego_face1 = 3444; 
	public static final int i_isabellego_face2 = 3445; 
	public static final int i_isabellego_front0 = 3446; 
	public static final int i_isabellego_front1 = 3447; 
	public static final int i_isabellego_front2 = 3448; 
	public static final int i_isabellego_front3 = 3449; 
	public static final int i_isabellego_front4 = 3450; 
	public static final int i_isabellego_front5 = 3451; 
	public static final int i_isabellego_front6 = 3452; 
	public static final int i_isabellego_front7 = 3453; 

	
	/**
	 * For N 1 to 6, i_m0N has six ids (face01 to face03, body, hair, head) starting at 5473 + 6 ×
	 * (N − 1). For example, i_m05_head = 5473 + 24 + 5 = 5502. i_m06 adds a glass at 5509, and
	 * i_m07 and i_m08 have only faces and body (5510 to 5517).
	 */
	public static final int i_m01_face01 = 5473; 
	public static final int i_m01_face02 = 5474; 
	public static final int i_m01_face03 = 5475; 
	public static final int i_m01_body = 5476; 
	public static final int i_m01_hair = 5477; 
	public static final int i_m01_head = 5478; 
	public static final int i_m02_face01 = 5479; 
	public static final int i_m02_face02 = 5480; 
	public static final int i_m02_face03 = 5481; 
	public static final int i_m02_body = 5482; 
	public static final int i_m02_hair = 5483; 
	public static final int i_m02_head = 5484; 
	public static final int i_m03_face01 = 5485; 
	public static final int i_m03_face02 = 5486; 
	public static final int i_m03_face03 = 5487; 
	public static final int i_m03_body = 5488; 
	public static final int i_m03_hair = 5489; 
	public static final int i_m03_head = 5490; 
	public static final int i_m04_face01 = 5491; 
	public static final int i_m04_face02 = 5492; 
	public static final int i_m04_face03 = 5493; 
	public static final int i_m04_body = 5494; 
	public static final int i_m04_hair = 5495; 
	public static final int i_m04_head = 5496; 
	public static final int i_m05_face01 = 5497; 
	public static final int i_m05_face02 = 5498; 
	public static final int i_m05_face03 = 5499; 
	public static final int i_m05_body = 5500; 
	public static final int i_m05_hair = 5501; 
	public static final int i_m05_head = 5502; 
	public static final int i_m06_face01 = 5503; 
	public static final int i_m06_face02 = 5504; 
	public static final int i_m06_face03 = 5505; 
	public static final int i_m06_body = 5506; 
	public static final int i_m06_hair = 5507; 
	public static final int i_m06_head = 5508; 
	public static final int i_m06_glass = 5509; 
	public static final int i_m07_face01 = 5510; 
	public static final int i_m07_face02 = 5511; 
	public static final int i_m07_face03 = 5512; 
	public static final int i_m07_body = 5513; 
	public static final int i_m08_face01 = 5514; 
	public static final int i_m08_face02 = 5515; 
	public static final int i_m08_face03 = 5516; 
	public static final int i_m08_body = 5517; 
	
	
	
	/**
	 * outcloth (5519) is declared before body (5518). The rest of i_ilove_h01 runs head 5520,
	 * hair_b, hair_f and face01 to face10 up to 5532.
	 */
	public static final int i_ilove_h01_outcloth = 5519; 
	public static final int i_ilove_h01_body = 5518;
	public static final int i_ilove_h01_head = 5520; 
	public static final int i_ilove_h01_hair_b = 5521;
	public static final int i_ilove_h01_hair_f = 5522;
	public static final int i_ilove_h01_face01 = 5523; 
	public static final int i_ilove_h01_face02 = 5524; 
	public static final int i_ilove_h01_face03 = 5525; 
	public static final int i_ilove_h01_face04 = 5526; 
	public static final int i_ilove_h01_face05 = 5527; 
	public static final int i_ilove_h01_face06 = 5528; 
	public static final int i_ilove_h01_face07 = 5529; 
	public static final int i_ilove_h01_face08 = 5530;
	public static final int i_ilove_h01_face09 = 5531;
	public static final int i_ilove_h01_face10 = 5532; 
	
	/**
	 * Eight consecutive h02 ids, 5533 to 5540, in declaration order. The combination images start
	 * at 5541.
	 */
	public static final int i_ilove_h02_body = 5533; 
	public static final int i_ilove_h02_panty = 5534; 
	public static final int i_ilove_h02_bra = 5535; 
	public static final int i_ilove_h02_cloth01 = 5536; 
	public static final int i_ilove_h02_cloth02 = 5537; 
	public static final int i_ilove_h02_face01 = 5538; 
	public static final int i_ilove_h02_hand_over = 5539; 
	public static final int i_ilove_h02_hair_over = 5540; 
	
	/**
	 * i_ilove_bgNN = 5579 + NN for NN 00 to 09, filling 5579 to 5588.
	 */
	public static final int i_ilove_bg00 = 5579; 
	public static final int i_ilove_bg01 = 5580; 
	public static final int i_ilove_bg02 = 5581;
	public static final int i_ilove_bg03 = 5582; 
	public static final int i_ilove_bg04 = 5583; 
	public static final int i_ilove_bg05 = 5584; 
	public static final int i_ilove_bg06 = 5585;
	public static final int i_ilove_bg07 = 5586; 
	public static final int i_ilove_bg08 = 5587; 
	public static final int i_ilove_bg09 = 5588;
	
	
	
	
	
	/**
	 * The only id in the 5800 run besides i_adult_icon (5801), which is declared much earlier.
	 */
	public static final int i_logo_company = 5800;

	
	
	
	
	/**
	 * The ilove UI ids fill 681 to 687. The declaration order (683, 685, 681, 682, 684, 686, 687)
	 * differs from the value order.
	 */
	public static final int i_ilove_icon_strip_dress = 683;
	public static final int i_ilove_chalk_books = 685;
	public static final int i_ilove_btn_start = 681;
	public static final int i_ilove_btn_start_gallery = 682;
	public static final int i_ilove_main_tab_1 = 684;
	public static final int i_ilove_ui_cloth_wear = 686;
	
	public static final int i_ilove_icon_godory = 687;
    
    //==============================================================================
    //
    // img_eff_
    //
    //==============================================================================
    public static final int img_eff_explosion_001_01        = 1621;
    /**
     * Together with the explosion id just above, the eight img_eff_ ids fill 1621 to 1628. They
     * interleave with the i_eff_ names, sitting between i_eff_target_002_01 (1620) and
     * i_eff_fire_pillar (1629). Explosion suffixes 001, 002, 003, 005, 007 still map to
     * consecutive values.
     */
    public static final int img_eff_explosion_002_01        = 1622;
    public static final int img_eff_explosion_003_01        = 1623;
    public static final int img_eff_explosion_005_01        = 1624;
    public static final int img_eff_explosion_007_01        = 1625;
    public static final int img_eff_hit_001_01              = 1626;
    public static final int img_eff_hit_002_01              = 1627;
    public static final int img_eff_hit_003_01              = 1628;
    
    //==============================================================================
    //
    // sounds
    //
    //==============================================================================
    public static final int snd_btn_move                    = 0;
    /**
     * The snd_ ids here and in the second snd_ block further down are declared out of value order:
     * snd_attack_enemy (22) comes before snd_game_popup (12). Together with bgm_, they take each
     * value from 0 to 55 once, so a new sound id that avoids them all would have to be 56 or more.
     */
    public static final int snd_btn_select                  = 1;
    public static final int snd_btn_out                     = 2;
    public static final int snd_attack_enemy                = 22;
    public static final int snd_game_popup                  = 12; 
    public static final int snd_card_select                 = 6;
    public static final int snd_card_up                     = 7;
    public static final int snd_card_strike                 = 8;
    public static final int snd_card_strike_2               = 9;
    public static final int snd_card_duck                   = 10;
    public static final int snd_card_take                   = 11;
    public static final int snd_eff_allthree                = 13;
    public static final int snd_eff_shake                   = 14;
    public static final int snd_eff_bomb                    = 15;
    public static final int snd_eff_kiss                    = 16;
    public static final int snd_eff_equalhit                = 17;
    public static final int snd_eff_first_score             = 20;
    public static final int snd_eff_emergency               = 21;    
    public static final int snd_btn_select2                 = 35;
    public static final int snd_eff_big_heading             = 28;
    public static final int snd_eff_heading                 = 27;
    public static final int snd_eff_push                    = 29;
    public static final int snd_eff_vs                      = 30;
    public static final int snd_big_sting                   = 33;
    public static final int snd_bottle_opener               = 34;
    public static final int snd_bugle_charge                = 36;
    public static final int snd_congratutation              = 37;
    public static final int snd_eff_bless_down              = 38;
    public static final int snd_eff_bless_up                = 39;
    public static final int snd_eff_box_brake               = 40;
    public static final int snd_eff_cleanup                 = 41;
    public static final int snd_eff_coin_crash              = 42;
    public static final int snd_eff_steal_brake             = 43;
    public static final int snd_eff_stone_brake             = 44;
    
    //==============================================================================
    //
    // linda animations
    //
    //==============================================================================
    public static final int linda_0        = 20801;
    /**
     * Together with linda_0 above, linda holds slot 1 of the 12-wide animation stride, so linda_k
     * = 20801 + 12 × k. For example, linda_4 = 20801 + 48 = 20849.
     */
    public static final int linda_1        = 20813;
    public static final int linda_2        = 20825;
    public static final int linda_3        = 20837;
    public static final int linda_4        = 20849;
    public static final int linda_5        = 20861;
    public static final int linda_6        = 20873;
    public static final int linda_7        = 20885;
    
    //==============================================================================
    //
    // kimberly animations
    //
    //==============================================================================
    public static final int kimberly_0        = 20803;
    /**
     * kimberly holds slot 3, so kimberly_k = 20803 + 12 × k. For example, kimberly_6 = 20803 + 72
     * = 20875.
     */
    public static final int kimberly_1        = 20815;
    public static final int kimberly_2        = 20827;
    public static final int kimberly_3        = 20839;
    public static final int kimberly_4        = 20851;
    public static final int kimberly_5        = 20863;
    public static final int kimberly_6        = 20875;
    public static final int kimberly_7        = 20887;
    
    //==============================================================================
    //
    // isabelle animations
    //
    //==============================================================================
    public static final int isabelle_0        = 20805;
    /**
     * isabelle holds slot 5, so isabelle_k = 20805 + 12 × k. For example, isabelle_7 = 20805 + 84
     * = 20889.
     */
    public static final int isabelle_1        = 20817;
    public static final int isabelle_2        = 20829;
    public static final int isabelle_3        = 20841;
    public static final int isabelle_4        = 20853;
    public static final int isabelle_5        = 20865;
    public static final int isabelle_6        = 20877;
    public static final int isabelle_7        = 20889;
    
    //==============================================================================
    //
    // marilyn animations
    //
    //==============================================================================
    public static final int marilyn_0        = 20807;
    /**
     * marilyn holds slot 7, so marilyn_k = 20807 + 12 × k. For example, marilyn_3 = 20807 + 36 =
     * 20843.
     */
    public static final int marilyn_1        = 20819;
    public static final int marilyn_2        = 20831;
    public static final int marilyn_3        = 20843;
    public static final int marilyn_4        = 20855;
    public static final int marilyn_5        = 20867;
    public static final int marilyn_6        = 20879;
    public static final int marilyn_7        = 20891;
    
    //==============================================================================
    //
    // marisa animations
    //
    //==============================================================================
    public static final int marisa_0        = 20811;
    /**
     * marisa holds slot 11, the last in the stride, so marisa_k = 20811 + 12 × k. marisa_7 = 20895
     * is the highest value of the 20800 animation run.
     */
    public static final int marisa_1        = 20823;
    public static final int marisa_2        = 20835;
    public static final int marisa_3        = 20847;
    public static final int marisa_4        = 20859;
    public static final int marisa_5        = 20871;
    public static final int marisa_6        = 20883;
    public static final int marisa_7        = 20895;
    
    //==============================================================================
    //
    // judo images
    //
    //==============================================================================
    public static final int judo_pose0_base0                = 4923;
    /**
     * Judo poses have nine ids (base0, base1, face0 to face2, hair0 to hair3), so judo_poseP
     * starts at 4923 + 9 × P. For example, judo_pose2_face1 = 4923 + 18 + 3 = 4944. The boss poses
     * 4919 to 4922, declared after, directly follow boxing's glove ids.
     */
    public static final int judo_pose0_base1                = 4924;
    public static final int judo_pose0_face0                = 4925;
    public static final int judo_pose0_face1                = 4926;
    public static final int judo_pose0_face2                = 4927;
    public static final int judo_pose0_hair0                = 4928;
    public static final int judo_pose0_hair1                = 4929;
    public static final int judo_pose0_hair2                = 4930;
    public static final int judo_pose0_hair3                = 4931;
    public static final int judo_pose1_base0                = 4932;
    public static final int judo_pose1_base1                = 4933;
    public static final int judo_pose1_face0                = 4934;
    public static final int judo_pose1_face1                = 4935;
    public static final int judo_pose1_face2                = 4936;
    public static final int judo_pose1_hair0                = 4937;
    public static final int judo_pose1_hair1                = 4938;
    public static final int judo_pose1_hair2                = 4939;
    public static final int judo_pose1_hair3                = 4940;
    public static final int judo_pose2_base0                = 4941;
    public static final int judo_pose2_base1                = 4942;
    public static final int judo_pose2_face0                = 4943;
    public static final int judo_pose2_face1                = 4944;
    public static final int judo_pose2_face2                = 4945;
    public static final int judo_pose2_hair0                = 4946;
    public static final int judo_pose2_hair1                = 4947;
    public static final int judo_pose2_hair2                = 4948;
    public static final int judo_pose2_hair3                = 4949;
    public static final int judo_pose3_base0                = 4950;
    public static final int judo_pose3_base1                = 4951;
    public static final int judo_pose3_face0                = 4952;
    public static final int judo_pose3_face1                = 4953;
    public static final int judo_pose3_face2                = 4954;
    public static final int judo_pose3_hair0                = 4955;
    public static final int judo_pose3_hair1                = 4956;
    public static final int judo_pose3_hair2                = 4957;
    public static final int judo_pose3_hair3                = 4958;
    public static final int judo_boss_pose0                 = 4919;
    public static final int judo_boss_pose1                 = 4920;
    public static final int judo_boss_pose2                 = 4921;
    public static final int judo_boss_pose3                 = 4922;
    
    //==============================================================================
    //
    // shoot images
    //
    //==============================================================================
    public static final int shoot_pose0_base0  = 5234;
    /**
     * Shooting poses have nine ids (base0, base1, face0 to face2, hair0 to hair3) starting at 5234
     * + 9 × P. shoot_pose1_gun is declared among pose1's lines but valued 5270, after
     * shoot_pose3_hair3 (5269). fencing_boss_pose0 follows at 5271.
     */
    public static final int shoot_pose0_base1  = 5235;
    public static final int shoot_pose0_face0  = 5236;
    public static final int shoot_pose0_face1  = 5237;
    public static final int shoot_pose0_face2  = 5238;
    public static final int shoot_pose0_hair0  = 5239;
    public static final int shoot_pose0_hair1  = 5240;
    public static final int shoot_pose0_hair2  = 5241;
    public static final int shoot_pose0_hair3  = 5242;
    public static final int shoot_pose1_base0  = 5243;
    public static final int shoot_pose1_base1  = 5244;
    public static final int shoot_pose1_face0  = 5245;
    public static final int shoot_pose1_face1  = 5246;
    public static final int shoot_pose1_face2  = 5247;
    public static final int shoot_pose1_gun    = 5270;
    public static final int shoot_pose1_hair0  = 5248;
    public static final int shoot_pose1_hair1  = 5249;
    public static final int shoot_pose1_hair2  = 5250;
    public static final int shoot_pose1_hair3  = 5251;
    public static final int shoot_pose2_base0  = 5252;
    public static final int shoot_pose2_base1  = 5253;
    public static final int shoot_pose2_face0  = 5254;
    public static final int shoot_pose2_face1  = 5255;
    public static final int shoot_pose2_face2  = 5256;
    public static final int shoot_pose2_hair0  = 5257;
    public static final int shoot_pose2_hair1  = 5258;
    public static final int shoot_pose2_hair2  = 5259;
    public static final int shoot_pose2_hair3  = 5260;
    public static final int shoot_pose3_base0  = 5261;
    public static final int shoot_pose3_base1  = 5262;
    public static final int shoot_pose3_face0  = 5263;
    public static final int shoot_pose3_face1  = 5264;
    public static final int shoot_pose3_face2  = 5265;
    public static final int shoot_pose3_hair0  = 5266;
    public static final int shoot_pose3_hair1  = 5267;
    public static final int shoot_pose3_hair2  = 5268;
    public static final int shoot_pose3_hair3  = 5269;
    public static final int shoot_boss_pose0   = 5230;
    public static final int shoot_boss_pose1   = 5231;
    public static final int shoot_boss_pose2   = 5232;
    public static final int shoot_boss_pose3   = 5233;
    
    //==============================================================================
    //
    // mangolf images
    //
    //==============================================================================
    public static final int mangolf_pose0  = 5315;
    /**
     * One id per pose, 5315 to 5318. 5311 to 5314, between fencing's last id (5310) and this run,
     * are taken by no field here.
     */
    public static final int mangolf_pose1  = 5316;
    public static final int mangolf_pose2  = 5317;
    public static final int mangolf_pose3  = 5318;
    
    //==============================================================================
    //
    // patricia
    //
    //==============================================================================
    public static final int patricia_panty = 2925;
    /**
     * patricia_panty and patricia_bra take 2925 and 2926, right after i_ayounggo_front7 (2924).
     * They are the only patricia ids in the class.
     */
    public static final int patricia_bra   = 2926;
    
    //==============================================================================
    //
    // yohjin
    //
    //==============================================================================
    public static final int i_yohjin_face00             = 2821;
    /**
     * Seven faces, 00, 01, 02, 10, 12, 20, 22, packed into 2821 to 2827. The faces come after
     * back, body, dress, arm and head in value order.
     */
    public static final int i_yohjin_face01             = 2822;
    public static final int i_yohjin_face02             = 2823;
    public static final int i_yohjin_face10             = 2824;
    public static final int i_yohjin_face12             = 2825;
    public static final int i_yohjin_face20             = 2826;
    public static final int i_yohjin_face22             = 2827;    
    public static final int i_yohjin_front0             = 2828;
    public static final int i_yohjin_front1             = 2829;
    public static final int i_yohjin_front2             = 2830;
    public static final int i_yohjin_front3             = 2831;
    public static final int i_yohjin_front4             = 2832;
    public static final int i_yohjin_front5             = 2833;
    public static final int i_yohjin_front6             = 2834;
    public static final int i_yohjin_front7             = 2835;    
    /**
     * The back ids are declared from back7 down to back2, but i_yohjin_backN = 2798 + N. So back2
     * is 2800, the lowest yohjin id, which is also v_e_w2_shot1.
     */
    public static final int i_yohjin_back7              = 2805;
    public static final int i_yohjin_back6              = 2804;
    public static final int i_yohjin_back5              = 2803;
    public static final int i_yohjin_back4              = 2802;
    public static final int i_yohjin_back3              = 2801;
    public static final int i_yohjin_back2              = 2800;    
    public static final int i_yohjin_body0              = 2806;
    public static final int i_yohjin_body1              = 2807;
    public static final int i_yohjin_body2              = 2808;    
    public static final int i_yohjin_dress0             = 2809;
    public static final int i_yohjin_dress1             = 2810;
    public static final int i_yohjin_dress2             = 2811;
    public static final int i_yohjin_dress3             = 2812;
    public static final int i_yohjin_dress4             = 2813;
    public static final int i_yohjin_dress5             = 2814;
    public static final int i_yohjin_arm0               = 2815;
    public static final int i_yohjin_arm1               = 2816;
    public static final int i_yohjin_arm2               = 2817;    
    public static final int i_yohjin_head0              = 2818;
    public static final int i_yohjin_head1              = 2819;
    public static final int i_yohjin_head2              = 2820;
    public static final int i_yohjin_acc1               = 2836;
    public static final int i_yohjin_acc2               = 2837;
    public static final int i_yohjin_acc3               = 2838;
    public static final int i_yohjin_acc4               = 2839;  
    public static final int i_yohjin_bra                = 2862;
    public static final int i_yohjin_panty              = 2861;
    
    //==============================================================================
    //
    // yohjingo
    //
    //==============================================================================
    public static final int i_yohjingo_acc1               = 2860;
    /**
     * The go set mirrors the base layout: i_yohjingo_backN = 2838 + N, body 2846 to 2848, faces
     * 2849 to 2851, fronts 2852 to 2859. acc1 is declared first but takes 2860, the last go id.
     */
    public static final int i_yohjingo_front0             = 2852;
    public static final int i_yohjingo_front1             = 2853;
    public static final int i_yohjingo_front2             = 2854;
    public static final int i_yohjingo_front3             = 2855;
    public static final int i_yohjingo_front4             = 2856;
    public static final int i_yohjingo_front5             = 2857;
    public static final int i_yohjingo_front6             = 2858;
    public static final int i_yohjingo_front7             = 2859;
    public static final int i_yohjingo_back7              = 2845;
    public static final int i_yohjingo_back6              = 2844;
    public static final int i_yohjingo_back5              = 2843;
    public static final int i_yohjingo_back4              = 2842;
    public static final int i_yohjingo_back3              = 2841;
    public static final int i_yohjingo_back2              = 2840;    
    public static final int i_yohjingo_body0              = 2846;
    public static final int i_yohjingo_body1              = 2847;
    public static final int i_yohjingo_body2              = 2848;    
    public static final int i_yohjingo_face0              = 2849;
    public static final int i_yohjingo_face1              = 2850;
    public static final int i_yohjingo_face2              = 2851;
    
    //==============================================================================
    //
    // yuria
    //
    //==============================================================================
    public static final int i_yuria_face0               = 4006;
    /**
     * Together with face0 above, the base yuria images are not in declaration order. body0 to
     * body2 are 4000 to 4002, head 4003, back 4004, front 4005 and face0 to face4 4006 to 4010.
     * face5 is 4022, placed between i_ada_face4 (4021) and i_ada_face5 (4023).
     */
    public static final int i_yuria_face1               = 4007;
    public static final int i_yuria_face2               = 4008;
    public static final int i_yuria_face3               = 4009;
    public static final int i_yuria_face4               = 4010;
    public static final int i_yuria_face5               = 4022;
    public static final int i_yuria_front               = 4005;
    public static final int i_yuria_back                = 4004;
    public static final int i_yuria_head                = 4003;
    public static final int i_yuria_body0               = 4000;
    public static final int i_yuria_body1               = 4001;
    public static final int i_yuria_body2               = 4002;
    
    /**
     * stop1 takes 4130, the highest yuria image id, one past i_yuria_go5_hair_1 (4129).
     */
    public static final int i_yuria_stop1               = 4130;
    
    /**
     * go1 and go2 are single ids (4115, 4116). go3 uses four (4117 to 4120), go4 four (4121 to
     * 4124) and go5 five (4125 to 4129).
     */
    public static final int i_yuria_go1                 = 4115;
    public static final int i_yuria_go2                 = 4116;
    public static final int i_yuria_go3_pre             = 4117;
    public static final int i_yuria_go3_head            = 4118;
    public static final int i_yuria_go3_up              = 4119;
    public static final int i_yuria_go3_body_1          = 4120;
    public static final int i_yuria_go4_pre             = 4121;
    public static final int i_yuria_go4_up              = 4122;
    public static final int i_yuria_go4_down            = 4123;
    public static final int i_yuria_go4_body_1          = 4124;
    public static final int i_yuria_go5_pre             = 4125;
    public static final int i_yuria_go5_up              = 4126;
    public static final int i_yuria_go5_down            = 4127;
    public static final int i_yuria_go5_body_1          = 4128;
    public static final int i_yuria_go5_hair_1          = 4129;
    
    /**
     * Seven gwang4 ids, 4101 to 4107, in declaration order. They follow godory's last id (4100).
     */
    public static final int i_yuria_gwang4_pre          = 4101;
    public static final int i_yuria_gwang4_up           = 4102;
    public static final int i_yuria_gwang4_left         = 4103;
    public static final int i_yuria_gwang4_down         = 4104;
    public static final int i_yuria_gwang4_right        = 4105;
    public static final int i_yuria_gwang4_body_1       = 4106;
    public static final int i_yuria_gwang4_hand         = 4107;
    
    /**
     * Seven gwang5 ids, 4108 to 4114, in declaration order. go1 continues at 4115.
     */
    public static final int i_yuria_gwang5_pre          = 4108;
    public static final int i_yuria_gwang5_up           = 4109;
    public static final int i_yuria_gwang5_down         = 4110;
    public static final int i_yuria_gwang5_body_1       = 4111;
    public static final int i_yuria_gwang5_face         = 4112;
    public static final int i_yuria_gwang5_hair_up      = 4113;
    public static final int i_yuria_gwang5_hair_1       = 4114;
    
    
    /**
     * Eight godory ids, 4093 to 4100, in declaration order. They start right after
     * i_yuria_chodan_body_1 (4092).
     */
    public static final int i_yuria_godory_pre          = 4093;
    public static final int i_yuria_godory_head         = 4094;
    public static final int i_yuria_godory_hair_1       = 4095;
    public static final int i_yuria_godory_body_up      = 4096;
    public static final int i_yuria_godory_body_1       = 4097;
    public static final int i_yuria_godory_skirt_1      = 4098;
    public static final int i_yuria_godory_body_down    = 4099;
    public static final int i_yuria_godory_leg          = 4100;
    
    /**
     * Five hongdan ids, 4084 to 4088, in declaration order. They follow the chungdan water image
     * (4083).
     */
    public static final int i_yuria_hongdan_pre         = 4084;
    public static final int i_yuria_hongdan_head        = 4085;
    public static final int i_yuria_hongdan_heap        = 4086;
    public static final int i_yuria_hongdan_body1       = 4087;
    public static final int i_yuria_hongdan_skirt_1     = 4088;    
    
    /**
     * Five chungdan ids run 4079 to 4083. The two hair ids declared after them take 4077 and 4078,
     * directly after i_aida_godory_wing_1_flip (4076), so they open the yuria scene run.
     */
    public static final int i_yuria_chungdan_pre        = 4079;
    public static final int i_yuria_chungdan_head       = 4080;
    public static final int i_yuria_chungdan_leg        = 4081;
    public static final int i_yuria_chungdan_body_1     = 4082;
    public static final int i_yuria_chungdan_water_1    = 4083;
    public static final int i_yuria_hair_normal_1       = 4077;
    public static final int i_yuria_hair_chungdan_1     = 4078;
    
    /**
     * Four chodan ids, 4089 to 4092. They come after hongdan in value order although they are
     * declared last.
     */
    public static final int i_yuria_chodan_pre          = 4089;
    public static final int i_yuria_chodan_head         = 4090;
    public static final int i_yuria_chodan_leg          = 4091;
    public static final int i_yuria_chodan_body_1       = 4092;
    
    //==============================================================================
    //
    // world characters and ui
    //
    //==============================================================================
    
    public static final int i_wood_common_listbar        = 1442;
    /**
     * 1442, 1443 and 1452 are wood UI ids in the 1400s. i_works_gage (1444) sits between the
     * listbar and the popup-small ids.
     */
    public static final int i_wood_common_popup          = 1443;
    public static final int i_wood_common_popup_sm       = 1452;
    
    public static final int i_works_gage                 = 1444;
    
    /**
     * 633 is a single 600s UI id with no neighbour in this group.
     */
    public static final int i_wanted_paper               = 633;
   
    // student
    public static final int i_w_student_face_goodfeel   = 2436;
    /**
     * The student faces run 2435 to 2441 in the order normal, goodfeel, smile, happy, despair,
     * angry, cry, although goodfeel is declared first. Motions take 2431 to 2434, then head 2442,
     * base_hand 2443 and neck 2444. The six clothes take 2445 to 2450. That is twenty ids in all.
     */
    public static final int i_w_student_face_normal     = 2435;
    public static final int i_w_student_face_smile      = 2437;
    public static final int i_w_student_face_happy      = 2438;
    public static final int i_w_student_face_despair    = 2439;
    public static final int i_w_student_face_angry      = 2440;
    public static final int i_w_student_face_cry        = 2441;

    public static final int i_w_student_motion_go       = 2431;
    public static final int i_w_student_motion_stop     = 2432;
    public static final int i_w_student_motion_suffer   = 2433;
    public static final int i_w_student_motion_dispair  = 2434;

    public static final int i_w_student_head            = 2442;
    public static final int i_w_student_neck            = 2444;
    public static final int i_w_student_base_hand       = 2443;
    
    public static final int i_w_student_cloth_base      = 2445;
    public static final int i_w_student_cloth_casual    = 2446;
    public static final int i_w_student_cloth_onepiece  = 2447;
    public static final int i_w_student_cloth_swim      = 2448;
    public static final int i_w_student_cloth_dress     = 2449;
    public static final int i_w_student_cloth_sexy      = 2450;
    
    // assistant
    public static final int i_w_assist_motion_go        = 2413;
    /**
     * Motions take 2413 to 2415, faces 2416 to 2420 with cry at 2422, tear 2423 and head 2424. The
     * assist set has no cloth ids, unlike the student, doctor, police, idol and secret sets.
     */
    public static final int i_w_assist_motion_stop      = 2414;
    public static final int i_w_assist_motion_suffer    = 2415;
 
    public static final int i_w_assist_face_normal      = 2416;
    public static final int i_w_assist_face_goodfeel    = 2417;
    public static final int i_w_assist_face_smile       = 2418;
    public static final int i_w_assist_face_happy       = 2419;
    public static final int i_w_assist_face_despair     = 2420;
    public static final int i_w_assist_face_cry         = 2422;
    
    public static final int i_w_assist_head             = 2424;
    public static final int i_w_assist_tear             = 2423;
    
    // doctor
    public static final int i_w_doctor_motion_go        = 2451;
    /**
     * The doctor set spans 2451 to 2469: four motions, seven faces in the same order as the
     * student faces, tear, head and six clothes. It starts right after the student's last cloth
     * (2450).
     */
    public static final int i_w_doctor_motion_stop      = 2452;
    public static final int i_w_doctor_motion_suffer    = 2453;   
    public static final int i_w_doctor_motion_despair   = 2454;
    
    public static final int i_w_doctor_face_normal      = 2455;
    public static final int i_w_doctor_face_goodfeel    = 2456;
    public static final int i_w_doctor_face_smile       = 2457;
    public static final int i_w_doctor_face_happy       = 2458;
    public static final int i_w_doctor_face_despair     = 2459;
    public static final int i_w_doctor_face_angry       = 2460;
    public static final int i_w_doctor_face_cry         = 2461;

    public static final int i_w_doctor_tear             = 2462;
    public static final int i_w_doctor_head             = 2463;
    
    public static final int i_w_doctor_cloth_base       = 2464;
    public static final int i_w_doctor_cloth_suit       = 2465;
    public static final int i_w_doctor_cloth_onepiece   = 2466;
    public static final int i_w_doctor_cloth_swim       = 2467;
    public static final int i_w_doctor_cloth_dress      = 2468;
    public static final int i_w_doctor_cloth_sexy       = 2469;
    
    // police
    public static final int i_w_police_motion_go        = 2470;
    /**
     * Nineteen police ids, 2470 to 2488: three motions, seven faces, head, tear, neck and six
     * clothes. Each cloth set starts with a base id.
     */
    public static final int i_w_police_motion_stop      = 2471;
    public static final int i_w_police_motion_suffer    = 2472;       
    
    public static final int i_w_police_face_normal      = 2473;
    public static final int i_w_police_face_goodfeel    = 2474;
    public static final int i_w_police_face_smile       = 2475;
    public static final int i_w_police_face_happy       = 2476;
    public static final int i_w_police_face_despair     = 2477;
    public static final int i_w_police_face_angry       = 2478;
    public static final int i_w_police_face_cry         = 2479;
    
    public static final int i_w_police_head             = 2480;
    public static final int i_w_police_tear             = 2481;
    public static final int i_w_police_neck             = 2482;
        
    public static final int i_w_police_cloth_base       = 2483;
    public static final int i_w_police_cloth_uniform    = 2484;
    public static final int i_w_police_cloth_onepiece   = 2485;
    public static final int i_w_police_cloth_swim       = 2486;
    public static final int i_w_police_cloth_dress      = 2487;
    public static final int i_w_police_cloth_sexy       = 2488;
    
    // idol
    public static final int i_w_idool_motion_go         = 2489;
    /**
     * Four motions (2489 to 2492, named with idool as they stand), seven faces, head, neck and six
     * clothes fill 2489 to 2507.
     */
    public static final int i_w_idool_motion_stop       = 2490;
    public static final int i_w_idool_motion_suffer     = 2491;
    public static final int i_w_idool_motion_disguise   = 2492;
    
    public static final int i_w_idol_face_normal        = 2493;
    public static final int i_w_idol_face_goodfeel      = 2494;
    public static final int i_w_idol_face_smile         = 2495;
    public static final int i_w_idol_face_happy         = 2496;
    public static final int i_w_idol_face_despair       = 2497;
    public static final int i_w_idol_face_angry         = 2498;
    public static final int i_w_idol_face_cry           = 2499;
    
    public static final int i_w_idol_head               = 2500;
    public static final int i_w_idol_neck               = 2501;
    
    public static final int i_w_idol_cloth_base         = 2502;
    public static final int i_w_idol_cloth_stage        = 2503;
    public static final int i_w_idol_cloth_onepiece     = 2504;
    public static final int i_w_idol_cloth_swim         = 2505;
    public static final int i_w_idol_cloth_wedding      = 2506;
    public static final int i_w_idol_cloth_sexy         = 2507;
   
    // Secret
    public static final int i_w_secret_motion_go        = 2508;
    /**
     * Three motions, seven faces, head, neck, six clothes and a hair id fill 2508 to 2526, the
     * last of the 2400s image run.
     */
    public static final int i_w_secret_motion_stop      = 2509;
    public static final int i_w_secret_motion_suffer    = 2510;
    
    public static final int i_w_secret_face_normal      = 2511;
    public static final int i_w_secret_face_goodfeel    = 2512;
    public static final int i_w_secret_face_smile       = 2513;
    public static final int i_w_secret_face_happy       = 2514;
    public static final int i_w_secret_face_despair     = 2515;
    public static final int i_w_secret_face_angry       = 2516;
    public static final int i_w_secret_face_cry         = 2517;
    
    public static final int i_w_secret_head             = 2518;
    public static final int i_w_secret_neck             = 2519;
    
    public static final int i_w_secret_cloth_base       = 2520;
    public static final int i_w_secret_cloth_suit       = 2521;
    public static final int i_w_secret_cloth_onepiece   = 2522;
    public static final int i_w_secret_cloth_swim       = 2523;
    public static final int i_w_secret_cloth_dress      = 2524;
    public static final int i_w_secret_cloth_sexy       = 2525;   
    public static final int i_w_secret_hair             = 2526;
	/**
	 * This second snd_ block supplies 3 to 5, 18, 19, 23 to 26, 31 and 32. These are the values
	 * the first block leaves out, so neither block alone is a contiguous range.
	 */
	public static final int snd_warning = 3;
	public static final int snd_popup = 4;
	public static final int snd_my_order = 5;

	public static final int snd_mission_start = 18;
	public static final int snd_mission_success = 19;
	public static final int snd_slot_rotate = 23;
	public static final int snd_slot_slow = 24;
	public static final int snd_slot_none = 25;
	public static final int snd_slot_good = 26;

	public static final int snd_result_victory = 31;
	public static final int snd_result_lose = 32;

	/**
	 * The speech ids take 2000 to 2003, 2012 and 2013, around the champion and allin patterns at
	 * 2004 to 2011.
	 */
	public static final int speech_pattern_npc_boss = 2000;
	public static final int speech_pattern_boss_hero = 2001;
	public static final int speech_allin_wstar = 2002;
	public static final int speech_allin_npc_boss = 2003;
	public static final int speech_game_reconnect = 2012;
	public static final int speech_gamehelp = 2013;

	/**
	 * sua holds slot 2 of the 12-wide animation stride, so sua_k = 20802 + 12 × k. For example,
	 * sua_5 = 20802 + 60 = 20862.
	 */
	public static final int sua_0 = 20802;
	public static final int sua_1 = 20814;
	public static final int sua_2 = 20826;
	public static final int sua_3 = 20838;
	public static final int sua_4 = 20850;
	public static final int sua_5 = 20862;
	public static final int sua_6 = 20874;
	public static final int sua_7 = 20886;

	public static final int swim2_boss_pose0 = 4678;
	/**
	 * Every swim2 id is swim2_boss_pose0 plus a fixed offset, so changing the base moves all 42
	 * ids (offsets 0 to 41) together. With the base at 4678 the set covers 4678 to 4719, directly
	 * after swim1's last id (4677). gym_boss_pose0 at 4720 is a literal and does not move with it.
	 */
	public static final int swim2_boss_pose1 = swim2_boss_pose0 + 1;
	public static final int swim2_boss_pose2 = swim2_boss_pose0 + 2;
	public static final int swim2_boss_pose3 = swim2_boss_pose0 + 3;
	
	/**
	 * Poses 0 and 1 have nine parts (base0, base1, face0 to face2, hair0 to hair3), and poses 2
	 * and 3 add a towel for ten. The pose starts are therefore offsets 4, 13, 22 and 32. For
	 * example, swim2_pose3_hair1 = 4678 + 38 = 4716.
	 */
	public static final int swim2_pose0_base0 = swim2_boss_pose0 + 4;
	public static final int swim2_pose0_base1 = swim2_boss_pose0 + 5;
	public static final int swim2_pose0_face0 = swim2_boss_pose0 + 6;
	public static final int swim2_pose0_face1 = swim2_boss_pose0 + 7;
	public static final int swim2_pose0_face2 = swim2_boss_pose0 + 8;
	public static final int swim2_pose0_hair0 = swim2_boss_pose0 + 9;
	public static final int swim2_pose0_hair1 = swim2_boss_pose0 + 10;
	public static final int swim2_pose0_hair2 = swim2_boss_pose0 + 11;
	public static final int swim2_pose0_hair3 = swim2_boss_pose0 + 12;
	
	public static final int swim2_pose1_base0 = swim2_boss_pose0 + 13;
	public static final int swim2_pose1_base1 = swim2_boss_pose0 + 14;
	public static final int swim2_pose1_face0 = swim2_boss_pose0 + 15;
	public static final int swim2_pose1_face1 = swim2_boss_pose0 + 16;
	public static final int swim2_pose1_face2 = swim2_boss_pose0 + 17;
	public static final int swim2_pose1_hair0 = swim2_boss_pose0 + 18;
	public static final int swim2_pose1_hair1 = swim2_boss_pose0 + 19;
	public static final int swim2_pose1_hair2 = swim2_boss_pose0 + 20;
	public static final int swim2_pose1_hair3 = swim2_boss_pose0 + 21;

	public static final int swim2_pose2_base0 = swim2_boss_pose0 + 22;
	public static final int swim2_pose2_base1 = swim2_boss_pose0 + 23;
	public static final int swim2_pose2_face0 = swim2_boss_pose0 + 24;
	public static final int swim2_pose2_face1 = swim2_boss_pose0 + 25;
	public static final int swim2_pose2_face2 = swim2_boss_pose0 + 26;
	public static final int swim2_pose2_hair0 = swim2_boss_pose0 + 27;
	public static final int swim2_pose2_hair1 = swim2_boss_pose0 + 28;
	public static final int swim2_pose2_hair2 = swim2_boss_pose0 + 29;
	public static final int swim2_pose2_hair3 = swim2_boss_pose0 + 30;
	public static final int swim2_pose2_towel = swim2_boss_pose0 + 31;

	public static final int swim2_pose3_base0 = swim2_boss_pose0 + 32;
	public static final int swim2_pose3_base1 = swim2_boss_pose0 + 33;
	public static final int swim2_pose3_face0 = swim2_boss_pose0 + 34;
	public static final int swim2_pose3_face1 = swim2_boss_pose0 + 35;
	public static final int swim2_pose3_face2 = swim2_boss_pose0 + 36;
	public static final int swim2_pose3_hair0 = swim2_boss_pose0 + 37;
	public static final int swim2_pose3_hair1 = swim2_boss_pose0 + 38;
	public static final int swim2_pose3_hair2 = swim2_boss_pose0 + 39;
	public static final int swim2_pose3_hair3 = swim2_boss_pose0 + 40;
	public static final int swim2_pose3_towel = swim2_boss_pose0 + 41;

	public static final int swim1_boss_pose0 = 4636;
	/**
	 * swim1 uses the same offsets as swim2 from base 4636, so swim1_X = swim2_X − 42 for every
	 * shared name. For example, swim1_pose2_towel is 4667 and swim2_pose2_towel is 4709. The base
	 * 4636 continues athletics, whose last id is 4635.
	 */
	public static final int swim1_boss_pose1 = swim1_boss_pose0 + 1;
	public static final int swim1_boss_pose2 = swim1_boss_pose0 + 2;
	public static final int swim1_boss_pose3 = swim1_boss_pose0 + 3;

	public static final int swim1_pose0_base0 = swim1_boss_pose0 + 4;
	public static final int swim1_pose0_base1 = swim1_boss_pose0 + 5;
	public static final int swim1_pose0_face0 = swim1_boss_pose0 + 6;
	public static final int swim1_pose0_face1 = swim1_boss_pose0 + 7;
	public static final int swim1_pose0_face2 = swim1_boss_pose0 + 8;
	public static final int swim1_pose0_hair0 = swim1_boss_pose0 + 9;
	public static final int swim1_pose0_hair1 = swim1_boss_pose0 + 10;
	public static final int swim1_pose0_hair2 = swim1_boss_pose0 + 11;
	public static final int swim1_pose0_hair3 = swim1_boss_pose0 + 12;
	
	public static final int swim1_pose1_base0 = swim1_boss_pose0 + 13;
	public static final int swim1_pose1_base1 = swim1_boss_pose0 + 14;
	public static final int swim1_pose1_face0 = swim1_boss_pose0 + 15;
	public static final int swim1_pose1_face1 = swim1_boss_pose0 + 16;
	public static final int swim1_pose1_face2 = swim1_boss_pose0 + 17;
	public static final int swim1_pose1_hair0 = swim1_boss_pose0 + 18;
	public static final int swim1_pose1_hair1 = swim1_boss_pose0 + 19;
	public static final int swim1_pose1_hair2 = swim1_boss_pose0 + 20;
	public static final int swim1_pose1_hair3 = swim1_boss_pose0 + 21;

	public static final int swim1_pose2_base0 = swim1_boss_pose0 + 22;
	public static final int swim1_pose2_base1 = swim1_boss_pose0 + 23;
	public static final int swim1_pose2_face0 = swim1_boss_pose0 + 24;
	public static final int swim1_pose2_face1 = swim1_boss_pose0 + 25;
	public static final int swim1_pose2_face2 = swim1_boss_pose0 + 26;
	public static final int swim1_pose2_hair0 = swim1_boss_pose0 + 27;
	public static final int swim1_pose2_hair1 = swim1_boss_pose0 + 28;
	public static final int swim1_pose2_hair2 = swim1_boss_pose0 + 29;
	public static final int swim1_pose2_hair3 = swim1_boss_pose0 + 30;
	public static final int swim1_pose2_towel = swim1_boss_pose0 + 31;

	public static final int swim1_pose3_base0 = swim1_boss_pose0 + 32;
	public static final int swim1_pose3_base1 = swim1_boss_pose0 + 33;
	public static final int swim1_pose3_face0 = swim1_boss_pose0 + 34;
	public static final int swim1_pose3_face1 = swim1_boss_pose0 + 35;
	public static final int swim1_pose3_face2 = swim1_boss_pose0 + 36;
	public static final int swim1_pose3_hair0 = swim1_boss_pose0 + 37;
	public static final int swim1_pose3_hair1 = swim1_boss_pose0 + 38;
	public static final int swim1_pose3_hair2 = swim1_boss_pose0 + 39;
	public static final int swim1_pose3_hair3 = swim1_boss_pose0 + 40;
	public static final int swim1_pose3_towel = swim1_boss_pose0 + 41;


	public static final int soccer_boss_pose0 = 4760;
	/**
	 * Soccer poses have seven parts (base0, face0 to face2, hair0 to hair2), so soccer_poseP_part
	 * = 4760 + 4 + 7 × P + offset. soccer_pose3_hair2 = 4760 + 4 + 21 + 6 = 4791, the last soccer
	 * id. baseball_boss_pose0 is a literal at 4800.
	 */
	public static final int soccer_boss_pose1 = soccer_boss_pose0 + 1;
	public static final int soccer_boss_pose2 = soccer_boss_pose0 + 2;
	public static final int soccer_boss_pose3 = soccer_boss_pose0 + 3;

	public static final int soccer_pose0_base0 = soccer_boss_pose0 + 4;
	public static final int soccer_pose0_face0 = soccer_boss_pose0 + 5;
	public static final int soccer_pose0_face1 = soccer_boss_pose0 + 6;
	public static final int soccer_pose0_face2 = soccer_boss_pose0 + 7;
	public static final int soccer_pose0_hair0 = soccer_boss_pose0 + 8;
	public static final int soccer_pose0_hair1 = soccer_boss_pose0 + 9;
	public static final int soccer_pose0_hair2 = soccer_boss_pose0 + 10;
	
	public static final int soccer_pose1_base0 = soccer_boss_pose0 + 11;
	public static final int soccer_pose1_face0 = soccer_boss_pose0 + 12;
	public static final int soccer_pose1_face1 = soccer_boss_pose0 + 13;
	public static final int soccer_pose1_face2 = soccer_boss_pose0 + 14;
	public static final int soccer_pose1_hair0 = soccer_boss_pose0 + 15;
	public static final int soccer_pose1_hair1 = soccer_boss_pose0 + 16;
	public static final int soccer_pose1_hair2 = soccer_boss_pose0 + 17;
	
	public static final int soccer_pose2_base0 = soccer_boss_pose0 + 18;
	public static final int soccer_pose2_face0 = soccer_boss_pose0 + 19;
	public static final int soccer_pose2_face1 = soccer_boss_pose0 + 20;
	public static final int soccer_pose2_face2 = soccer_boss_pose0 + 21;
	public static final int soccer_pose2_hair0 = soccer_boss_pose0 + 22;
	public static final int soccer_pose2_hair1 = soccer_boss_pose0 + 23;
	public static final int soccer_pose2_hair2 = soccer_boss_pose0 + 24;

	public static final int soccer_pose3_base0 = soccer_boss_pose0 + 25;
	public static final int soccer_pose3_face0 = soccer_boss_pose0 + 26;
	public static final int soccer_pose3_face1 = soccer_boss_pose0 + 27;
	public static final int soccer_pose3_face2 = soccer_boss_pose0 + 28;
	public static final int soccer_pose3_hair0 = soccer_boss_pose0 + 29;
	public static final int soccer_pose3_hair1 = soccer_boss_pose0 + 30;
	public static final int soccer_pose3_hair2 = soccer_boss_pose0 + 31;
	
	public static final int tennis1_boss_pose0 = 5068;
	/**
	 * tennis1 and tennis2 share one base. tennis2 starts at tennis1_boss_pose0 + 37, right after
	 * tennis1_pose3_hat at offset 36, so adding a part to tennis1 means shifting every tennis2
	 * offset by hand. With base 5068, the two sets span 5068 to 5137.
	 */
	public static final int tennis1_boss_pose1 = tennis1_boss_pose0 + 1;
	public static final int tennis1_boss_pose2 = tennis1_boss_pose0 + 2;
	public static final int tennis1_boss_pose3 = tennis1_boss_pose0 + 3;
	
	/**
	 * tennis1 poses 0, 1 and 3 have eight parts (base0, face0 to face2, hair0 to hair2, hat), and
	 * pose2 adds a ball for nine. The pose starts are offsets 4, 12, 20 and 29. For example,
	 * tennis1_pose2_ball = 5068 + 28 = 5096.
	 */
	public static final int tennis1_pose0_base0 = tennis1_boss_pose0 + 4;
	public static final int tennis1_pose0_face0 = tennis1_boss_pose0 + 5;
	public static final int tennis1_pose0_face1 = tennis1_boss_pose0 + 6;
	public static final int tennis1_pose0_face2 = tennis1_boss_pose0 + 7;
	public static final int tennis1_pose0_hair0 = tennis1_boss_pose0 + 8;
	public static final int tennis1_pose0_hair1 = tennis1_boss_pose0 + 9;
	public static final int tennis1_pose0_hair2 = tennis1_boss_pose0 + 10;
	public static final int tennis1_pose0_hat   = tennis1_boss_pose0 + 11;
	
	public static final int tennis1_pose1_base0 = tennis1_boss_pose0 + 12;
	public static final int tennis1_pose1_face0 = tennis1_boss_pose0 + 13;
	public static final int tennis1_pose1_face1 = tennis1_boss_pose0 + 14;
	public static final int tennis1_pose1_face2 = tennis1_boss_pose0 + 15;
	public static final int tennis1_pose1_hair0 = tennis1_boss_pose0 + 16;
	public static final int tennis1_pose1_hair1 = tennis1_boss_pose0 + 17;
	public static final int tennis1_pose1_hair2 = tennis1_boss_pose0 + 18;
	public static final int tennis1_pose1_hat   = tennis1_boss_pose0 + 19;

	public static final int tennis1_pose2_base0 = tennis1_boss_pose0 + 20;
	public static final int tennis1_pose2_face0 = tennis1_boss_pose0 + 21;
	public static final int tennis1_pose2_face1 = tennis1_boss_pose0 + 22;
	public static final int tennis1_pose2_face2 = tennis1_boss_pose0 + 23;
	public static final int tennis1_pose2_hair0 = tennis1_boss_pose0 + 24;
	public static final int tennis1_pose2_hair1 = tennis1_boss_pose0 + 25;
	public static final int tennis1_pose2_hair2 = tennis1_boss_pose0 + 26;
	public static final int tennis1_pose2_hat   = tennis1_boss_pose0 + 27;
	public static final int tennis1_pose2_ball  = tennis1_boss_pose0 + 28;

	public static final int tennis1_pose3_base0 = tennis1_boss_pose0 + 29;
	public static final int tennis1_pose3_face0 = tennis1_boss_pose0 + 30;
	public static final int tennis1_pose3_face1 = tennis1_boss_pose0 + 31;
	public static final int tennis1_pose3_face2 = tennis1_boss_pose0 + 32;
	public static final int tennis1_pose3_hair0 = tennis1_boss_pose0 + 33;
	public static final int tennis1_pose3_hair1 = tennis1_boss_pose0 + 34;
	public static final int tennis1_pose3_hair2 = tennis1_boss_pose0 + 35;
	public static final int tennis1_pose3_hat   = tennis1_boss_pose0 + 36;

	/**
	 * tennis2 poses have seven parts (no hat), with a ball in pose2. The starts are offsets 41,
	 * 48, 55 and 63 from the tennis1 base. tennis2_pose3_hair2 = 5068 + 69 = 5137 is the last
	 * tennis id.
	 */
	public static final int tennis2_boss_pose0 = tennis1_boss_pose0 + 37;
	public static final int tennis2_boss_pose1 = tennis1_boss_pose0 + 38;
	public static final int tennis2_boss_pose2 = tennis1_boss_pose0 + 39;
	public static final int tennis2_boss_pose3 = tennis1_boss_pose0 + 40;
	
	public static final int tennis2_pose0_base0 = tennis1_boss_pose0 + 41;
	public static final int tennis2_pose0_face0 = tennis1_boss_pose0 + 42;
	public static final int tennis2_pose0_face1 = tennis1_boss_pose0 + 43;
	public static final int tennis2_pose0_face2 = tennis1_boss_pose0 + 44;
	public static final int tennis2_pose0_hair0 = tennis1_boss_pose0 + 45;
	public static final int tennis2_pose0_hair1 = tennis1_boss_pose0 + 46;
	public static final int tennis2_pose0_hair2 = tennis1_boss_pose0 + 47;
	
	public static final int tennis2_pose1_base0 = tennis1_boss_pose0 + 48;
	public static final int tennis2_pose1_face0 = tennis1_boss_pose0 + 49;
	public static final int tennis2_pose1_face1 = tennis1_boss_pose0 + 50;
	public static final int tennis2_pose1_face2 = tennis1_boss_pose0 + 51;
	public static final int tennis2_pose1_hair0 = tennis1_boss_pose0 + 52;
	public static final int tennis2_pose1_hair1 = tennis1_boss_pose0 + 53;
	public static final int tennis2_pose1_hair2 = tennis1_boss_pose0 + 54;

	public static final int tennis2_pose2_base0 = tennis1_boss_pose0 + 55;
	public static final int tennis2_pose2_face0 = tennis1_boss_pose0 + 56;
	public static final int tennis2_pose2_face1 = tennis1_boss_pose0 + 57;
	public static final int tennis2_pose2_face2 = tennis1_boss_pose0 + 58;
	public static final int tennis2_pose2_hair0 = tennis1_boss_pose0 + 59;
	public static final int tennis2_pose2_hair1 = tennis1_boss_pose0 + 60;
	public static final int tennis2_pose2_hair2 = tennis1_boss_pose0 + 61;
	public static final int tennis2_pose2_ball  = tennis1_boss_pose0 + 62;

	public static final int tennis2_pose3_base0 = tennis1_boss_pose0 + 63;
	public static final int tennis2_pose3_face0 = tennis1_boss_pose0 + 64;
	public static final int tennis2_pose3_face1 = tennis1_boss_pose0 + 65;
	public static final int tennis2_pose3_face2 = tennis1_boss_pose0 + 66;
	public static final int tennis2_pose3_hair0 = tennis1_boss_pose0 + 67;
	public static final int tennis2_pose3_hair1 = tennis1_boss_pose0 + 68;
	public static final int tennis2_pose3_hair2 = tennis1_boss_pose0 + 69;
	
	// taekwondo
	public static final int taekwon1_boss_pose0 = 4959;
	/**
	 * Together with the base declared above, taekwon1 has four poses of eight parts each (base0,
	 * face0 to face2, hair0 to hair2, hat) at offsets 4, 12, 20 and 28. So taekwon1_pose3_hat is
	 * 4959 + 35 = 4994.
	 */
	public static final int taekwon1_boss_pose1 = taekwon1_boss_pose0 + 1;
	public static final int taekwon1_boss_pose2 = taekwon1_boss_pose0 + 2;
	public static final int taekwon1_boss_pose3 = taekwon1_boss_pose0 + 3;
	
	public static final int taekwon1_pose0_base0 = taekwon1_boss_pose0 + 4;
	public static final int taekwon1_pose0_face0 = taekwon1_boss_pose0 + 5;
	public static final int taekwon1_pose0_face1 = taekwon1_boss_pose0 + 6;
	public static final int taekwon1_pose0_face2 = taekwon1_boss_pose0 + 7;
	public static final int taekwon1_pose0_hair0 = taekwon1_boss_pose0 + 8;
	public static final int taekwon1_pose0_hair1 = taekwon1_boss_pose0 + 9;
	public static final int taekwon1_pose0_hair2 = taekwon1_boss_pose0 + 10;
	public static final int taekwon1_pose0_hat   = taekwon1_boss_pose0 + 11;
	
	public static final int taekwon1_pose1_base0 = taekwon1_boss_pose0 + 12;
	public static final int taekwon1_pose1_face0 = taekwon1_boss_pose0 + 13;
	public static final int taekwon1_pose1_face1 = taekwon1_boss_pose0 + 14;
	public static final int taekwon1_pose1_face2 = taekwon1_boss_pose0 + 15;
	public static final int taekwon1_pose1_hair0 = taekwon1_boss_pose0 + 16;
	public static final int taekwon1_pose1_hair1 = taekwon1_boss_pose0 + 17;
	public static final int taekwon1_pose1_hair2 = taekwon1_boss_pose0 + 18;
	public static final int taekwon1_pose1_hat   = taekwon1_boss_pose0 + 19;

	public static final int taekwon1_pose2_base0 = taekwon1_boss_pose0 + 20;
	public static final int taekwon1_pose2_face0 = taekwon1_boss_pose0 + 21;
	public static final int taekwon1_pose2_face1 = taekwon1_boss_pose0 + 22;
	public static final int taekwon1_pose2_face2 = taekwon1_boss_pose0 + 23;
	public static final int taekwon1_pose2_hair0 = taekwon1_boss_pose0 + 24;
	public static final int taekwon1_pose2_hair1 = taekwon1_boss_pose0 + 25;
	public static final int taekwon1_pose2_hair2 = taekwon1_boss_pose0 + 26;
	public static final int taekwon1_pose2_hat   = taekwon1_boss_pose0 + 27;

	public static final int taekwon1_pose3_base0 = taekwon1_boss_pose0 + 28;
	public static final int taekwon1_pose3_face0 = taekwon1_boss_pose0 + 29;
	public static final int taekwon1_pose3_face1 = taekwon1_boss_pose0 + 30;
	public static final int taekwon1_pose3_face2 = taekwon1_boss_pose0 + 31;
	public static final int taekwon1_pose3_hair0 = taekwon1_boss_pose0 + 32;
	public static final int taekwon1_pose3_hair1 = taekwon1_boss_pose0 + 33;
	public static final int taekwon1_pose3_hair2 = taekwon1_boss_pose0 + 34;
	public static final int taekwon1_pose3_hat   = taekwon1_boss_pose0 + 35;

	/**
	 * With base 4959 this gives 5000. taekwon2 then derives from its own boss id using the same
	 * offsets as taekwon1, so its last id, taekwon2_pose3_hat, is 5000 + 35 = 5035. Offsets 36 to
	 * 40 from taekwon1 (4995 to 4999) are taken by no field here.
	 */
	public static final int taekwon2_boss_pose0 = taekwon1_boss_pose0 + 41; // +41
	public static final int taekwon2_boss_pose1 = taekwon2_boss_pose0 + 1;
	public static final int taekwon2_boss_pose2 = taekwon2_boss_pose0 + 2;
	public static final int taekwon2_boss_pose3 = taekwon2_boss_pose0 + 3;
	
	public static final int taekwon2_pose0_base0 = taekwon2_boss_pose0 + 4;
	public static final int taekwon2_pose0_face0 = taekwon2_boss_pose0 + 5;
	public static final int taekwon2_pose0_face1 = taekwon2_boss_pose0 + 6;
	public static final int taekwon2_pose0_face2 = taekwon2_boss_pose0 + 7;
	public static final int taekwon2_pose0_hair0 = taekwon2_boss_pose0 + 8;
	public static final int taekwon2_pose0_hair1 = taekwon2_boss_pose0 + 9;
	public static final int taekwon2_pose0_hair2 = taekwon2_boss_pose0 + 10;
	public static final int taekwon2_pose0_hat   = taekwon2_boss_pose0 + 11;
	
	public static final int taekwon2_pose1_base0 = taekwon2_boss_pose0 + 12;
	public static final int taekwon2_pose1_face0 = taekwon2_boss_pose0 + 13;
	public static final int taekwon2_pose1_face1 = taekwon2_boss_pose0 + 14;
	public static final int taekwon2_pose1_face2 = taekwon2_boss_pose0 + 15;
	public static final int taekwon2_pose1_hair0 = taekwon2_boss_pose0 + 16;
	public static final int taekwon2_pose1_hair1 = taekwon2_boss_pose0 + 17;
	public static final int taekwon2_pose1_hair2 = taekwon2_boss_pose0 + 18;
	public static final int taekwon2_pose1_hat   = taekwon2_boss_pose0 + 19;

	public static final int taekwon2_pose2_base0 = taekwon2_boss_pose0 + 20;
	public static final int taekwon2_pose2_face0 = taekwon2_boss_pose0 + 21;
	public static final int taekwon2_pose2_face1 = taekwon2_boss_pose0 + 22;
	public static final int taekwon2_pose2_face2 = taekwon2_boss_pose0 + 23;
	public static final int taekwon2_pose2_hair0 = taekwon2_boss_pose0 + 24;
	public static final int taekwon2_pose2_hair1 = taekwon2_boss_pose0 + 25;
	public static final int taekwon2_pose2_hair2 = taekwon2_boss_pose0 + 26;
	public static final int taekwon2_pose2_hat   = taekwon2_boss_pose0 + 27;

	public static final int taekwon2_pose3_base0 = taekwon2_boss_pose0 + 28;
	public static final int taekwon2_pose3_face0 = taekwon2_boss_pose0 + 29;
	public static final int taekwon2_pose3_face1 = taekwon2_boss_pose0 + 30;
	public static final int taekwon2_pose3_face2 = taekwon2_boss_pose0 + 31;
	public static final int taekwon2_pose3_hair0 = taekwon2_boss_pose0 + 32;
	public static final int taekwon2_pose3_hair1 = taekwon2_boss_pose0 + 33;
	public static final int taekwon2_pose3_hair2 = taekwon2_boss_pose0 + 34;
	public static final int taekwon2_pose3_hat   = taekwon2_boss_pose0 + 35;

	/**
	 * Each v_e_ voice set has thirteen ids in the same order: shot1 to shot3, scream1 and scream2,
	 * soft1 and soft2, star1 to star3, star3_2, then two enter ids. They sit at offsets 0 to 12
	 * from a base that steps by 200: m1 2000, m2 2200, m3 2400, w1 2600, w2 2800, w3 3000. So
	 * v_e_w2_star2 = 2800 + 8 = 2808.
	 */
	public static final int v_e_m1_shot1 = 2000;
	public static final int v_e_m1_shot2 = 2001;
	public static final int v_e_m1_shot3 = 2002;
	
	public static final int v_e_m1_scream1 = 2003;
	public static final int v_e_m1_scream2 = 2004;
	
	public static final int v_e_m1_soft1 = 2005;
	public static final int v_e_m1_soft2 = 2006;
	
	public static final int v_e_m1_star1 = 2007;
	public static final int v_e_m1_star2 = 2008;
	public static final int v_e_m1_star3 = 2009;
	public static final int v_e_m1_star3_2 = 2010;
	
	public static final int v_e_m1_enter1 = 2011;
	public static final int v_e_m1_enter2 = 2012;
	
	/**
	 * The m2 set keeps the thirteen-slot layout. Its two enter ids are named entrer1 and entrer2
	 * (2211, 2212), the same as m3, so code that builds names by prefix must use those names as
	 * they stand.
	 */
	public static final int v_e_m2_shot1 = 2200;
	public static final int v_e_m2_shot2 = 2201;
	public static final int v_e_m2_shot3 = 2202;
	
	public static final int v_e_m2_scream1 = 2203;
	public static final int v_e_m2_scream2 = 2204;
	
	public static final int v_e_m2_soft1 = 2205;
	public static final int v_e_m2_soft2 = 2206;
	
	public static final int v_e_m2_star1 = 2207;
	public static final int v_e_m2_star2 = 2208;
	public static final int v_e_m2_star3 = 2209;
	public static final int v_e_m2_star3_2 = 2210;
	
	public static final int v_e_m2_entrer1 = 2211;
	public static final int v_e_m2_entrer2 = 2212;

	public static final int v_e_m3_shot1 = 2400;
	public static final int v_e_m3_shot2 = 2401;
	public static final int v_e_m3_shot3 = 2402;
	
	public static final int v_e_m3_scream1 = 2403;
	public static final int v_e_m3_scream2 = 2404;
	
	public static final int v_e_m3_soft1 = 2405;
	public static final int v_e_m3_soft2 = 2406;
	
	public static final int v_e_m3_star1 = 2407;
	public static final int v_e_m3_star2 = 2408;
	public static final int v_e_m3_star3 = 2409;
	public static final int v_e_m3_star3_2 = 2410;
	
	public static final int v_e_m3_entrer1 = 2411;
	public static final int v_e_m3_entrer2 = 2412;

	/**
	 * 2600 to 2612 also equal i_e_spy_base through i_e_spy_suffer_black. No switch can mix v_e_w1_
	 * ids with spy sprite ids.
	 */
	public static final int v_e_w1_shot1 = 2600;
	public static final int v_e_w1_shot2 = 2601;
	public static final int v_e_w1_shot3 = 2602;
	
	public static final int v_e_w1_scream1 = 2603;
	public static final int v_e_w1_scream2 = 2604;
	
	public static final int v_e_w1_soft1 = 2605;
	public static final int v_e_w1_soft2 = 2606;
	
	public static final int v_e_w1_star1 = 2607;
	public static final int v_e_w1_star2 = 2608;
	public static final int v_e_w1_star3 = 2609;
	public static final int v_e_w1_star3_2 = 2610;
	
	public static final int v_e_w1_enter1 = 2611;
	public static final int v_e_w1_enter2 = 2612;

	/**
	 * 2800 to 2812 also equal the yohjin image ids, from back2 (2800) through dress5 (2814)'s
	 * lower part, so the same value in each group means a different resource.
	 */
	public static final int v_e_w2_shot1 = 2800;
	public static final int v_e_w2_shot2 = 2801;
	public static final int v_e_w2_shot3 = 2802;
	
	public static final int v_e_w2_scream1 = 2803;
	public static final int v_e_w2_scream2 = 2804;
	
	public static final int v_e_w2_soft1 = 2805;
	public static final int v_e_w2_soft2 = 2806;
	
	public static final int v_e_w2_star1 = 2807;
	public static final int v_e_w2_star2 = 2808;
	public static final int v_e_w2_star3 = 2809;
	public static final int v_e_w2_star3_2 = 2810;
	
	public static final int v_e_w2_enter1 = 2811;
	public static final int v_e_w2_enter2 = 2812;

	/**
	 * v_e_w3_shot1 (3000) also equals hero_allin, and the w3 set is the highest of the six voice
	 * bases.
	 */
	public static final int v_e_w3_shot1 = 3000;
	public static final int v_e_w3_shot2 = 3001;
	public static final int v_e_w3_shot3 = 3002;
	
	public static final int v_e_w3_scream1 = 3003;
	public static final int v_e_w3_scream2 = 3004;
	
	public static final int v_e_w3_soft1 = 3005;
	public static final int v_e_w3_soft2 = 3006;
	
	public static final int v_e_w3_star1 = 3007;
	public static final int v_e_w3_star2 = 3008;
	public static final int v_e_w3_star3 = 3009;
	public static final int v_e_w3_star3_2 = 3010;
	
	public static final int v_e_w3_enter1 = 3011;
	public static final int v_e_w3_enter2 = 3012;

	// charm theme
	public static final int voc_charm_bbak = 4220;
	/**
	 * Together with voc_charm_bbak above, these theme lines and the voc_charm_stop list near the
	 * end fill 4200 to 4256 with each value used once. Every charm name is the matching voc_cute_
	 * name plus 200; for example, voc_charm_bbak is 4220 and voc_cute_bbak is 4020.
	 */
	public static final int voc_charm_4card = 4221;
	// card sounds
	public static final int voc_charm_card_gwang = 4226;
	/**
	 * gwang, pee, tti and 10 take offsets 26 to 29, in that order, in all four voice themes. The
	 * cute, sexy and csma lists declare tti first, but their values keep the same order.
	 */
	public static final int voc_charm_card_pee = 4227;
	public static final int voc_charm_card_tti = 4228;
	public static final int voc_charm_card_10 = 4229;
	// enter room
	public static final int voc_charm_enter_room = 4230;
	// bad shot
	public static final int voc_charm_bad_p1 = 4233;
	/**
	 * The four bad-shot ids take 4233 to 4236, offsets 33 to 36 from the charm base. The cute,
	 * sexy and csma bad ids use the same offsets.
	 */
	public static final int voc_charm_bad_p2 = 4234;
	public static final int voc_charm_bad_p3 = 4235;
	public static final int voc_charm_bad_p4 = 4236;
	
	// copy shot
	public static final int voc_charm_cpy_p1 = 4241;
	/**
	 * The two copy-shot ids, 4241 and 4242, sit between the good ids (4237 to 4240) and the
	 * provoke ids (4243, 4244) declared near the end.
	 */
	public static final int voc_charm_cpy_p2 = 4242;
	
	/**
	 * Attack, damage and fail take 4247 to 4250 and 4253 and 4254. The victory ids at 4251 and
	 * 4252 are declared in the later charm list.
	 */
	public static final int voc_charm_attack_1 = 4247;
	public static final int voc_charm_attack_2 = 4248;
	public static final int voc_charm_damage_1 = 4249;
	public static final int voc_charm_damage_2 = 4250;
	
	public static final int voc_charm_fail_1 = 4253;
	public static final int voc_charm_fail_2 = 4254;
	
	/**
	 * 4256, offset 56, is the last id of every voice theme's range. voc_cute_buy_help is 4056, and
	 * voc_sexy_ and voc_csma_buy_help are 4456 and 4656.
	 */
	public static final int voc_charm_buy_help = 4256;
	
	/**
	 * 1800 to 1818 hold the shared voices: voc_thanks 1800, the two buy ids 1801 and 1802, the
	 * animals 1803 and 1804, the six voc_enter_ ids 1805 to 1810, the seven voc_spec_ ids 1811 to
	 * 1817 and voc_gopak 1818.
	 */
	public static final int voc_animal_cat = 1803;
	public static final int voc_animal_dog = 1804;
	public static final int voc_buy_please = 1801;
	public static final int voc_buy_thanks = 1802;	
	
	/**
	 * snd_laser_burst to snd_weap_phaser take 45 to 52 in declaration order, the top of the snd_
	 * range before bgm_intro (53).
	 */
	public static final int snd_laser_burst = 45;
	public static final int snd_laser_short = 46;
	public static final int snd_ppuck = 47;
	public static final int snd_short_move = 48;
	public static final int snd_sword_cut = 49;
	public static final int snd_sword_cut2 = 50;
	public static final int snd_water_drip = 51;
	public static final int snd_weap_phaser = 52;
	/**
	 * The voc_hero_ ids take each value from 1400 to 1457 once, in declaration order. For the
	 * names shared with voc_woman_ from go1 through ret_me, the hero id is the woman id plus 200:
	 * voc_hero_go1 is 1403 against 1203, and voc_hero_ret_me is 1440 against 1240. The later
	 * attack, damage and fail ids do not keep that shift.
	 */
	public static final int voc_hero_stop					= 1400;
	public static final int voc_hero_stop_p1				= 1401;
	public static final int voc_hero_stop_p2				= 1402;
	public static final int voc_hero_go1					= 1403;
	public static final int voc_hero_go2					= 1404;
	public static final int voc_hero_go3					= 1405;
	public static final int voc_hero_go4					= 1406;
	public static final int voc_hero_go5					= 1407;
	public static final int voc_hero_go6					= 1408;
	public static final int voc_hero_go7					= 1409;
	public static final int voc_hero_go8					= 1410;
	public static final int voc_hero_go9					= 1411;
	public static final int voc_hero_go_p1				= 1412;
	public static final int voc_hero_go_p2				= 1413;
	public static final int voc_hero_go_p3				= 1414;
	public static final int voc_hero_go_p4				= 1415;
	public static final int voc_hero_go_p5				= 1416;
	public static final int voc_hero_go_p6				= 1417;
	public static final int voc_hero_go_p7				= 1418;
	public static final int voc_hero_bbak					= 1419;
	public static final int voc_hero_4card				= 1420;
	public static final int voc_hero_take_p1				= 1421;
	public static final int voc_hero_take_p2				= 1422;
	public static final int voc_hero_enter_room			= 1423;
	public static final int voc_hero_laugh_p1			= 1424;
	public static final int voc_hero_bad_p1				= 1425;
	public static final int voc_hero_bad_p2				= 1426;
	public static final int voc_hero_bad_p3				= 1427;
	public static final int voc_hero_bad_p4				= 1428;
	public static final int voc_hero_good_p1				= 1429;
	public static final int voc_hero_good_p2				= 1430;
	public static final int voc_hero_good_p3				= 1431;
	public static final int voc_hero_good_p4				= 1432;
	public static final int voc_hero_play_start			= 1433;
	public static final int voc_hero_nagary				= 1434;
	public static final int voc_hero_ret_shake			= 1435;
	public static final int voc_hero_ret_pee_bak			= 1436;
	public static final int voc_hero_ret_gwang_bak		= 1437;
	public static final int voc_hero_ret_mung_bak		= 1438;
	public static final int voc_hero_ret_go_bak			= 1439;
	public static final int voc_hero_ret_me				= 1440;
	public static final int voc_hero_spec_3gwang			= 1441;
	public static final int voc_hero_spec_4gwang			= 1442;
	public static final int voc_hero_spec_5gwang			= 1443;
	public static final int voc_hero_spec_godori			= 1444;
	public static final int voc_hero_spec_chungdan		= 1445;
	public static final int voc_hero_spec_hongdan		= 1446;
	public static final int voc_hero_spec_chodan			= 1447;
	public static final int voc_hero_attack				= 1448;
	public static final int voc_hero_attack_1			= 1449;
	public static final int voc_hero_attack_2			= 1450;
	public static final int voc_hero_damage_1			= 1451;
	public static final int voc_hero_damage_2			= 1452;
	public static final int voc_hero_victory_1			= 1453;
	public static final int voc_hero_victory_2			= 1454;
	public static final int voc_hero_finish				= 1455;
	public static final int voc_hero_fail_1				= 1456;
	public static final int voc_hero_fail_2				= 1457;

	/**
	 * The voc_enemy_ ids take each value from 1600 to 1663 once, in declaration order. Every
	 * voc_enemy_ name that also appears as a voc_woman_ name is exactly 400 higher; for example,
	 * voc_enemy_provoke_p1 is 1650 and voc_woman_provoke_p1 is 1250. For stop through ret_me it is
	 * also 200 above the matching voc_hero_ id.
	 */
	public static final int voc_enemy_stop					= 1600;
	public static final int voc_enemy_stop_p1				= 1601;
	public static final int voc_enemy_stop_p2				= 1602;
	public static final int voc_enemy_go1					= 1603;
	public static final int voc_enemy_go2					= 1604;
	public static final int voc_enemy_go3					= 1605;
	public static final int voc_enemy_go4					= 1606;
	public static final int voc_enemy_go5					= 1607;
	public static final int voc_enemy_go6					= 1608;
	public static final int voc_enemy_go7					= 1609;
	public static final int voc_enemy_go8					= 1610;
	public static final int voc_enemy_go9					= 1611;
	public static final int voc_enemy_go_p1				= 1612;
	public static final int voc_enemy_go_p2				= 1613;
	public static final int voc_enemy_go_p3				= 1614;
	public static final int voc_enemy_go_p4				= 1615;
	public static final int voc_enemy_go_p5				= 1616;
	public static final int voc_enemy_go_p6				= 1617;
	public static final int voc_enemy_go_p7				= 1618;
	public static final int voc_enemy_bbak				= 1619;
	public static final int voc_enemy_4card				= 1620;
	public static final int voc_enemy_take_p1			= 1621;
	public static final int voc_enemy_take_p2			= 1622;
	public static final int voc_enemy_enter_room			= 1623;
	public static final int voc_enemy_laugh_p1			= 1624;
	public static final int voc_enemy_bad_p1				= 1625;
	public static final int voc_enemy_bad_p2				= 1626;
	public static final int voc_enemy_bad_p3				= 1627;
	public static final int voc_enemy_bad_p4				= 1628;
	public static final int voc_enemy_good_p1			= 1629;
	public static final int voc_enemy_good_p2			= 1630;
	public static final int voc_enemy_good_p3			= 1631;
	public static final int voc_enemy_good_p4			= 1632;
	public static final int voc_enemy_play_start			= 1633;
	public static final int voc_enemy_nagary				= 1634;
	public static final int voc_enemy_ret_shake			= 1635;
	public static final int voc_enemy_ret_pee_bak		= 1636;
	public static final int voc_enemy_ret_gwang_bak		= 1637;
	public static final int voc_enemy_ret_mung_bak		= 1638;
	public static final int voc_enemy_ret_go_bak			= 1639;
	public static final int voc_enemy_ret_me				= 1640;
	public static final int voc_enemy_3gwang				= 1641;
	public static final int voc_enemy_4gwang				= 1642;
	public static final int voc_enemy_5gwang				= 1643;
	public static final int voc_enemy_godori				= 1644;
	public static final int voc_enemy_chungdan			= 1645;
	public static final int voc_enemy_hongdan			= 1646;
	public static final int voc_enemy_chodan				= 1647;
	public static final int voc_enemy_cry_p1				= 1648;
	public static final int voc_enemy_cry_p2				= 1649;
	public static final int voc_enemy_provoke_p1			= 1650;
	public static final int voc_enemy_provoke_p2			= 1651;
	public static final int voc_enemy_softly_p1			= 1652;
	public static final int voc_enemy_softly_p2			= 1653;
	public static final int voc_enemy_attack				= 1654;
	public static final int voc_enemy_attack_1			= 1655;
	public static final int voc_enemy_attack_2			= 1656;
	public static final int voc_enemy_damage_1			= 1657;
	public static final int voc_enemy_damage_2			= 1658;
	public static final int voc_enemy_victory_1			= 1659;
	public static final int voc_enemy_victory_2			= 1660;
	public static final int voc_enemy_finish				= 1661;
	public static final int voc_enemy_fail_1				= 1662;
	public static final int voc_enemy_fail_2				= 1663;


	/**
	 * The voc_woman_ ids run from 1203 to 1263 in declaration order. 1205 to 1210 also equal
	 * i_icon_question_balloon, the item popup images, i_icon_free and the donate buttons, so these
	 * voices cannot share a switch with the 1200s icons.
	 */
	public static final int voc_woman_go1				= 1203;
	public static final int voc_woman_go2				= 1204;
	public static final int voc_woman_go3				= 1205;
	public static final int voc_woman_go4				= 1206;
	public static final int voc_woman_go5				= 1207;
	public static final int voc_woman_go6				= 1208;
	public static final int voc_woman_go7				= 1209;
	public static final int voc_woman_go8				= 1210;
	public static final int voc_woman_go9				= 1211;
	public static final int voc_woman_go_p1				= 1212;
	public static final int voc_woman_go_p2				= 1213;
	public static final int voc_woman_go_p3				= 1214;
	public static final int voc_woman_go_p4				= 1215;
	public static final int voc_woman_go_p5				= 1216;
	public static final int voc_woman_go_p6				= 1217;
	public static final int voc_woman_go_p7				= 1218;
	public static final int voc_woman_bbak			= 1219;
	public static final int voc_woman_4card				= 1220;
	public static final int voc_woman_enter_room			= 1223;
	public static final int voc_woman_laugh_p1			= 1224;
	public static final int voc_woman_bad_p1				= 1225;
	public static final int voc_woman_bad_p2				= 1226;
	public static final int voc_woman_bad_p3				= 1227;
	public static final int voc_woman_bad_p4				= 1228;
	public static final int voc_woman_good_p1			= 1229;
	public static final int voc_woman_good_p2			= 1230;
	public static final int voc_woman_good_p3			= 1231;
	public static final int voc_woman_good_p4			= 1232;
	public static final int voc_woman_play_start			= 1233;
	public static final int voc_woman_nagary				= 1234;
	public static final int voc_woman_ret_shake			= 1235;
	public static final int voc_woman_ret_pee_pak		= 1236;
	public static final int voc_woman_ret_gwang_pak		= 1237;
	public static final int voc_woman_ret_mung_pak		= 1238;
	public static final int voc_woman_ret_go_pak			= 1239;
	public static final int voc_woman_ret_me				= 1240;
	public static final int voc_woman_3gwang				= 1241;
	public static final int voc_woman_4gwang				= 1242;
	public static final int voc_woman_5gwang				= 1243;
	public static final int voc_woman_godory				= 1244;
	public static final int voc_woman_chungdan			= 1245;
	public static final int voc_woman_hongdan			= 1246;
	public static final int voc_woman_chodan				= 1247;
	public static final int voc_woman_cpy_p1				= 1248;
	public static final int voc_woman_cpy_p2				= 1249;
	public static final int voc_woman_provoke_p1			= 1250;
	public static final int voc_woman_provoke_p2			= 1251;
	public static final int voc_woman_attack				= 1254;
	public static final int voc_woman_attack_1			= 1255;
	public static final int voc_woman_attack_2			= 1256;
	public static final int voc_woman_damage_1			= 1257;
	public static final int voc_woman_damage_2			= 1258;
	public static final int voc_woman_finish				= 1261;
	public static final int voc_woman_fail_1				= 1262;
	public static final int voc_woman_fail_2				= 1263;

	/**
	 * The seven voc_spec_ ids run godory, chungdan, hongdan, chodan, 3gwang, 4gwang, 5gwang (1811
	 * to 1817). voc_woman_ lists the same combinations with the gwang ids first (1241 to 1247), so
	 * the two sets are not a fixed offset apart.
	 */
	public static final int voc_thanks					= 1800;
	public static final int voc_enter_ass				= 1805;
	public static final int voc_enter_stu				= 1806;
	public static final int voc_enter_doc				= 1807;
	public static final int voc_enter_pol				= 1808;
	public static final int voc_enter_ido				= 1809;
	public static final int voc_enter_sec				= 1810;
	public static final int voc_spec_godory				= 1811;
	public static final int voc_spec_chungdan			= 1812;
	public static final int voc_spec_hongdan			= 1813;
	public static final int voc_spec_chodan				= 1814;
	public static final int voc_spec_3gwang				= 1815;
	public static final int voc_spec_4gwang				= 1816;
	public static final int voc_spec_5gwang				= 1817;
	public static final int voc_gopak					= 1818;

/**
 * This list supplies the charm ids the theme lines above leave out, such as stop, go, shake, take,
 * laugh, good, provoke, softly, victory and finish. Reading either list alone shows an incomplete
 * 4200 to 4256 range.
 */
public static final int voc_charm_stop					= 4200;
public static final int voc_charm_stop_p1				= 4201;
public static final int voc_charm_stop_p2				= 4202;
public static final int voc_charm_go1					= 4203;
public static final int voc_charm_go2					= 4204;
public static final int voc_charm_go3					= 4205;
public static final int voc_charm_go4					= 4206;
public static final int voc_charm_go5					= 4207;
public static final int voc_charm_go6					= 4208;
public static final int voc_charm_go7					= 4209;
public static final int voc_charm_go8					= 4210;
public static final int voc_charm_go9					= 4211;
public static final int voc_charm_go_p1					= 4212;
public static final int voc_charm_go_p2					= 4213;
public static final int voc_charm_go_p3					= 4214;
public static final int voc_charm_go_p4					= 4215;
public static final int voc_charm_go_p5					= 4216;
public static final int voc_charm_go_p6					= 4217;
public static final int voc_charm_go_p7					= 4218;
public static final int voc_charm_go_p8					= 4219;
public static final int voc_charm_shake					= 4222;
public static final int voc_charm_take_p1				= 4223;
public static final int voc_charm_take_p2				= 4224;
public static final int voc_charm_sleep_play				= 4225;
public static final int voc_charm_laugh_p1				= 4231;
public static final int voc_charm_laugh_p2				= 4232;
public static final int voc_charm_good_p1				= 4237;
public static final int voc_charm_good_p2				= 4238;
public static final int voc_charm_good_p3				= 4239;
public static final int voc_charm_good_p4				= 4240;
public static final int voc_charm_provoke_p1			= 4243;
public static final int voc_charm_provoke_p2			= 4244;
public static final int voc_charm_softly_p1				= 4245;
public static final int voc_charm_softly_p2				= 4246;
public static final int voc_charm_victory_1				= 4251;
public static final int voc_charm_victory_2				= 4252;
public static final int voc_charm_finish				= 4255;

/**
 * This is the base of the four themed voice sets. For every name in this list, voc_cute_X + 200 is
 * voc_charm_X, + 400 is voc_sexy_X and + 600 is voc_csma_X. For example, voc_cute_fail_1 is 4053,
 * voc_charm_fail_1 4253, voc_sexy_fail_1 4453 and voc_csma_fail_1 4653. Each set spans offsets 0
 * to 56 without a hole.
 */
public static final int voc_cute_stop					= 4000;
public static final int voc_cute_stop_p1				= 4001;
public static final int voc_cute_stop_p2				= 4002;
public static final int voc_cute_go1					= 4003;
public static final int voc_cute_go2					= 4004;
public static final int voc_cute_go3					= 4005;
public static final int voc_cute_go4					= 4006;
public static final int voc_cute_go5					= 4007;
public static final int voc_cute_go6					= 4008;
public static final int voc_cute_go7					= 4009;
public static final int voc_cute_go8					= 4010;
public static final int voc_cute_go9					= 4011;
public static final int voc_cute_go_p1					= 4012;
public static final int voc_cute_go_p2					= 4013;
public static final int voc_cute_go_p3					= 4014;
public static final int voc_cute_go_p4					= 4015;
public static final int voc_cute_go_p5					= 4016;
public static final int voc_cute_go_p6					= 4017;
public static final int voc_cute_go_p7					= 4018;
public static final int voc_cute_go_p8					= 4019;
public static final int voc_cute_bbak					= 4020;
public static final int voc_cute_4card					= 4021;
public static final int voc_cute_shake					= 4022;
public static final int voc_cute_take_p1				= 4023;
public static final int voc_cute_take_p2				= 4024;
public static final int voc_cute_sleep_play				= 4025;
/**
 * tti, pee and gwang are declared in that order but valued 4028, 4027 and 4026. The card ids keep
 * the gwang, pee, tti, 10 order of offsets 26 to 29.
 */
public static final int voc_cute_card_tti				= 4028;
public static final int voc_cute_card_pee				= 4027;
public static final int voc_cute_card_gwang				= 4026;
public static final int voc_cute_card_10				= 4029;
public static final int voc_cute_enter_room				= 4030;
public static final int voc_cute_laugh_p1				= 4031;
public static final int voc_cute_laugh_p2				= 4032;
public static final int voc_cute_bad_p1					= 4033;
public static final int voc_cute_bad_p2					= 4034;
public static final int voc_cute_bad_p3					= 4035;
public static final int voc_cute_bad_p4					= 4036;
public static final int voc_cute_good_p1				= 4037;
public static final int voc_cute_good_p2				= 4038;
public static final int voc_cute_good_p3				= 4039;
public static final int voc_cute_good_p4				= 4040;
public static final int voc_cute_cpy_p1					= 4041;
public static final int voc_cute_cpy_p2					= 4042;
public static final int voc_cute_provoke_p1				= 4043;
public static final int voc_cute_provoke_p2				= 4044;
public static final int voc_cute_softly_p1				= 4045;
public static final int voc_cute_softly_p2				= 4046;
public static final int voc_cute_attack_1				= 4047;
public static final int voc_cute_attack_2				= 4048;
public static final int voc_cute_damage_1				= 4049;
public static final int voc_cute_damage_2				= 4050;
public static final int voc_cute_victory_1				= 4051;
public static final int voc_cute_victory_2				= 4052;
public static final int voc_cute_fail_1					= 4053;
public static final int voc_cute_fail_2					= 4054;
public static final int voc_cute_finish					= 4055;
public static final int voc_cute_buy_help				= 4056;

/**
 * 4400 to 4456 overlaps i_char_01 to i_char_50 (4400 to 4449) and i_c_bikini_01 to 07 (4450 to
 * 4456), as well as file_src_character_sports and file_src_code_sports.
 */
public static final int voc_sexy_stop					= 4400;
public static final int voc_sexy_stop_p1				= 4401;
public static final int voc_sexy_stop_p2				= 4402;
public static final int voc_sexy_go1					= 4403;
public static final int voc_sexy_go2					= 4404;
public static final int voc_sexy_go3					= 4405;
public static final int voc_sexy_go4					= 4406;
public static final int voc_sexy_go5					= 4407;
public static final int voc_sexy_go6					= 4408;
public static final int voc_sexy_go7					= 4409;
public static final int voc_sexy_go8					= 4410;
public static final int voc_sexy_go9					= 4411;
public static final int voc_sexy_go_p1					= 4412;
public static final int voc_sexy_go_p2					= 4413;
public static final int voc_sexy_go_p3					= 4414;
public static final int voc_sexy_go_p4					= 4415;
public static final int voc_sexy_go_p5					= 4416;
public static final int voc_sexy_go_p6					= 4417;
public static final int voc_sexy_go_p7					= 4418;
public static final int voc_sexy_go_p8					= 4419;
public static final int voc_sexy_bbak					= 4420;
public static final int voc_sexy_4card					= 4421;
public static final int voc_sexy_shake					= 4422;
public static final int voc_sexy_take_p1				= 4423;
public static final int voc_sexy_take_p2				= 4424;
public static final int voc_sexy_sleep_play				= 4425;
public static final int voc_sexy_card_tti				= 4428;
public static final int voc_sexy_card_pee				= 4427;
public static final int voc_sexy_card_gwang				= 4426;
public static final int voc_sexy_card_10				= 4429;
public static final int voc_sexy_enter_room				= 4430;
public static final int voc_sexy_laugh_p1				= 4431;
public static final int voc_sexy_laugh_p2				= 4432;
public static final int voc_sexy_bad_p1					= 4433;
public static final int voc_sexy_bad_p2					= 4434;
public static final int voc_sexy_bad_p3					= 4435;
public static final int voc_sexy_bad_p4					= 4436;
public static final int voc_sexy_good_p1				= 4437;
public static final int voc_sexy_good_p2				= 4438;
public static final int voc_sexy_good_p3				= 4439;
public static final int voc_sexy_good_p4				= 4440;
public static final int voc_sexy_cpy_p1					= 4441;
public static final int voc_sexy_cpy_p2					= 4442;
public static final int voc_sexy_provoke_p1				= 4443;
public static final int voc_sexy_provoke_p2				= 4444;
public static final int voc_sexy_softly_p1				= 4445;
public static final int voc_sexy_softly_p2				= 4446;
public static final int voc_sexy_attack_1				= 4447;
public static final int voc_sexy_attack_2				= 4448;
public static final int voc_sexy_damage_1				= 4449;
public static final int voc_sexy_damage_2				= 4450;
public static final int voc_sexy_victory_1				= 4451;
public static final int voc_sexy_victory_2				= 4452;
public static final int voc_sexy_fail_1					= 4453;
public static final int voc_sexy_fail_2					= 4454;
public static final int voc_sexy_finish					= 4455;
public static final int voc_sexy_buy_help				= 4456;

/**
 * 4600 to 4656 overlaps athletics_boss_pose0 to athletics_pose3_hair2 (4600 to 4635) and the first
 * swim1 ids (4636 to 4656). A voc_csma_ value therefore means a sports image to any code that
 * reads it as an image id.
 */
public static final int voc_csma_stop					= 4600;
public static final int voc_csma_stop_p1				= 4601;
public static final int voc_csma_stop_p2				= 4602;
public static final int voc_csma_go1					= 4603;
public static final int voc_csma_go2					= 4604;
public static final int voc_csma_go3					= 4605;
public static final int voc_csma_go4					= 4606;
public static final int voc_csma_go5					= 4607;
public static final int voc_csma_go6					= 4608;
public static final int voc_csma_go7					= 4609;
public static final int voc_csma_go8					= 4610;
public static final int voc_csma_go9					= 4611;
public static final int voc_csma_go_p1					= 4612;
public static final int voc_csma_go_p2					= 4613;
public static final int voc_csma_go_p3					= 4614;
public static final int voc_csma_go_p4					= 4615;
public static final int voc_csma_go_p5					= 4616;
public static final int voc_csma_go_p6					= 4617;
public static final int voc_csma_go_p7					= 4618;
public static final int voc_csma_go_p8					= 4619;
public static final int voc_csma_bbak					= 4620;
public static final int voc_csma_4card					= 4621;
public static final int voc_csma_shake					= 4622;
public static final int voc_csma_take_p1				= 4623;
public static final int voc_csma_take_p2				= 4624;
public static final int voc_csma_sleep_play				= 4625;
public static final int voc_csma_card_tti				= 4628;
public static final int voc_csma_card_pee				= 4627;
public static final int voc_csma_card_gwang				= 4626;
public static final int voc_csma_card_10				= 4629;
public static final int voc_csma_enter_room				= 4630;
public static final int voc_csma_laugh_p1				= 4631;
public static final int voc_csma_laugh_p2				= 4632;
public static final int voc_csma_bad_p1					= 4633;
public static final int voc_csma_bad_p2					= 4634;
public static final int voc_csma_bad_p3					= 4635;
public static final int voc_csma_bad_p4					= 4636;
public static final int voc_csma_good_p1				= 4637;
public static final int voc_csma_good_p2				= 4638;
public static final int voc_csma_good_p3				= 4639;
public static final int voc_csma_good_p4				= 4640;
public static final int voc_csma_cpy_p1					= 4641;
public static final int voc_csma_cpy_p2					= 4642;
public static final int voc_csma_provoke_p1				= 4643;
public static final int voc_csma_provoke_p2				= 4644;
public static final int voc_csma_softly_p1				= 4645;
public static final int voc_csma_softly_p2				= 4646;
public static final int voc_csma_attack_1				= 4647;
public static final int voc_csma_attack_2				= 4648;
public static final int voc_csma_damage_1				= 4649;
public static final int voc_csma_damage_2				= 4650;
public static final int voc_csma_victory_1				= 4651;
public static final int voc_csma_victory_2				= 4652;
public static final int voc_csma_fail_1					= 4653;
public static final int voc_csma_fail_2					= 4654;
public static final int voc_csma_finish					= 4655;
public static final int voc_csma_buy_help				= 4656;
}
