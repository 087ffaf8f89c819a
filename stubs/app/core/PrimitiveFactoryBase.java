// Stand-in for the outside library's primitive factory base, declared for app/core's fragments.
package app.core;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactoryBase {
    public final Class<?> primitiveClass;

    protected PrimitiveFactoryBase(Class<?> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object create(ProtoMessage keyProto) throws GeneralSecurityException;
}
