/*
 * Holds the crosshair image, scaled to a fixed fraction of the screen, as a one-frame sprite
 * placed at the screen centre and painted on request; a timer is started in the constructor, but
 * its task does nothing.
 */
package hello;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {

    GameCanvas GC;
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    Timer AnimationTimer;
    public Image bullet;
    public Sprite spritebullet;
    int bullX, bullY;

    public Bullet() {
        LoadImage();
        startTimer();
    }

    /**
     * Needs LoadImage to have succeeded, since it reads the image width to centre it horizontally;
     * the top edge goes at mid-height.
     */
    public void SetInitials(GameCanvas Canvas) {

        GC = Canvas;
        bullX = screenW / 2 - bullet.getWidth() / 2;
        bullY = screenH / 2;
    }

    public void LoadImage() {
        try {
            // For a 240 by 320 canvas both factors give 35, a 35 by 35 image.
            bullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/cross.png"), (int)(0.14583333333333334*screenW),(int)(0.109375*screenH));
            createSprite();
        } catch (Exception e) {
            System.out.println("Exception in the hammer image");
        }
    }

    public void createSprite() {
        spritebullet = new Sprite(bullet, bullet.getWidth(), bullet.getHeight());
    }

    public void draw(Graphics g) {
        spritebullet.setFrame(0);
        spritebullet.setPosition(bullX, bullY);
        spritebullet.paint(g);
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationBullet(this, this), 7, 1);
        }
    }

    static class AnimationBullet extends TimerTask {

        Bullet lc;
        private final Bullet outer;

        public AnimationBullet(Bullet obj, Bullet Lc) {
            outer = obj;
            lc = Lc;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Clearing the field lets startTimer create a fresh timer later.
     */
    public void endTimer() {
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }
}
