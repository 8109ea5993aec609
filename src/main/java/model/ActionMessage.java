package model;

/** What the announcement's action reads: the id it is logged under, its link, and whether it closes the app. */
public class ActionMessage {
    public final String identifier;
    public final String url;
    public final boolean finishActivity;

    public ActionMessage(String identifier, String url, boolean finishActivity) {
        this.identifier = identifier;
        this.url = url;
        this.finishActivity = finishActivity;
    }
}
