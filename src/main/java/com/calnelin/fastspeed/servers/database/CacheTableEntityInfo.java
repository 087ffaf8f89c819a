package com.calnelin.fastspeed.servers.database;

import z9.c_2;
import z9.f_2;

public final class CacheTableEntityInfo implements c_2<CacheTable> {
    public static final IdProperty ID_PROPERTY_INSTANCE = new IdProperty();
    public static final CacheTableCursor.Companion COMPANION = new CacheTableCursor.Companion();
    /**
     * Must be created before the property fields below, since static fields initialise in textual
     * order and each property takes this instance.
     */
    public static final CacheTableEntityInfo ENTITY_INFO_INSTANCE = new CacheTableEntityInfo();
    /**
     * Property ids here must match VALUE_ID, TIME_ID and TIMES_ID in CacheTableCursor.
     */
    public static final f_2<CacheTable> VALUE_PROPERTY = new f_2<>(ENTITY_INFO_INSTANCE, 1, "value");
    public static final f_2<CacheTable> TIME_PROPERTY = new f_2<>(ENTITY_INFO_INSTANCE, 2, "time");
    public static final f_2<CacheTable> TIMES_PROPERTY = new f_2<>(ENTITY_INFO_INSTANCE, 3, "times");
    public static final f_2<CacheTable>[] PROPERTIES = new f_2[]{VALUE_PROPERTY, TIME_PROPERTY, TIMES_PROPERTY, new f_2<CacheTable>(ENTITY_INFO_INSTANCE)};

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
