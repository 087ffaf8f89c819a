// Stand-in for the outside library's event detail, declared for app/core's fragments.
package app.core;

public final class EventDetail {
    public final String label;
    public final int value;

    public EventDetail(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
