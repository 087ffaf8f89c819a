// Stand-in for the Facebook SDK: a kind of logging.
package sdk;

public enum EventType {
    APP_EVENTS
}
