// Stand-in for ObjectBox's entity property, as the generated CacheTableEntityInfo builds it.
package z9;

public final class f_2<T> {
    public final c_2<T> entity;
    public final int id;
    public final String name;

    public f_2(c_2<T> entity, int id, String name) {
        this.entity = entity;
        this.id = id;
        this.name = name;
    }

    /** The id property. */
    public f_2(c_2<T> entity) {
        this(entity, 0, "id");
    }
}
