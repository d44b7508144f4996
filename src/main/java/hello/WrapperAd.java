package hello;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The ad form: the current banner and one command, shown before the game starts and again on the
 * way out.
 */
public class WrapperAd extends Form implements CommandListener {

    ApplicationMidlet Midobj;
    boolean start;
    Command command;

    public WrapperAd() {
        super("");
        setCommandListener(this);
    }

    /**
     * With start true the command goes on to the loading screen, else it ends the MIDlet.
     */
    public void AdsForm(ApplicationMidlet midlet, boolean start) {
        Midobj = midlet;
        this.start = start;
        // The form is reused for start and exit, so the old banner and command are cleared before
        // the new ones go in.
        deleteAll();
        // addImg is null when the house banner failed to load; the form then shows only the
        // command.
        if (MenuCanvas.addImg != null) {
            append(MenuCanvas.addImg);
        }
        if (command != null) {
            removeCommand(command);
        }
        if (start) {
            command = new Command("Continue", Command.OK, 1);
        } else {
            command = new Command("Exit", Command.EXIT, 1);
        }
        addCommand(command);
    }

    public void commandAction(Command c, Displayable d) {
        // The command itself is not checked; only the start flag decides where it leads.
        if (start) {
            Midobj.startMainApp();
        } else {
            Midobj.midpStop();
        }
    }
}
