/*
 * Plays real rounds in one app shared by every test, with a 20 ms frame delay stored before any
 * game is made. The helpers wait for a hit, for the game-over panel or for a stored best score.
 * They also tap the panel relative to x_table and y_table, count records, read the cat's height
 * and sample painted colours. The tests cover resuming, lifting and falling, the best score,
 * restart timing, one record per store, score drawing and the speed setting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    static MyApp app;
    static Rms rms = new Rms();

    @BeforeClass
    public static void startApp() throws Exception {
        app = Emu.start();
        // 20 ms frames leave the test time to look between them.
        rms.addRms("20", "sleep");
    }

    static void waitForHit(Myca game) throws Exception {
        // A hit is seen as over becoming positive; it is 0 while the cat flies.
        Emu.waitFor("hit", () -> Emu.num(game, "over") > 0);
    }

    // The panel is drawn once over reaches 50; one more frame makes sure it has been.
    static void waitForPanel(Myca game) throws Exception {
        Emu.waitFor("game-over panel", () -> Emu.num(game, "over") > 51);
    }

    // The loop reads the store every panel frame, and a read beside it can miss it: poll.
    static void waitForBest(String best) throws Exception {
        Emu.waitFor("best " + best, () -> best.equals(rms.getRms("best")));
    }

    static void tapPanel(Myca game, int fromTop) throws Exception {
        // x is 100 px right of the panel's left edge, and fromTop is measured down from y_table.
        game.pointerPressed(Emu.num(game, "x_table") + 100, Emu.num(game, "y_table") + fromTop);
    }

    static int records(String name) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, false);
        try {
            return store.getNumRecords();
        } finally {
            store.closeRecordStore();
        }
    }

    static int catY(Myca game) throws Exception {
        return Emu.num(Emu.get(game, "bird"), "birdY");
    }

    // The colour at x, y when the display paints the game's buffer.
    static int shown(Myca game, int x, int y) {
        Image screen = Image.createImage(game.getWidth(), game.getHeight());
        game.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The alpha byte is dropped so colours compare as 0xRRGGBB.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void newGameDrawsAndASecondOneResumesTheSameGame() throws Exception {
        Myca game = Emu.newGame(app);
        // Samples 10 px above the bottom centre, inside the ground tiles, which are drawn from 35
        // px above the bottom.
        Emu.waitFor("ground drawn",
                () -> shown(game, game.getWidth() / 2, game.getHeight() - 10) == 0x6b4a2a);
        waitForPanel(game);
        // A tap 140 px down the panel returns to the app menu and leaves the game paused.
        tapPanel(game, 140);
        Emu.waitFor("menu", () -> Emu.current(app) == app.menu);
        assertTrue(((Boolean) Emu.get(game, "ispause")).booleanValue());

        // A second New game hands back the same Myca with over reset to 0, and its loop must keep
        // running.
        assertSame(game, Emu.newGame(app));
        assertEquals(0, Emu.num(game, "over"));
        Emu.waitFor("the loop to go on", () -> Emu.num(game, "diem") > 0 || Emu.num(game, "over") > 0);
    }

    @Test
    public void aTapLiftsTheCatAndWithoutOneItFallsAndTheRoundEnds() throws Exception {
        Myca game = Emu.newGame(app);
        Emu.waitFor("cat falling", () -> catY(game) > 30);
        int y = catY(game);
        // Taps on every poll until birdY falls below the height read while falling.
        Emu.waitFor("cat going up", () -> {
            tapPanel(game, 0);
            return catY(game) < y;
        });

        waitForHit(game);
        Pipes pipes = (Pipes) Emu.get(game, "cot");
        Emu.waitFor("opening closed", () -> Emu.num(pipes, "gap") == 0);
        // After the hit the cat rests at height-62, where Bird clamps it.
        assertEquals(game.getHeight() - 62, catY(game));
        assertEquals(31, ((Sprite) Emu.get(game, "birdSprite")).getWidth());
    }

    @Test
    public void gameOverKeepsTheBestAndRestartsOnlyFromFrame60() throws Exception {
        Myca game = Emu.newGame(app);
        waitForHit(game);
        // The best score is (diem + width/8)/75 - 1; with a width of 176, for example,
        // (1000+22)/75 - 1 = 12.
        Emu.set(game, "diem", 1000);
        waitForPanel(game);
        String best = String.valueOf((Emu.num(game, "diem") + game.getWidth() / 8) / 75 - 1);
        waitForBest(best);

        // While paused at frame 55, fire, a panel tap and the right soft key all leave run at 4;
        // at frame 60 the same tap sets run to 3.
        game.pause();
        Emu.set(game, "over", 55);
        game.keyPressed(-5);
        tapPanel(game, 10);
        game.keyPressed(-7);
        assertEquals(4, Emu.num(game, "run"));
        Emu.set(game, "over", 60);
        tapPanel(game, 10);
        assertEquals(3, Emu.num(game, "run"));
        game.resume();

        Emu.waitFor("next round", () -> Emu.num(game, "run") == 4);
        waitForHit(game);
        // A round ending with 0 points must leave the stored best unchanged.
        Emu.set(game, "diem", 0);
        waitForPanel(game);
        waitForBest(best);

        Emu.openInGameMenu(game);
        assertEquals(1, Emu.num(game, "run"));
        // -3 moves the choice left, wrapping, until choice 1 is selected.
        while (Emu.num(game, "selectgame") != 1) {
            game.keyPressed(-3);
        }
        // In the menu a tap where the panel was fires the choice: a new round, not the app menu.
        tapPanel(game, 140);
        Emu.waitFor("new round", () -> Emu.num(game, "run") == 4);
        assertSame(game, Emu.current(app));
    }

    // The game is made at a launch where both stores already exist, as at every launch after the
    // first: each keeps its one record.
    @Test
    public void aLaterLaunchAddsNoSecondSpeedOrBestRecord() throws Exception {
        Emu.newGame(app);
        new Myca(app);
        assertEquals(1, records("sleep"));
        assertEquals(1, records("best"));
    }

    @Test
    public void theScoreIsDrawnFromTheStartWhereItsFormulaIsBelowZero() throws Exception {
        Myca game = Emu.newGame(app);
        // Needs diem above 2 and white 2 px below a fifth of the height, where the score glyphs
        // are drawn.
        Emu.waitFor("score glyph", () -> Emu.num(game, "diem") > 2
                && shown(game, game.getWidth() / 2, game.getHeight() / 5 + 2) == 0xffffff);
    }

    @Test
    public void speedStaysWithin0And50AndIsTheNextGamesFrameDelay() throws Exception {
        Myca game = Emu.newGame(app);
        Emu.openInGameMenu(game);
        // -4 moves right to choice 2, and fire opens the speed screen, setting run to 2.
        while (Emu.num(game, "selectgame") != 2) {
            game.keyPressed(-4);
        }
        game.keyPressed(-5);
        assertEquals(2, Emu.num(game, "run"));

        // Sixty presses each way show speed clamped at 0 and at 50.
        for (int i = 0; i < 60; i++) {
            game.keyPressed(-3);
        }
        assertEquals(0, Emu.num(game, "speed"));
        for (int i = 0; i < 60; i++) {
            game.keyPressed(-4);
        }
        assertEquals(50, Emu.num(game, "speed"));
        // Twenty left presses from 50, then fire: "20" is stored as the frame delay and run goes
        // back to 1.
        for (int i = 0; i < 20; i++) {
            game.keyPressed(-3);
        }
        game.keyPressed(-5);
        assertEquals("20", rms.getRms("sleep"));
        assertEquals(1, Emu.num(game, "run"));

        // A field changed to 3 in the running game is reloaded as 20 from the store by the next
        // New game.
        Emu.set(game, "sleep", 3);
        Emu.newGame(app);
        assertEquals(20, Emu.num(game, "sleep"));
    }
}
