/*
 * Starts the MIDlet without leaving the ad form, checks that the 240x320 device size reached
 * Constants, and follows the command through loading to the menu. It also checks scaleImage on a
 * tiny picture.
 */
package hello;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest {

    static ApplicationMidlet midlet;

    @BeforeClass
    public static void startMidlet() {
        midlet = Host.start();
    }

    @Test
    public void adFormLeadsThroughLoadingToMenu() throws Exception {
        Host.waitFor(midlet.wrapperAd);
        assertEquals(240, Constants.CANVAS_WIDTH);
        assertEquals(320, Constants.CANVAS_HEIGHT);
        midlet.wrapperAd.commandAction(midlet.wrapperAd.command, midlet.wrapperAd);
        Host.waitFor(midlet.lc);
        Host.waitFor(midlet.MC);
    }

    @Test
    public void scaleImageResizesAndKeepsTransparency() {
        // A 2x1 source with one opaque pixel and one fully transparent pixel.
        Image src = Image.createRGBImage(new int[]{0xFF102030, 0x00000000}, 2, 1, true);
        Image scaled = LoadingCanvas.scaleImage(src, 4, 2);
        int[] rgb = new int[8];
        scaled.getRGB(rgb, 0, 4, 0, 0, 4, 2);
        // Index 5 is x 1, y 1, which maps back to source pixel 0.
        assertEquals(0xFF102030, rgb[5]);
        // Index 6 is x 2, which maps to the transparent source pixel, so its alpha is 0.
        assertEquals(0, rgb[6] >>> 24);
    }
}
