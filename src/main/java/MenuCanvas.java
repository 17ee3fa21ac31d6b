/*
 * Full-screen menu that draws a background and four rows, each a button image with a 28 px tall
 * strip of a label sheet over it, and maps taps on the rows to new game, about, help and exit. Row
 * positions are written into arr_ymenu only during paint, so a tap before the first paint tests
 * every row at y 0.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MenuCanvas extends Canvas {	
	Image img_bg, img_item, img_title;
	MyApp midlet;
	int x_item = 0;
	int y_item = 0;
	int wid_item = 0;
	int hei_item = 0;

	int wid_sentence = 0;
	int heigh_sentence = 28;

	int x_menu = 0;
	int distance_item;

	int width, height;

	int topleft = Graphics.TOP | Graphics.LEFT;
	int[] arr_ymenu;

	public MenuCanvas(MyApp mid) {
		midlet = mid;
		setFullScreenMode(true);

		width = getWidth();
		height = getHeight();

		try {

			img_bg = Image.createImage("/menu1.png");// background
			img_item = Image.createImage("/itemenu.png");// item menu		
			img_title = Image.createImage("/title.png");// title

			wid_item = img_title.getWidth();
			hei_item = img_title.getHeight();

			wid_sentence= img_item.getWidth();

			y_item = 30;
			// Labels are centred by the sheet's width, and buttons by their own width below.
			x_item = (width - img_item.getWidth()) / 2;

			x_menu = (width - wid_item) / 2; // canh giữa

			distance_item = hei_item;// offset
			arr_ymenu = new int[4];

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void pointerPressed(int x, int y) {
		// Rows are tested from top to bottom against the button image bounds, and the first match
		// wins.
		if (Util.checkCollision(x, y, x_menu, arr_ymenu[0], img_title)) {
		
			midlet.processNewGame();

		} else if (Util.checkCollision(x, y, x_menu, arr_ymenu[1], img_title)) {
			
			midlet.processAbout();
			
		} else if (Util.checkCollision(x, y, x_menu, arr_ymenu[2], img_title)) {
			
			midlet.processHelp();

		} else if (Util.checkCollision(x, y, x_menu, arr_ymenu[3], img_title)) {
			
			midlet.exit();

		}

	}

	protected void paint(Graphics g) {
	
			g.drawImage(img_bg, 0, 0, topleft);// menu

      		int i = 0;

			
    		for (i = 0; i < 4; i++) {

				// Rows start at y 30 and are spaced by the button height; with a 40 px button they
				// sit at 30, 70, 110 and 150.
				arr_ymenu[i] = y_item + distance_item * i;
				g.drawImage(img_title, x_menu, arr_ymenu[i] - 5, topleft);
				g.drawRegion(img_item, 0, i * heigh_sentence, wid_sentence,  heigh_sentence,// độ rộng vùng cắt = độ rộng hình ảnh
				 Sprite.TRANS_NONE, x_item, arr_ymenu[i], topleft); 

			}
	}
}
