package command;

/**
 * An action that takes one value, e.g. the new text of an EditText or a Messenger message.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
