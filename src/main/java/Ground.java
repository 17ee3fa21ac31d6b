/*
 * Scrolls four copies of a ground image, 150 px apart, along the bottom edge by 2 px per frame
 * while the game runs; a copy that passes -150 wraps to x 450, behind the last copy.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Ground {
    private int width;
    private int height;
    private int imgHeight;
    private int [] posX;
    
    public Ground(int aW, int aH) {
    
        this.height = aH;
        this.width = aW;
        
        posX = new int[5];
        
        for (int i = 0; i <= 3; i++) {
            posX[i] = i*150;
        }
    }
    
    public void ve(Graphics g, Image dat, boolean isRunning) {
        for (int i = 0; i <= 3; i++) {
             
            if (posX[i] < -150) {
                posX[i] = 450;
            }
            g.drawImage(dat, posX[i], height-35, Graphics.TOP|Graphics.LEFT);
           
            if (isRunning) {
                posX[i] = posX[i] - 2;
            }
        }
    }
}
