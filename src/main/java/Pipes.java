import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Four pipe pairs scroll left. gapY[i] is the centre of an opening that is gap px tall.
 */
public class Pipes {
    private int width;
    private int height;
    private int gap = 70;  // khoảng cách ống
    private int direction = 1;   // biến để kiểm soát hướng di chuyển của các ống.
    
    private int [] pipeX;  // dùng để lưu trữ vị trí trục x của mỗi ống
    private int [] gapY;   // dùng để lưu trữ vị trí trục y của khoảng trống giữa ống trêm và ống dưới của mỗi ống
    private Random random;
    private boolean running = true;
    
    public Pipes(int width, int height) {
        this.height = height;
        this.width = width;
                
        random = new Random();
        
        pipeX = new int[5];
        gapY = new int[5];
        
        // toạ độ X của ống xác định; toạ độ Y của khoảng trống được tính bằng cách lấy một
        // giá trị ngẫu nhiên trong khoảng từ 0 đến chiều cao của màn hình (height) 
        // trừ đi (gap + 95), rồi cộng thêm gap / 2 + 40.
        for (int i = 0; i <= 3; i++) {
            // Starts at x 300, 450, 600 and 750, 150 px apart.
            pipeX[i] = 150 * (i+2);
            // With gap 70 this is rand(height-165) + 75, a centre between 75 and height-91.
            // height-165 must not be 0.
            gapY[i] = rand(height-(gap + 95), true) + gap / 2 + 40;
        }
    }
    
    public void ve(Graphics g, Image pipeBottom, Image pipeTop, Sprite bird) {
        // khi trò chơi đã dừng (chim va chạm), khoảng trống giữa hai ống thu hẹp dần về 0.
        if (!running && gap > 0) {
            // After a hit the opening closes 5 px per frame, from 70 to 0 in 14 frames.
            gap -= 5;   // Chiều cao của khoảng trống
        }

        
        for (int i = 0; i <= 3; i++) {
            if (pipeX[i] < -150) {   
                // A pipe is recycled once its x passes -150.
                pipeX[i] = 450;    // đưa cột ra lại bên phải màn hình
                // Uses 85/30 rather than 95/40: with gap 70 the centre lies between 65 and
                // height-91.
                gapY[i] = rand(height-(gap + 85), true)+ gap / 2 + 30; 
            }
            // g.drawImage(Ảnh, tọa độ x, tọa độ y, Anchor Point) ;
        g.drawImage(pipeTop, pipeX[i], gapY[i] - (gap / 2)- 320 , Graphics.TOP|Graphics.LEFT); 

        g.drawImage(pipeBottom, pipeX[i] , gapY[i] + (gap / 2), Graphics.TOP|Graphics.LEFT);
        if (running) {              
                // direction is shared, so one pipe touching a limit flips the vertical drift of
                // all pipes.
                gapY[i] = gapY[i] + direction;
                pipeX[i] = pipeX[i] - 2;     // tốc độ chạy của cây cột bắn ra
            
            if (gapY[i] - (gap / 2) <= 10) {
                    direction = 1;
            } else if (gapY[i] + (gap / 2) >= height - 50) {
                    direction = -1;
                    
            }  
        }
           // Pixel-level tests against each pipe at its drawn position. height-62 is the same
           // floor that Bird clamps to.
           if (bird.collidesWith(pipeTop, pipeX[i], gapY[i]-320 - gap / 2  ,true)
                    || bird.collidesWith(pipeBottom, pipeX[i], gapY[i] + gap / 2,true)
                    || bird.getY() >= (height - 62)) {
                running = false;
            }
        }
    }
    
    /**
     * Becomes false on the first pipe or floor hit and is never set back here.
     */
    public boolean isRunning() {
        return this.running;
    }
    
    private int rand(int max,boolean isAbs) {
        int r = random.nextInt() % max;
        if (isAbs) return Math.abs(r);
        return r;
    }
}
