package callback;

/**
 * A dialog's confirm button.
 */
public interface DialogListener {
    void confirm();
}
