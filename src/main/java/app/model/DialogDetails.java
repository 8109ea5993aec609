package app.model;

import model.ActionMessage;

/**
 * The announcement as its dialog reads it (DispatchRunnable case 12): the title, the message, the
 * positive button's text and whether the dialog can be cancelled. The action
 * that the positive button runs reads the same object as an ActionMessage.
 */
public abstract class DialogDetails extends ActionMessage {
    public final String title;
    public final String message;
    public final String positiveText;
    public final boolean cancelable;

    protected DialogDetails(String title, String message, String positiveText, boolean cancelable,
                            String identifier, String url, boolean finishActivity) {
        super(identifier, url, finishActivity);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.cancelable = cancelable;
    }
}
