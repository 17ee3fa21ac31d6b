/*
 * Tests whether point x, y lies in the box of image placed with its top-left at x_img, y_img.
 */
import javax.microedition.lcdui.Image;

public class Util {
	/**
	 * kiểm tra có chạm không
	 */
	public static boolean checkCollision(int x, int y, int x_img, int y_img,
			Image image) {
		// The right and bottom edges are outside, so a 10 px image covers offsets 0 to 9.
		if (x >= x_img && x < x_img + image.getWidth() && y >= y_img && y < y_img + image.getHeight()) {
			return true;
		}
		return false;
	}
}
