/*
 * Minimal ParameterizedType that stores a raw class and its type arguments as given. getOwnerType
 * always returns null, so the type reads as top-level. getActualTypeArguments hands back the same
 * array that was passed in.
 */
package com.autonavi.xmgd.dto.aos;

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
