package app.model;

/**
 * The fixed entry of the filter lists that opens the date range.
 */
public final class FilterItemRangeAction extends FilterItem {
    public static final FilterItemRangeAction INSTANCE = new FilterItemRangeAction();
    public static final FilterItemRangeAction instance = INSTANCE;

    private FilterItemRangeAction() {
        super(0);
    }
}
