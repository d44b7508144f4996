/*
 * Checks that the menu's banners are replaced by the ad library's answer, with both slots sharing
 * one 50-high image and one link, and that an error restores the house banner and fallback link.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AdsTest {

    @Test
    public void bannersComeFromAdLibraryAndFallBackOnError() throws Exception {
        ApplicationMidlet midlet = Host.startToMenu();
        Image house = midlet.GC.houseImg;
        // The answer arrives on another thread, so the test polls for up to 100 times 50 ms.
        for (int i = 0; i < 100 && MenuCanvas.addImg == house; i++) {
            Thread.sleep(50);
        }
        assertTrue(MenuCanvas.addImg != house);
        assertSame(MenuCanvas.addImg, MenuCanvas.addImg1);
        assertEquals(50, MenuCanvas.addImg.getHeight());
        assertEquals("http://www.ads.example/click?mlid=" + Constants.MLID, MenuCanvas.addURL);
        assertEquals(MenuCanvas.addURL, MenuCanvas.addURL1);

        // Calls the error path directly with code 1.
        midlet.GC.adsReceivedError(1);
        assertSame(house, MenuCanvas.addImg);
        assertSame(house, MenuCanvas.addImg1);
        assertEquals("http://www.adfallback.example/", MenuCanvas.addURL);
        assertEquals("http://www.adfallback.example/", MenuCanvas.addURL1);
        midlet.StartGameScreen();
        Host.waitFor(midlet.GC);
    }
}
