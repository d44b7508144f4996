/*
 * Runs the disc-shooting game screen. A Timer task calls accelerate every 3 ms to move a crosshair
 * while a number key is held, then repaints. paint draws the play field, or the result page once
 * the game is over, and draws the ads and back button over either one. Key and pointer input share
 * one selectedMenu row index that spans the top ad, the game row and the bottom ad; OK on an ad
 * row opens its link through the midlet. Hits add score and speed up the discs, misses cost lives,
 * and gameOver stores the high score and switches screens a second later. Much of the state is
 * static and shared with other screens, and the constructor must call LoadImages before
 * setInitialValues, which reads dth1's height.
 */
package hello;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Static copies of the fixed canvas size, which every layout calculation here and in other
     * classes reads; they are not updated when the real canvas size changes.
     */
    public static int screenH = Constants.CANVAS_HEIGHT;
    public static int screenW = Constants.CANVAS_WIDTH;
    String str_score = "";
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 makes the top ad row reachable in the menu cycle; index 1 makes the bottom row
     * reachable and also gates drawing of both ad images in drawAdd.
     */
    public static boolean isAdsOn[] = {true, true};
    /**
     * True only while the canvas matches the constant size exactly; while false, paint shows the
     * notice and key and pointer presses are ignored.
     */
    boolean screen_size = true;
    
    boolean boolGameOver = false;
    /**
     * Gates crosshair moves, shots and the score display; it is cleared by hideNotify, ad rows,
     * the back button and game over.
     */
    public static boolean beginGame;
    Image houseImg;
    /**
     * Set in the constructor: 15 on screens under 320 px tall, else 0, and added to or subtracted
     * from the 50 px ad lines.
     */
    public static int AdsHeightDisplacement = 0;

    /**
     * Kept as a double but shown truncated to int; gains come only in steps of 5 per hit.
     */
    public static double score = 0.0;
    public static double MAXscore;
    ApplicationMidlet Midobj;
    Disc diskobj;
    private Image imgbackground;
    private Timer AnimationTimer;
    DrawResultPage drawResult;
    public Image backimg;
    /**
     * Screen ids; CurrentScreen picks both the paint path and where key and pointer input go.
     */
    int GScreen = 1, RScreen = 2, CurrentScreen = GScreen;

    public static int selectedMenu;
    public int MaxMenuItem;
    private final int shortSide;
    private final int longSide;
    public static Image disc1;
    public static Image disc2;
    /**
     * Crosshair centre (it is drawn with a VCENTER|HCENTER anchor), moved 2 px per timer tick
     * while a direction key is held.
     */
    public int bullX;
    public int bullY;
    /**
     * True from keyPressed until keyReleased; together with keyValue it lets each timer tick
     * repeat the move, so holding a key keeps the crosshair moving.
     */
    private boolean keybull;
    private int keyValue;
    /**
     * Five life flags, static and reset in setInitialValues; they are cleared from index 0 upward
     * and drawLife draws one icon per true flag.
     */
    public static boolean[] life = {true, true, true, true, true};
    public Image imgLife;
    public Image bullet;
    /**
     * Number of misses this game; the life checks in HandleBullOkKey read it at 4, 8, 12, 16 and
     * 20.
     */
    private int count;
    private boolean keycount;
    /**
     * While true the burst image is drawn at the crosshair; showReady clears it about 300 ms after
     * a hit.
     */
    private boolean burstkey;
    /**
     * Allows one shot per press: keyPressed and a play-area tap set it, and a hit, a miss or a
     * pointer release clears it.
     */
    private boolean keyhit;
    private Image dth1;
    private Image dth2;
    private Image burst;
    /**
     * Thrower anchor points: dt1x is the right edge of the right-hand thrower, dt2x the left edge
     * of the left-hand one.
     */
    int dt1x;
    int dt1y;
    int dt2x;
    int dt2y;

    /**
     * Any size other than the exact constants, such as after rotation, stops play through paint
     * until the old size returns.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    public GameCanvas(ApplicationMidlet midobj) {
        setFullScreenMode(true);
        // For example, a screen 240 tall gets a 15 px shift and one 320 or taller gets none.
        if (GameCanvas.screenH < 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Disc sizes come from the shorter and the longer side, so they come out the same
        // whichever way round the screen constants are.
        if (screenW < screenH) {
            shortSide = screenW;
            longSide = screenH;
        } else {
            shortSide = screenH;
            longSide = screenW;
        }

        Midobj = midobj;
        // Keeps the ad image present at construction as the fallback image for the ad callbacks.
        houseImg = MenuCanvas.addImg;
        drawResult = new DrawResultPage(this, Midobj);
        // Image loading, then the Disc, then setInitialValues, then createSprite: setInitialValues
        // needs dth1 and diskobj, and createSprite needs the disc images.
        LoadImages();
        diskobj = new Disc();
        setInitialValues();
        createSprite();
    }

    /**
     * Resets everything for a new game and starts the animation timer if none is running.
     */
    void setInitialValues() {
        beginGame = true;
        CurrentScreen = GScreen;
        selectedMenu = 1;
        MaxMenuItem = 1;
        bullX = screenW / 2;
        bullY = screenH / 2;

        boolGameOver = false;
        burstkey = false;
        life[0] = true;
        life[1] = true;
        life[2] = true;
        life[3] = true;
        life[4] = true;
        dt1x = screenW;
        // Puts the throwers' bottoms on the top edge of the bottom ad, plus the displacement; for
        // example, screenH 320, ad height 50 and thrower height 40 give 320 - 50 + 0 - 40 = 230.
        dt1y = screenH - MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement - dth1.getHeight();
        dt2x = 0;
        // Uses dth1's height for both throwers, which is enough because both are scaled to the
        // same size.
        dt2y = screenH - MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement - dth1.getHeight();
        keybull = false;
        keycount = false;
        count = 0;
        selectedMenuMinMaxValue();
        str_score = rms_counter.Get("MAXscore");
        // An empty stored value means no high score yet; if parsing fails, MAXscore keeps whatever
        // value it had.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                // the high score is stored as a double string such as "15.0"
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        score = 0.0;
        diskobj.SetInitials();
        startTimer();
    }

    protected void hideNotify() {
        super.hideNotify();
        beginGame = false;
    }

    //load images for background, crosshair, throwers, burst, life and discs
    public void LoadImages() {
        try {

            imgbackground = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), GameCanvas.screenW, GameCanvas.screenH);
            try {
                bullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/cross.png"), (int) (screenW * 0.10416666666666669), (int) (screenH * 0.078125));
                dth1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/dth2.png"), (int) (screenW * 0.14583333333333334), (int) (screenH * 0.125));
                dth2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/dth1.png"), (int) (screenW * 0.14583333333333334), (int) (screenH * 0.125));
                burst = LoadingCanvas.scaleImage(Image.createImage("/res/item/burst.png"), (int) (screenW * 0.14583333333333334), (int) (screenH * 0.078125));
                imgLife = LoadingCanvas.scaleImage(Image.createImage("/res/item/life.png"), (int) (screenW * 0.0625), (int) (screenH * 0.046875));
            } catch (Exception e) {
            }
            int MaxCol = 4;
            int MaxRow = 1;
            try {
                // Disc size comes from the screen sides; for example, shortSide 240 gives (int)5.6
                // = 5, times 4 is 20 with no trim, so the width is 5 * 20 = 100, and longSide 320
                // gives a height of 30.
                int Tempx = (int) (shortSide * 0.0233333);
                int Tempy = (int) (longSide * 0.09375);
                Tempx *= MaxCol;
                Tempy *= MaxRow;
                if (Tempx % 4 != 0) {
                    Tempx -= Tempx % 5;
                }
                if (Tempy % 1 != 0) {
                    Tempy -= Tempy % 1;
                }
                disc2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/ok.png"), 5 * Tempx, Tempy);
                disc1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/ok1.png"), 5 * Tempx, Tempy);
            } catch (Exception e) {
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands both scaled disc images to the Disc object, so it needs LoadImages to have run first.
     */
    void createSprite() {

        diskobj.createSprite1(disc1);
        diskobj.createSprite2(disc2);

    }

    /**
     * Menu rows are numbered 0 for the top ad, 1 to MaxMenuItem for the game, and MaxMenuItem + 1
     * for the bottom ad. An ad row is reachable only while its isAdsOn flag is true.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void paint(Graphics g) {
        // When the canvas is not at the expected size, play pauses and a notice replaces the
        // frame. sizeChanged sets screen_size.
        if (!screen_size) {
            beginGame = false;
            showOrientationChange(g);
            return;
        }

        // The dark fill covers any area the background image leaves uncovered.
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, GameCanvas.screenW, GameCanvas.screenH);
        drawBackground(g);
        g.setClip(0, 0, GameCanvas.screenW, GameCanvas.screenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        }
        // Ads and the back button are drawn last, so they sit above both the game and the result
        // page.
        drawAdd(g);
        drawBack(g);

    }

    /**
     * Uses the real getWidth and getHeight, not the constants, because the canvas size no longer
     * matches them here.
     */
    private void showOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);

    }

    /**
     * Draw order sets the layering: discs over the background, throwers over discs, then the
     * crosshair, the burst, lives and score on top.
     */
    public void drawGamesection(Graphics g) {

        drawBackground(g);
        drawdisc(g);
        drawthrower(g);
        drawbullet(g);
        if (burstkey) {
            drawburst(g);
        }
        drawLife(g);
        if (beginGame) {
            drawScore(g);
        }

    }

    public void drawbullet(Graphics g) {
        g.drawImage(bullet, bullX, bullY, Graphics.VCENTER | Graphics.HCENTER);

    }

    public void drawScore(Graphics g) {

        int gap = ScreenFont.getHeight();
        g.setFont(ScreenFont);
        g.setColor(0x000000);
        // The y position is one font height below the bottom of the top ad image.
        g.drawString("SCORE :" + (int) score, gap,
                ScreenFont.getHeight() + MenuCanvas.addImg.getHeight(),
                Graphics.LEFT | Graphics.TOP);
    }

    public void drawthrower(Graphics g) {


        g.drawImage(dth1, dt1x, dt1y, Graphics.RIGHT | Graphics.TOP);
        g.drawImage(dth2, dt2x, dt2y, Graphics.LEFT | Graphics.TOP);

    }

    public void drawdisc(Graphics g) {

        diskobj.draw(g);
    }

    /**
     * serviceRepaints blocks until paint finishes, so each timer tick renders a whole frame before
     * the next one.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Left, right and the left soft key lead to empty handlers; up and down move through menu
     * rows, and the right soft key returns to the menu.
     */
    public void keyPressedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            case Constants.OK_KEY:
                HandleOkKey();
                break;
            case Constants.RIGHT_KEY:
                HandleRightKey();
                break;
            case Constants.LEFT_KEY:
                HandleLeftKey();
                break;
            case Constants.DOWN_KEY:
                HandleDownKey();
                break;
            case Constants.UP_KEY:
                HandleUpKey();
                break;
            default:
                break;
        }
    }

    /**
     * On the game screen every key both arms a shot and stores the key for the held-key movement
     * in accelerate; on the result screen keys go to drawResult.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyhit = true;
                keybull = true;
                keyValue = keyCode;
                keyPressedMenu(keyCode);
            } else {

                drawResult.keyPressed(keyCode);
            }
            mypaint();
        }


    }

    /**
     * Only stops the movement; keyhit stays set until a shot or a pointer release uses it up.
     */
    protected void keyReleased(int keyCode) {
        if (screen_size) {
            keybull = false;
        }
    }

    /**
     * Icons are laid out leftward from the right edge; with 15 px icons they sit at screenW - 15,
     * screenW - 30 and so on. The offset grows only for drawn icons, so lost lives leave no gaps.
     */
    void drawLife(Graphics g) {
        int gap = imgLife.getWidth();
        for (int i = 0; i < 5; i++) {
            if (life[i]) {
                g.drawImage(imgLife, screenW - gap, MenuCanvas.addImg.getHeight()
                        + imgLife.getHeight(), Graphics.LEFT | Graphics.TOP);
                gap += imgLife.getWidth();

            }
        }
    }

    public void drawburst(Graphics g) {
        g.drawImage(burst, bullX, bullY, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void drawBackground(Graphics g) {
        g.drawImage(imgbackground, GameCanvas.screenW / 2, GameCanvas.screenH / 2,
                Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * The back button sits in the bottom-right corner, the same rectangle that
     * calculateSelectionitem tests for taps.
     */
    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, GameCanvas.screenW - LoadingCanvas.back.getWidth(),
                GameCanvas.screenH - LoadingCanvas.back.getHeight(),
                Graphics.LEFT | Graphics.TOP);
    }

    /**
     * A one-shot background thread that clears burstkey after a 300 ms sleep, so the burst appears
     * for a few frames.
     */
    public void showReady() {
        new Thread(new Runnable() {

            public void run() {
                int counter = 0;
                boolean flag = true;
                while (flag) {
                    try {
                        counter++;
                        Thread.sleep(300);
                        if (counter == 1) {
                            flag = false;
                            burstkey = false;
                        }
                    } catch (Exception ee) {
                    }
                }

            }
        }).start();
    }

    /**
     * Pauses play, stores a new high score, and one second later switches to the result page on
     * the next paint.
     */
    public void gameOver() {
        beginGame = false;
        if (score > MAXscore) {
            MAXscore = score;
            // The string form of a double such as "15.0", which setInitialValues reads back with
            // parseDouble.
            rms_counter.Set("MAXscore", MAXscore + "");
        }

        new Thread(new Runnable() {

            public void run() {

                int counter = 0;
                boolean flag = true;
                while (flag) {
                    try {
                        counter++;
                        Thread.sleep(1000);
                        if (counter == 1) {
                            flag = false;

                            changeScreen();

                        }
                    } catch (Exception ee) {
                    }
                }

            }
        }).start();
    }

    void changeScreen() {
        CurrentScreen = RScreen;
    }

    /**
     * Called on every timer tick; keyValue holds a single key, so at most one branch acts, and any
     * exception is swallowed so the tick still repaints.
     */
    public void accelerate() {

        if (beginGame) {
            if (keybull && keyValue == Canvas.KEY_NUM2) {
                try {
                    HandleBullUpKey();
                } catch (Exception ex) {
                }
            }
            if (keybull && keyValue == Canvas.KEY_NUM8) {
                try {
                    HandleBullDownKey();
                } catch (Exception ex) {
                }
            }

            if (keybull && keyValue == Canvas.KEY_NUM4) {
                try {
                    HandleBullLeftKey();
                } catch (Exception ex) {
                }
            }
            if (keybull && keyValue == Canvas.KEY_NUM6) {
                try {
                    HandleBullRightKey();
                } catch (Exception ex) {
                }
            }
            // Holding 5 calls the shot on every tick, but keyhit limits it to one shot per press.
            if (keybull && keyValue == Canvas.KEY_NUM5) {
                try {
                    HandleBullOkKey();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * The timer task. Each run moves the crosshair, then repaints.
     */
    class Animationgame extends TimerTask {

        GameCanvas gameCanvas;

        public Animationgame(GameCanvas gameCanvas) {
            this.gameCanvas = gameCanvas;
        }

        @Override
        public void run() {
            gameCanvas.accelerate();
            gameCanvas.mypaint();
        }
    }

    private void HandleLeftKey() {
    }

    private void HandleRightKey() {
    }

    /**
     * The row is decremented first and beginGame is set from the new row before wrapping. For
     * example, with both ads on and MaxMenuItem 1, going up from row 0 gives -1, which pauses the
     * game and wraps to row 2, the bottom ad.
     */
    protected void HandleUpKey() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    /**
     * Mirrors HandleUpKey: with both ads on, going down from row 2 gives 3, which pauses the game
     * and wraps to row 0.
     */
    protected void HandleDownKey() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

    }

    /**
     * OK on an ad row pauses play and opens that ad's link; on any other row it resumes play.
     */
    protected void HandleOkKey() {

        if (selectedMenu == 0) {
            beginGame = false;
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;
            openBottomURL();
        } else {
            beginGame = true;
        }

    }

    protected void HandleBullUpKey() {
        if (beginGame) {
            // Vertical movement is bounded by the top ad's height above and the top of the bottom
            // ad below.
            if (bullY > MenuCanvas.addImg.getHeight()) {
                bullY -= 2;
            }
        }
    }

    protected void HandleBullDownKey() {
        if (beginGame) {
            if (bullY < screenH - MenuCanvas.addImg1.getHeight()) {
                bullY += 2;
            }
        }
    }

    protected void HandleBullLeftKey() {
        if (beginGame) {
            if (bullX > 0) {
                bullX -= 2;
            }
        }
    }

    protected void HandleBullRightKey() {
        if (beginGame) {
            if (bullX < screenW) {
                bullX += 2;
            }
        }
    }

    /**
     * The hit test uses strict inequalities against each disc's sprite box, and disc 1 is tested
     * first. The miss branch runs only when bullX lies outside both discs' horizontal spans.
     */
    protected void HandleBullOkKey() {
        if (beginGame && keyhit) {
            if (diskobj.d1X < bullX && diskobj.d1X + diskobj.spritedisk.getWidth() > bullX) {

                if (diskobj.d1Y < bullY && diskobj.d1Y + diskobj.spritedisk.getHeight() > bullY) {
                    burstkey = true;
                    score += 5;
                    showReady();
                    // Each hit adds 5 points, so 20 hits reach 100 (speed 3), 40 hits reach 200
                    // (speed 5) and 60 hits reach 300, which ends the game. The checks run in this
                    // order, so at 200 or more speed ends at 5.
                    if (score >= 100) {
                        diskobj.speed = 3;
                    }
                    if (score >= 200) {
                        diskobj.speed = 5;
                    }
                    if (score >= 300) {
                        gameOver();
                    }
                    // A hit disc moves back to its start: disc 1 to the bottom-right corner and
                    // disc 2 to the bottom-left, each just above the bottom ad.
                    diskobj.d1X = screenW - disc1.getWidth();
                    diskobj.d1Y = screenH - MenuCanvas.addImg1.getHeight() - disc1.getHeight();
                    // A held 5 key must not test the moved disc again and count a miss.
                    keyhit = false;
                }

            } else if (diskobj.d2X < bullX && diskobj.d2X + diskobj.spritedisk2.getWidth() > bullX) {
                if (diskobj.d2Y < bullY && diskobj.d2Y + diskobj.spritedisk2.getHeight() > bullY) {
                    burstkey = true;
                    score += 5;
                    showReady();
                    if (score >= 100) {
                        diskobj.speed = 3;
                    }
                    if (score >= 200) {
                        diskobj.speed = 5;
                    }
                    if (score >= 300) {
                        gameOver();
                    }
                    diskobj.d2X = 0;
                    diskobj.d2Y = screenH - MenuCanvas.addImg1.getHeight() - disc2.getHeight();
                    keyhit = false;
                }
            } else {
                count++;
                keyhit = false;
            }
            // every four misses cost one life; the last one ends the game
            if (count >= 4 && life[0]) {
                life[0] = false;
            } else if (count >= 8 && life[1]) {
                life[1] = false;
            } else if (count >= 12 && life[2]) {
                life[2] = false;
            } else if (count >= 16 && life[3]) {
                life[3] = false;
            } else if (count >= 20 && life[4]) {
                life[4] = false;
                boolGameOver = true;
                gameOver();
            }
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * Pauses and hands control to the midlet's menu screen; the animation timer is left running.
     */
    void HandleRightSoft() {
        beginGame = false;
        Midobj.StartMenuScreen();
    }

    /**
     * The first run comes after 10 ms and then repeats every 3 ms; the null check stops a second
     * timer from being created.
     */
    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animationgame(this), 10, 3);
        }

    }

    /**
     * A cancelled Timer cannot be rescheduled, so the field is nulled to let startTimer create a
     * new one.
     */
    public void endTimer() {
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }

    /**
     * Tests run in order: back button, bottom ad band, top ad band, play area. For example, with
     * screenH 240 and a shift of 15, the bottom band starts at y 205 and the top band ends at y
     * 35. Taps that match none of these only repaint.
     */
    void calculateSelectionitem(int x, int y) {
        if (x > GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - LoadingCanvas.back.getHeight()) {
            beginGame = false;
            Midobj.StartMenuScreen();
        } else if (y >= GameCanvas.screenH - 50 + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y <= 50 - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            selectedMenu = 0;
            HandleOkKey();
        } else if (y > MenuCanvas.addImg.getHeight() - AdsHeightDisplacement && y < GameCanvas.screenH - (MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement)) {
            selectedMenu = 1;
            beginGame = true;
            // keyhit is set before the shot so that the tap counts as one hit or one miss at the
            // tapped point.
            keyhit = true;
            bullX = x;
            bullY = y;
            HandleBullOkKey();
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
                keycount = true;

            } else {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    /**
     * Runs even when the size is wrong, clearing any pending shot left by a key press.
     */
    protected void pointerReleased(int x, int y) {
        keyhit = false;
        keycount = false;
    }

    /**
     * Both ad slots take the same image and link from elements 0 and 1 of the vector. A null image
     * falls back to houseImg and the fallback link.
     */
    public void adsReceived(Vector ads) {
        // elementAt throws if the vector holds fewer than two elements, and neither slot is
        // assigned in that case.
        MenuCanvas.addImg = (Image) ads.elementAt(0);
        MenuCanvas.addURL = (String) ads.elementAt(1);
        MenuCanvas.addImg1 = (Image) ads.elementAt(0);
        MenuCanvas.addURL1 = (String) ads.elementAt(1);
        if (MenuCanvas.addImg == null) {

            MenuCanvas.addImg = houseImg;
            MenuCanvas.addURL = "http://www.adfallback.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = houseImg;
            MenuCanvas.addURL1 = "http://www.adfallback.example/";
        }
        mypaint();


    }

    /**
     * On an error, both slots show houseImg with the fallback link, so the drawing code still has
     * an image reference.
     */
    public void adsReceivedError(int errorCode) {
        try {
            // The chained assignment gives both slots the same fallback image.
            MenuCanvas.addImg1 = MenuCanvas.addImg = houseImg;
            MenuCanvas.addURL = "http://www.adfallback.example/";
            MenuCanvas.addURL1 = "http://www.adfallback.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A yellow bar marks the selected ad row: a 2 px line under the top ad, or a rectangle the
     * size of the bottom ad starting 2 px above it. Any exception, such as from a null image,
     * skips the rest of the ad drawing for that frame.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, GameCanvas.screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }

            if (isAdsOn[1] == true) {
                // addImg1 is drawn above the 50 px line using a BOTTOM anchor, and addImg below
                // the bottom line using a TOP anchor. Both depend on isAdsOn[1].
                g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            }
            if (isAdsOn[1] == true) {
                g.drawImage(MenuCanvas.addImg, 0, GameCanvas.screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens addURL1 through the midlet's platformRequest, and any failure is ignored; openTopURL
     * does the same with addURL.
     */
    void openBottomURL() {
        try {
            Midobj.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURL() {
        try {
            Midobj.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
