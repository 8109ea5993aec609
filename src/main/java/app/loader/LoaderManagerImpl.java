/*
 * Fetches the LoaderViewModel for the given store through ViewModelLookup with
 * LoaderViewModel.FACTORY, and keeps the owner for its text form. dump writes each loader held by
 * the model as indented lines: the LoaderInfo, the loader's own fields, its tasks, the observer
 * and the current data. Nothing is written when the model holds no loaders.
 */
package app.loader;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.w_2;

import base.BalanceService;
import base.ViewModelLookup;

import java.io.PrintWriter;

import navigation.NavigationHelper;

public final class LoaderManagerImpl extends BalanceService {

    public final w_2 lifecycleOwner;

    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(w_2 owner, g1_2 store) {
        this.lifecycleOwner = owner;
        this.viewModel = (LoaderViewModel) new ViewModelLookup(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    /**
     * Writes under the caller's prefix: each loader's row starts with str, its details with str
     * plus four spaces, and loader fields with two more spaces. With str "" and one loader at key
     * 0, the output opens with Loaders:, then   #0: LoaderInfo{…}, then     mId=0 mArgs=null.
     */
    public final void dump(String str, PrintWriter printWriter) {
        LoaderViewModel loaderViewModel = this.viewModel;
        if (loaderViewModel.loaders.size() > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            String innerPrefix = str.concat("    ");
            // Walks by position, printing keyAt(i) as the key and valueAt(i) as the LoaderInfo.
            for (int i = 0; i < loaderViewModel.loaders.size(); i++) {
                LoaderInfo loaderInfo = (LoaderInfo) loaderViewModel.loaders.valueAt(i);
                printWriter.print(str);
                printWriter.print("  #");
                printWriter.print(loaderViewModel.loaders.keyAt(i));
                printWriter.print(": ");
                printWriter.println(loaderInfo.toString());
                printWriter.print(innerPrefix);
                printWriter.print("mId=");
                printWriter.print(loaderInfo.loaderId);
                printWriter.print(" mArgs=");
                printWriter.println(loaderInfo.args);
                printWriter.print(innerPrefix);
                printWriter.print("mLoader=");
                printWriter.println(loaderInfo.loader);
                f1.b_2 loader = loaderInfo.loader;
                String loaderPrefix = innerPrefix.concat("  ");
                loader.getClass();
                printWriter.print(loaderPrefix);
                printWriter.print("mId=");
                printWriter.print(loader.a);
                printWriter.print(" mListener=");
                printWriter.println(loader.b);
                // The started line appears only when one of its flags is set; mProcessingChange is
                // always printed as false.
                if (loader.c || loader.f) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mStarted=");
                    printWriter.print(loader.c);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(loader.f);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(false);
                }
                // Likewise, the abandoned and reset line is skipped when both flags are false.
                if (loader.d || loader.e) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mAbandoned=");
                    printWriter.print(loader.d);
                    printWriter.print(" mReset=");
                    printWriter.println(loader.e);
                }
                // Task lines appear only when a current or cancelling task exists, and waiting is
                // always written as false.
                if (loader.h != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mTask=");
                    printWriter.print(loader.h);
                    printWriter.print(" waiting=");
                    loader.h.getClass();
                    printWriter.println(false);
                }
                if (loader.i != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(loader.i);
                    printWriter.print(" waiting=");
                    loader.i.getClass();
                    printWriter.println(false);
                }
                // The observer block is skipped when callbacks is null, as it is after
                // LoaderInfo.i cleared it.
                if (loaderInfo.callbacks != null) {
                    printWriter.print(innerPrefix);
                    printWriter.print("mCallbacks=");
                    printWriter.println(loaderInfo.callbacks);
                    LoaderObserver loaderObserver = loaderInfo.callbacks;
                    String callbackPrefix = innerPrefix.concat("  ");
                    loaderObserver.getClass();
                    printWriter.print(callbackPrefix);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(loaderObserver.deliveredData);
                }
                printWriter.print(innerPrefix);
                printWriter.print("mData=");
                Object data = loaderInfo.e;
                // When the data is the e0_2.k object, it is printed as null instead of by its
                // class tag.
                if (data == e0_2.k) {
                    data = null;
                }
                loader.getClass();
                StringBuilder sb = new StringBuilder(64);
                NavigationHelper.appendClassTag(sb, data);
                sb.append("}");
                String dataText = sb.toString();
                printWriter.println(dataText);
                printWriter.print(innerPrefix);
                printWriter.print("mStarted=");
                // This mStarted reflects loaderInfo.c being positive, and is separate from the
                // loader's own started flag printed above.
                printWriter.println(loaderInfo.c > 0);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("LoaderManager{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" in ");
        NavigationHelper.appendClassTag(builder, this.lifecycleOwner);
        builder.append("}}");
        return builder.toString();
    }
}
