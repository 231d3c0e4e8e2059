/*
 * Robolectric tests of Go-Stop scoring on the two GamePlayer objects of one Game_Gostop, wired as
 * each other's OtherPlayer so that bak penalties and set blocking can read the opponent's taken
 * cards. Cards are handed over with SetGetCard, then GetScore is checked per kind mask, SetScore's
 * settlement under go counts, shakes, baks and outer multipliers, and the CheckGwang, CheckGodolee
 * and CheckDan announcements. Taken cards pile up until StageInit, so each case resets the players
 * first, and some tests add cards on top of earlier ones on purpose.
 */
package com.ellator.game.casualgostpack.game.gostop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/**
 * The Go-Stop scoring the hand rests on, through GamePlayer's own methods and Game_Gostop's card
 * table: card n is month n / 4 (0 = January) and CardValue[n] its kind (110 bright, 105 rain
 * bright, 10 animal, 11 bird of the godori, 8/7/6 blue/red/grass ribbon, 5 rain ribbon, 1 junk,
 * 2 double junk; 48-51 are the bonus cards, worth 2 and 3 junk).
 */
@RunWith(RobolectricTestRunner.class)
public class GoStopRulesTest {
    private GamePlayer me, you;
    /** Mission slot 7 names the player who completed the stage mission; here the other one. */
    private final int[] mission = {21, 33, 37, 100, 2, 0, 0, 1, 3, 0, 0, 0, 0};

    @Before
    public void setUp() throws Exception {
        // CardValue is a static field the test cannot reach directly, so it is read by reflection
        // (get with null); both players share that one array.
        Field f = Game_Gostop.class.getDeclaredField("CardValue");
        f.setAccessible(true);
        byte[] cardValue = (byte[]) f.get(null);
        Game_Gostop game = new Game_Gostop();
        me = game.m_Player[0];
        you = game.m_Player[1];
        me.init(game, cardValue, null, 0);
        you.init(game, cardValue, null, 0);
        // init was given player number 0 for both, so the second player is renumbered here;
        // mission slot 7 holds 1 and so names this player, not me.
        you.m_PlayerNum = 1;
        me.OtherPlayer = you;
        you.OtherPlayer = me;
        me.StageInit(2, null, 0);
        you.StageInit(2, null, 0);
    }

    private static void take(GamePlayer p, int... cards) {
        // A second argument of 0 takes the card as its usual kind; 1 takes card 32 as double junk
        // instead.
        for (int c : cards) p.SetGetCard(c, 0);
    }

    /** The score of these taken cards alone under the GetScore mask (1 brights, 2 animals, 4 ribbons, 8 junk). */
    private int score(int mask, int... cards) {
        // Without this reset the cards of the previous call would still count.
        me.StageInit(2, null, 0);
        take(me, cards);
        return me.GetScore(mask);
    }

    @Test
    public void brightsScoreByCountWithTheRainBrightRule() {
        assertEquals(0, score(1, 0, 8));
        assertEquals(3, score(1, 0, 8, 28));
        // Three brights that include the rain bright 44 give 2, one less than three plain brights.
        assertEquals("three with the rain bright", 2, score(1, 0, 8, 44));
        assertEquals(4, score(1, 0, 8, 28, 40));
        assertEquals("four with the rain bright", 4, score(1, 0, 8, 28, 44));
        // All five brights jump to 15, not 5.
        assertEquals(15, score(1, 0, 8, 28, 40, 44));
    }

    @Test
    public void animalsScoreFromFiveAndTheGodoriBirds() {
        assertEquals(0, score(2, 16, 20, 24, 32));
        // Five animals give 1 point and each further animal adds 1, so six give 2.
        assertEquals(1, score(2, 16, 20, 24, 32, 36));
        assertEquals(2, score(2, 16, 20, 24, 32, 36, 45));
        assertEquals("godori", 5, score(2, 4, 12, 29));
        assertEquals("godori and five animals", 6, score(2, 4, 12, 29, 16, 20));
        assertEquals("two birds are no godori", 1, score(2, 4, 12, 16, 20, 24));
        // Card 32 (September) is an animal unless taken as double junk.
        assertEquals(1, score(2, 16, 20, 24, 36, 32));
    }

