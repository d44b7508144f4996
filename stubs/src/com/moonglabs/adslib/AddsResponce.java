/*
 * Stand-in for the outside ad library's listener interface, so the game builds and runs
 * without that library. Not the real library.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * Element 0 of ads is the banner Image, element 1 its link.
     */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
