/*
 * Draws the after-round screen on GameCanvas's graphics and turns key and touch input into a
 * choice between a new round and the menu. It uses MenuCanvas's static layout helpers for both
 * drawing and hit-testing, so touch rows match the drawn rows. The score and best lines sit two
 * rows and one row above the item block.
 */
package hello;

import javax.microedition.lcdui.Graphics;

/**
 * Result page shown in GameCanvas after a round: the score, the best score, and two choices,
 * play again (row 1) and back to the menu (row 2).
 */
public class DrawResultPage {

    GameCanvas GC;
    ApplicationMidlet Midobj;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    String[] items = {"Play Again", "Menu"};
    /**
     * Numbered from 1, as drawItems and itemAt number rows, so 1 is Play Again and MaxItem is
     * Menu.
     */
    int SelectedItem = 1;
    int MaxItem = items.length;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet Midobj) {
        this.GC = GC;
        this.Midobj = Midobj;
    }

    void drawResultPage(Graphics g) {
        int rowH = MenuCanvas.RowHeight;
        int top = MenuCanvas.itemsTop(MaxItem);
        g.setFont(MenuCanvas.MenuFont);
        g.setColor(0, 0, 0);
        // The (int) casts drop any fraction. For example, on a 320-high screen, top is 160 minus
        // RowHeight, so the score line sits two rows above it.
        g.drawString("SCORE :" + (int) GameCanvas.score, screenW / 2, top - 2 * rowH, Graphics.TOP | Graphics.HCENTER);
        g.drawString("BEST :" + (int) GameCanvas.MAXscore, screenW / 2, top - rowH, Graphics.TOP | Graphics.HCENTER);
        MenuCanvas.drawItems(g, items, SelectedItem, top);
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            // Leaves for the menu whatever row is selected.
            case Constants.RIGHT_SOFT_KEY:
                Midobj.StartMenuScreen();
                break;
            case Constants.DOWN_KEY:
                // Stepping down from 2 gives 3, which is past MaxItem, so wrap returns 1.
                SelectedItem = MenuCanvas.wrap(SelectedItem + 1, 1, MaxItem);
                break;
            case Constants.UP_KEY:
                SelectedItem = MenuCanvas.wrap(SelectedItem - 1, 1, MaxItem);
                break;
            case Constants.OK_KEY:
                HandleOkKey();
                break;
            default:
                break;
        }
    }

    void HandleOkKey() {
        if (SelectedItem == 1) {
            Midobj.StartGameScreen();
        } else {
            Midobj.StartMenuScreen();
        }
    }

    /**
     * x is ignored, so a touch anywhere across a row's width counts. A y outside the block gives
     * -1 and nothing happens.
     */
    protected void pointerReleased(int x, int y) {
        int row = MenuCanvas.itemAt(y, MaxItem, MenuCanvas.itemsTop(MaxItem));
        if (row != -1) {
            SelectedItem = row;
            HandleOkKey();
        }
    }
}
