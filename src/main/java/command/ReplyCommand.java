package command;

/**
 * 绑定命令
 * Carries a view event (a click, a text change) from a layout to its view model. A command built
 * with a {@link BindingAction} runs on {@link #execute()}; one built with a
 * {@link BindingConsumer} receives the value passed to {@link #execute(Object)}.
 */
public class ReplyCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public ReplyCommand(BindingAction execute) {
        this.execute = execute;
    }

    public ReplyCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * Runs the action. A command built with a consumer does nothing here.
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Hands the value to the consumer. A command built with an action does nothing here.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
