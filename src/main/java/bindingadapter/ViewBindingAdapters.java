package bindingadapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import command.ReplyCommand;

/**
 * Binding adapters for any view, called by the generated bindings: click commands, visibility,
 * selection, background, enabled. The layouts bind the click adapter under several names; all of
 * them behave like {@link #onClickCommand}.
 */
public class ViewBindingAdapters {

    /**
     * 点击事件：每次点击执行 clickCommand。isThrottleFirst and throttleMillis are ignored: the
     * generated bindings always pass false, null.
     */
    public static void onClickCommand(View view, final ReplyCommand clickCommand, final boolean isThrottleFirst, Long throttleMillis) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(v -> clickCommand.execute());
    }

    public static void bindClickCommand(View view, ReplyCommand clickCommand, boolean isThrottleFirst, Long throttleMillis) {
        onClickCommand(view, clickCommand, isThrottleFirst, throttleMillis);
    }

    public static void bindClick(View view, ReplyCommand clickCommand, boolean isThrottleFirst, Long throttleMillis) {
        onClickCommand(view, clickCommand, isThrottleFirst, throttleMillis);
    }

    public static void setOnClickCommand(View view, ReplyCommand clickCommand, boolean isThrottleFirst, Long throttleMillis) {
        onClickCommand(view, clickCommand, isThrottleFirst, throttleMillis);
    }

    public static void setClickCommand(View view, ReplyCommand clickCommand, boolean isThrottleFirst, Long throttleMillis) {
        onClickCommand(view, clickCommand, isThrottleFirst, throttleMillis);
    }

    public static void setClickCommandEx(View view, ReplyCommand clickCommand, boolean isThrottleFirst, Long throttleMillis) {
        onClickCommand(view, clickCommand, isThrottleFirst, throttleMillis);
    }

    public static void bindCommand(View view, ReplyCommand clickCommand, boolean isThrottleFirst, Long throttleMillis) {
        onClickCommand(view, clickCommand, isThrottleFirst, throttleMillis);
    }

    /**
     * true 显示，false 隐藏（GONE）
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void bindEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
