package app.model;

/**
 * The fixed entry of the label filter lists: the transactions without a label.
 */
public final class FilterItemRangeAction extends FilterItem {
    public static final FilterItemRangeAction INSTANCE = new FilterItemRangeAction();
    public static final FilterItemRangeAction instance = INSTANCE;

    private FilterItemRangeAction() {
        // Stored as label 999999999, the label of transactions without one.
        super(999999999);
    }
}
