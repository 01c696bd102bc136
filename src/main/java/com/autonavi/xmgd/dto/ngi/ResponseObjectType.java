/*
 * Package-private ParameterizedType that stores a raw class and its type arguments exactly as
 * passed. getOwnerType always returns null, so the type is treated as top-level. The arguments
 * array is returned without being copied.
 */
package com.autonavi.xmgd.dto.ngi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ResponseObjectType implements ParameterizedType {

	private final Type[] typeArguments;
    private final Class rawType;

    ResponseObjectType(final Class rawType, final Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

}
