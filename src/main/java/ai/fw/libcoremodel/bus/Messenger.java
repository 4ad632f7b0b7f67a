package ai.fw.libcoremodel.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import command.BindingAction;
import command.BindingConsumer;

/**
 * 消息总线
 * An app-wide message bus between view models. A recipient registers for a token (a String), for
 * a message class, or for both; a sender then reaches every registration that matches:
 * <ul>
 *     <li>{@link #sendNoMsg(String)} runs the actions registered for the token;</li>
 *     <li>{@link #send(Object)} hands the message to the consumers registered for its class
 *     without a token;</li>
 *     <li>{@link #send(Object, String)} hands it to the consumers registered for that token and
 *     its class.</li>
 * </ul>
 * Messages are delivered at once, on the sender's thread. A recipient's registrations end with
 * {@link #unregister(Object)}; BaseViewModel calls it when the view model is cleared.
 */
public class Messenger {

    private static volatile Messenger defaultInstance;

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Runs action whenever {@link #sendNoMsg(String)} is called with this token.
     */
    public void register(Object recipient, String token, BindingAction action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    /**
     * Hands every message of this class sent without a token to consumer.
     */
    public <T> void register(Object recipient, Class<T> tClass, BindingConsumer<T> consumer) {
        registrations.add(new Registration(recipient, null, tClass, null, consumer));
    }

    /**
     * Hands every message of this class sent with this token to consumer.
     */
    public <T> void register(Object recipient, String token, Class<T> tClass, BindingConsumer<T> consumer) {
        registrations.add(new Registration(recipient, token, tClass, null, consumer));
    }

    /**
     * Removes every registration of recipient.
     */
    public void unregister(Object recipient) {
        for (Registration registration : registrations) {
            if (registration.recipient == recipient) {
                registrations.remove(registration);
            }
        }
    }

    public void send(Object message) {
        deliver(message, null);
    }

    public void send(Object message, String token) {
        deliver(message, token);
    }

    public void sendNoMsg(String token) {
        for (Registration registration : registrations) {
            if (registration.action != null && token.equals(registration.token)) {
                registration.action.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, String token) {
        for (Registration registration : registrations) {
            if (registration.consumer == null || !registration.tClass.isInstance(message)) {
                continue;
            }
            boolean sameToken = token == null ? registration.token == null : token.equals(registration.token);
            if (sameToken) {
                ((BindingConsumer<Object>) registration.consumer).call(message);
            }
        }
    }

    private static final class Registration {
        final Object recipient;
        final String token;
        final Class<?> tClass;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, String token, Class<?> tClass, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
