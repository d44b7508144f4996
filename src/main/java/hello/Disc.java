/*
 * Animates two disc sprites that take turns crossing the screen: the first runs from the
 * bottom-right toward the left, the second from the bottom-left toward the right, each rising by a
 * random amount per tick. A timer task moves only the disc whose keydisk flag is set, and only
 * while GameCanvas.beginGame is true. When a disc leaves the screen or rises too high it is put
 * back at its start and the flags hand the turn to the other disc.
 */
package hello;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Disc {

    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    public Sprite spritedisk, spritedisk2;
    Timer AnimationTimer;
    private Image disk1, disk2;
    public int d1X, d1Y, d2X, d2Y, speed;
    private int r1, r2;
    private boolean keymove1, keymove2;
    public boolean keydisk1, keydisk2;
    private int n1, n2;
    private int timer;

    public Disc() {
        // Larger screens get a faster step and shorter period: 2 pixels every 7 ms rather than 1
        // pixel every 9 ms.
        if (screenW >= 200 && screenH >= 200) {
            speed = 2;
            timer = 7;
        } else {
            speed = 1;
            timer = 9;
        }
        startTimer();

    }

    /**
     * Disc 1 moves first; it starts at the bottom-right corner, which as a top-left position is
     * just off screen.
     */
    public void SetInitials() {

        keymove1 = true;
        keymove2 = true;
        keydisk1 = true;
        keydisk2 = false;
        n1 = 0;
        n2 = 0;
        d1X = screenW;
        d1Y = screenH;
        d2X = 0;
        d2Y = screenH - MenuCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement;
    }

    /**
     * The image must hold four equal frames side by side.
     */
    public void createSprite1(Image img) {
        disk1 = img;
        spritedisk = new Sprite(disk1, disk1.getWidth() / 4, disk1.getHeight());
    }

    public void createSprite2(Image img) {
        disk2 = img;
        spritedisk2 = new Sprite(disk2, disk2.getWidth() / 4, disk2.getHeight());
    }

    public void draw(Graphics g) {
        spritedisk.setFrame(n1);
        spritedisk.setPosition(d1X, d1Y);
        spritedisk.paint(g);
        spritedisk2.setFrame(n2);
        spritedisk2.setPosition(d2X, d2Y);
        spritedisk2.paint(g);
    }

    /**
     * The climb per tick is drawn once per pass and kept until the disc resets. The frame follows
     * x in eighths of the width, 0, 1, 2, 3, 3, 2, 1, 0 from left to right; with a width of 240
     * and d1X of 100, 100 lies in 90 to 119, so frame 3 shows.
     */
    void diskmove1() {
        if (keymove1) {
            r1 = random(1, 5);
        }
        keymove1 = false;
        if (d1X > 0) {
            d1X -= speed;
            d1Y -= r1;
            if (d1X >= screenW / 8 && d1X < screenW / 4) {
                n1 = 1;
            }
            if (d1X >= screenW / 4 && d1X < 3 * screenW / 8) {
                n1 = 2;
            }
            if (d1X >= 3 * screenW / 8 && d1X < screenW / 2) {
                n1 = 3;
            }
            if (d1X >= screenW / 2 && d1X < 5 * screenW / 8) {
                n1 = 3;
            }
            if (d1X >= 5 * screenW / 8 && d1X < 3 * screenW / 4) {
                n1 = 2;
            }
            if (d1X >= 3 * screenW / 4 && d1X < 7 * screenW / 8) {
                n1 = 1;
            }
            if (d1X >= 7 * screenW / 8 && d1X < screenW) {
                n1 = 0;
            }
        }
        // Reaching the left edge or rising to the bottom of the top ad ends the pass.
        if (d1X <= 0 || d1Y <= MenuCanvas.addImg.getHeight()) {
            keydisk2 = true;
            keydisk1 = false;
            d1X = screenW;
            d1Y = screenH - MenuCanvas.addImg1.getHeight() / 2;
            keymove1 = true;
        }
    }

    void diskmove2() {
        if (keymove2) {
            r2 = random(1, 5);
        }
        keymove2 = false;
        if (d2X < screenW) {
            d2X += speed;
            d2Y -= r2;
            if (d2X >= screenW / 8 && d2X < screenW / 4) {
                n2 = 1;
            }
            if (d2X >= screenW / 4 && d2X < 3 * screenW / 8) {
                n2 = 2;
            }
            if (d2X >= 3 * screenW / 8 && d2X < screenW / 2) {
                n2 = 3;
            }
            if (d2X >= screenW / 2 && d2X < 5 * screenW / 8) {
                n2 = 3;
            }
            if (d2X >= 5 * screenW / 8 && d2X < 3 * screenW / 4) {
                n2 = 2;
            }
            if (d2X >= 3 * screenW / 4 && d2X < 7 * screenW / 8) {
                n2 = 1;
            }
            if (d2X >= 7 * screenW / 8 && d2X < screenW) {
                n2 = 0;
            }
        }
        if (d2X >= screenW || d2Y <= 0) {
            keydisk1 = true;
            keydisk2 = false;
            // Starting at -30 places the disc left of the screen, one sprite height below the top
            // of the bottom ad area.
            d2X = -30;
            d2Y = screenH - MenuCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement + spritedisk2.getHeight();
            keymove2 = true;
        }
        System.out.println("VALUE OF DISK 2 X :::::" + d2X);
    }

    static class AnimationDisc extends TimerTask {

        Disc lc;
        private final Disc outer;

        public AnimationDisc(Disc obj, Disc Lc) {
            outer = obj;
            lc = Lc;
        }

        @Override
        public void run() {
            if (GameCanvas.beginGame) {
                if (outer.keydisk1 && !outer.keydisk2) {
                    lc.diskmove1();

                }
                if (outer.keydisk2 && !outer.keydisk1) {
                    lc.diskmove2();
                }

            }
        }
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationDisc(this, this), 10, timer);

        }
    }

    public void endTimer() {
    }

    /**
     * Returns a value from st to end - 1, so random(1, 5) gives 1 to 4; end must be greater than
     * st.
     */
    public int random(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + no % (end - st);
    }
}
