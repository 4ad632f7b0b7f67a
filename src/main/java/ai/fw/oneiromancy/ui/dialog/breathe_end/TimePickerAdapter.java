/*
 * Shows a fixed list of 60 minute labels, 1 to 60, that highlights one selected position and fades
 * and shrinks its neighbours by their distance from it. setSelectedPosition stores the new
 * position at once, reports position + 1 to the time listener, and posts rebinds around both the
 * old and new positions on the RecyclerView given through setRecyclerView. onBindViewHolder draws
 * each label from selectedPosition alone, so the visuals always follow the position set last.
 */
package ai.fw.oneiromancy.ui.dialog.breathe_end;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.ViewHolder> {
    /**
     * Until setSelectedPosition is called, item 14 is highlighted as 15 minutes.
     */
    private int selectedPosition = 14; // 默认选中第15项（15分钟）
    private OnTimeSelectedListener listener;
    private RecyclerView recyclerView;

    public interface OnTimeSelectedListener {
        void onTimeSelected(int minutes);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 显示从1开始的分钟数（position+1）
        holder.tvTime.setText(String.valueOf(position + 1));

        // 设置选中和未选中状态的样式
        boolean isSelected = (position == selectedPosition);

        // 首先清除可能存在的动画
        holder.tvTime.clearAnimation();

        // Each branch sets size, colour, alpha and scale, because a recycled holder still has the
        // previous item's values.
        if (isSelected) {
            holder.tvTime.setTextSize(32);
            holder.tvTime.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_blue_2d3e6f));
            holder.tvTime.setAlpha(1.0f);  // 完全不透明
            // 确保选中项不缩放
            holder.tvTime.setScaleX(1.0f);
            holder.tvTime.setScaleY(1.0f);
        } else {
            // 为相邻项目设置渐变效果
            float distanceFromSelected = Math.abs(position - selectedPosition);

            // 距离越远透明度越低
            float alpha = Math.max(1.0f - distanceFromSelected * 0.2f, 0.25f);

            // 距离越远缩放越小
            float scale = Math.max(1.0f - distanceFromSelected * 0.1f, 0.8f);

            holder.tvTime.setTextSize(25);
            holder.tvTime.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_black_151515));
            // Alpha drops 0.2 per step and stops at 0.25: one step away gives 0.8, three give 0.4,
            // and four or more give 0.25.
            holder.tvTime.setAlpha(alpha);

            // 应用缩放效果
            holder.tvTime.setScaleX(scale);
            // Scale drops 0.1 per step with a floor of 0.8, so every item two or more steps away
            // is drawn at 0.8.
            holder.tvTime.setScaleY(scale);
        }
    }

    @Override
    public int getItemCount() {
        // 1-60分钟的列表
        return 60;
    }

    // 获取选中的时间（分钟）
    public int getSelectedMinutes() {
        // +1是因为位置从0开始
        return selectedPosition + 1;
    }

    // 获取当前选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    // 设置选中的位置
    public void setSelectedPosition(int position) {
        // A repeated position returns early, so the listener is not called again for the same
        // position.
        if (selectedPosition == position) {
            return; // 如果位置没有变化，则不执行任何操作
        }

        // 保存旧位置
        final int previousPosition = this.selectedPosition;

        // 更新选中位置
        this.selectedPosition = position;

        // 使用RecyclerView发布一个任务来更新项目
        if (recyclerView != null) {
            // Posted so the rebinds run after the current layout or scroll pass; with no
            // RecyclerView set, nothing is redrawn, but the position and the listener still
            // update.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // 通知旧位置更新
                    notifyItemChanged(previousPosition);
                    // 通知新位置更新
                    notifyItemChanged(selectedPosition);

                    // 确保周围的视图也更新，以反映透明度变化
                    int firstPosition = Math.max(0, Math.min(previousPosition, selectedPosition) - 3);
                    // Items within three of either position are refreshed so their fade levels
                    // change too; moving from 9 to 12 refreshes positions 6 through 15, clamped to
                    // 0..59.
                    int lastPosition = Math.min(59, Math.max(previousPosition, selectedPosition) + 3);

                    for (int i = firstPosition; i <= lastPosition; i++) {
                        if (i != previousPosition && i != selectedPosition) {
                            notifyItemChanged(i);
                        }
                    }
                }
            });
        }

        // 通知时间选择监听器
        if (listener != null) {
            // Reports minutes, not the position: position 9 is sent as 10.
            listener.onTimeSelected(position + 1); // 位置+1
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    // 设置RecyclerView引用以便在其上发布更新任务
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // 确保在视图回收时清除动画和重置变换
        holder.tvTime.clearAnimation();
        // Resets the transforms so a recycled label starts neutral; onBindViewHolder sets them
        // again for its next item.
        holder.tvTime.setScaleX(1.0f);
        holder.tvTime.setScaleY(1.0f);
        holder.tvTime.setAlpha(1.0f);
    }
}
