package callback;

/**
 * The two buttons of CommonDialog: the left one cancels, the right one confirms.
 */
public interface ButtonListener {
    void onConfirm();

    void onCancel();
}
