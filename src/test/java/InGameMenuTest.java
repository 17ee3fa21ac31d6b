/*
 * Drives the in-game menu with keys. Left and right wrap through choices 1 to 3. Fire on 2 opens
 * the speed screen, fire on 1 starts a new round and fire on 3 ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class InGameMenuTest {

    static Myca game;

    /**
     * Each key press must select choice and show frame choice-1 of the menu sprite.
     */
    static void press(int key, int choice) throws Exception {
        game.keyPressed(key);
        assertEquals(choice, Emu.num(game, "selectgame"));
        assertEquals(choice - 1, ((Sprite) Emu.get(game, "menu")).getFrame());
    }

    @Test
    public void leftAndRightWrapAndFireStartsOpensSpeedOrEnds() throws Exception {
        final MyApp app = Emu.start();
        new Rms().addRms("20", "sleep");
        game = Emu.newGame(app);
        Emu.openInGameMenu(game);
        assertEquals(1, Emu.num(game, "run"));

        press(-3, 3);
        press(-4, 1);
        press(-4, 2);
        game.keyPressed(-5);
        assertEquals(2, Emu.num(game, "run"));

        // Fire on the speed screen closes it and returns to the menu, so the next presses move the
        // choice again.
        game.keyPressed(-5);
        press(-3, 1);
        game.keyPressed(-5);
        Emu.waitFor("new round", () -> Emu.num(game, "run") == 4);

        Emu.openInGameMenu(game);
        press(-4, 2);
        press(-4, 3);
        game.keyPressed(-5);
        Emu.waitFor("end of the MIDlet", () -> MIDletBridge.getMIDletContext(app) == null);
    }
}
