package i2;

import androidx.viewbinding.ViewBinding;

/** R8's short name of ViewBinding, as the bindings and ImeDoneListener declare it. */
public interface a_2 extends ViewBinding {
}
