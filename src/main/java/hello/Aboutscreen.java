/*
 * Draws an about page of centred text, a privacy-policy link, a back image and a highlight bar,
 * and turns key and touch input into a selection: 0 is the top ad, 1 the link and MaxItem + 1 the
 * bottom ad. SelectedItem is the shared state: up/down keys and pointer presses set it, drawAdd
 * reads it to place the bar, and OK reads it to pick the URL passed to the platform. The right
 * soft key or a tap on the back image returns MC to its main screen.
 */
package hello;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    boolean[] isAdsOn = {true, true};

    public Aboutscreen(MenuCanvas MC) {
        this.MC = MC;
        selectedMenuMinMaxValue();
    }

    /**
     * With both flags true the range is 0 to MaxItem + 1, that is 0 to 2; a false flag drops the
     * ad at that end from the cycle.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    void draw(Graphics g) {
        g.setColor(0, 0, 0);
        g.setFont(Aboutfont);
        g.drawString("Shoot The", screenW / 2, MC.addImg.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Disc", screenW / 2, MC.addImg.getHeight() + 5 + Aboutfont.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Version: 1.0.0", screenW / 2, MC.addImg.getHeight() + 5 + 2 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenW / 2, MC.addImg.getHeight() + 5 + 3 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Example Studio", screenW / 2, MC.addImg.getHeight() + 5 + 4 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        drawHyperLink(g);
        drawBack(g);
        drawAdd(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(0, 0, 0);
        g.drawString("Read Privacy policy", screenW / 2, screenH - MC.addImg.getHeight() - (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);

    }


    void loadImage() {
    }

    /**
     * Only one bar is drawn: under the top ad, above the bottom ad, or else under the link text in
     * the black left by drawHyperLink. An exception, such as from a missing ad image, just skips
     * the bar.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MC.addImg != null && SelectedItem == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, MC.addImg.getHeight() - MC.AdsHeightDisplacement, screenW, 2);
            } else if (MC.addImg1 != null && SelectedItem == MaxItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - MC.addImg.getHeight() - 2 + MC.AdsHeightDisplacement, screenW, 2);
            } else {
                g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - MC.addImg.getHeight() - 5 + MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Anchored so the image's bottom-right corner meets the screen's.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;

            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;

            case Constants.DOWN_KEY:
                HandleDown();
                break;

            case Constants.UP_KEY:
                HandleUp();
                break;

            case Constants.OK_KEY:
                HandleOkKey();
                break;
            default:
                break;
        }

    }

    /**
     * Wraps below the minimum to the maximum, so with the range 0 to 2, up on 0 selects 2.
     */
    private void HandleUp() {
        SelectedItem--;
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    private void HandleOkKey() {
        if (SelectedItem == 0) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == 1) {
            try {
                MC.AppMidlet.platformRequest(Constants.HyperLink);
            } catch (Exception ee) {
                System.out.println("Add");

            }
        } else if (SelectedItem == MaxItem + 1) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    /**
     * Uses only y: with screenH 320, an ad 50 high and a font 12 high, y under 50 selects 0, y
     * from 270 up selects 2, y from 253 to 269 selects 1, and any other y leaves the selection as
     * it was. No ad displacement is applied here.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
            SelectedItem = 0;
        } else if (y >= screenH - MC.addImg.getHeight()) {
            System.out.println("Bottum ADS");
            SelectedItem = 2;
        } else if (y >= screenH - MC.addImg.getHeight() - (Aboutfont.getHeight() + 5) && y < screenH - MC.addImg.getHeight()) {
            System.out.println("HyperLink");
            SelectedItem = 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    /**
     * Checks run in order and the first match returns: the bottom ad band, the link row and the
     * top ad band fire OK with the selection the press made, and only a release in the back
     * image's corner that none of these caught goes to the main screen.
     */
    protected void pointerReleased(int x, int y) {

        if (x > 0 && x < screenW) {
            if (y > screenH - MC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) {
                keyPressed(Constants.OK_KEY);
                return;
            }
        }
        if (x > 0 && x < screenW - LoadingCanvas.back.getWidth()) {
            if (y > screenH - MC.addImg.getHeight() && y < screenH) {
                keyPressed(Constants.OK_KEY);
                return;
            }
        }
        if (y >= screenH - MC.addImg.getHeight() - (Aboutfont.getHeight() + 5) && y < screenH - MC.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
            return;
        }
        if (x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
            return;
        }
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }

    }

    protected void pointerDragged(int x, int y) {
    }
}
