/*
 * Plain stand-in for the Vserv ad SDK, which is not to be had: it shows no ad.
 * showAtStart hands straight back to the MIDlet and showAtEnd ends it.
 */
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp;

    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    // No ad: the MIDlet's startApp runs again, now with startMainApp set.
    public void showAtStart() {
        startMainApp = true;
        try {
            Method startApp = MIDlet.class.getDeclaredMethod("startApp", new Class[0]);
            startApp.setAccessible(true);
            startApp.invoke(midlet, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // No ad: the MIDlet ends.
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
