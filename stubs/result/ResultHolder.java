// Stand-in for the outside library's result holder, declared for app/core's fragments.
package result;

public final class ResultHolder {
    private final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }

    public Object unwrap() {
        return value;
    }
}
