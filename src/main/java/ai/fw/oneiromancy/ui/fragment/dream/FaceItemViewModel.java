/*
 * Represents one emotion face in the selection row and exposes its name, image and look as
 * bindable fields. The colors are read once from app resources and shared by all items. Each new
 * item starts with the normal color and background until the parent's setPosition changes them. A
 * click looks up this item's index in the parent's observableList and passes it to setPosition, so
 * only the parent tracks the selection.
 */
package ai.fw.oneiromancy.ui.fragment.dream;

import ai.fw.libcoremodel.base.MultiItemViewModel;
import ai.fw.libcoremodel.entity.FaceBean;
import ai.fw.oneiromancy.R;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;

public class FaceItemViewModel extends MultiItemViewModel<DreamFragmentViewModel> {

    //正常、选中的颜色
    public static Integer normalTextColor = Utils.getApp().getColor(R.color.white_80);
    public static Integer selectedTextColor = Utils.getApp().getColor(R.color.white);
    public FaceBean face;
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> backgroundDrawable = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.bg_face_normal));
    public ObservableField<String> emotionName = new ObservableField<>("高兴");
    public ObservableField<String> emotionImage = new ObservableField<>();
    public ObservableField<Integer> textColor = new ObservableField<>(normalTextColor);

    public ReplyCommand<Void> clickCommand = new ReplyCommand<>(() -> selectSelf());

    public FaceItemViewModel(@NonNull DreamFragmentViewModel viewModel, FaceBean face) {
        super(viewModel);
        bindFace(face);
    }

    private void selectSelf() {
        //投递这个Item的点击事件
        int position = viewModel.observableList.indexOf(this);
        viewModel.setPosition(position);
    }

    public Integer getEmotionId() {
        return face.getEmotion_id();
    }

    /**
     * face must not be null because its getters are read right away, and the default emotion name
     * is overwritten here.
     */
    public final void bindFace(FaceBean face){
        this.face = face;
        emotionName.set(face.getEmotion_name());
        emotionImage.set(face.getEmotion_img());
    }
}
