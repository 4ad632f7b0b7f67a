package ai.fw.libcoremodel.base;

import androidx.annotation.NonNull;

/**
 * View model of one item in a list, holding the view model of the screen the list belongs to.
 */
public class MultiItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public MultiItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
