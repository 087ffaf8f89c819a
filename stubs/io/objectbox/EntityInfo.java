// Stand-in for ObjectBox's entity-info type, as the generated CacheTableEntityInfo implements it.
package io.objectbox;

public interface EntityInfo<T> {
    void C();

    void D();

    void h();

    void k();

    void o();
}
