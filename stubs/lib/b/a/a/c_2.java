package b.a.a;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the shrunk build's name of the greenrobot EventBus: it hands on to the served
 * EventBus 2.2.1 and adds the short names its callers use.
 */
public class c_2 extends EventBus {

    private static volatile c_2 defaultInstance;

    /** The default bus, shared by the whole process. */
    public static c_2 a() {
        if (defaultInstance == null) {
            synchronized (c_2.class) {
                if (defaultInstance == null) {
                    defaultInstance = new c_2();
                }
            }
        }
        return defaultInstance;
    }

    /** Registers the subscriber for the given event types only. */
    public void a(Object subscriber, Class<?> eventType, Class<?>... moreEventTypes) {
        register(subscriber, eventType, moreEventTypes);
    }

    /** Posts the event. */
    public void c(Object event) {
        post(event);
    }
}
