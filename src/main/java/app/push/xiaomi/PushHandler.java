package app.push.xiaomi;

/**
 * A push channel: the push manager readies it, then registers the device with it.
 */
public abstract class PushHandler {
    public abstract void initPush();

    public abstract void registerPush();
}
