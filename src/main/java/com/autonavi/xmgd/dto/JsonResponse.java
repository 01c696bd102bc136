/*
 * Base class for the JSON reply wrappers, holding the shared status fields and a helper that
 * builds generic types at runtime.
 */
package com.autonavi.xmgd.dto;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonResponse {

	  public String timestamp;
	  public Boolean result;
	  public String resp_msg;
	  public String version;
	  public int resp_code;
	  public ErrorResponse error_response;

	  /**
	   * Builds Raw<args> by hand; for example, type(CommonJson.class, LoginInfo.class) gives
	   * CommonJson<LoginInfo>. A null owner marks a top-level type.
	   */
	  static ParameterizedType type(final Class raw, final Type... args) {
		    return new ParameterizedType() {
		      public Type getRawType() {
		        return raw;
		      }

		      public Type[] getActualTypeArguments() {
		        return args;
		      }

		      public Type getOwnerType() {
		        return null;
		      }
		    };
		  }
}
