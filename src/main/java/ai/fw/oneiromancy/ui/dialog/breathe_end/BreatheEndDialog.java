/*
 * Shows a bottom-sheet dialog with a horizontal 1–60 minute picker and reports the confirmed
 * minutes to an OnEndListener. initTimePicker wires a RecyclerView to TimePickerAdapter, pads both
 * ends and attaches a CenterSnapHelper. Snapping, scroll stops and the adapter's own listener all
 * feed the current selection into the view model's selectedTime. After the first layout, a chain
 * of posted runnables centers item 9 and selects it as the 10-minute default. When the view model
 * emits timeSelected, the listener receives the minutes and the dialog dismisses itself.
 */
package ai.fw.oneiromancy.ui.dialog.breathe_end;

import ai.fw.libcoremodel.base.BaseBottomDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.manage.CenterSnapHelper;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.BreatheEndDialogBinding;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BreatheEndDialog extends BaseBottomDialogFragment<BreatheEndDialogBinding, BreatheEndDialogViewModel> {
    private RecyclerView recyclerView;
    private TimePickerAdapter timePickerAdapter;
    /**
     * Receives the confirmed minutes; if it is still null when the view model emits, confirming
     * only dismisses the dialog.
     */
    private OnEndListener mOnEndListener;

    @Override
    public BreatheEndDialogViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        // Scoped to this fragment, so the view model and its selectedTime last as long as the
        // dialog fragment does.
        return ViewModelProviders.of(this, factory).get(BreatheEndDialogViewModel.class);
    }

    private void initTimePicker() {
        // Looked up from the inflated binding root, so this must run after the view exists, which
        // is why onViewCreated calls it.
        recyclerView = binding.getRoot().findViewById(R.id.recycler_time);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // 禁用动画
        recyclerView.setItemAnimator(null);

        timePickerAdapter = new TimePickerAdapter();
        timePickerAdapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(timePickerAdapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 获取当前项的位置
                int position = parent.getChildAdapterPosition(view);

                // 第一个项目添加左边距
                if (position == 0) {
                    // Half the spare width as padding on the outer sides lets the first and last
                    // items scroll to the middle, where they can be picked; a 1070-pixel-wide list
                    // gets (1070 - 70) / 2 = 500 pixels on each side.
                    outRect.left = (parent.getWidth() - 70) / 2;
                }

                // 最后一个项目添加右边距
                if (position == timePickerAdapter.getItemCount() - 1) {
                    outRect.right = (parent.getWidth() - 70) / 2;
                }
            }
        });

        // 使用CenterSnapHelper实现居中选中效果
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        // The snap helper reports the adapter position it settled on through the listener set
        // below.
        snapHelper.attachToRecyclerView(recyclerView);

        snapHelper.setSnapListener(new CenterSnapHelper.OnSnapListener() {
            @Override
            public void onSnapped(int position) {
                timePickerAdapter.setSelectedPosition(position);
                // Positions are zero-based minutes, so snapping to position 9 stores 10 minutes.
                viewModel.setSelectedTime(position + 1); // 位置+1
            }
        });

        // setSelectedPosition calls this listener with position + 1, so every selection made
        // through the adapter, including those from updateSelectedPosition, also reaches the view
        // model.
        timePickerAdapter.setOnTimeSelectedListener(new TimePickerAdapter.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int minutes) {
                viewModel.setSelectedTime(minutes);
            }
        });

        // 添加滚动监听，在滚动停止时更新选中位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the center check runs in a posted task so it sees the item
                // positions after the snap's last layout pass.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时，确保我们的自定义吸附效果也已执行
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSelectedPosition();
                        }
                    });
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 在滚动量较小时执行
                if (Math.abs(dx) < 10) {
                    // Slow horizontal movement (under 10 pixels per callback) also re-checks the
                    // center item, so the highlight follows a slow drag, while faster flings wait
                    // for the idle state.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSelectedPosition();
                        }
                    });
                }
            }
        });

        // 等待RecyclerView完全布局完成后再设置选中状态
        recyclerView.post(new Runnable() {
            // The default selection runs as a chain of posted steps: after the first layout, wait
            // 100 ms and jump to position 9, wait 50 ms for that item to be laid out and center
            // it, then wait 50 ms more before marking it selected.
            @Override
            public void run() {
                // 延迟以确保布局完全稳定
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 首先滚动到默认位置（10分钟，位置索引为9）
                        layoutManager.scrollToPosition(9);

                        // 再次延迟以获取并居中视图
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 获取目标视图
                                View view = layoutManager.findViewByPosition(9);
                                // If item 9 is not attached yet, centering is skipped, but it is
                                // still selected below.
                                if (view != null) {
                                    // 计算需要滚动的距离以使视图居中
                                    int viewCenter = (view.getLeft() + view.getRight()) / 2;
                                    int recyclerViewCenter = recyclerView.getWidth() / 2;
                                    // A positive distance scrolls the content left; an item
                                    // spanning 400 to 500 in a 600-pixel-wide list has center 450
                                    // against 300, so the list scrolls by 150.
                                    int distance = viewCenter - recyclerViewCenter;

                                    // 执行滚动
                                    recyclerView.scrollBy(distance, 0);
                                }

                                // 最后再延迟以确保视觉效果
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Position 9 and 10 minutes are set directly instead of
                                        // waiting for a snap callback, and the full rebind redraws
                                        // every item's size and fade around the new center.
                                        timePickerAdapter.setSelectedPosition(9);
                                        viewModel.setSelectedTime(10);
                                        timePickerAdapter.notifyDataSetChanged();
                                    }
                                }, 50);
                            }
                        }, 50);
                    }
                }, 100);
            }
        });
    }

    /**
     * Finds the attached child whose horizontal center is nearest the list's center and makes it
     * the adapter's selection, which in turn updates the view model through the time listener.
     */
    private void updateSelectedPosition() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int centerPosition = recyclerView.getWidth() / 2;
            int selectedItemPosition = -1;
            int minDistanceToCenter = Integer.MAX_VALUE;

            // 找出最接近中心的项
            for (int i = 0; i < linearLayoutManager.getChildCount(); i++) {
                // Only children that are currently laid out are checked; on a tie the earlier
                // child is kept, because the comparison is strict.
                View child = linearLayoutManager.getChildAt(i);
                if (child != null) {
                    int childCenter = (child.getLeft() + child.getRight()) / 2;
                    // In a 600-pixel list (center 300), children centered at 250 and 340 give
                    // distances 50 and 40, so the second child wins.
                    int distance = Math.abs(centerPosition - childCenter);

                    if (distance < minDistanceToCenter) {
                        minDistanceToCenter = distance;
                        selectedItemPosition = linearLayoutManager.getPosition(child);
                    }
                }
            }

            // 如果找到了选中项，并且与当前选中位置不同，则更新
            if (selectedItemPosition != -1 && selectedItemPosition != timePickerAdapter.getSelectedPosition()) {
                // Skipping an unchanged position avoids extra refreshes and listener calls during
                // scrolling.
                timePickerAdapter.setSelectedPosition(selectedItemPosition);
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.breathe_end_dialog;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The event carries the view model's selectedTime at the moment confirm is clicked; the
        // listener is told first, then the dialog closes.
        viewModel.uc.timeSelected.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalMinute) {
                if (mOnEndListener != null) {
                    mOnEndListener.onEnd(totalMinute);
                }
                dismiss();
            }
        });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.Base_MenuDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final View container = dialog.findViewById(R.id.design_bottom_sheet);
            //使用BottomSheetBehavior，其常量STATE_COLLAPSED、STATE_EXPANDED等，可以对View进行状态监听，设置peekHeight，设置isHideable可否手动滑动关闭等
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(container);
            // The sheet cannot be swiped away and outside taps are ignored, so the ways out are
            // confirming or pressing back.
            behavior.setHideable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            // A cancel, such as a back press, is forwarded to the host activity's back handling.
            dialog.setOnCancelListener(di -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the binding's views exist before the picker looks them up.
        initTimePicker();
    }

    public void setActionListener(OnEndListener onEndListener) {
        this.mOnEndListener = onEndListener;
    }

    public interface OnEndListener {
        void onEnd(int totalMinute);
    }
}
