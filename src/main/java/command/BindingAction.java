package command;

/**
 * An action without a parameter, run by a {@link ReplyCommand} or by a Messenger token.
 */
public interface BindingAction {
    void call();
}
