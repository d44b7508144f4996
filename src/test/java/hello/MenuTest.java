/*
 * Walks the menu. OK on Play opens the game and the right soft key returns. Down and OK open
 * About, whose OK asks the host to open the hyperlink. Two ups reach the top ad row. A touch on
 * Exit shows the ad form, whose command ends the MIDlet.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

    @Test
    public void menuLeadsToGameAboutAdsAndExit() throws Exception {
        ApplicationMidlet midlet = Host.startToMenu();
        MenuCanvas menu = midlet.MC;

        menu.keyPressed(Constants.OK_KEY);
        Host.waitFor(midlet.GC);
        midlet.GC.keyPressed(Constants.RIGHT_SOFT_KEY);
        Host.waitFor(menu);

        // The same menu object is still on row 1, so one step down selects About.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(menu.AScreen, menu.Currentscreen);
        menu.keyPressed(Constants.OK_KEY);
        Host.waitForRequest(Constants.HyperLink);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        // From row 2, two ups reach row 0, which is reachable because the top ad flag is on.
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, menu.SelectedItem);
        menu.keyPressed(Constants.OK_KEY);
        Host.waitForRequest(MenuCanvas.addURL);

        // y is 2 rows plus 5 below the top, so itemAt gives row 3, Exit.
        menu.pointerPressed(120, MenuCanvas.itemsTop(3) + 2 * MenuCanvas.RowHeight + 5);
        Host.waitFor(midlet.wrapperAd);
        midlet.wrapperAd.commandAction(midlet.wrapperAd.command, midlet.wrapperAd);
        // Polls until the emulator reports a different current MIDlet.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
