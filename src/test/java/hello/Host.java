package hello;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Runs the real MIDlet in MicroEmulator inside the test's JVM, one MIDlet per JVM, and hears the
 * URLs it asks the host to open.
 */
class Host {

    /**
     * Volatile because the emulator's thread writes it and the test thread polls it.
     */
    static volatile String lastMessage = "";

    static ApplicationMidlet start() {
        // Registered before the emulator starts, so no request message is missed.
        Message.addListener(new MessageListener() {

            public void showMessage(int level, String title, String text, Throwable throwable) {
                lastMessage = text;
            }
        });
        // The system class loader lets the test and the MIDlet share classes and statics. The 240
        // × 320 size is what the tests assert.
        Headless.main(new String[]{"--appclassloader", "system", "--resizableDevice", "240", "320", "hello.ApplicationMidlet"});
        return ApplicationMidlet.instance;
    }

    /**
     * Starts the MIDlet and takes the ad form's command, which leads through loading to the menu.
     */
    static ApplicationMidlet startToMenu() throws InterruptedException {
        ApplicationMidlet midlet = start();
        midlet.wrapperAd.commandAction(midlet.wrapperAd.command, midlet.wrapperAd);
        waitFor(midlet.MC);
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(ApplicationMidlet.instance).getCurrent();
    }

    static void waitFor(Displayable screen) throws InterruptedException {
        // Screens change on other threads; polls up to 100 × 50 ms (5 s), then fails through
        // assertSame.
        for (int i = 0; i < 100 && current() != screen; i++) {
            Thread.sleep(50);
        }
        assertSame(screen, current());
    }

    static void waitForRequest(String url) throws InterruptedException {
        // endsWith, since the message text may hold more than the URL.
        for (int i = 0; i < 100 && !lastMessage.endsWith(url); i++) {
            Thread.sleep(50);
        }
        assertTrue(lastMessage, lastMessage.endsWith(url));
    }
}
