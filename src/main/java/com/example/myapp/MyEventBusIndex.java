/*
 * Gives EventBus a precomputed table of subscriber classes and their handler methods, so
 * registration can look the methods up in a map instead of scanning each class by reflection. A
 * static block fills one shared map when the class loads, adding one entry per subscriber class
 * through putIndex. After that, getSubscriberInfo only reads the map. Each entry names the handler
 * method, its single event type and the thread it is delivered on.
 */
package com.example.myapp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, and written only from the static block through
     * putIndex.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets EventBus go on to check the subscriber's superclasses as well.
        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.brameria.kaisa.ui.mine.bean.DempBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.airlineandhotel.activity.FillAirlineAndHotelOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.brameria.kaisa.ui.mine.bean.DempBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.mine.activity.EditPassengerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.brameria.kaisa.ui.mine.bean.DempBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.pay.activity.PayAsYouGoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWxPayEvent", String.class, ThreadMode.MAIN),
        }));

        // The extra arguments give priority 0 and sticky delivery, so this fragment also receives
        // the last posted TripRefreshEvent when it registers; every other entry here uses the
        // shorter, non-sticky form.
        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.trip.fragment.ChildTripFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshEvent", com.brameria.kaisa.framework.eventbus.TripRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.main.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.brameria.kaisa.framework.eventbus.MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.brameria.kaisa.ui.mine.activity.DepartmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", com.brameria.kaisa.framework.eventbus.DepartmentFinishEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class would replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed, and EventBus then finds that class's subscriber
        // methods by reflection instead.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
