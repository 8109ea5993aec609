package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.Asset;

/**
 * Coroutine block run for each emitted Asset. create stores the emission in value and invoke runs
 * it once.
 */
public final class AssetStateCollector extends fd.h_2 implements ld.p_2 {
    public Object value;
    public final TransactionBottomSheet sheet;

    public AssetStateCollector(TransactionBottomSheet sheet, dd.d_2 continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 completion) {
        AssetStateCollector collector = new AssetStateCollector(sheet, completion);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AssetStateCollector) (create((Asset) obj, (dd.d_2) obj2))).invokeSuspend(
                zc.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ed.a_2 suspended = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        Asset asset = (Asset) value;
        zc.v_2 unit = zc.v_2.a;
        // A null emission is ignored and leaves sheet.account unchanged. Otherwise account is set
        // before refreshViews so the views read the new asset.
        if (asset == null)
            return unit; TransactionBottomSheet target = sheet;  target.account = asset; target.refreshViews();
        return unit;
    }
}
