package callback;

/**
 * Receives the value a picker dialog settles on (CustomCalenderDialog takes one, unused so far).
 */
public interface ValueDataCallBack {
}
