// Stand-in for the outside library's event info, declared for app/core's fragments.
package app.core;

public final class EventInfo {
    private final String label;
    private final int value;

    public EventInfo(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
