/*
 * Records the full-screen canvas size in Constants, which classes built later read in their field
 * initialisers, and prepares the scaled background that MenuCanvas reuses. The first time it is
 * shown, it asks the ad library for banners on behalf of the game canvas. It then runs a thread
 * that fills the bar in ten steps of 10 and moves on to the menu.
 */
package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsRequest;

/**
 * The first canvas built: it fixes the screen size in Constants, loads the back button, and once
 * shown asks for the game's banners, fills a progress bar and goes on to the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    public static Image back;
    ApplicationMidlet Midobj;
    Image imgbackground;
    private Thread loader;
    int progress = 0;

    public LoadingCanvas(ApplicationMidlet midobj) {
        // Full-screen mode is set before getWidth and getHeight so that the recorded size covers
        // the whole display.
        setFullScreenMode(true);
        Constants.CANVAS_WIDTH = getWidth();
        Constants.CANVAS_HEIGHT = getHeight();
        Midobj = midobj;
        try {
            back = Image.createImage("/res/back.png");
            // Scaled to exactly the canvas size, so paint can draw it at the top-left corner
            // without any offset.
            imgbackground = scaleImage(Image.createImage("/res/background.png"), Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the picture resized to width by height, nearest pixel, keeping transparency.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Nearest-pixel lookup by integer division. For example, scaling 2x1 to 4x2, x = 1
            // reads source column 1*2/4 = 0 and x = 2 reads column 1.
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                rgb[y * width + x] = srcRGB[srcRow + x * srcW / width];
            }
        }
        // Passing true keeps each pixel's alpha, so transparent source pixels stay transparent.
        return Image.createRGBImage(rgb, width, height, true);
    }

    protected void showNotify() {
        // showNotify can run each time the canvas is shown. The null check makes the ad request
        // and the thread start only once.
        if (loader == null) {
            // The game canvas is passed as the listener, so it is the one that receives the banner
            // or the error.
            AddsRequest.requestAdds(Midobj.GC, Constants.MLID, Constants.CANVAS_WIDTH);
            loader = new Thread(this);
            loader.start();
        }
    }

    public void run() {
        // Ten passes of 100 ms take progress from 0 to 100. An interrupt only cuts one pause
        // short.
        while (progress < 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            progress += 10;
            repaint();
        }
        // Runs on the loader thread once the bar is full.
        Midobj.StartMenuScreen();
    }

    public void paint(Graphics g) {
        int W = Constants.CANVAS_WIDTH;
        int H = Constants.CANVAS_HEIGHT;
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.drawImage(imgbackground, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        g.drawString("Loading...", W / 2, H / 2 - 20, Graphics.HCENTER | Graphics.BOTTOM);
        // On a 240-wide screen the outline starts at 30 and is 180 wide. The fill is inset by one
        // pixel, so at 50 percent it is 179*50/100 = 89 wide.
        g.drawRect(W / 8, H / 2, 3 * W / 4, 10);
        g.setColor(246, 234, 46);
        g.fillRect(W / 8 + 1, H / 2 + 1, (3 * W / 4 - 1) * progress / 100, 9);
    }
}
