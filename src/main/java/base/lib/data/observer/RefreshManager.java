package base.lib.data.observer;

import com.selvavik.utility.method.MultiRefreshObservable;

/**
 * Holds the one observable through which screens announce changed data.
 */
public class RefreshManager {
    private static final RefreshManager INSTANCE = new RefreshManager();
    private final MultiRefreshObservable observable = new MultiRefreshObservable();

    public static RefreshManager getInstance() {
        return INSTANCE;
    }

    public MultiRefreshObservable getObservable() {
        return observable;
    }
}
