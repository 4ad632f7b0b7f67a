package edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Map;
import java.util.WeakHashMap;

import command.ReplyCommand;

/**
 * Binding adapters that pass the text of an EditText to a ReplyCommand&lt;String&gt; on every
 * change, called by the generated bindings under three names. Binding again replaces the
 * previous watcher; other watchers of the view (e.g. two-way text binding) are left alone.
 */
public class EditTextListenerAdapter {
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    public static void setListener(EditText editText, final ReplyCommand<String> textChanged) {
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        if (textChanged == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChanged.execute(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        WATCHERS.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }

    public static void bindTextChanged(EditText editText, ReplyCommand<String> textChanged) {
        setListener(editText, textChanged);
    }

    public static void bindTextChange(EditText editText, ReplyCommand<String> textChanged) {
        setListener(editText, textChanged);
    }
}
