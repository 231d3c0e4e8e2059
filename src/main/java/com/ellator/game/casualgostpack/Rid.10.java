package com.ellator.game.casualgostpack;

// Constant identifiers for voice clips, grouped by character set.
public final class Rid
{
	/**
	 * Hero clips occupy 1400-1457 and share offsets 0-47 with the enemy set at 1600. A clip at
	 * 1400+n has its enemy counterpart at 1600+n, e.g. go_p3 is 1414 here and 1614 there. Every
	 * value in the class is distinct, and each set stays inside its own block of one hundred.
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
	/**
	 * The spec_ prefix appears only in hero names. The enemy and woman constants at the same
	 * offsets 41-47 omit it, e.g. voc_enemy_3gwang is 1641.
	 */
	public static final int voc_hero_spec_3gwang			= 1441;
	public static final int voc_hero_spec_4gwang			= 1442;
	public static final int voc_hero_spec_5gwang			= 1443;
	public static final int voc_hero_spec_godori			= 1444;
	public static final int voc_hero_spec_chungdan		= 1445;
	public static final int voc_hero_spec_hongdan		= 1446;
	public static final int voc_hero_spec_chodan			= 1447;
	/**
	 * From offset 48 the hero layout departs from the enemy one, because the enemy set puts cry,
	 * provoke and softly at 48-53. A hero clip at offset n from 48 up matches the enemy clip at
	 * n+6, e.g. voc_hero_fail_2 is 1457 and voc_enemy_fail_2 is 1663.
	 */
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
	/**
	 * Offsets 48-53 have no hero counterpart. Every enemy clip after them is shifted by 6 against
	 * the hero set.
	 */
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
	 * The woman set reuses the enemy layout at base 1200: go1 is 1203 like voc_enemy_go1 at 1603,
	 * and finish is 1261 like 1661. Offsets 0-2, 21-22, 52-53 and 59-60 have no constant here, so
	 * those numbers are unassigned in this class.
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
	/**
	 * Offsets 36-39 line up with the _bak clips of the hero and enemy sets (1436 and 1636 for
	 * pee), even though these names end in _pak.
	 */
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
	/**
	 * The cpy pair sits at offsets 48-49, where the enemy set has cry_p1 and cry_p2 (1648, 1649).
	 */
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
	 * Clips not tied to one character set occupy 1800-1818. Offsets 1-4 have no constant.
	 */
	public static final int voc_thanks					= 1800;
	public static final int voc_enter_ass				= 1805;
	public static final int voc_enter_stu				= 1806;
	public static final int voc_enter_doc				= 1807;
	public static final int voc_enter_pol				= 1808;
	public static final int voc_enter_ido				= 1809;
	public static final int voc_enter_sec				= 1810;
	/**
	 * The order here differs from the hero set. godory to chodan come first at 1811-1814 and the
	 * gwang clips follow at 1815-1817, so offsets cannot be carried over from 1441-1447.
	 */
	public static final int voc_spec_godory				= 1811;
	public static final int voc_spec_chungdan			= 1812;
	public static final int voc_spec_hongdan			= 1813;
	public static final int voc_spec_chodan				= 1814;
	public static final int voc_spec_3gwang				= 1815;
	public static final int voc_spec_4gwang				= 1816;
	public static final int voc_spec_5gwang				= 1817;
	public static final int voc_gopak					= 1818;

/**
 * Charm follows the cute offsets but leaves gaps. Offsets 20-21, 26-30, 33-36, 41-42, 47-50 and
 * 53-54 have no constant here, so for example no charm clip sits at 4220 where voc_cute_bbak is
 * 4020.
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
 * The cute set at 4000 sets the layout for the sexy (4400), csma (4600) and charm (4200) sets. A
 * clip at 4000+n sits at 4400+n, 4600+n and, where present, 4200+n; shake, for example, is 4022,
 * 4422, 4622 and 4222. This layout differs from the hero one from offset 19 on: go_p8 takes 19, so
 * bbak is 20 here and 19 in the hero set.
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
 * Declared out of numeric order: card_gwang is offset 26, card_pee 27, card_tti 28 and card_10 29.
 * The sexy and csma sets use the same offsets, so a new entry takes its value from its offset, not
 * from its position in this list.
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
/**
 * Offset 56 is the last cute offset. Only the cute, sexy and csma sets define buy_help (4056,
 * 4456, 4656).
 */
public static final int voc_cute_buy_help				= 4056;

/**
 * Same offsets as the cute set on base 4400: voc_sexy_finish is 4455 as voc_cute_finish is 4055.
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
 * Same offsets as the cute set on base 4600: voc_csma_card_10 is 4629 as voc_cute_card_10 is 4029.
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
