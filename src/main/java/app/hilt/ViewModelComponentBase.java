package app.hilt;

import viewmodel.HiltViewModelModule;
import generated.GeneratedComponent;

/**
 * Exposes the view model provider map to the view model factory.
 */
public abstract class ViewModelComponentBase implements HiltViewModelModule.EntryPoint, GeneratedComponent {
}
