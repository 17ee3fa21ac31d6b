/*
 * MIDlet that switches the display between the menu canvas, the game canvas and two text forms.
 * Startup and exit both go through a manager object built from a config table. startApp builds the
 * menu only once the manager's static startMainApp flag is set; until then, it starts the
 * manager's start sequence at most once.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MyApp extends MIDlet implements CommandListener {

	Myca game;
	MenuCanvas menu;
	Form frabout;
	Form frhelp;
	protected void destroyApp(boolean arg0) throws MIDletStateChangeException {
	
	}

	protected void pauseMainApp() {

	}

	protected void startMainApp() throws MIDletStateChangeException {
		menu = new MenuCanvas(this);// khoi tao menu
		Display.getDisplay(this).setCurrent(menu); // hien thi menu canvas
	}

	/**
	 * The first call builds and starts the game canvas; later calls reuse the same instance,
	 * calling newgame and then resume, instead of building another.
	 */
	public void processNewGame() {
		if (game == null) {
			game = new Myca(this);
			game.start();
		} else {
			game.newgame();
			game.resume();
		}
		Display.getDisplay(this).setCurrent(game);// hien thi game
	
		
	}

	public void processAbout() {
		showformabout();

	}

	public void processHelp() {
		showformaHelp();
		
	}

	public void processMenu() {
		Display.getDisplay(this).setCurrent(menu);// hien thi menu
	  
	}

	public void exit() {
		vservMidlet = this;
		// The static flag makes exit run the end sequence at most once, even if it is chosen
		// again.
		if (isEndInstanceRunning) {
			return;
		}
		isEndInstanceRunning = true;
		configHashTable = new Hashtable();
				    configHashTable.put("cache", "YOUR_ZONE_ID");
			    configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("viewMandatory", "false");
				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("showAt", "both");
				configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("showAds","true");							
		new VservManager(vservMidlet, configHashTable).showAtEnd();
	}

	/**
	 * The form is built on first use and cached, and its Back command reaches commandAction, which
	 * returns to the menu.
	 */
	public void showformabout() {
		if (frabout == null) {
			frabout = new Form("About");
			frabout.append("Application name: Flappy Cat\n"
							+ "Developer name: Quoc Bao Lam\n"
							+ "The version number: 1.0.0\n"+ "Email: qblam@mail.example\n");
			frabout.addCommand(new Command("Back", Command.BACK, 0));
			frabout.setCommandListener(this);
		}
		Display.getDisplay(this).setCurrent(frabout);
	}

		public void showformaHelp() {
			if (frhelp == null) {
				frhelp = new Form("Help");
				frhelp.append("Take flight as the world's one and only flying feline, Flappy"+ " the Cat! Flap your wing just like a bird as you navigate" + " your way through an icy wonderland to help Flappy fly over the rainbow!" + " \nHow to Play:" + "\n1.Tap to Flap!" + "\n2. Dodge the ice!" + "\n3. Don't die!");
				frhelp.addCommand(new Command("Back", Command.BACK, 0));
				frhelp.setCommandListener(this);
			}
			Display.getDisplay(this).setCurrent(frhelp);
			System.out.println("Help");
		}

	/**
	 * Both forms carry only Back, so any command from them leads to the menu; commands from other
	 * screens are ignored.
	 */
	public void commandAction(Command command, Displayable disp) {
		if (disp == frabout || disp == frhelp) {
			processMenu();
		}
	}

	/**
	 * Pausing does nothing until the manager has let the main app start.
	 */
	protected void pauseApp() {
		if (!VservManager.startMainApp)
			return;

		pauseMainApp();
	}

	public void constructorMainApp() {

	}

	/**
	 * These are static so that the guards and the config persist across the platform's lifecycle
	 * calls.
	 */
	static MIDlet vservMidlet;
	static boolean isStartInstanceRunning;
	static boolean isEndInstanceRunning;
	static Hashtable configHashTable = null;
	protected void startApp() throws MIDletStateChangeException {

		// Once the flag is set, each startApp call, including a resume after a pause, builds a
		// fresh menu canvas and shows it.
		if (VservManager.startMainApp) {
			startMainApp();

			return;
		}

		if (isStartInstanceRunning)
			return;

		isStartInstanceRunning = true;

		configHashTable = new Hashtable();
		configHashTable.put("cache", "YOUR_ZONE_ID");
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "false");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("showAt", "both");
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds","true");
		new VservManager(this, configHashTable).showAtStart();

	}

}