    @Test
    public void ribbonsScoreFromFiveAndTheThreeRibbonSets() {
        assertEquals(0, score(4, 1, 13, 21, 46));
        assertEquals(1, score(4, 1, 13, 21, 46, 5));
        assertEquals("red ribbons (Jan-Mar)", 3, score(4, 1, 5, 9));
        assertEquals("blue ribbons (Jun, Sep, Oct)", 3, score(4, 21, 33, 37));
        assertEquals("grass ribbons (Apr, May, Jul)", 3, score(4, 13, 17, 25));
        assertEquals("the rain ribbon makes no set", 0, score(4, 1, 5, 46));
        assertEquals("six ribbons with the red set", 5, score(4, 1, 5, 9, 13, 21, 46));
        assertEquals(Game_Gostop.CARD_VALUE_HONG, me.CardValue[1]);
        assertEquals(Game_Gostop.CARD_VALUE_CHANG, me.CardValue[21]);
        assertEquals(Game_Gostop.CARD_VALUE_CHO, me.CardValue[13]);
    }

    @Test
    public void junkScoresFromTenCountingDoubleJunkTwice() {
        assertEquals(0, score(8, 2, 3, 6, 7, 10, 11, 14, 15, 18));
        assertEquals(1, score(8, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19));
        assertEquals(3, score(8, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19, 22, 23));
        // The double junk 41 and 47 count 2 each, plus 6 plain junk, which makes 10 and so 1
        // point.
        assertEquals("double junk of Nov and Dec", 1, score(8, 41, 47, 2, 3, 6, 7, 10, 11));
        // 48 counts 2 and 50 counts 3, plus 5 plain junk, again 10 for 1 point.
        assertEquals("bonus cards count 2 and 3", 1, score(8, 48, 50, 2, 3, 6, 7, 10));
        me.StageInit(2, null, 0);
        take(me, 2, 3, 6, 7, 10, 11, 14, 15);
        me.SetGetCard(32, 1);
        assertEquals("card 32 taken as double junk", 1, me.GetScore(8));
        assertEquals(0, me.GetScore(2));
        // 8 plain junk plus card 32 counted twice gives 10.
        assertEquals(10, me.GetCardCount(8));
        take(me, 0, 8, 28);
        // Mask 255 adds every kind: 1 junk point and 3 for the three brights make 4.
        assertEquals("all kinds", 4, me.GetScore(255));
    }

    /** Points and multiplier SetScore settles for 7 points from the taken cards set up before. */
    private long settle() {
        // The arguments are the mission table, the stake multiplier (3 triples the result in the
        // test below), the points and the trial flag.
        return me.SetScore(mission, 1, 7, 0);
    }

    @Test
    public void goCountsAndShakesRaiseTheScore() {
        assertEquals(7, settle());
        assertEquals(1, me.m_Mul);
        // Go 1 and 2 add 1 point each (8, 9); from go 3 the multiplier doubles too: (7+3)*2=20,
        // (7+4)*4=44, (7+5)*8=96.
        long[] byGo = {8, 9, 20, 44, 96};
        for (int go = 1; go <= 5; go++) {
            me.m_GoCnt = go;
            assertEquals("go " + go, byGo[go - 1], settle());
        }
        assertEquals(12, me.m_Score);
        assertEquals(8, me.m_Mul);
        me.m_GoCnt = 0;
        me.IncreaseShakeCnt(1);
        // One shake gives 7*2=14, two give 7*4=28.
        assertEquals("a shake or bomb doubles", 14, settle());
        me.IncreaseShakeCnt(1);
        assertEquals(28, settle());
    }

