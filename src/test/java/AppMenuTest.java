/*
 * Starts the app once for all tests and checks that the menu shows first. Menu rows 1 and 2 must
 * open the About and Help forms, and Back on each form must return to the menu.
 */
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppMenuTest {

    static MyApp app;

    @BeforeClass
    public static void startApp() throws Exception {
        app = Emu.start();
    }

    @Test
    public void startShowsTheMenu() {
        assertSame(app.menu, Emu.current(app));
    }

    static void rowShowsFormAndBackReturns(int row, final String title) throws Exception {
        Emu.tapMenuRow(app, row);
        Emu.waitFor(title + " form", () -> title.equals(Emu.current(app).getTitle()));
        // Back is passed straight to commandAction with the current form, as if the user had
        // chosen it there.
        app.commandAction(new Command("Back", Command.BACK, 0), Emu.current(app));
        Emu.waitFor("menu after Back", () -> Emu.current(app) == app.menu);
    }

    @Test
    public void aboutShowsItsFormAndBackReturnsToTheMenu() throws Exception {
        rowShowsFormAndBackReturns(1, "About");
    }

    @Test
    public void helpShowsItsFormAndBackReturnsToTheMenu() throws Exception {
        rowShowsFormAndBackReturns(2, "Help");
    }
}
