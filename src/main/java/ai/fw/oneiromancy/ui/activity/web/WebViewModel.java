package ai.fw.oneiromancy.ui.activity.web;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/**
 * Holds what the web view shows: a page url in renderData or an html text in renderHtml.
 */
public class WebViewModel extends ToolbarViewModel<DataRepository> {

    public ObservableField<String> renderData = new ObservableField<>();

    public ObservableField<String> renderHtml = new ObservableField<>();

    public WebViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
