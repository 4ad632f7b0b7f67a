/*
 * Holds one MusicStyle in an observable field for a chip, with isSelected starting false. A tap
 * passes this item itself to the dialog's onItemSelect. Nothing in this class sets isSelected.
 */
package item;

import ai.fw.libcoremodel.base.MultiItemViewModel;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.oneiromancy.ui.dialog.style.MusicStyleDialogViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

/**
 * One music style chip (item_music_style). Tapping it makes it the dialog's only selected style.
 */
public class MusicStyleViewModel extends MultiItemViewModel<MusicStyleDialogViewModel> {

    public ObservableField<MusicStyle> entity = new ObservableField<>();
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);

    public ReplyCommand<Void> command = new ReplyCommand<>(() -> viewModel.onItemSelect(this));

    public MusicStyleViewModel(@NonNull MusicStyleDialogViewModel viewModel, MusicStyle style) {
        super(viewModel);
        entity.set(style);
    }
}
