/*
 * Holds the fields of an error reply: request id, codes and messages.
 */
package com.autonavi.xmgd.dto;

public class ErrorResponse {

	public String request_id;
	public int code;
	public String msg;
	public String sub_code;
	public String sub_msg;
}
