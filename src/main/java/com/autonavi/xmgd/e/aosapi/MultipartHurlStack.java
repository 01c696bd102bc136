/*
 * Volley HTTP stack that sends any request implementing RequestParams through Apache HttpClient,
 * so its files and form fields go out as one multipart body. Every other request keeps HurlStack's
 * default path. createHttpRequest maps the Volley method to an HttpClient request and, for POST
 * and PUT, attaches the multipart entity. executeRequest then applies both header maps and the
 * socket timeout, and runs the request on a new DefaultHttpClient.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class MultipartHurlStack extends HurlStack {
	private static final String TAG = MultipartHurlStack.class.getSimpleName();

    /**
     * A request that is not RequestParams gets no body from this method. File parts are added
     * first, each with its own MIME type, UTF-8 charset and file name. Each query param then
     * follows as a UTF-8 text/plain part, and a text part that fails to build is printed and
     * skipped.
     */
    private static void addMultipartBody(HttpEntityEnclosingRequestBase entityRequest, Request<?> request) {
    	if(!(request instanceof RequestParams) ) {
    		return;
    	}
    	MultipartEntityBuilder builder = MultipartEntityBuilder.create();
    	// Browser-compatible mode writes part headers the way web browsers do.
    	builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
    	
    	for(Map.Entry<String, FileParam> entry  :  ((RequestParams) request).getTypedParams().entrySet()){
    		builder.addPart(entry.getKey(),new FileBody(entry.getValue().getFile(),ContentType.create(entry.getValue().getMimeType(),"UTF-8"),entry.getValue().getFileName()));
    	}
    	
    	ContentType ct = ContentType.create("text/plain", "UTF-8");
		for(Map.Entry<String, String> entry : ((RequestParams) request).getQueryParams().entrySet()) {
        	try {
        		builder.addPart(entry.getKey(), new StringBody(entry.getValue(), ct));
			} catch (Exception e) {
				e.printStackTrace();
			} 
        	
        }
    	

        final HttpEntity entity = builder.build();
        entityRequest.setEntity(entity);
    }

    /**
     * Apply the given hash map of headers to the given connection.
     */
    private static void applyHeaders(HttpUriRequest connection, Map<String, String> headers) {
        // setHeader replaces any earlier header with the same name rather than adding a second
        // one.
        for (String headerName : headers.keySet()) {
            connection.setHeader(headerName, headers.get(headerName));
        }
    }

    /**
     * Creates the appropriate subclass of HttpUriRequest for passed in request.
     */
    @SuppressWarnings("deprecation")
    static HttpUriRequest createHttpRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // If the request's post body is null, then the assumption is that the request is
                // GET.  Otherwise, it is assumed that the request is a POST.
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    if(request.getBodyContentType() != null) {
                        postRequest.addHeader("Content-Type", request.getBodyContentType());
                    }
                    // For this legacy method the body bytes are sent unchanged, and no multipart
                    // step is taken.
                    HttpEntity entity = new ByteArrayEntity(postBody);
                    postRequest.setEntity(entity);
                    return postRequest;
                } else {
                    return new HttpGet(request.getUrl());
                }
            case Request.Method.GET:
                return new HttpGet(request.getUrl());
            case Request.Method.DELETE:
                return new HttpDelete(request.getUrl());
            case Request.Method.POST:
            	// The Content-Type from getBodyContentType is set first, then the multipart entity
            	// is attached when the request carries RequestParams.
            	HttpPost post = new HttpPost(request.getUrl());
            	if(request.getBodyContentType() != null) {
            		post.addHeader("Content-Type", request.getBodyContentType());
            	}
            	addMultipartBody(post,request);
                return post;
            case Request.Method.PUT:
            	HttpPut put = new HttpPut(request.getUrl());
            	if(request.getBodyContentType() != null) {
            		put.addHeader("Content-Type", request.getBodyContentType());
            	}
            	addMultipartBody(put,request);
                return put;
            case Request.Method.PATCH:
                // PATCH gets the content type header but no body from this method.
                HttpPatch patch = new HttpPatch(request.getUrl());
                if(request.getBodyContentType() != null) {
            		patch.addHeader("Content-Type", request.getBodyContentType());
            	}
                return patch;
            default:
                // Any other method constant, such as HEAD or OPTIONS, ends here.
                throw new IllegalStateException("Unknown request method.");
        }
    }

    public HttpResponse executeRequest(Request<?> request, Map<String,String> additionalHeaders) throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
        applyHeaders(httpRequest, additionalHeaders);
        // Request headers are applied after the additional ones, so when names clash the request's
        // own value wins.
        applyHeaders(httpRequest, request.getHeaders());
        HttpParams httpParams = httpRequest.getParams();
        // A timeout of -1 leaves HttpClient's default socket timeout. Any other value, such as
        // 2500, becomes a 2500 ms read timeout. No connection timeout is set here.
        int timeoutMS = request.getTimeoutMs();
        if(timeoutMS != -1) {
        	// set the socket timeout  here (time in milliseconds to wait for the data ) 
            HttpConnectionParams.setSoTimeout(httpParams, timeoutMS);
        }

        // A new client is built for each request from that request's params, so the timeout
        // applies to this call only.
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);

        return httpClient.execute(httpRequest);
    }

    /**
     * Multipart requests are executed through HttpClient; all others go through HurlStack.
     */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (!(request instanceof RequestParams)) {
            return super.performRequest(request, additionalHeaders);
        } else {
            return executeRequest(request,additionalHeaders);
        }

    }


	
}
