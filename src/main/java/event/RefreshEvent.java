/*
 * Posts a new RefreshEvent on the default EventBus for its subscribers.
 */
package event;

import org.greenrobot.eventbus.EventBus;

public class RefreshEvent {

    public static void onUserPageClosed() {
        EventBus.getDefault().post(new RefreshEvent());
    }
}
