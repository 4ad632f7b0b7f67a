package edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import command.ReplyCommand;

/**
 * Binding adapters that pass the text of an EditText to a ReplyCommand&lt;String&gt; on every
 * change, called by the generated bindings under three names. Each binding sets its view model
 * once, so a view gets one watcher.
 */
public class EditTextListenerAdapter {
    public static void setListener(EditText editText, final ReplyCommand<String> textChanged) {
        if (textChanged == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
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
        });
    }

    public static void bindTextChanged(EditText editText, ReplyCommand<String> textChanged) {
        setListener(editText, textChanged);
    }

    public static void bindTextChange(EditText editText, ReplyCommand<String> textChanged) {
        setListener(editText, textChanged);
    }
}
