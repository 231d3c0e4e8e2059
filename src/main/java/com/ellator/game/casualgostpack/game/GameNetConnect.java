/*
 * Maps in-app purchase kinds to store product ids and prices, and grants bought goods to the saved
 * game state. BuyLink starts a purchase: BuySet fills the shared GameNet fields (product id,
 * display name, price, stored kind and params), then the store dialog opens and the start is
 * tracked. When a product id comes back, BuyApplyByProductid finds it in the id tables, rebuilds
 * the same fields through BuySet and calls CashBuyApply. CashBuyApply grants the goods, saves, and
 * raises payCount so a repeated apply is refused until payCount is reset. CheckPurchaseMoney and
 * GetAllInappName read the same tables for prices and for the full id list.
 */
package com.ellator.game.casualgostpack.game;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cdata.GameNet;
import com.ellator.game.casualgostpack.cdata.Sound;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.data.def_star;
import com.ellator.game.casualgostpack.game.gostop.ItemBox;

import java.util.ArrayList;

public class GameNetConnect {
    public static String AppID = "com.ellator.game.actorgostop";
    public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public static String ONE_KEY = "";


    /**
     * Fills gameNet with the product id, display name and price for one cash purchase, then stores
     * the kind and params so the no-argument CashBuyApply can use them later. Index roles differ
     * by kind: item and booster ids are looked up as [work_param2][work_param], costume ids as
     * [work_param][work_param2], and star ids use work_param only as zero or nonzero. No bounds
     * are checked here, so an index past a table throws. Coin kinds and unknown kinds show a
     * message and return false.
     */
    public boolean BuySet(GameNet gameNet, int work_kind, int work_sub, int work_param, int work_param2) {

        // Clearing payCount re-opens the once-only guard in CashBuyApply for this new purchase; it
        // clears Applet.gameNet, not the gameNet parameter.
        Applet.gameNet.payCount = 0;
        switch(work_sub) {
            case BUY_KIND_HERO_SKILL_SP:
                gameNet.payCodeId = PAYMENT_ID_HERO_SKILL_SP[work_param2];
                gameNet.bp_pay_name = "SP HERO SKILL " + (work_param2);

                gameNet.pay_money = SkillBox.CASH_HERO_SKILL_MONEY_SP[work_param2];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_HERO_OPEN_INF:
                gameNet.payCodeId = PAYMENT_ID_HERO_OPEN_INF[work_param2];
                gameNet.bp_pay_name = "INF HERO OPEN " + work_param2;

                gameNet.pay_money = SkillBox.CASH_HERO_OPEN_MONEY_INF[work_param2];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_HERO_SKILL_STAR:
                // Any nonzero work_param selects row 1. For example, work_param 2 with work_param2
                // 9 gives id "760" and the name of hero 1.
                gameNet.payCodeId = PAYMENT_ID_HERO_CLOTH_STAR[(work_param == 0) ? 0:1][work_param2];
                gameNet.bp_pay_name = def_star.hero_name[(work_param == 0) ? 0:1] +" STAR SKILL " + work_param2;

                gameNet.pay_money = SkillBox.HERO_SKILL_MONEY_STAR[work_param2];
                gameNet.bp_pay_money = "" +gameNet.pay_money;

                break;
            case BUY_KIND_COSTUME_OPEN_DET:
                gameNet.payCodeId = PAYMENT_ID_COSTUME_DET[work_param][work_param2];
                gameNet.bp_pay_name = "DET COSTUME OPEN" + work_param + "-" + work_param2;
                // The price is read by the column work_param2, while the id uses both indexes.
                gameNet.pay_money = SkillBox.COSTUME_BUY_MONEY_DET[work_param2];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_HERO_SKILL_JC:
                gameNet.payCodeId = PAYMENT_ID_HERO_SKILL[work_param];
                gameNet.bp_pay_name = "HERO SKILL " + work_param;
                gameNet.pay_money = SkillBox.CASH_HERO_SKILL_MONEY[work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_BOOSTER:
                // The row is the booster slot work_param2 and the column is the tier work_param.
                // Slot 2 at tier 1 gives "622".
                gameNet.payCodeId = PAYMENT_ID_BOOST[work_param2][work_param];
                gameNet.bp_pay_name = "GAME BOOST " + work_param;
                gameNet.pay_money = SkillBox.CASH_BOOSTER_MONEY[work_param2][work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_GAMEITEM:
                gameNet.payCodeId = PAYMENT_ID_ITEM[work_param2][work_param];
                gameNet.bp_pay_name = "GAME ITEM " + work_param;
                gameNet.pay_money = SkillBox.CASH_GAMEITEM_MONEY[work_param2][work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_REPLAY:
                gameNet.payCodeId = PAYMENT_ID_REPLAY[work_param];
                gameNet.bp_pay_name = "REPLAY " + work_param;
                gameNet.pay_money = SkillBox.CASH_REPLAY_ITEM_MONEY[work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_ITEM_PACK:
                gameNet.payCodeId = PAYMENT_ID_ITEM_PACK[work_param];
                gameNet.bp_pay_name = "ITEM PACK " + work_param;
                gameNet.pay_money = SkillBox.CASH_ITEM_PACK_MONEY[work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_HERO_SKILL_PACK:
                gameNet.payCodeId = PAYMENT_ID_HERO_PACK[work_param];
                gameNet.bp_pay_name = "ITEM PACK " + work_param;
                gameNet.pay_money = SkillBox.CASH_HERO_PACK_MONEY[work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_BOOSTER_PACK:
                gameNet.payCodeId = PAYMENT_ID_BOOST_PACK;
                gameNet.bp_pay_name = "BOOSTER PACK ";
                // The booster pack has no SkillBox price entry; this fixed 37000 is the same value
                // CheckPurchaseMoney returns.
                gameNet.pay_money = 37000.0F;
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            case BUY_KIND_SPECIAL:
                gameNet.payCodeId = PAYMENT_ID_ITEM_SPECIAL[work_param];
                gameNet.bp_pay_name = "ITEM SPECIAL " + work_param;
                gameNet.pay_money = SkillBox.CASH_ITEM_SPECIAL_MONEY[work_param];
                gameNet.bp_pay_money = "" +gameNet.pay_money;
                break;
            default:
                // coin purchases and unknown kinds are not sold for cash
                gameNet.SetMessage(10, 0);
        return false;
        }

        // These are kept so CashBuyApply(gameNet) can grant the goods later without the caller
        // passing the params again.
        gameNet.storeKind = work_kind;
        gameNet.storeSub = work_sub;
        gameNet.storeParam = work_param;
        gameNet.storeParam2 = work_param2;

        return true;
    }

    /**
     * Validates and prices the purchase through BuySet, clears buyResult, then opens the store
     * dialog and logs the start with the same id, name and price. Goods are not granted here;
     * CashBuyApply does that.
     */
    public boolean BuyLink(GameNet gameNet, int work_kind, int work_sub, int work_param, int work_param2) {

        if(BuySet(gameNet, work_kind, work_sub, work_param, work_param2) == false)
            return false;

        gameNet.buyResult = 0;

        Applet.mainApp.IAP_popPurchaseDlg(gameNet.payCodeId, gameNet.bp_pay_name, work_sub, work_param, gameNet.pay_money);

        Applet.netManager.adControl.TrackingPurchaseStart(gameNet.pay_money, gameNet.bp_pay_name, gameNet.payCodeId);

        return true;
    }

    /**
     * Reverse lookup from a store product id to the kind and indexes that BuySet and CashBuyApply
     * expect. Tables are scanned in a fixed order and the first match wins. Each match re-runs
     * BuySet so gameNet holds that product's price and name, then applies the goods. For example,
     * "612" matches PAYMENT_ID_BOOST at row 1, column 1, which gives BuySet(..., BUY_KIND_BOOSTER,
     * 1, 1). Returns false when no table holds the id.
     */
    public boolean BuyApplyByProductid(String product_id) {
        int i, j;
        // Reset before any match so that a count left from an earlier purchase does not block
        // CashBuyApply.
        Applet.gameNet.payCount = 0;

        for(i = 0; i < PAYMENT_ID_HERO_SKILL.length; i++) {
            if(product_id.equals(PAYMENT_ID_HERO_SKILL[i]) == true) {
                BuySet(Applet.gameNet, 1, BUY_KIND_HERO_SKILL_JC, i, 0);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }

        for (i = 0; i < PAYMENT_ID_ITEM.length; i++) {
            for (j = 0; j < PAYMENT_ID_ITEM[i].length; j++)
                if (product_id.equals(PAYMENT_ID_ITEM[i][j]) == true) {
                    // Row i is the item and column j the tier, so they are passed swapped as
                    // work_param2 and work_param. For example, "172" gives work_param 1 and
                    // work_param2 7.
                    BuySet(Applet.gameNet, 1, BUY_KIND_GAMEITEM, j, i);
                    CashBuyApply(Applet.gameNet);
                    return true;
                }
        }

        for (i = 0; i < PAYMENT_ID_BOOST.length; i++) {
            for (j = 0; j < PAYMENT_ID_BOOST[i].length; j++)
                if (product_id.equals(PAYMENT_ID_BOOST[i][j]) == true) {
                    BuySet(Applet.gameNet, 1, BUY_KIND_BOOSTER, j, i);
                    CashBuyApply(Applet.gameNet);
                    return true;
                }
        }

        for (i = 0; i < PAYMENT_ID_REPLAY.length; i++) {
            if (product_id.equals(PAYMENT_ID_REPLAY[i]) == true) {
                BuySet(Applet.gameNet, 1, BUY_KIND_REPLAY, i, 0);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }

        for (i = 0; i < PAYMENT_ID_ITEM_PACK.length; i++) {
            if (product_id.equals(PAYMENT_ID_ITEM_PACK[i]) == true) {
                BuySet(Applet.gameNet, 1, BUY_KIND_ITEM_PACK, i, 0);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }
        for (i = 0; i < PAYMENT_ID_HERO_PACK.length; i++) {
            if (product_id.equals(PAYMENT_ID_HERO_PACK[i]) == true) {
                BuySet(Applet.gameNet, 1, BUY_KIND_HERO_SKILL_PACK, i, 0);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }

        if(product_id.equals(PAYMENT_ID_BOOST_PACK) == true) {
            BuySet(Applet.gameNet, 1, BUY_KIND_BOOSTER_PACK, 0, 0);
            CashBuyApply(Applet.gameNet);
            return true;
        }

        for(i = 0; i < PAYMENT_ID_ITEM_SPECIAL.length; i++) {
            if(product_id.equals(PAYMENT_ID_ITEM_SPECIAL[i]) == true) {
                BuySet(Applet.gameNet, 1, BUY_KIND_SPECIAL, i, 0);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }

        for (i = 0; i < PAYMENT_ID_COSTUME_DET.length; i++) {
            for (j = 0; j < PAYMENT_ID_COSTUME_DET[i].length; j++)
                if (product_id.equals(PAYMENT_ID_COSTUME_DET[i][j]) == true) {
                    // Costume ids are passed row first, matching the [work_param][work_param2]
                    // lookup in BuySet. For example, "det_023" gives work_param 2 and work_param2
                    // 3.
                    BuySet(Applet.gameNet, 1, BUY_KIND_COSTUME_OPEN_DET, i, j);
                    CashBuyApply(Applet.gameNet);
                    return true;
                }
        }

        for (i = 0; i < PAYMENT_ID_HERO_CLOTH_STAR.length; i++) {
            for (j = 0; j < PAYMENT_ID_HERO_CLOTH_STAR[i].length; j++)
                if (product_id.equals(PAYMENT_ID_HERO_CLOTH_STAR[i][j]) == true) {
                    // The row becomes the hero choice and the column the skill. Column 9 is the
                    // entry that CashBuyApply turns into all nine skills.
                    BuySet(Applet.gameNet, 1, BUY_KIND_HERO_SKILL_STAR, i, j);
                    CashBuyApply(Applet.gameNet);
                    return true;
                }
        }

        for(i = 0; i < PAYMENT_ID_HERO_OPEN_INF.length; i++) {
            if(product_id.equals(PAYMENT_ID_HERO_OPEN_INF[i]) == true) {
                // For INF heroes only work_param2 carries the index. For example, "inf_004" gives
                // 4, which lies inside the 1..9 range CashBuyApply accepts.
                BuySet(Applet.gameNet, 1, BUY_KIND_HERO_OPEN_INF, 0, i);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }

        for(i = 0; i < PAYMENT_ID_HERO_SKILL_SP.length; i++) {
            if(product_id.equals(PAYMENT_ID_HERO_SKILL_SP[i]) == true) {
                BuySet(Applet.gameNet, 1, BUY_KIND_HERO_SKILL_SP, 0, i);
                CashBuyApply(Applet.gameNet);
                return true;
            }
        }
        // Reached only when nothing matched. Nothing in this call updated gameNet, so the tracked
        // values are whatever the last BuySet left there.
        Applet.netManager.adControl.TrackingPurchaseFinish(Applet.gameNet.pay_money, Applet.gameNet.bp_pay_name, Applet.gameNet.payCodeId);

        return false;
    }

    /**
     * Applies the purchase last prepared by BuySet, using its stored sub kind and params; the
     * stored work_kind plays no part.
     */
    public boolean CashBuyApply(GameNet gameNet) {

        return CashBuyApply(gameNet, gameNet.storeSub, gameNet.storeParam, gameNet.storeParam2);

    }

    /**
     * Grants the goods for one purchase kind, saves the changed state and records the grant in
     * payCount. Each kind checks its own index range and returns false before touching state when
     * out of range. Coin kinds first subtract the coin price from that theme's coin count, then
     * unlock the same content as the matching cash kind. Kinds with no case fall to default and
     * still reach the voice, notice and payCount steps below.
     */
    public boolean CashBuyApply(GameNet gameNet, int work_sub, int work_param, int work_param2) {
        int i;

        // apply a purchase only once
        if(gameNet.payCount > 0)
            return false;

        switch (work_sub) {

            case BUY_KIND_HERO_SKILL_SP:
                // Nine SP skills, indexes 0..8, one per entry of PAYMENT_ID_HERO_SKILL_SP.
                if(work_param2 < 0 || work_param2 >= 9) return false;
                Applet.themaManager.themaSp.SetHeroSkillCheck(work_param2, (byte) 1);
                Applet.SaveFile(30, 4, 0);
                Applet.works_sp.UpdateResult(4);
                break;
            case BUY_KIND_HERO_SKILL_COIN_SP:
                if(work_param2 < 0 || work_param2 >= 9) return false;
                // The coin cost is taken by adding its negative to the theme's coin count.
                Applet.themaManager.themaSp.AddCoinCnt(-SkillBox.CASH_HERO_SKILL_COIN_SP[work_param2]);
                Applet.themaManager.themaSp.SetHeroSkillCheck(work_param2, (byte) 1);
                Applet.SaveFile(30, 4, 0);
                Applet.works_sp.UpdateResult(4);
                break;
            case BUY_KIND_HERO_OPEN_INF:
                // Index 0 of the INF tables is not a product, so the valid heroes are 1..9.
                if(work_param2 < 1 || work_param2 >= 10) return false;
                Applet.themaManager.themaInf.SetHeroOpenCheck(work_param2, (byte) 1);
                Applet.SaveFile(30, 3, 0);
                Applet.works_inf.UpdateResult(2);
                break;
            case BUY_KIND_HERO_OPEN_COIN_INF:
                if(work_param2 < 1 || work_param2 >= 10) return false;
                Applet.themaManager.themaInf.AddCoinCnt(-SkillBox.CASH_HERO_OPEN_COIN_INF[work_param2]);
                Applet.themaManager.themaInf.SetHeroOpenCheck(work_param2, (byte) 1);
                Applet.SaveFile(30, 3, 0);
                Applet.works_inf.UpdateResult(2);
                break;
            case BUY_KIND_HERO_SKILL_STAR:
                // Only 0 and 1 pass here, whereas BuySet maps any nonzero work_param to row 1.
                if(work_param < 0 || work_param >= 2) return false;
                if(work_param2 < 0 || work_param2 > 9) return false;
                // Index 9 is the bundle and activates skills 0..8 at once. For example,
                // work_param2 9 for hero 1 makes nine SetHeroSkillActive calls, each with hero 1.
                if(work_param2 < 9) {
                    Applet.themaManager.themaStar.SetHeroSkillActive(work_param2, (byte) 1, work_param);
                } else {
                    for(i = 0; i < 9; i++)
                        Applet.themaManager.themaStar.SetHeroSkillActive(i, (byte) 1, work_param);
                }

                Applet.SaveFile(30, 0, 0);
                Applet.works_star.UpdateResult(3);
                break;
            case BUY_KIND_HERO_SKILL_COIN_STAR:
                if(work_param < 0 || work_param >= 2) return false;
                if(work_param2 < 0 || work_param2 > 9) return false;
                // The price is read by the same index, so the bundle price at index 9 is charged
                // once, before the loop.
                Applet.themaManager.themaStar.AddCoinCnt(-SkillBox.HERO_SKILL_COIN_MONEY_STAR[work_param2]);
                if(work_param2 < 9) {
                    Applet.themaManager.themaStar.SetHeroSkillActive(work_param2, (byte) 1, work_param);
                } else {
                    for(i = 0; i < 9; i++)
                        Applet.themaManager.themaStar.SetHeroSkillActive(i, (byte) 1, work_param);
                }
                Applet.SaveFile(30, 0, 0);
                Applet.works_star.UpdateResult(3);
                break;
            case BUY_KIND_COSTUME_OPEN_DET:
                // The check is on work_param, the costume row. The column work_param2, which set
                // the cash price, plays no part when applying.
                if(work_param < 0 || work_param >= 6) return false;
                Applet.themaManager.themaDet.AddCostumeOrder(work_param, (byte) 1);
                Applet.SaveFile(30, 1, 0);
                break;
            case BUY_KIND_COSTUME_COIN_DET:
                if(work_param < 0 || work_param >= 6) return false;
                // The coin price rises with how often this costume has been ordered: the next
                // order number indexes COSTUME_COIN_MONEY_DET, clamped to 1..last index. An order
                // count of 2 charges entry 3. Once the count reaches the end of the table, the
                // last entry is charged every time.
                int order_cnt = Applet.themaManager.themaDet.GetCostumeOrder(work_param) + 1;
                if(order_cnt < 1) order_cnt = 1;
                else if(order_cnt >= SkillBox.COSTUME_COIN_MONEY_DET.length)
                    order_cnt = SkillBox.COSTUME_COIN_MONEY_DET.length - 1;
                Applet.themaManager.themaDet.AddCoinCnt(-SkillBox.COSTUME_COIN_MONEY_DET[order_cnt]);
                Applet.themaManager.themaDet.AddCostumeOrder(work_param, (byte) 1);
                Applet.SaveFile(30, 1, 0);
                break;
            case BUY_KIND_HERO_SKILL_JC:
                // There are five JC heroes, 0..4, one per entry of PAYMENT_ID_HERO_SKILL.
                if(work_param < 0 || work_param >= 5) return false;
                Applet.themaManager.themaJc.SetHeroOpenCheck(work_param, (byte) 1);
                // Once all five are open, slot 5 is opened too, so the last single purchase also
                // unlocks it.
                if(Applet.themaManager.themaJc.GetHeroSkillOpenCntAll() >= 5)
                    Applet.themaManager.themaJc.SetHeroOpenCheck(5, (byte) 1);
                Applet.SaveFile(30, 2, 0);
                // The resource reload depends on the hero bought: heroes 0 and 3 reload a pet
                // resource with different ids, and every other hero reloads hero resources.
                if(work_param == 0) {
                    def.ChangePetResource(140, 1);
                } else if(work_param == 3) {
                    def.ChangePetResource(139, 1);
                } else {
                    def.ChangeHeroResource();
                }
                break;
            case BUY_KIND_BOOSTER:
                if (work_param2 < 0 || work_param2 >= 3 || work_param < 0 || work_param >= 2)
                    return false;

                // Every tier uses the shared CASH_GAMITEM_CNT table, so a given tier grants the
                // same count for boosters, items and replays.
                Applet.itemBox.AddBoostContents(work_param2, (short) SkillBox.CASH_GAMITEM_CNT[work_param]);

                Applet.SaveFile(9, 0, 0);
                break;
            case BUY_KIND_GAMEITEM:
                if (work_param2 < 0 || work_param2 >= 10 || work_param < 0 || work_param >= 2)
                    return false;

                Applet.itemBox.AddItemContents(work_param2, (short) SkillBox.CASH_GAMITEM_CNT[work_param]);

                Applet.SaveFile(9, 0, 0);
                break;
            case BUY_KIND_REPLAY:
                if (work_param < 0 || work_param >= 2)
                    return false;

                Applet.itemBox.AddReplayCnt((short) SkillBox.CASH_GAMITEM_CNT[work_param]);
                Applet.SaveFile(9, 0, 0);
                break;
            case BUY_KIND_ITEM_PACK:
                if (work_param < 0 || work_param >= 4)
                    return false;

                // All ten items get the pack's SET_ITEM_CNT amount; only pack 0 also adds boosters
                // and replays at the same amount.
                for (i = 0; i < 10; i++)
                    Applet.itemBox.AddItemContents(i, (short) ItemBox.SET_ITEM_CNT[work_param]);

                if (work_param == 0) {
                    for (i = 0; i < 3; i++)
                        Applet.itemBox.AddBoostContents(i, (short) ItemBox.SET_ITEM_CNT[work_param]);
                    Applet.itemBox.AddReplayCnt((short) ItemBox.SET_ITEM_CNT[work_param]);
                }

                Applet.SaveFile(9, 0, 0);
                break;
            case BUY_KIND_BOOSTER_PACK:
                // The booster pack adds a fixed 50 to each of the three booster slots.
                for(i = 0; i < 3; i++)
                    Applet.itemBox.AddBoostContents(i, (short)50);

                Applet.SaveFile(9, 0, 0);
                break;
            case BUY_KIND_HERO_SKILL_PACK:
                if (work_param < 0 || work_param >= 2)
                    return false;

                // Pack 1 only opens hero slots 0..5. Pack 0 opens them and also adds 50 of every
                // item, every booster and replays. Both packs then reload hero resources and both
                // pet resources.
                if(work_param == 1) {
                    for(i = 0; i <= 5; i++)
                        Applet.themaManager.themaJc.SetHeroOpenCheck(i, (byte) 1);
                    Applet.SaveFile(30, 2, 0);
                    def.ChangeHeroResource();
                    def.ChangePetResource(140, 1);
                    def.ChangePetResource(139, 1);
                } else if(work_param == 0) {
                    for(i = 0; i <= 5; i++)
                        Applet.themaManager.themaJc.SetHeroOpenCheck(i, (byte) 1);

                    for (i = 0; i < 10; i++)
                        Applet.itemBox.AddItemContents(i, (short) 50);
                    for (i = 0; i < 3; i++)
                        Applet.itemBox.AddBoostContents(i, (short) 50);
                    Applet.itemBox.AddReplayCnt((short) 50);

                    // Hero state and item state are saved under different SaveFile arguments, 30/2
                    // and 9, so pack 0 saves twice.
                    Applet.SaveFile(30, 2, 0);
                    Applet.SaveFile(9, 0, 0);

                    def.ChangeHeroResource();
                    def.ChangePetResource(140, 1);
                    def.ChangePetResource(139, 1);

                }
                break;
            case BUY_KIND_SPECIAL:
                if (work_param < 0 || work_param >= 4)
                    return false;
                // Each special pack adds fixed counts to fixed item slots. Pack 3 covers pack 0's
                // slots at 100 each instead of 10.
                switch (work_param) {
                    case 0:
                        Applet.itemBox.AddItemContents(8, (short) 10);
                        Applet.itemBox.AddItemContents(7, (short) 10);
                        Applet.itemBox.AddItemContents(6, (short) 10);
                        break;
                    case 1:
                        Applet.itemBox.AddItemContents(0, (short) 10);
                        Applet.itemBox.AddItemContents(1, (short) 10);
                        Applet.itemBox.AddItemContents(2, (short) 10);
                        Applet.itemBox.AddItemContents(3, (short) 10);
                        Applet.itemBox.AddItemContents(4, (short) 10);
                        break;
                    case 2:
                        Applet.itemBox.AddItemContents(5, (short) 10);
                        Applet.itemBox.AddItemContents(6, (short) 10);
                        Applet.itemBox.AddItemContents(7, (short) 10);
                        Applet.itemBox.AddItemContents(8, (short) 10);
                        break;
                    case 3:
                        Applet.itemBox.AddItemContents(8, (short) 100);
                        Applet.itemBox.AddItemContents(7, (short) 100);
                        Applet.itemBox.AddItemContents(6, (short) 100);
                        break;
                }
                // After a special buy the offer state is reset: specialBuy becomes -1 and
                // specialBuyParam is halved (8 becomes 4). Touch, sound and the gostop tick are
                // then reset too.
                Applet.skillBox.specialBuy = -1;
                Applet.skillBox.specialBuyParam /= 2;

                Applet.TouchSetting(0, 0);

                Sound.SetEf(2, 0);

                GameMain.gameGostop.m_pro_tick = 0;

                Applet.SaveFile(9, 0, 0);

                break;
            default:
                break;
        }

        // Every kind that passed its range check reaches this point, including kinds handled by
        // default.
        GameMain.SetVoiceSound(def.pChar_hero.m_style, 11, 0, 0,0);

        // This Korean notice says the purchase has been applied to the game.
        Applet.AddNoticeString("구매 내용이 게임에 적용되었습니다.", 4);

        // Counting only after the goods are granted is what lets the guard at the top refuse a
        // repeat until BuySet or BuyApplyByProductid resets payCount. The method returns false on
        // every path, so callers can see a grant only through payCount.
        gameNet.payCount++;
        return false;
    }

    /**
     * Returns the cash price for a kind and its params without touching gameNet. It returns 0 for
     * out-of-range params, for coin kinds and for unknown kinds. The ranges match CashBuyApply
     * except for costumes, where the price column work_param2 is checked instead of the row.
     */
    public float CheckPurchaseMoney(int work_sub, int work_param, int work_param2) {

        int result = 0;
        switch(work_sub) {
            case BUY_KIND_HERO_SKILL_SP:
                if(work_param2 < 0 || work_param2 >= 9) return 0;
                result = SkillBox.CASH_HERO_SKILL_MONEY_SP[work_param2];
                break;
            case BUY_KIND_HERO_OPEN_INF:
                if(work_param2 < 1 || work_param2 >= 10) return 0;
                result = SkillBox.CASH_HERO_OPEN_MONEY_INF[work_param2];
                break;
            case BUY_KIND_HERO_SKILL_STAR:
                if(work_param < 0 || work_param >= 2) return 0;
                if(work_param2 < 0 || work_param2 > 9) return 0;
                result = SkillBox.HERO_SKILL_MONEY_STAR[work_param2];
                break;
            case BUY_KIND_COSTUME_OPEN_DET:
                if(work_param2 < 0 || work_param2 >= 6) return 0;
                result = SkillBox.COSTUME_BUY_MONEY_DET[work_param2];
                break;
            case BUY_KIND_HERO_SKILL_JC:
                if(work_param < 0 || work_param >= 5) return 0;
                result = SkillBox.CASH_HERO_SKILL_MONEY[work_param];
                break;
            case BUY_KIND_BOOSTER:
                if (work_param2 < 0 || work_param2 >= 3 || work_param < 0 || work_param >= 2)
                    return 0;
                result = SkillBox.CASH_BOOSTER_MONEY[work_param2][work_param];
                break;
            case BUY_KIND_GAMEITEM:
                if (work_param2 < 0 || work_param2 >= 10 || work_param < 0 || work_param >= 2)
                    return 0;
                result = SkillBox.CASH_GAMEITEM_MONEY[work_param2][work_param];
                break;
            case BUY_KIND_REPLAY:
                if (work_param < 0 || work_param >= 2)
                    return 0;
                result = SkillBox.CASH_REPLAY_ITEM_MONEY[work_param];
                break;
            case BUY_KIND_ITEM_PACK:
                if (work_param < 0 || work_param >= 4)
                    return 0;
                result = SkillBox.CASH_ITEM_PACK_MONEY[work_param];
                break;
            case BUY_KIND_BOOSTER_PACK:
                // This is the same fixed booster pack price that BuySet stores.
                return 37000.0F;
            case BUY_KIND_HERO_SKILL_PACK:
                if (work_param < 0 || work_param >= 2)
                    return 0;
                result = SkillBox.CASH_HERO_PACK_MONEY[work_param];
                break;
            case BUY_KIND_SPECIAL:
                if (work_param < 0 || work_param >= 4)
                    return 0;
                result = SkillBox.CASH_ITEM_SPECIAL_MONEY[work_param];
                break;
            default:
                return 0;
        }
        return result;
    }


    /**
     * Builds one flat list of product ids from the tables, in nearly the order BuyApplyByProductid
     * searches them. Two-dimensional tables are added row by row, so PAYMENT_ID_ITEM gives "101",
     * "102", "111" and so on.
     */
    public static ArrayList<String> GetAllInappName() {

        ArrayList<String> result = new ArrayList<String>();
        int i, j;

        for(i = 0; i < PAYMENT_ID_HERO_SKILL.length; i++) {
            result.add(PAYMENT_ID_HERO_SKILL[i]);
        }

        for (i = 0; i < PAYMENT_ID_ITEM.length; i++) {
            for (j = 0; j < PAYMENT_ID_ITEM[i].length; j++)
                result.add(PAYMENT_ID_ITEM[i][j]);
        }

        for (i = 0; i < PAYMENT_ID_BOOST.length; i++) {
            for (j = 0; j < PAYMENT_ID_BOOST[i].length; j++)
                result.add(PAYMENT_ID_BOOST[i][j]);
        }

        for (i = 0; i < PAYMENT_ID_REPLAY.length; i++) {
            result.add(PAYMENT_ID_REPLAY[i]);
        }

        for (i = 0; i < PAYMENT_ID_ITEM_PACK.length; i++) {
            result.add(PAYMENT_ID_ITEM_PACK[i]);
        }
        for (i = 0; i < PAYMENT_ID_HERO_PACK.length; i++) {
            result.add(PAYMENT_ID_HERO_PACK[i]);
        }

        result.add(PAYMENT_ID_BOOST_PACK);
        for (i = 0; i < PAYMENT_ID_ITEM_SPECIAL.length; i++) {
            result.add(PAYMENT_ID_ITEM_SPECIAL[i]);
        }

        for (i = 0; i < PAYMENT_ID_COSTUME_DET.length; i++) {
            for (j = 0; j < PAYMENT_ID_COSTUME_DET[i].length; j++)
                result.add(PAYMENT_ID_COSTUME_DET[i][j]);
        }

        for (i = 0; i < PAYMENT_ID_HERO_CLOTH_STAR.length; i++) {
            for (j = 0; j < PAYMENT_ID_HERO_CLOTH_STAR[i].length; j++)
                result.add(PAYMENT_ID_HERO_CLOTH_STAR[i][j]);
        }

        // entry 0 is a placeholder, not a product
        for(i = 1; i < PAYMENT_ID_HERO_OPEN_INF.length; i++) {
            result.add(PAYMENT_ID_HERO_OPEN_INF[i]);
        }

        for(i = 0; i < PAYMENT_ID_HERO_SKILL_SP.length; i++) {
            result.add(PAYMENT_ID_HERO_SKILL_SP[i]);
        }

        return result;
    }

    /**
     * The booster pack has a single id and no index, so BuyApplyByProductid passes params 0, 0.
     */
    public static final String PAYMENT_ID_BOOST_PACK = "600";



    /**
     * Rows are the ten item slots (work_param2 0..9) and columns the two tiers (work_param 0..1),
     * matching the range checks in CashBuyApply.
     */
    public static final String PAYMENT_ID_ITEM[][] = {
            {"101",
                    "102"	},
            {"111",
                    "112"	},
            {"121",
                    "122"	},
            {"131",
                    "132"	},
            {"141",
                    "142"	},
            {"151",
                    "152"	},
            {"161",
                    "162"	},
            {"171",
                    "172"	},
            {"181",
                    "182"	},
            {"191",
                    "192"	},
    };

    /**
     * Four special packs, indexed by work_param 0..3; each grants the item set listed in
     * CashBuyApply.
     */
    public static final String[] PAYMENT_ID_ITEM_SPECIAL = {
            "201",
            "202",
            "203",
            "204",
    };

    /**
     * Two replay tiers, indexed by work_param 0..1 into CASH_GAMITEM_CNT.
     */
    public static final String[] PAYMENT_ID_REPLAY = {
            "301",
            "302",
    };

    /**
     * Four item packs, indexed by work_param 0..3 into ItemBox.SET_ITEM_CNT.
     */
    public static final String[] PAYMENT_ID_ITEM_PACK = {
            "401",
            "402",
            "403",
            "404",
    };


    /**
     * Three booster slots by two tiers, indexed as [work_param2][work_param].
     */
    public static final String[][] PAYMENT_ID_BOOST = {
            { "601",
                    "602", },
            { "611",
                    "612", },
            { "621",
                    "622", },
    };

    /**
     * Two heroes by ten entries: columns 0..8 are single skills and column 9 is the all-skills
     * bundle.
     */
    public static final String[][] PAYMENT_ID_HERO_CLOTH_STAR = {
            { "701",
                    "702",
                    "703",
                    "704",
                    "705",
                    "706",
                    "707",
                    "708",
                    "709",
                    "710",
            },
            { "751",
                    "752",
                    "753",
                    "754",
                    "755",
                    "756",
                    "757",
                    "758",
                    "759",
                    "760",
            },
    };


    /**
     * Two hero packs: index 0 also includes items, boosters and replays, while index 1 only opens
     * heroes.
     */
    public static final String PAYMENT_ID_HERO_PACK[] = {
            "jc_101",
            "jc_102",
    };

    /**
     * Six costumes by six entries. Column 0 holds "0" in every row, and the priced ids sit in
     * columns 1..5.
     */
    public static final String[][] PAYMENT_ID_COSTUME_DET = {
            {
                    "0",
                    "det_001",
                    "det_002",
                    "det_003",
                    "det_004",
                    "det_005",
            },
            {
                    "0",
                    "det_011",
                    "det_012",
                    "det_013",
                    "det_014",
                    "det_015",
            },
            {
                    "0",
                    "det_021",
                    "det_022",
                    "det_023",
                    "det_024",
                    "det_025",
            },
            {
                    "0",
                    "det_031",
                    "det_032",
                    "det_033",
                    "det_034",
                    "det_035",
            },
            {
                    "0",
                    "det_041",
                    "det_042",
                    "det_043",
                    "det_044",
                    "det_045",
            },
            {
                    "0",
                    "det_051",
                    "det_052",
                    "det_053",
                    "det_054",
                    "det_055",
            }
    };

    /**
     * Entry 0 keeps hero indexes 1..9 equal to their table indexes.
     */
    public static final String PAYMENT_ID_HERO_OPEN_INF[] = {
        "0",

        "inf_001",
        "inf_002",
        "inf_003",
        "inf_004",
        "inf_005",
        "inf_006",
        "inf_007",
        "inf_008",
        "inf_009",
    };

    /**
     * Nine SP skill ids for indexes 0..8.
     */
    public static final String PAYMENT_ID_HERO_SKILL_SP[] = {
        "sp_001",
        "sp_002",
        "sp_003",
        "sp_004",
        "sp_005",
        "sp_006",
        "sp_007",
        "sp_008",
        "sp_009",
    };



    /**
     * Five JC hero ids for indexes 0..4. Slot 5 has no id of its own and opens through the
     * five-hero rule or a hero pack.
     */
    public static final String PAYMENT_ID_HERO_SKILL[] = {
            "jc_001",
            "jc_002",
            "jc_003",
            "jc_004",
            "jc_005",
    };
    /**
     * Sub kinds passed as work_sub. The cash kinds have ids and prices in this class. The COIN
     * kinds 9, 11, 13 and 15 are applied only by CashBuyApply; BuySet and CheckPurchaseMoney treat
     * them as unknown.
     */
    public static final short BUY_KIND_HERO_SKILL_JC = 0;
    public static final short BUY_KIND_BOOSTER = 1;
    public static final short BUY_KIND_GAMEITEM = 2;
    public static final short BUY_KIND_REPLAY = 3;
    public static final short BUY_KIND_ITEM_PACK = 4;
    public static final short BUY_KIND_BOOSTER_PACK = 5;
    public static final short BUY_KIND_HERO_SKILL_PACK = 6;
    public static final short BUY_KIND_SPECIAL = 7;
    public static final short BUY_KIND_COSTUME_OPEN_DET = 8;
    public static final short BUY_KIND_COSTUME_COIN_DET = 9;
    public static final short BUY_KIND_HERO_SKILL_STAR = 10;
    public static final short BUY_KIND_HERO_SKILL_COIN_STAR = 11;
    public static final short BUY_KIND_HERO_OPEN_INF = 12;
    public static final short BUY_KIND_HERO_OPEN_COIN_INF = 13;
    public static final short BUY_KIND_HERO_SKILL_SP = 14;
    public static final short BUY_KIND_HERO_SKILL_COIN_SP = 15;




    public static int bander_kind = 1;	// 배너광고
    public static String ACTUAL_BUY_MENT = "";
}
