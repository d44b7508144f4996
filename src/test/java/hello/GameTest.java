/*
 * Drives one game canvas through a round and checks the record store. The round covers touch and
 * key hits, a screen rotation, losing lives, the result page, replay and the movement timer. One
 * MIDlet, started once, is shared by both tests.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    static ApplicationMidlet midlet;

    @BeforeClass
    public static void startMidlet() throws Exception {
        midlet = Host.startToMenu();
    }

    /**
     * Paints into a 240x320 off-screen frame and masks off alpha, so the value compares with plain
     * RGB numbers.
     */
    static int pixel(GameCanvas game, int x, int y) {
        Image frame = Image.createImage(240, 320);
        game.paint(frame.getGraphics());
        int[] rgb = new int[1];
        frame.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void roundScoresLosesLivesEndsAndPlaysAgain() throws Exception {
        GameCanvas game = midlet.GC;
        midlet.StartGameScreen();
        Host.waitFor(game);
        // hold both discs still, disc one in the middle of the play area
        Disc disc = game.diskobj;
        disc.keydisk1 = false;
        disc.keydisk2 = false;
        disc.d1X = 100;
        disc.d1Y = 140;
        disc.d2X = 0;
        // Aims at the centre of the sprite placed at 100,140.
        int x = 100 + disc.spritedisk.getWidth() / 2;
        int y = 140 + disc.spritedisk.getHeight() / 2;
        game.pointerPressed(x, y);
        // One hit adds 5, and the hit point is painted 0xFF9600.
        assertEquals(5, (int) GameCanvas.score);
        assertEquals(0xFF9600, pixel(game, x, y));
        assertTrue(GameCanvas.beginGame);
        // a held 5 key shoots once: no miss for the disc that was moved away
        for (int i = 0; i < 4; i++) {
            disc.d1X = 100;
            disc.d1Y = 140;
            game.bullX = x;
            game.bullY = y;
            // The bullet is put on the disc before each 40 ms hold. Four shots add 20, for 25 in
            // all, and life[0] staying true shows that none counted as a miss.
            game.keyPressed(Canvas.KEY_NUM5);
            Thread.sleep(40);
            game.keyReleased(Canvas.KEY_NUM5);
        }
        assertEquals(25, (int) GameCanvas.score);
        assertTrue(GameCanvas.life[0]);
        // In 320x240 the corner shows the 25,25,25 fill and the round is paused. The size is then
        // set back.
        game.sizeChanged(320, 240);
        assertEquals(0x191919, pixel(game, 0, 0));
        assertFalse(GameCanvas.beginGame);
        game.sizeChanged(240, 320);

        for (int i = 1; i <= 20; i++) {
            game.pointerPressed(120, 150);
            // life[0] is expected to stay true for the first three touches and to be false from
            // the fourth on.
            assertEquals(i < 4, GameCanvas.life[0]);
        }
        assertFalse(GameCanvas.life[4]);
        for (int i = 0; i < 100 && game.CurrentScreen != game.RScreen; i++) {
            Thread.sleep(50);
        }
        assertEquals(game.RScreen, game.CurrentScreen);
        // The best score is kept as the string form of 25.0 under the name MAXscore.
        assertEquals("25.0", rms_counter.Get("MAXscore"));

        // Zeroing the field lets the line below show that the new round reads the stored best
        // back.
        GameCanvas.MAXscore = 0;
        game.keyPressed(Constants.OK_KEY);
        assertEquals(game.GScreen, game.CurrentScreen);
        assertEquals(0, (int) GameCanvas.score);
        assertTrue(GameCanvas.life[0] && GameCanvas.life[4]);
        assertEquals(25, (int) GameCanvas.MAXscore);

        // the game's timer stops on the way to the menu and runs again in the next round
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        // 0 means the held 6 key moved nothing while the menu was up.
        assertEquals(0, heldRightMoves(game));
        midlet.StartGameScreen();
        assertTrue(heldRightMoves(game) > 0);
    }

    /**
     * Forces the round to running, starts the bullet at x 0 and holds 6 for 40 ms. The result is
     * how far it moved.
     */
    static int heldRightMoves(GameCanvas game) throws InterruptedException {
        GameCanvas.beginGame = true;
        game.bullX = 0;
        game.keyPressed(Canvas.KEY_NUM6);
        Thread.sleep(40);
        game.keyReleased(Canvas.KEY_NUM6);
        return game.bullX;
    }

    @Test
    public void storeReplacesAndMissingNameIsEmpty() {
        // Opening with create set makes an empty store, so a missing name reads as an empty
        // string.
        assertEquals("", rms_counter.Get("none"));
        rms_counter.Set("twice", "1");
        // The second Set overwrites record 1 instead of adding a second record.
        rms_counter.Set("twice", "2");
        assertEquals("2", rms_counter.Get("twice"));
    }
}
