package listener;

/**
 * The two answers of the privacy consent dialog.
 */
public interface PrivacyDialogListener {
    /**
     * 不同意
     */
    void onDisagree();

    /**
     * 同意
     */
    void onAgree();
}
