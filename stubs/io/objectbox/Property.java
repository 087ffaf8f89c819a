// Stand-in for ObjectBox's entity property, as the generated CacheTableEntityInfo builds it.
package io.objectbox;

public final class Property<T> {
    public final EntityInfo<T> entity;
    public final int id;
    public final String name;

    public Property(EntityInfo<T> entity, int id, String name) {
        this.entity = entity;
        this.id = id;
        this.name = name;
    }

    /** The id property. */
    public Property(EntityInfo<T> entity) {
        this(entity, 0, "id");
    }
}
