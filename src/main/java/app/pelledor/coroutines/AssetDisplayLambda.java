/*
 * A no-argument callback bound to an AssetFragment, with its action fixed by the index passed at
 * construction. Index 0 navigates one step up the navigation stack, and every other index saves
 * the asset through the fragment. Either way it returns the unit value.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AssetFragment;

import base.UnitValue;

import functions.Func0;

import navigation.NavigationHelper;

import runtime.LambdaBase;

public final class AssetDisplayLambda extends LambdaBase implements Func0 {
    public final int index;
    public final AssetFragment fragment;

    public AssetDisplayLambda(AssetFragment assetFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = assetFragment;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        AssetFragment fragment = this.fragment;
        // Both levels of the switch test the same index, so only the inner choice decides the
        // outcome: 0 navigates up and anything else saves.
        switch (this.index) {
            case 0:
                switch (this.index) {
                    case 0:
                        NavigationHelper.findNavController(fragment).navigateUp();
                        break;
                    default:
                        int initialValue = AssetFragment.INITIAL_VALUE;
                        fragment.saveAsset();
                        break;
                }
                break;
            default:
                switch (this.index) {
                    case 0:
                        NavigationHelper.findNavController(fragment).navigateUp();
                        break;
                    default:
                        int initialValue2 = AssetFragment.INITIAL_VALUE;
                        fragment.saveAsset();
                        break;
                }
                break;
        }
        return unit;
    }
}
