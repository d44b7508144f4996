/*
 * Stand-in for the outside ad library's request call. It reaches no ad server: it makes a
 * plain banner itself and hands it to the listener on a thread of its own. Not the real library.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AddsRequest {

    public static final int BANNER_HEIGHT = 50;

    /**
     * Asks for one banner of the given width for the ad slot mlid; the answer comes later to
     * responce.adsReceived, or to adsReceivedError when the banner cannot be made.
     */
    public static void requestAdds(final AddsResponce responce, final String mlid, final int width) {
        new Thread(new Runnable() {

            public void run() {
                try {
                    Image banner = Image.createImage(width, BANNER_HEIGHT);
                    Graphics g = banner.getGraphics();
                    g.setColor(40, 90, 160);
                    g.fillRect(0, 0, width, BANNER_HEIGHT);
                    g.setColor(255, 255, 255);
                    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("Ad " + mlid, width / 2, BANNER_HEIGHT / 2, Graphics.HCENTER | Graphics.BASELINE);
                    Vector ads = new Vector();
                    ads.addElement(banner);
                    ads.addElement("http://www.ads.example/click?mlid=" + mlid);
                    responce.adsReceived(ads);
                } catch (Exception e) {
                    responce.adsReceivedError(1);
                }
            }
        }).start();
    }
}
