/*
 * Lists the three backend choices: DEFAULT, AOS and NGI.
 */
package com.autonavi.xmgd.e.aosapi;

public enum BackendType {
	DEFAULT, AOS, NGI
}
