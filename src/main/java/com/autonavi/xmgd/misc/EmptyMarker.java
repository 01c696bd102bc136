/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package com.autonavi.xmgd.misc;

public class EmptyMarker {
}
