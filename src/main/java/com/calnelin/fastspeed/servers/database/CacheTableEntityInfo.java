/*
 * Describes the CacheTable entity to ObjectBox through one shared EntityInfo instance plus
 * Property objects for value, time and times. Their ids 1, 2 and 3 match the constants
 * CacheTableCursor uses in put.
 */
package com.calnelin.fastspeed.servers.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class CacheTableEntityInfo implements EntityInfo<CacheTable> {
    public static final IdProperty ID_PROPERTY_INSTANCE = new IdProperty();
    public static final CacheTableCursor.Companion COMPANION = new CacheTableCursor.Companion();
    /**
     * Must stay above the Property fields, since static fields initialise in order and each
     * Property takes this instance; moving it below would hand them null.
     */
    public static final CacheTableEntityInfo ENTITY_INFO_INSTANCE = new CacheTableEntityInfo();
    public static final Property<CacheTable> VALUE_PROPERTY = new Property<>(ENTITY_INFO_INSTANCE, 1, "value");
    public static final Property<CacheTable> TIME_PROPERTY = new Property<>(ENTITY_INFO_INSTANCE, 2, "time");
    public static final Property<CacheTable> TIMES_PROPERTY = new Property<>(ENTITY_INFO_INSTANCE, 3, "times");
    public static final Property<CacheTable>[] PROPERTIES = new Property[]{VALUE_PROPERTY, TIME_PROPERTY, TIMES_PROPERTY, new Property<CacheTable>(ENTITY_INFO_INSTANCE)};

    // Holder for the id property of the entity.
    public static final class IdProperty {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void o() {
    }
}