    @Test
    public void bakPenaltiesDoubleTheWinnersScore() {
        take(me, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19);
        take(you, 22, 23, 26, 27, 30, 31, 34);
        // The loser holds 7 junk, so the winner's 7 doubles to 14 and flag bit 1 marks the junk
        // bak.
        assertEquals("junk bak: the loser has 1-7 junk", 14, settle());
        assertEquals(1, me.m_PEndFlag1);
        take(you, 35);
        assertEquals("8 junk save the loser", 7, settle());

        // Both players are reset, since the loser's junk would otherwise still count against the
        // next case.
        setUpAgain();
        take(me, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19);
        assertEquals("a loser without junk pays no junk bak", 7, settle());

        setUpAgain();
        take(me, 0, 8, 28);
        assertEquals("bright bak: the loser has no bright", 14, settle());
        assertEquals(0x10, me.m_PEndFlag1);
        take(you, 44);
        assertEquals(7, settle());

        setUpAgain();
        take(me, 16, 20, 24, 32, 36, 45, 4);
        // Seven animals (godori bird 4 among them) double the score and set m_MungFlag.
        assertEquals("animal bak: seven animals", 14, settle());
        assertEquals(1, me.m_MungFlag);

        setUpAgain();
        you.m_GoCnt = 1;
        assertEquals("go bak: the loser had called go", 14, settle());
        assertEquals(0x100, me.m_PEndFlag1);
    }

    private void setUpAgain() {
        me.StageInit(2, null, 0);
        you.StageInit(2, null, 0);
    }

    @Test
    public void outerMultipliersMissionsAndThreeStuckPiles() {
        // The stake multiplier of 3 turns 7 points into 21, but a 1-point win stays 1.
        assertEquals("stake multiplier (no-game, push, items)", 21, me.SetScore(mission, 3, 7, 0));
        assertEquals("not for a one-point win", 1, me.SetScore(mission, 3, 1, 0));
        int[] won = mission.clone();
        won[7] = 0;
        won[4] = 3;
        // With slot 7 naming player 0 and slot 4 set to 3, the mission multiplies 7 to 21.
        assertEquals("the stage mission's multiplier", 21, me.SetScore(won, 1, 7, 0));

        me.m_GoCnt = 3;
        me.IncreaseShakeCnt(1);
        me.IncreaseBBakCnt(3, 5);
        // Go 3 and a shake would raise the score, yet three stuck piles leave the plain 7.
        assertEquals("three stuck piles win without multipliers", 7, settle());

        setUpAgain();
        // This plain settlement sets the total to 7; the trial that follows writes 44 (go 4:
        // (7+4)*4) only into storeMoney.
        settle();
        me.m_GoCnt = 4;
        assertEquals("a trial settles only the store", 44, me.SetScore(mission, 1, 7, 1));
        assertEquals(7, me.m_TotalScore);
        assertEquals(44, me.storeMoney);
    }

    @Test
    public void setsAreAnnouncedOnlyWhileTheOtherPlayerHoldsNoneOfThem() {
        take(me, 0, 8, 28);
        assertEquals(3, me.CheckGwang());
        take(me, 4, 12, 29);
        assertEquals(3, me.CheckGodolee());
        take(me, 1, 5, 9);
        assertEquals("red ribbons", 3, me.CheckDan(4));
        // CheckDan records the red set's count in m_MkCk at the same index 4.
        assertEquals(3, me.m_MkCk[4]);
        take(me, 21, 33);
        take(you, 37);
        // The opponent holds 37, a blue ribbon, so the set cannot be completed, and both players'
        // flags at index 5 become -1.
        assertEquals("the blue set is blocked", 0, me.CheckDan(5));
        assertEquals(-1, me.m_MkCkFlg[5]);
        assertEquals(-1, you.m_MkCkFlg[5]);
    }
}
