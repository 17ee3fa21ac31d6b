import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Small tools for the game: frame delay, reading a resource and scaling an image.
 */
public class Tool {

    public Tool() {
    }

    // Pauses the calling thread for ms milliseconds.
    public void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    // Content of the resource at path as a String, one char per byte; empty when it is missing.
    public String readFile(String path) {
        StringBuffer sb = new StringBuffer();
        try {
            InputStream is = getClass().getResourceAsStream(path);
            int c;
            while ((c = is.read()) != -1) {
                sb.append((char) c);
            }
            is.close();
        } catch (Exception e) {
        }
        return sb.toString();
    }

    // New w x h image scaled from src, nearest pixel.
    public Image imgResize(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRgb = new int[srcW * srcH];
        src.getRGB(srcRgb, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = srcRgb[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(rgb, w, h, true);
    }
}
