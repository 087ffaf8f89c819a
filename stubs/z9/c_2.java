// Stand-in for ObjectBox's entity-info type, as the generated CacheTableEntityInfo implements it.
package z9;

public interface c_2<T> {
    void C();

    void D();

    void h();

    void k();

    void o();
}
