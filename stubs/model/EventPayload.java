// Stand-in for the outside library's event payload type, declared for app/core's fragments.
package model;

public final class EventPayload {
}
