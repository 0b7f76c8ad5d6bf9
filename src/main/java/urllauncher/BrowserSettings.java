/*
 * Holds the browser option of a launch request: whether to show the page title.
 */
package urllauncher;

/** url_launcher's Pigeon BrowserOptions. */
public class BrowserSettings {
    public final boolean showTitle;

    public BrowserSettings(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
