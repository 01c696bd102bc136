/*
 * Reply to a send-to-car request: result, timestamp and message, all as strings.
 */
package com.autonavi.xmgd.dto.ngi;

public class ResponseSend2CarObject {

	public String result;
	public String timeStamp;
	public String message;

}
