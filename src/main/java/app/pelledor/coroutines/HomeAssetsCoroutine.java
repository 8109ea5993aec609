/*
 * Pushes a newly emitted asset list into the home screen's pager, then serves any pending widget
 * request. invoke hands the list to create, which stores it on a fresh instance, and then runs
 * that instance. invokeSuspend updates the adapter, finds the requested asset's page, jumps there,
 * may open a new transaction sheet, and clears the request. The request pairs an asset id with a
 * signed number whose sign picks the transaction type. It is consumed whether or not the asset was
 * found.
 */
package app.pelledor.coroutines;

import app.pelledor.adapter.AssetPagerAdapter;
import app.pelledor.adapter.ListDiffCallback;
import app.pelledor.ui.fragments.HomeFragment;
import pro.pelledor.databinding.FragmentHomeBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.List;
import app.model.Asset;
import pro.pelledor.R;

public final class HomeAssetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    /**
     * Set only by create; it holds the list that invokeSuspend applies to the adapter.
     */
    public Object newAssets;

    public HomeAssetsCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeAssetsCoroutine homeAssetsCoroutine = (HomeAssetsCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeAssetsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        List newAssets = (List) this.newAssets;
        HomeFragment homeFragment = this.fragment;
        AssetPagerAdapter assetPagerAdapter = homeFragment.pagerAdapter;
        boolean defaultIsExpense = false;
        if (assetPagerAdapter != null) {
            dc.d0_2.k(newAssets, "newAssets");
            // First list: everything is reported as inserted from position 0, so no diff is
            // needed.
            if (assetPagerAdapter.assets == null) {
                assetPagerAdapter.assets = newAssets;
                assetPagerAdapter.notifyItemRangeInserted(0, newAssets.size());
            } else {
                // The diff is computed while the adapter still holds the old list. The new list is
                // swapped in before dispatch, so the notifications apply to the list the adapter
                // now serves.
                androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = dc.g_2.m(new ListDiffCallback(assetPagerAdapter, newAssets, 2));
                assetPagerAdapter.assets = newAssets;
                diffResult.dispatchUpdatesTo(assetPagerAdapter);
            }
        }
        Pair widgetRequest = homeFragment.pendingWidgetTask;
        if (widgetRequest != null) {
            AssetPagerAdapter currentAdapter = homeFragment.pagerAdapter;
            Object requestedAsset = widgetRequest.getFirst();
            int position;
            if (currentAdapter != null) {
                int targetId = ((Number) requestedAsset).intValue();
                List adapterAssets = currentAdapter.assets;
                Integer index;
                if (adapterAssets != null) {
                    // Position of the requested asset in the pager, or -1 when it is not listed
                    int found = -1;
                    int i = 0;
                    for (Object item : adapterAssets) {
                        if (((Asset) item).assetId == targetId) {
                            found = i;
                            break;
                        }
                        i++;
                    }
                    index = found;
                } else {
                    index = null;
                }
                if (index != null) {
                    position = index;
                } else {
                    position = -1;
                }
            } else {
                // A missing adapter or asset list also yields -1, so the page jump and sheet below
                // are skipped.
                position = -1;
            }
            // Example: pager ids [5, 9, 12] with request (9, -1) give position 1, jump to that
            // page without animation and open an expense entry for asset 9.
            if (position >= 0) {
                FragmentHomeBinding binding = homeFragment.binding;
                if (binding == null) {
                    dc.d0_2.i0("binding");
                    // A missing view binding ends in a thrown exception rather than a silent skip.
                    throw null;
                }
                binding.assetPager.setCurrentItem(position, false);
                Number transactionSign = (Number) widgetRequest.getSecond();
                // A zero sign only selects the page; a negative sign opens an expense entry and a
                // positive one a non-expense entry.
                if (transactionSign.intValue() != 0) {
                    NavController navController = NavHostFragment.findNavController(homeFragment);
                    int defaultValue = HomeFragment.defaultValue;
                    int assetId = ((Number) requestedAsset).intValue();
                    boolean isExpense = transactionSign.intValue() < 0 ? true : defaultIsExpense;
                    // Passes -1 as the transaction id with isNew true, plus the requested asset id
                    // and the sign-derived isExpense flag.
                    dc.d0_2.M(navController, R.id.homeFragment, new ActionHomeFragmentToTransactionBottomSheet(-1, assetId, true, isExpense));
                }
            }
            // Cleared even when the asset was not listed, so a stale request is never retried on a
            // later emission.
            homeFragment.pendingWidgetTask = null;
        }
        return zc.v_2.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeAssetsCoroutine homeAssetsCoroutine = new HomeAssetsCoroutine(this.fragment, continuation);
        homeAssetsCoroutine.newAssets = obj;
        return homeAssetsCoroutine;
    }
}
