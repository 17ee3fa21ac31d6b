import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Snow field of 30 flakes, each with its own position, speed and sprite frame.
 */
public class Snow {
    private static final int SNOW_COUNT = 30;

    private int width;
    private int height;
    private int [] x;
    private int [] y;
    private int [] v;
    private int [] frame;
    private Random random;
    
    public Snow(int width, int height) {
        this.width = width;
        this.height = height;
        
        random = new Random();
        
        x = new int[SNOW_COUNT];
        y = new int[SNOW_COUNT];
        v = new int[SNOW_COUNT];
        frame = new int[SNOW_COUNT];
        
        // quản lý và lưu trữ thông tin về hình dáng và chuyển động của từng bông tuyết 
        // trong trò chơi.
        for (int i = 0; i < SNOW_COUNT; i++) {
            x[i] = rand(width,true);   // trục x
            // rand(2, true) gives 0 or 1, so each flake falls 1 or 2 px per frame.
            v[i] = rand(2,true);       // vận tốc
            y[i] = rand(height,true);  // trục y
            
            // Values 0..5, so the snow sprite needs at least six frames.
            frame[i] = rand(6,true);
        }
    }
    
    // Phương thức vẽ các bông tuyết lên màn hình.
    public void ve(Graphics g, Sprite snow) {      
        for (int i = 0; i < SNOW_COUNT; i++) {
            // Recycled only after y exceeds height, so a flake first leaves the screen completely.
            if (y[i] > height) {   // bông tuyết rơi quá đáy màn hình thì được đưa lại lên trên.
                x[i] = rand(width,true);
                v[i] = rand(2,true);
                y[i] = 0;    // Bằng cách đặt y[i] = 0.
                
                frame[i] = rand(6,true);
            }
            snow.setPosition(x[i],y[i]);
            snow.setFrame(frame[i]);
            snow.paint(g);
            
            // tốc độ v[i]+1 tạo ra biến thiên tương đối đồng nhất.
            y[i] = y[i] + v[i]+1;
        }
    }
    
    /**
     * nextInt() % max lies between -(max-1) and max-1, and abs folds it into 0..max-1. A max of 0
     * throws ArithmeticException.
     */
    private int rand(int max,boolean isAbs) {
        int r = random.nextInt() % max;
        if (isAbs) return Math.abs(r);
        return r;
    }
}
