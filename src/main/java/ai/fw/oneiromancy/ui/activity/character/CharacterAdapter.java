/*
 * Backs a horizontal character strip that looks endless. Whenever the list is non-empty it reports
 * a fixed large item count and maps each adapter position to a character by taking the position
 * modulo the list size. Selection is stored as a character index, so every repeated copy of that
 * character is drawn as selected. A click is reported as both the character index and the raw
 * adapter position. Selection changes can be redrawn through a payload bind that updates only the
 * indicator and elevation, leaving the avatar image alone.
 */
package ai.fw.oneiromancy.ui.activity.character;

import ai.fw.libcoremodel.entity.CharacterBean;
import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {
    
    /**
     * Replaced by reference in setCharacters. Every modulo below divides by its size, so each path
     * first checks that it is non-empty.
     */
    private List<CharacterBean> characters = new ArrayList<>();
    private OnCharacterClickListener clickListener;
    /**
     * A character index, not an adapter position; NO_POSITION means nothing is selected yet.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    
    // 大量的假item，用于实现无限轮播
    private static final int FAKE_COUNT = 10000;
    
    public interface OnCharacterClickListener {
        void onCharacterClick(int position, int adapterPosition);
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView ivAvatar;
        TextView tvName;
        View selectedIndicator;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            selectedIndicator = itemView.findViewById(R.id.selectedIndicator);
            
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    int adapterPosition = getAdapterPosition();
                    // Skips clicks on a holder that has no position, such as one being removed,
                    // and avoids a modulo by zero. For example, adapter position 5002 with 4
                    // characters is reported as character 2.
                    if (adapterPosition != RecyclerView.NO_POSITION && !characters.isEmpty()) {
                        // 将适配器位置转换为实际角色位置
                        int characterPosition = adapterPosition % characters.size();
                        clickListener.onCharacterClick(characterPosition, adapterPosition);
                    }
                }
            });
        }
        
        public void bind(CharacterBean character, boolean isSelected, int position, int adapterPosition) {
            Glide.with(ivAvatar.getContext())
                    .load(character.getRobot_img())
                    .into(ivAvatar);
            tvName.setText(character.getRobot_name());
            updateSelection(isSelected);
        }
        
        /**
         * Used by both full binds and payload binds, so the selected look is defined in this one
         * place: indicator shown and elevation 12 instead of 4.
         */
        public void updateSelection(boolean isSelected) {
            selectedIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            cardView.setCardElevation(isSelected ? 12f : 4f);
        }
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_character, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Also keeps the modulo below from dividing by zero.
        if (characters.isEmpty()) return;
        
        // 计算实际的角色位置
        int characterPosition = position % characters.size();
        CharacterBean character = characters.get(characterPosition);
        boolean isSelected = characterPosition == selectedPosition;
        holder.bind(character, isSelected, characterPosition, position);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload takes the light path, not just "selection". An empty payload list
        // falls back to the full two-argument bind, which reloads the avatar.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 只更新选中状态，避免图片重新加载
            if (characters.isEmpty()) return;
            
            int characterPosition = position % characters.size();
            boolean isSelected = characterPosition == selectedPosition;
            holder.updateSelection(isSelected);
        }
    }
    
    /**
     * With 4 characters, positions 0 to 9999 cycle through indices 0, 1, 2, 3, and 9999 % 4 = 3.
     * The strip still ends after 10000 items; it does not truly wrap.
     */
    @Override
    public int getItemCount() {
        // 返回假数据大小，实现无限循环
        return characters.isEmpty() ? 0 : FAKE_COUNT;
    }
    
    /**
     * Does not reset selectedPosition, so a selected index past the end of a shorter new list
     * marks no row.
     */
    public void setCharacters(List<CharacterBean> characters) {
        this.characters = characters;
        notifyDataSetChanged();
    }
    
    public void setOnCharacterClickListener(OnCharacterClickListener listener) {
        this.clickListener = listener;
    }
    
    /**
     * Only stores the index. Rows already on screen keep their look until they are rebound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
    
    public void updateSelection(int oldPosition, int newPosition) {
        this.selectedPosition = newPosition;
        
        // 只更新新旧选中项的状态，避免全量刷新
        if (characters.isEmpty()) return;
        
        // Walks all 10000 positions. With 4 characters, old 1 and new 2, it posts 5000 payload
        // notifications, one for each position whose index is 1 or 2.
        for (int i = 0; i < getItemCount(); i++) {
            int characterPosition = i % characters.size();
            if (characterPosition == oldPosition || characterPosition == newPosition) {
                notifyItemChanged(i, "selection");
            }
        }
    }
}
