/*
 * Exits through the menu's fourth row and waits until the MIDlet has no context. A second call to
 * exit must then leave MyApp.configHashTable as the same object.
 */
import static org.junit.Assert.assertSame;

import java.util.Hashtable;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMidletOnce() throws Exception {
        final MyApp app = Emu.start();
        Emu.tapMenuRow(app, 3);
        Emu.waitFor("end of the MIDlet", () -> MIDletBridge.getMIDletContext(app) == null);
        Hashtable config = MyApp.configHashTable;
        app.exit();
        assertSame(config, MyApp.configHashTable);
    }
}
