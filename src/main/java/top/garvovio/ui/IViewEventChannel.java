package top.garvovio.ui;

/**
 * Receives the events a BasicView sends with notifyEvent.
 */
public interface IViewEventChannel {
    void onBasicViewEvent(int tag, Object... values);
}
