package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu. Rows are numbered 0 for the top ad, 1 to MaxItem for Play, About and Exit, and
 * MaxItem + 1 for the bottom ad. It also holds the banners that every screen draws.
 */
public class MenuCanvas extends Canvas {

    public static Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Text is drawn 5 px below each row top, so the extra 10 px gives 5 px above and below the
     * font.
     */
    public static int RowHeight = MenuFont.getHeight() + 10;
    /**
     * Copied once here, so Constants must already hold the canvas size when this is built.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    public static Image addImg;
    public static Image addImg1;
    public static String addURL;
    public static String addURL1;
    public static int AdsHeightDisplacement = 0;
    public ApplicationMidlet AppMidlet;
    Aboutscreen about;
    private Image imgbackground;
    int MScreen = 1, AScreen = 2, Currentscreen = MScreen;
    String[] items = {"Play", "About", "Exit"};
    int SelectedItem = 1;
    int MaxItem = items.length;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    boolean[] isAdsOn = {true, true};

    public MenuCanvas(ApplicationMidlet midlet) {
        setFullScreenMode(true);
        AppMidlet = midlet;
        // Below 320 px, both banners are pushed 15 px off screen, so 35 of their 50 px show.
        if (screenH < 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // the loading screen, built first, has already scaled the background
        imgbackground = midlet.lc.imgbackground;
        try {
            // The house banner fills both slots until the ad library answers.
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Both slots share one banner and one link until the ad library answers.
        addImg1 = addImg;
        addURL = "http://www.adfallback.example/";
        addURL1 = addURL;
        about = new Aboutscreen(this);
        selectedMenuMinMaxValue();
    }

    /**
     * An ad row is reachable only while its isAdsOn flag is true.
     */
    void selectedMenuMinMaxValue() {
        // Row 0 is reachable only with the top ad on, and MaxItem + 1 only with the bottom ad on;
        // rerun this after changing isAdsOn.
        selectedMenuMinValue = isAdsOn[0] ? 0 : 1;
        selectedMenuMaxValue = isAdsOn[1] ? MaxItem + 1 : MaxItem;
    }

    public void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        // The background was scaled to the full canvas, so centring it covers the screen.
        g.drawImage(imgbackground, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        drawAdd(g);
        if (Currentscreen == AScreen) {
            about.draw(g);
        } else {
            drawItems(g, items, SelectedItem, itemsTop(MaxItem));
        }
    }

    /**
     * Banners go where GameCanvas.drawAdd puts them; a selected ad row gets a yellow bar.
     */
    private void drawAdd(Graphics g) {
        g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
        g.drawImage(addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        if (Currentscreen == MScreen) {
            g.setColor(246, 234, 46);
            if (SelectedItem == 0) {
                // A 2 px bar just under the top banner's visible bottom edge.
                g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
            } else if (SelectedItem == MaxItem + 1) {
                // A 2 px bar just above the bottom banner's visible top edge.
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
            }
        }
    }

    /**
     * Top of a block of count rows centred on the screen.
     */
    static int itemsTop(int count) {
        // Example: 3 rows of 30 px on a 320 px screen give 160 - 45 = 115.
        return Constants.CANVAS_HEIGHT / 2 - count * RowHeight / 2;
    }

    /**
     * Draws rows 1 to items.length from top down, the selected one on a yellow bar.
     */
    static void drawItems(Graphics g, String[] items, int selected, int top) {
        g.setFont(MenuFont);
        for (int i = 0; i < items.length; i++) {
            // Items index i is row i + 1, so a selection of 0 or MaxItem + 1 highlights nothing
            // here.
            if (selected == i + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, top + i * RowHeight, Constants.CANVAS_WIDTH, RowHeight);
            }
            g.setColor(0, 0, 0);
            g.drawString(items[i], Constants.CANVAS_WIDTH / 2, top + i * RowHeight + 5, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * The row (1 to count) that drawItems put under y, or -1 when y is outside them.
     */
    static int itemAt(int y, int count, int top) {
        if (y >= top && y < top + count * RowHeight) {
            // Example: with top 115 and RowHeight 30, y = 150 gives 35 / 30 + 1 = 2.
            return (y - top) / RowHeight + 1;
        }
        return -1;
    }

    /**
     * Keeps a selection moved by one step within min..max, wrapping past either end.
     */
    static int wrap(int item, int min, int max) {
        // Only one step past an end is folded back. wrap(0, 1, 3) gives 3, but a value further out
        // also lands on an end, not inside the range.
        if (item < min) {
            return max;
        }
        if (item > max) {
            return min;
        }
        return item;
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == AScreen) {
            about.keyPressed(keyCode);
        } else {
            switch (keyCode) {
                case Constants.UP_KEY:
                    // The bounds come from selectedMenuMinMaxValue, so enabled ad rows are part of
                    // the cycle.
                    SelectedItem = wrap(SelectedItem - 1, selectedMenuMinValue, selectedMenuMaxValue);
                    break;
                case Constants.DOWN_KEY:
                    SelectedItem = wrap(SelectedItem + 1, selectedMenuMinValue, selectedMenuMaxValue);
                    break;
                case Constants.OK_KEY:
                    HandleOkKey();
                    break;
                default:
                    break;
            }
        }
        // Repaints after every key, in the About screen as well.
        repaint();
    }

    void HandleOkKey() {
        // platformRequest can throw ConnectionNotFoundException; this catch keeps that from
        // leaving the menu.
        try {
            if (SelectedItem == 0) {
                AppMidlet.platformRequest(addURL);
            } else if (SelectedItem == MaxItem + 1) {
                AppMidlet.platformRequest(addURL1);
            } else if (SelectedItem == 1) {
                AppMidlet.StartGameScreen();
            } else if (SelectedItem == 2) {
                Currentscreen = AScreen;
            } else if (SelectedItem == 3) {
                // Exit shows the ad form in exit mode first; its command is what ends the MIDlet.
                AppMidlet.wrapperAd.AdsForm(AppMidlet, false);
                Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * A touch on an ad band or an item does what OK does there.
     */
    protected void pointerPressed(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerPressed(x, y);
        } else {
            // Worked out for every touch but used only when the touch is outside both ad bands.
            int row = itemAt(y, MaxItem, itemsTop(MaxItem));
            // The bands are tested before the items, so on a small screen where they overlap, the
            // ad wins.
            if (y <= 50 - AdsHeightDisplacement) {
                SelectedItem = 0;
                HandleOkKey();
            } else if (y >= screenH - 50 + AdsHeightDisplacement) {
                SelectedItem = MaxItem + 1;
                HandleOkKey();
            } else if (row != -1) {
                SelectedItem = row;
                HandleOkKey();
            }
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        // Releases matter only in About; in the menu the press has already acted.
        if (Currentscreen == AScreen) {
            about.pointerReleased(x, y);
            repaint();
        }
    }
}
