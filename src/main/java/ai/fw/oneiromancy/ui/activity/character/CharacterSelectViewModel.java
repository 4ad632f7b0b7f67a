/*
 * Loads the character list when created, tracks which character is selected and submits the dream
 * with that character. The list, the selected character, the selected index and a change event are
 * LiveData observed by the activity, which writes back through selectCharacter when its strip
 * settles. currentCenterPosition links selectCharacter and confirmClick. Confirming needs both
 * setDreamContent and a loaded list. A successful submit opens DreamActivity with the new record
 * id, broadcasts "update_dream" and closes this screen.
 */
package ai.fw.oneiromancy.ui.activity.character;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.CharacterBean;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivity;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CharacterSelectViewModel extends ToolbarViewModel<DataRepository> {
    
    /**
     * Null until the request succeeds; getCharacterCount then reports 0.
     */
    private final MutableLiveData<List<CharacterBean>> characters = new MutableLiveData<>();
    private final MutableLiveData<CharacterBean> selectedCharacter = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    /**
     * Carries character indices, not adapter positions.
     */
    private final MutableLiveData<PositionChangeEvent> selectionChangeEvent = new MutableLiveData<>();
    /**
     * Character index used by confirm and by the first selectCharacter. With fewer than 3 items
     * the last one is chosen instead.
     */
    private int currentCenterPosition = 2; // 默认选中第3个角色
    private DreamContent mDreamContent;
    
    public static class PositionChangeEvent {
        public final int oldPosition;
        public final int newPosition;
        
        public PositionChangeEvent(int oldPosition, int newPosition) {
            this.oldPosition = oldPosition;
            this.newPosition = newPosition;
        }
    }

    public CharacterSelectViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_white_back);
        loadRobot();
    }

    /**
     * Does nothing until both the dream content and a non-empty list exist. It writes the chosen
     * robot id into the caller's DreamContent object before uploading.
     */
    public command.ReplyCommand<Void> confirmClick = new command.ReplyCommand<>(() -> {
        List<CharacterBean> charData = characters.getValue();
        if (mDreamContent == null || charData == null || charData.isEmpty()) return;
        // Relies on currentCenterPosition being a valid index. setRobotData clamps it, and the
        // activity passes modulo results.
        mDreamContent.setRobot_id(charData.get(currentCenterPosition).getRobot_id());
        upDream(mDreamContent);
    });

    public void setDreamContent(DreamContent mDreamContent) {
        this.mDreamContent = mDreamContent;
    }

    private void loadRobot(){
        // Both callbacks dismiss the dialog, so it closes on success and on failure.
        showDialog();
        addSubscribe(HttpWrapper.getDreamRobot()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(robotResponse -> {
                    dismissDialog();
                    setRobotData(robotResponse.getDetail());
                }, throwable -> {
                    dismissDialog();
                    LogUtils.e(throwable.getMessage());
                }));
    }

    private void setRobotData(List<CharacterBean> list){
        characters.setValue(list);
        // For example, 5 items give min(2, 4) = 2 and 2 items give 1. A null or empty list passes
        // 2, which fails selectCharacter's range check and leaves the selection unset.
        selectCharacter(list == null || list.isEmpty() ? currentCenterPosition : Math.min(currentCenterPosition, list.size() - 1));
    }

    private void upDream(DreamContent dreamContent){
        showDialog();
        addSubscribe(HttpWrapper.addDream(dreamContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissDialog();
                    Bundle bundle = new Bundle();
                    // response.getDetail() supplies the record id that DreamActivity receives
                    // under its RECORD_ID key.
                    bundle.putInt(DreamActivity.RECORD_ID,response.getDetail().getRecord_id());
                    startActivity(DreamActivity.class,bundle);
                    Messenger.getDefault().send(0,"update_dream");
                    finish();
                }, throwable -> {
                    dismissDialog();
                    // The screen stays open on failure, so confirm can be pressed again.
                    toast(throwable.getMessage());
                    LogUtils.e(throwable.getMessage());
                }));
    }
    
    public void selectCharacter(int position) {
        // Stored before the range check, so an out-of-range value still replaces the index
        // confirmClick will use.
        currentCenterPosition = position;
        List<CharacterBean> charList = characters.getValue();
        if (charList != null && position >= 0 && position < charList.size()) {
            Integer oldPosition = selectedPosition.getValue();
            // setValue notifies observers synchronously in this order: index, then character, then
            // event. The activity's adapter therefore holds the new index before the event
            // triggers its redraw.
            selectedPosition.setValue(position);
            selectedCharacter.setValue(charList.get(position));
            
            // 通知选中变化事件
            if (oldPosition != null && oldPosition != position) {
                // oldPosition is unboxed for the comparison above, so the values are compared, not
                // references.
                selectionChangeEvent.setValue(new PositionChangeEvent(oldPosition, position));
            }
        }
    }
    
    public int getCharacterCount() {
        List<CharacterBean> charList = characters.getValue();
        // Returns 0 before loading, and callers in the activity divide by this value.
        return charList != null ? charList.size() : 0;
    }
    
    // LiveData getters
    public LiveData<List<CharacterBean>> getCharacters() {
        return characters;
    }
    
    public LiveData<CharacterBean> getSelectedCharacter() {
        return selectedCharacter;
    }
    
    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }
    
    public LiveData<PositionChangeEvent> getSelectionChangeEvent() {
        return selectionChangeEvent;
    }
}
