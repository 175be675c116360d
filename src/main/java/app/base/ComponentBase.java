package app.base;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract and empty; concrete subclasses must supply the ViewModelFactoriesEntryPoint methods.
 */
public abstract class ComponentBase implements ViewModelFactoriesEntryPoint, GeneratedComponent {}
