/*
 * Stand-in for the AMap search SDK's GeocodeResult: a forward-geocode answer. The app only
 * receives the type in a listener method; nothing here makes one.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
