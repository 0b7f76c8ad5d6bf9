// Stand-in for the Crashlytics analytics listener contract FlagValues(19) fills with no-ops.
package config;

public interface ConfigListener {
    String getTag();

    void notifyEvent(long eventId, String tag);

    void dispose();
}
