// Stand-in for the outside library's reference wrapper, declared for app/core's fragments.
package wrapper;

public final class RefWrapper<T> {
    public final T ref;

    public RefWrapper(T ref) {
        this.ref = ref;
    }
}
