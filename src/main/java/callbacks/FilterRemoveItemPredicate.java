package callbacks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** A fragment's arguments, read when first needed (kind 12, the one its callers make here). */
public final class FilterRemoveItemPredicate implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FilterRemoveItemPredicate(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.getArguments();
    }
}
