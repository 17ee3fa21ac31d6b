/*
 * Checks game rules on bare objects drawn into a 176x220 off-screen image once the emulator is up:
 * the cat's lift and fall, pipe recycling, the opening that closes after a hit and the edges of
 * the tap box. A blank 50x320 image serves as both pipe ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    static final int W = 176, H = 220;
    static Graphics g;
    static Image pipe;

    @BeforeClass
    public static void startDevice() throws Exception {
        Emu.start();
        g = Image.createImage(W, H).getGraphics();
        pipe = Image.createImage(50, 320);
    }

    @Test
    public void catPressLiftsSixFramesThenFallsAndStaysInsideTheScreen() {
        Bird cat = new Bird();
        Sprite sprite = new Sprite(Image.createImage(26, 26));
        for (int i = 0; i < 40; i++) {
            cat.ve(g, sprite, W, H, 0);
        }
        assertEquals(H - 62, sprite.getY());
        // The press sets jumpSpeed to 33, which drops to 28 before the move, so the cat rises 28/3
        // = 9 px.
        cat.ve(g, sprite, W, H, -5);
        assertEquals(H - 62 - 9, sprite.getY());
        for (int i = 0; i < 5; i++) {
            cat.ve(g, sprite, W, H, 0);
        }
        // The next five moves are 23/3, 18/3, 13/3, 8/3 and 3/3, that is 7+6+4+2+1 = 20 px, 29 px
        // in all.
        assertEquals(H - 62 - 29, sprite.getY());
        cat.ve(g, sprite, W, H, 0);
        cat.ve(g, sprite, W, H, 0);
        // On frame seven jumpSpeed is -2 and -2/3 truncates to 0, so the cat stays put and falling
        // resumes; frame eight drops it 4/3 = 1 px.
        assertEquals(H - 62 - 28, sprite.getY());   // falling again: 4/3 px

        for (int i = 0; i < 60; i++) {
            cat.ve(g, sprite, W, H, -5);
            assertTrue(sprite.getY() >= -9);   // clamped to 0, then one press lifts it 9 px
        }
    }

    @Test
    public void pipePastMinus150ComesBackAt450() throws Exception {
        Pipes pipes = new Pipes(W, H);
        Sprite cat = new Sprite(Image.createImage(26, 26));
        // An invisible sprite never collides and y 0 is above the floor, so the pipes keep
        // running.
        cat.setVisible(false);
        // From 300 at 2 px a frame, 226 frames reach -152; the next call recycles the pipe to 450
        // and moves it to 448.
        for (int i = 0; i < 226; i++) {
            pipes.ve(g, pipe, pipe, cat);
        }
        assertEquals(-152, ((int[]) Emu.get(pipes, "pipeX"))[0]);
        pipes.ve(g, pipe, pipe, cat);
        assertEquals(448, ((int[]) Emu.get(pipes, "pipeX"))[0]);
    }

    @Test
    public void afterAHitTheOpeningCloses5PxAFrame() throws Exception {
        Pipes pipes = new Pipes(W, H);
        Sprite cat = new Sprite(Image.createImage(26, 26));
        // At H-62 the floor test stops the game on the first call, after that frame's gap check,
        // so gap is still 70.
        cat.setPosition(0, H - 62);
        pipes.ve(g, pipe, pipe, cat);
        assertFalse(pipes.isRunning());
        assertEquals(70, Emu.num(pipes, "gap"));
        // Each later call takes 5 px off the opening, and twenty more calls leave it at 0, held
        // there by the gap > 0 guard.
        pipes.ve(g, pipe, pipe, cat);
        assertEquals(65, Emu.num(pipes, "gap"));
        for (int i = 0; i < 20; i++) {
            pipes.ve(g, pipe, pipe, cat);
        }
        assertEquals(0, Emu.num(pipes, "gap"));
    }

    @Test
    public void tapBoxHoldsItsFirstColumnAndRowButNotTheOnesPastItsSize() {
        Image box = Image.createImage(10, 10);
        assertTrue(Util.checkCollision(5, 5, 0, 0, box));
        assertTrue(Util.checkCollision(9, 9, 0, 0, box));
        assertTrue(Util.checkCollision(0, 5, 0, 0, box));
        assertFalse(Util.checkCollision(10, 5, 0, 0, box));
        assertTrue(Util.checkCollision(5, 0, 0, 0, box));
        assertFalse(Util.checkCollision(5, 10, 0, 0, box));
    }
}
