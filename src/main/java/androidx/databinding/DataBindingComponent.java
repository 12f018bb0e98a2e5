package androidx.databinding;

/**
 * The component interface that data binding's compiler writes into each app. The app's bindings
 * use only static binding adapters, so it declares no getters.
 */
public interface DataBindingComponent
{
}
