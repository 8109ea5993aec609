package app.pelledor.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the asset id argument (kind 0), the stored time format (kind 1)
 * or the week start (any other kind).
 */
public final class ConfigValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final HomeAssetFragment owner;

    public ConfigValueSupplier(HomeAssetFragment assetDetailsFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = assetDetailsFragment;
    }

    /**
     * Kind 0 reads the "asset_id" int from the arguments; the other kinds read preferences through the view
     * model.
     */
    public final Integer resolveValue() {
        switch (this.kind) {
            case 0: {
                return Integer.valueOf(this.owner.requireArguments().getInt("asset_id"));
            }
            case 1: {
                // 1 is the same value ManageSettingsAction stores for time format selection 1.
                return Integer.valueOf(this.owner.getViewModel().prefsRepository.getInt(1, "time_format"));
            }
            default: {
                return Integer.valueOf(this.owner.getViewModel().getWeekStart());
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every kind goes through resolveValue, which does its own switch on kind.
        switch (this.kind) {
            case 0: {
                return this.resolveValue();
            }
            case 1: {
                return this.resolveValue();
            }
            default: {
                return this.resolveValue();
            }
        }
    }
}
