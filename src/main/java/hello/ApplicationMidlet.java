/*
 * MIDlet entry point that builds the ad wrapper and the loading, menu and game canvases once in
 * its constructor, then switches the display among them; startApp first shows the ad form, and the
 * static instance lets other classes reach the midlet.
 */
package hello;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet
        extends MIDlet {

    WrapperAd wrapperAd;
    boolean game = false;
    boolean menu = false;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;
    public static ApplicationMidlet instance;

    public ApplicationMidlet() {
        instance = this;
        wrapperAd = new WrapperAd();
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
    }

    protected void destroyApp(boolean unconditional) {
    }

    void midpMainStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    void StartMenuScreen() {
        // The game's timer stops here and starts again with the next round.
        GC.endTimer();
        Display.getDisplay(this).setCurrent(MC);
    }

    /**
     * Game values are reset before the canvas is shown, so the first frame paints a fresh round.
     */
    void StartGameScreen() {
        GC.setInitialValues();
        Display.getDisplay(this).setCurrent(GC);
    }

    void StartResultAnimation() {
    }

    /**
     * Any failure of platformRequest is swallowed after the URL is logged.
     */
    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            this.platformRequest(URL);

        } catch (Exception e) {
        }
    }

    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseApp() {
        System.out.println("This is pauseapp called");
    }

    protected void startMainApp() {
        Display.getDisplay(this).setCurrent(lc);

    }

    public void constructorMainApp() {
    }

    /**
     * Under MIDP, startApp also runs when the app resumes from a pause, so the ad form is set up
     * and shown again then.
     */
    public void startApp() {
        wrapperAd.AdsForm(instance, true);
        Display.getDisplay(this).setCurrent(wrapperAd);
    }
}
