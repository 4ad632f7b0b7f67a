/*
 * Holds the style rows, the typed name and the one selected style for the style dialog. Each row
 * is a MusicStyleViewModel that holds a reference back to this object. onItemSelect records the
 * row's style and sets isSelected to true on that row and false on every other, so at most one row
 * shows as selected. confirmClick checks first that a style is chosen and then that the name is
 * non-empty, toasting and stopping at the first failure. When both checks pass, it emits a request
 * with the name and the style's name through confirmEvent.
 */
package ai.fw.oneiromancy.ui.dialog.style;

import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.entity.MusicGenerateRequest;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import command.BindingAction;
import command.ReplyCommand;

import item.MusicStyleViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MusicStyleDialogViewModel extends ToolbarViewModel<DataRepository> {

    // 确认事件
    private SingleLiveEvent<MusicGenerateRequest> confirmEvent = new SingleLiveEvent<>();

    // 当前选中的风格
    private MusicStyle currentSelection;

    // 音乐名称输入
    public ObservableField<String> musicName = new ObservableField<>();

    // 列表数据源
    public ObservableList<MusicStyleViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is inflated from item_music_style, with its row view model bound to variable id 5.
     */
    public ItemBinding<MusicStyleViewModel> itemBinding = ItemBinding.of(5, R.layout.item_music_style);

    // 确认按钮事件
    public ReplyCommand confirmClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The selection is checked before the name, so when neither is set only the style
            // prompt appears.
            if (currentSelection == null) {
                toast("请选择一种音乐风格");
                return;
            }

            // isEmpty treats null and a zero-length name alike; a name made only of spaces passes.
            if (TextUtils.isEmpty(musicName.get())) {
                toast("请添加音乐名称");
                return;
            }

            MusicGenerateRequest request = new MusicGenerateRequest();
            request.setMusic_name(musicName.get());
            request.setMusic_style(currentSelection.getStyle_name());

            // Nothing here closes the dialog; MusicStyleDialog dismisses when it observes this
            // event.
            confirmEvent.setValue(request);
        }
    });

    // 取消按钮事件
    public ReplyCommand cancelClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });

    public SingleLiveEvent<MusicGenerateRequest> getConfirmEvent() {
        return confirmEvent;
    }

    public MusicStyleDialogViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 初始化数据列表
     * @param dataList 数据列表
     */
    public void initDataList(List<MusicStyle> dataList) {
        // Clearing first makes the rows match dataList exactly; currentSelection is not reset, so
        // a style picked earlier stays recorded.
        observableList.clear();
        for (MusicStyle style : dataList) {
            // The qualified this gives each row a reference to this dialog view model rather than
            // to the row itself.
            MusicStyleViewModel viewModel = new MusicStyleViewModel(MusicStyleDialogViewModel.this,style);
            observableList.add(viewModel);
        }
    }

    // 条目选择方法
    public void onItemSelect(MusicStyleViewModel selectedItem) {
        // 记录选中的风格
        currentSelection = selectedItem.entity.get();

        // 更新显示状态
        for (MusicStyleViewModel item : observableList) {
            // Compares by identity, so two rows carrying equal styles are still selected
            // separately.
            boolean isSelected = item == selectedItem;
            item.isSelected.set(isSelected);
        }
    }

}
