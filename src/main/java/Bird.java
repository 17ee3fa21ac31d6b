/*
 * Moves and draws the player sprite once per frame: a nonzero key value starts a jump that decays
 * into a fall with growing speed, and the height is clamped between the top edge and 62 px above
 * the bottom.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bird {
    private int fallSpeed = 0;
    private int birdY = 0;
    private int jumpSpeed = 0;
    private int tick = 0;
    private boolean falling = true;

    public Bird() {
    }

    public void ve(Graphics g, Sprite bird, int SCREEN_WIDTH,
            int SCREEN_HEIGHT, int keyTouch) {
        add(keyTouch);

        if (birdY <= 0) birdY = 0;
        if (birdY >= SCREEN_HEIGHT - 62) birdY = SCREEN_HEIGHT - 62;

        tick++;
        if (tick > 50) tick = 0;

        if (falling) {
            fallSpeed += 4;
            if (birdY < SCREEN_HEIGHT - 62) {
                birdY += fallSpeed / 3;
            }
        } else if (!falling) {
            // A jump of 33 gives rises of 9, 7, 6, 4, 2 and 1 px over six ticks; at -2, -2/3 is 0,
            // and the check below then switches to falling.
            jumpSpeed -= 5;
            birdY -= jumpSpeed / 3;
            fallSpeed = 0;
        }
        if (jumpSpeed <= 0) falling = true;

        bird.setPosition(SCREEN_WIDTH / 4, birdY);

        if (tick % 2 == 0) {
            bird.nextFrame();
        }
        bird.paint(g);
    }

    // Bird action (fly or try to fly)
    public void add(int keyTouch) {
        if (keyTouch != 0) {
            falling = false;
            jumpSpeed = 33;
        }
    }
}
