package com.ellator.game.casualgostpack;


import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.GameMain;
import com.ellator.game.casualgostpack.game.gostop.BACKCARD;
import com.ellator.game.casualgostpack.game.gostop.GamePlayer;
import com.ellator.game.casualgostpack.game.gostop.Game_Gostop;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.lib.Graph;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A Go-Stop hand and the in-game pause menu, played from mainActivity
 * through the Star game: game list card 0, the first film row, screen 26 key 16, the story script
 * (61), then Game_Gostop's processes 2 (first-player pick), 1/40 (deal), 41 (pre-game, key 17),
 * 50 (play) and 60 (result). Also the board's matching of a played card on the live game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoStopHandTest {
    private GameHost host;
    private Game_Gostop game;

    /**
     * A cold start. The shared random generator gets a fixed seed so that every run deals the
     * same hands.
     */
    private void start() throws Exception {
        host = new GameHost();
        Field seed = ClbUtil.class.getDeclaredField("seed");
        seed.setAccessible(true);
        seed.setLong(null, 20240601L);
    }

    @After
    public void tearDown() {
        host.close();
    }


    /** Waits (at most 60 ticks) for the button to be installed, then taps it. */
    private boolean pressWhenShown(int key, int param) {
        for (int t = 0; t < 60; t++) {
            if (host.pressKey(key, param)) return true;
            host.frames(1);
        }
        return false;
    }


    /**
     * From the start to the first-player pick of a Star story hand (process 2): Star's card on the
     * game list (tapped twice), the entry popups (starter items 41, attendance 12), the play button
     * of film row 0 (View_MainMenuManager_Star.TouchClick: x in lcd_cw-320..-140, row offset
     * -210..-90 from lcd_ch+480), screen 26 key 16 and the story script (61, key 16).
     */
    private void enterStarHand() {
        assertTrue(host.waitForScreen(4, 400));
        host.tap(360, 270);
        host.frames(10);
        host.tap(360, 270);
        for (int t = 0; t < 1500; t++) {
            host.frames(1);
            int s = Applet.getActiveCanvasId();
            if (s == 50 && GameMain.gameGostop.m_CurrentPro == 2) {
                game = GameMain.gameGostop;
                return;
            }
            if (t % 10 != 0) continue;
            if (s == 41 || s == 12) host.pressKey(17, -1);
            else if (s == 5) host.tap(Graph.lcd_cw - 230, Graph.lcd_ch + 480 - 150);
            else if (s == 26 || s == 61) host.pressKey(16, -1);
        }
        throw new AssertionError("no hand reached; screen " + Applet.getActiveCanvasId());
    }

    /** The key (14 first card, 15 second) that names the bright of the two pick cards, or the other one. */
    private int pickKey(boolean bright) {
        boolean firstIsBright = false;
        for (byte c : Game_Gostop.GwangCardIndex) if (game.m_Player[0].m_ChoCard[0] == c) firstIsBright = true;
        return firstIsBright == bright ? 14 : 15;
    }

    /** The user is to choose a hand card: play state 15 of process 50 with the selection prepared. */
    private boolean userTurn() {
        return game.m_CurrentPro == 50 && game.m_PlayState == 15 && game.m_CurPlayer == 0
                && game.bCardSelectPrepareOk && game.m_GameFocus == 0 && !game.gameEvent.bAction
                && GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0;
    }

    /**
     * One tick of the game, then the answer the state waits for, if any (every 5th tick): the pick
     * (the bright card or the other), pre-game start (key 17), Go on the first Go/Stop offer and
     * Stop on later ones, the first of two floor cards (keys 14/15 in states 51-53), and the
     * quest result screens (processes 52-54, key 16).
     */
    private void advance(int t, boolean pickBright) {
        host.frames(1);
        if (t % 5 != 0 || GameMain.runState != 0) return;
        int pro = game.m_CurrentPro, ps = game.m_PlayState;
        if (pro == 2 && game.m_step == 0) host.pressKey(pickKey(pickBright), 0);
        else if (pro == 41) host.pressKey(17, 0);
        else if (pro == 50 && ps == 50 && game.m_CurPlayer == 0) {
            if (host.pressKey(wentGo ? 15 : 14, 0)) wentGo = true;
        } else if (pro == 50 && ps >= 51 && ps <= 53) host.pressKey(14, 0);
        else if (pro >= 52 && pro <= 54) host.pressKey(16, -1);
    }

    private boolean wentGo;

    /** Plays on (see advance) up to the user's next turn. */
    private void toUserTurn(boolean pickBright) {
        for (int t = 0; t < 1500; t++) {
            if (userTurn()) return;
            advance(t, pickBright);
        }
        throw new AssertionError("no user turn; process " + game.m_CurrentPro + " play state " + game.m_PlayState);
    }

    /** Taps the hand card in this slot: keys 1-9 are slots 0-8, key 0 the tenth card. */
    private void playSlot(int slot) {
        assertTrue("hand card button " + slot, host.pressKey(slot < 9 ? slot + 1 : 0, slot));
    }

    /** A hand slot whose month lies on the board, else slot 0. */
    private int chooseSlot() {
        GamePlayer me = game.m_Player[0];
        for (int i = 0; i < me.m_CardCount; i++)
            for (BACKCARD b : game.m_BCard)
                if (me.m_MyCard[i] < 48 && b.backCard[0].card < 48 && b.backCard[0].card >> 2 == me.m_MyCard[i] >> 2)
                    return i;
        return 0;
    }

    private static Set<Integer> captured(GamePlayer p) {
        Set<Integer> s = new HashSet<>();
        for (byte[] table : new byte[][] {p.m_GetCard_gwang, p.m_GetCard_10, p.m_GetCard_tti, p.m_GetCard_pee})
            for (byte c : table) if (c != 100) assertTrue("card " + c + " taken twice", s.add((int) c));
        return s;
    }

    /**
     * Every one of the 52 cards is in exactly one place (a hand, a board pile, a player's taken
     * cards or the deck), and each board pile holds one month, filled from slot 0.
     */
    private void checkCardsAccounted() {
        int[] seen = new int[52];
        for (GamePlayer p : game.m_Player) {
            for (int i = 0; i < 10; i++) if (p.m_MyCard[i] < 52) seen[p.m_MyCard[i]]++;
            for (int c : captured(p)) seen[c]++;
        }
        for (BACKCARD b : game.m_BCard) {
            boolean ended = false;
            for (int j = 0; j < 8; j++) {
                int c = b.backCard[j].card;
                if (c == 100) { ended = true; continue; }
                assertTrue("pile has a gap " + b.back_index, !ended);
                assertEquals("pile mixes months", b.backCard[0].card >> 2, c >> 2);
                seen[c]++;
            }
        }
        for (byte c : game.m_GameCard) if (c != 100) seen[c]++;
        int[] once = new int[52];
        Arrays.fill(once, 1);
        assertArrayEquals("each card in one place", once, seen);
    }

    /**
     * Cards taken from the board, the hands or the deck since the last look (by either player)
     * came with a card of their month, bonus cards (48-51) aside; junk moving from one player to
     * the other is no new take, and taken cards never leave the players.
     */
    private static void checkTakes(Set<Integer>[] before, Set<Integer>[] now) {
        Set<Integer> was = new HashSet<>(before[0]);
        was.addAll(before[1]);
        Set<Integer> taken = new HashSet<>(now[0]);
        taken.addAll(now[1]);
        assertTrue("taken cards kept", taken.containsAll(was));
        taken.removeAll(was);
        for (int c : taken) {
            if (c >= 48) continue;
            boolean pair = false;
            for (int d : taken) if (d != c && d >> 2 == c >> 2) pair = true;
            assertTrue("card " + c + " taken without its month: " + taken, pair);
        }
    }

    @SuppressWarnings("unchecked")
    private Set<Integer>[] capturedBoth() {
        return new Set[] {captured(game.m_Player[0]), captured(game.m_Player[1])};
    }

    /**
     * A whole hand from the start. Picking the bright of the two pick cards gives the user
     * the lead; the user plays hand cards by their buttons (a card matching the board when there
     * is one), answers the first Go/Stop with Go and later ones with Stop, takes the first of two
     * floor cards; both sides only take cards of matching months and no card is lost or doubled.
     * At the result the money moved is the winner's total score times the stake, capped at the
     * loser's money; stopping (key 17, popup 40 key 16) brings back the Star menu with that money.
     * The seed's hand: the user goes once and the computer wins with a go bak.
     */
    @Test
    public void playsAStarHandFromTheStartToItsResult() throws Exception {
        start();
        enterStarHand();
        long heroBefore = 0, npcBefore = 0;
        Set<Integer>[] last = null;
        int plays = 0;
        for (int t = 0; t < 6000 && game.m_CurrentPro != 60; t++) {
            heroBefore = def.defaultHeroData.GetMoney();
            npcBefore = game.m_Player[1].gameData.GetMoney();
            if (!userTurn()) {
                advance(t, true);
                continue;
            }
            if (last == null) {
                assertEquals("the bright wins the lead", 0, game.m_Winner);
                assertEquals("so the user plays first", 0, game.m_PlayCount);
            }
            checkCardsAccounted();
            Set<Integer>[] now = capturedBoth();
            if (last != null) checkTakes(last, now);
            last = now;
            int slot = chooseSlot();
            int card = game.m_Player[0].m_MyCard[slot];
            playSlot(slot);
            if (game.m_Player[0].m_SelCard == card) plays++;
        }
        assertEquals("result reached", 60, game.m_CurrentPro);
        assertTrue("the user played cards", plays > 3);
        checkTakes(last, capturedBoth());

        int w = game.m_Winner;
        GamePlayer winner = game.m_Player[w];
        long loserBefore = w == 0 ? npcBefore : heroBefore;
        long asked = winner.m_TotalScore * game.m_DefMoney;
        assertEquals(winner.m_Score * winner.m_Mul, winner.m_TotalScore);
        assertTrue("a win scores 7 or more", winner.m_VScore >= 7);
        if (w == 1 && wentGo) assertTrue("go bak on the user's go", (winner.m_PEndFlag1 & 0x100) != 0);
        assertEquals(asked, game.m_TurnRealMoney);
        assertEquals("money moved", Math.min(asked, loserBefore), game.m_TurnMoney);
        long sign = w == 0 ? 1 : -1;
        assertEquals(heroBefore + sign * game.m_TurnMoney, def.defaultHeroData.GetMoney());
        assertEquals(npcBefore - sign * game.m_TurnMoney, game.m_Player[1].gameData.GetMoney());

        long heroAfter = def.defaultHeroData.GetMoney();
        assertTrue("the computer keeps money (else the stage is cleared)", game.m_Player[1].gameData.GetMoney() > 0);
        int menu = heroAfter > 0 ? 5 : 65;
        for (int t = 0; t < 600 && Applet.getActiveCanvasId() != menu; t++) {
            host.frames(1);
            if (t % 10 != 0) continue;
            int s = Applet.getActiveCanvasId();
            if (s == 40) host.pressKey(16, 0);
            else if (s == 50 && game.m_CurrentPro == 60 && game.m_pro_tick >= 10) host.pressKey(17, 0);
        }
        assertEquals("back on the Star menu (or its ending when the hero is broke)", menu, Applet.getActiveCanvasId());
        assertEquals(heroAfter, def.defaultHeroData.GetMoney());
    }

    /**
     * The Back key during the user's turn opens the in-game menu (screen 6). Resume (key 16
     * param 0) goes back to the same hand, which then goes on (a card played, the computer's reply,
     * the user's next turn). Exit (param 1) opens the pause popup, whose key 16 ends the hand
     * without a result and brings back the Star menu with the money unchanged.
     */
    @Test
    public void pauseMenuResumesTheHandOrEndsIt() throws Exception {
        start();
        enterStarHand();
        toUserTurn(true);
        long money = def.defaultHeroData.GetMoney();
        int played = game.m_PlayCount, cards = game.m_Player[0].m_CardCount;

        host.back();
        assertTrue("in-game menu", host.waitForScreen(6, 60));
        assertTrue(pressWhenShown(16, 0));
        assertTrue(host.waitForScreen(50, 60));
        assertEquals(GameMain.GAME_STATE_RUN, GameMain.gameState);
        assertEquals(played, game.m_PlayCount);
        assertEquals(cards, game.m_Player[0].m_CardCount);
        for (int t = 0; t < 100 && !userTurn(); t++) host.frames(1);
        playSlot(chooseSlot());
        for (int t = 0; t < 1500 && !(userTurn() && game.m_PlayCount > played); t++) advance(t, true);
        assertEquals("the user's card and the computer's reply", played + 2, game.m_PlayCount);

        host.back();
        assertTrue(host.waitForScreen(6, 60));
        assertTrue(pressWhenShown(16, 1));
        assertTrue(host.waitForScreen(50, 60));
        for (int t = 0; t < 60 && GameMain.gameState != GameMain.GAME_STATE_PAUSE; t++) host.frames(1);
        assertEquals("pause popup", GameMain.GAME_STATE_PAUSE, GameMain.gameState);
        for (int t = 0; t < 60 && GameMain.runState != 0; t++) host.frames(1);
        assertTrue(pressWhenShown(16, 0));
        assertTrue("the hand ends on the Star menu", host.waitForScreen(5, 200));
        assertEquals(50, game.m_CurrentPro);
        assertEquals(money, def.defaultHeroData.GetMoney());
    }

    /**
     * Places the hand and board piles (each pile filled from slot 0, the rest 100 = empty) and has
     * the user play the hand's first card through GOSTOP_CheckBeforeSelect; returns the play state
     * it chose.
     */
    private int playOnBoard(int[] hand, int[]... piles) {
        GamePlayer me = game.m_Player[0];
        me.MyOrderInit();
        for (int i = 0; i < 10; i++) me.m_MyCard[i] = (byte) (i < hand.length ? hand[i] : 100);
        me.m_CardCount = hand.length;
        for (int i = 0; i < 12; i++)
            for (int j = 0; j < 8; j++)
                game.m_BCard[i].backCard[j].card = i < piles.length && j < piles[i].length ? piles[i][j] : 100;
        game.GOSTOP_CheckBeforeSelect(0);
        return game.m_PlayState;
    }

    /**
     * The board's answer to a played card, on the live hand after the computer led (the user picked
     * the junk card of the pick, which loses the lead). Cards are month * 4 + kind; January is 0
     * (bright), 1 (ribbon), 2 and 3 (junk).
     */
    @Test
    public void boardMatchesAPlayedCardByMonth() throws Exception {
        start();
        enterStarHand();
        toUserTurn(false);
        assertEquals("the junk card loses the lead", 1, game.m_Winner);
        assertEquals(1, game.m_PlayCount);
        GamePlayer me = game.m_Player[0];

        // No January card on the board: the card is laid on a free pile, nothing to take.
        assertEquals(25, playOnBoard(new int[] {0}, new int[] {4}, new int[] {8}));
        assertEquals(0, game.selectCardEat);
        // One: it is taken with the played card.
        assertEquals(24, playOnBoard(new int[] {0}, new int[] {4}, new int[] {2}));
        assertEquals(2, me.m_ChoCard[0]);
        assertEquals(1, me.m_SelBackIndex);
        // Two of different kinds: the user chooses (state 23, then the choice 51 with keys 14/15).
        assertEquals(23, playOnBoard(new int[] {0}, new int[] {1, 2}));
        assertEquals(1, me.m_ChoCard[0]);
        assertEquals(2, me.m_ChoCard[1]);
        // Two alike (two junk): no choice, the top one is taken.
        assertEquals(24, playOnBoard(new int[] {1}, new int[] {2, 3}));
        assertEquals(3, me.m_ChoCard[0]);
        // Three (a stuck pile): the fourth card takes all three.
        assertEquals(22, playOnBoard(new int[] {0}, new int[] {1, 2, 3}));
        assertArrayEquals(new int[] {1, 2, 3, 0}, Arrays.copyOf(me.m_ChoCard, 4));
        // Three in hand and the fourth on the board: a bomb.
        assertEquals(19, playOnBoard(new int[] {0, 1, 2}, new int[] {3}));
        assertEquals(1, me.m_BombFlag);
        assertEquals(3, me.m_ChoCard[0]);
        // Three in hand, none on the board: a shake, the card laid on a free pile (state 21).
        assertEquals(21, playOnBoard(new int[] {0, 1, 2}, new int[] {4}));
        // A bonus card is played on its own.
        assertEquals(17, playOnBoard(new int[] {48, 0}, new int[] {2}));
    }
}
