package androidx.lifecycle;

/**
 * Stand-in for ViewModelProvider.Factory under R8's short name, as the copied
 * InitializerViewModelFactory implements it: b is its create(Class, CreationExtras), with the
 * extras under the copy's own name.
 */
public interface d1_2 {
    ViewModel b(Class cls, app.viewmodel.MutableExtras extras);
}
