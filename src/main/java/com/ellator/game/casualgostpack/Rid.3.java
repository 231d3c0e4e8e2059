package com.ellator.game.casualgostpack;

/**
 * Every field is a static final int set from a literal, so Java inlines the value into any class
 * that reads it. Changing a number here has no effect on such callers until they are recompiled
 * too. Across the whole class no two constants share a value, so any of them can sit together as
 * case labels in one switch. Keep each new value distinct to preserve that.
 */
final public class Rid
{
/**
 * These three values are small sequential indices, 0 to 2, and far below every other range in the
 * class.
 */
static public final int f_global_scr = 0;
static public final int f_anipack = 1;
static public final int f_objscript = 2;

/**
 * The value is 20007 plus the three-digit suffix, covering 20008 to 20107. For example, char_050 =
 * 20057. Since the run is contiguous, an id for suffix n can be computed as char_001 + n - 1 for n
 * from 1 to 100.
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
 * Each value is exactly 200 above the char_ constant with the same suffix. For example, charb_050
 * = 20257. The run covers 20208 to 20307 with no gaps.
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
 * Each index step adds 12, so the three groups below interleave rather than forming separate runs.
 * This group sits at offset 8 in each block of 12, the next at offset 9, and the third at offset
 * 0. For example, index 3 here is 20808 + 3 * 12 = 20844. Offsets 1 to 7, 10 and 11 of each block
 * are not used by any constant in this class.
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
 * This is offset 9 of the same 12-wide blocks, so each value is exactly one above the matching
 * index of the group just before. For example, index 3 is 20845.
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
 * This is offset 0 of the same 12-wide blocks, 8 below the first group's matching index. For
 * example, index 3 is 20800 + 36 = 20836. Its index 7 value, 20884, stays below 20892, the first
 * group's index 7.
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
 * The values do not follow the name suffixes. The suffixes 47, 48 and 50 take 21422 to 21424 in
 * that order, while suffix 49 sits apart at 21448. Do not derive one of these from another by
 * arithmetic on the suffix.
 */
static public final int c_w_47 = 21422;
static public final int c_w_48 = 21423;
static public final int c_w_50 = 21424;
static public final int c_w_49 = 21448;
/**
 * These five ids are consecutive, 21071 to 21075. They lie well away from the c_w_ values above.
 */
static public final int c_weight_boss = 21071;
static public final int c_weight_npc1 = 21072;
static public final int c_weight_npc2 = 21073;
static public final int c_weight_npc3 = 21074;
static public final int c_weight_npc4 = 21075;

/**
 * These are consecutive from 200. The file_ groups each start on their own round base (200, 400,
 * 3800, 4000, 4200, 4400), so the groups do not collide.
 */
static public final int file_game_explain = 200;
static public final int file_game_network = 201;
static public final int file_game_tooltip = 202;

/**
 * The entries run in alphabetical order of name, each one above the last, from 400 to 422. Adding
 * a name in the middle would renumber everything after it.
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
 * These are consecutive from 3800 to 3814, in alphabetical order of name.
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

static public final int file_char_job_story = 4200;
static public final int file_char_name_story = 4201;

/**
 * These are consecutive from 4000 to 4011, again in alphabetical order of name.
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

static public final int file_src_character_sports = 4400;
static public final int file_src_code_sports = 4401;

/**
 * The value follows 1600 + 4 * (first number - 1) + 2 * (second number - 1), plus 1 for the "b"
 * suffix. For example, cnation_05_2b = 1600 + 16 + 2 + 1 = 1619. Each first number owns four
 * consecutive ids, so inserting an entry in the middle would shift every later id.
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
/**
 * This value follows straight on from cnation_14_2b (1655). The next group starts right after it,
 * at 1657.
 */
static public final int cnation_reconnect_word = 1656;

/**
 * The same layout as the group above, with a base of 1657: 1657 + 4 * (first number - 1) + 2 *
 * (second number - 1), plus 1 for "b". For example, cworld_14_2b = 1657 + 52 + 3 = 1712. The three
 * endings and the last entry then take 1713 to 1716.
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
static public final int cworld_ending_1 = 1713;
static public final int cworld_ending_2 = 1714;
static public final int cworld_ending_3 = 1715;
static public final int cworld_reconnect_word = 1716;

/**
 * The value is 600 + 3 * (first number - 1) + (second number - 1). For example, detect_scene_07_2
 * = 600 + 18 + 1 = 619. Every first number has exactly three consecutive ids, covering 600 to 629.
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
 * The value is 2003 plus the pattern number, so pattern1 to pattern6 map to 2004 to 2009.
 */
static public final int champion_pattern1 = 2004;
static public final int champion_pattern2 = 2005;
static public final int champion_pattern3 = 2006;
static public final int champion_pattern4 = 2007;
static public final int champion_pattern5 = 2008;
static public final int champion_pattern6 = 2009;

/**
 * The four boss poses take 5271 to 5274. The per-pose fencing ids then start at 5275.
 */
static public final int fencing_boss_pose0 = 5271;
static public final int fencing_boss_pose1 = 5272;
static public final int fencing_boss_pose2 = 5273;
static public final int fencing_boss_pose3 = 5274;
static public final int fencing_pose0_base0 = 5275;
static public final int fencing_pose0_base1 = 5276;
/**
 * The values are not in declaration order. This entry takes 5283, after pose0_hair2 (5282), while
 * pose1_base0 starts at 5284. Computing an id from a pose number plus a fixed offset would miss
 * this entry.
 */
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
/**
 * Pose 1 has mail0 and mail1 in the slots where poses 0 and 2 have a charvel entry. The four poses
 * do not share one field layout, so each pose's id count differs.
 */
static public final int fencing_pose1_mail0 = 5292;
static public final int fencing_pose1_mail1 = 5293;
static public final int fencing_pose2_base0 = 5294;
static public final int fencing_pose2_base1 = 5295;
/**
 * This entry takes 5310, which is the last number in the fencing range, after pose3_hair2 (5309).
 * So pose2 ids are not one contiguous run.
 */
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
 * No constant in this class uses 5311 to 5318. These four continue at 5319 through 5322.
 */
static public final int figure_pose0 = 5319;
static public final int figure_pose1 = 5320;
static public final int figure_pose2 = 5321;
static public final int figure_pose3 = 5322;

/**
 * These are consecutive, 4720 to 4723. They are indexed by pose number the same way as the fencing
 * and figure poses, but in a separate range.
 */
static public final int gym_boss_pose0 = 4720;
static public final int gym_boss_pose1 = 4721;
static public final int gym_boss_pose2 = 4722;
static public final int gym_boss_pose3 = 4723;
}
