/*
 * Launches MyApp in headless MicroEmulator and then drives it as a user would: it reads the
 * current screen, polls conditions, taps menu rows, starts rounds and reads or writes private
 * fields by reflection. start must run first, since every other helper acts on the app it returns.
 * Most waits go through waitFor, so a screen that never appears fails the test instead of hanging
 * it.
 */
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MyApp in headless MicroEmulator the way the emulator starts it, and reaches what it shows.
 */
class Emu {

    interface Condition {
        boolean holds() throws Exception;
    }

    static MyApp start() throws Exception {
        // Record stores are kept in memory, and MyApp is loaded with the system class loader so
        // tests can cast it and read its fields.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MyApp"});
        final MyApp app = (MyApp) MIDletBridge.getCurrentMIDlet();
        waitFor("the menu", () -> current(app) instanceof MenuCanvas);
        return app;
    }

    static Displayable current(MyApp app) {
        return Display.getDisplay(app).getCurrent();
    }

    /**
     * Polls every 1 ms and fails the test once 10000 ms have passed with the condition still
     * false; an exception thrown by the condition ends the wait.
     */
    static void waitFor(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " within 10 s");
            }
            Thread.sleep(1);
        }
    }

    // The display paints the menu, which places its rows, then the user taps the middle of one.
    static void tapMenuRow(final MyApp app, int row) throws Exception {
        // Asks the app to show its menu only when some other screen is current.
        if (current(app) != app.menu) {
            app.processMenu();
        }
        waitFor("the menu", () -> current(app) == app.menu);
        MenuCanvas menu = app.menu;
        menu.paint(Image.createImage(menu.getWidth(), menu.getHeight()).getGraphics());
        menu.pointerPressed(menu.x_menu + menu.wid_item / 2, menu.arr_ymenu[row] + menu.hei_item / 2);
    }

    static Myca newGame(final MyApp app) throws Exception {
        tapMenuRow(app, 0);
        waitFor("game screen", () -> current(app) instanceof Myca);
        final Myca game = (Myca) current(app);
        // Waits for run to reach 4, the value the tests treat as a round in play.
        waitFor("round", () -> num(game, "run") == 4);
        return game;
    }

    // The right soft key opens the in-game menu once the round's panel has been up for 10 frames.
    static void openInGameMenu(final Myca game) throws Exception {
        waitFor("frame 60", () -> num(game, "over") >= 60);
        game.keyPressed(-7);
    }

    /**
     * get, num and set look only at fields declared on the owner's own class, so an inherited
     * field is not found; num expects an Integer.
     */
    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int num(Object owner, String name) throws Exception {
        return ((Integer) get(owner, name)).intValue();
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
