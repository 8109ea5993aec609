package app.pelledor.adapter;

import x8.b_2;

public final class ItemDiffCallback extends b_2 {

    // Selects the kind of item compared: 0 assets, 1 backups
    public final int type;

    /**
     * The type is fixed per instance, and the adapters keep one static instance each.
     */
    public ItemDiffCallback(int type) {
        super();
        this.type = type;
    }
}
