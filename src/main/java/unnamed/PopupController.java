/*
 * Popup that can be shown, checked, dismissed, and asked for content.
 */
package unnamed;

public interface PopupController {

    void show();
    boolean isShowing();
    void dismiss();

    Content getContent();

}
