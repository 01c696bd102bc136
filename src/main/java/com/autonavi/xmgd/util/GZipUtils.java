/*
 * Gzip-compresses and decompresses byte arrays in memory. The public methods wrap the array in
 * byte streams and hand them to private helpers that copy in 1 KB chunks. Errors are printed, not
 * thrown, so the caller gets whatever bytes were written before a failure, possibly none.
 */
package com.autonavi.xmgd.util;

import com.autonavi.xmgd.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtils {

	/**
	 * finish writes the gzip trailer before close; closing the gzip stream also closes os, which
	 * the in-memory caller tolerates.
	 */
	private static void compressStream(InputStream is, OutputStream os){
		if(is==null||os==null){
			Logger.logDebugWithTag("compress is= {?} os= {?}", is, os);
			return;
		}
		GZIPOutputStream gos;
		try {
			gos = new GZIPOutputStream(os);
			try {
				byte[] buffer = new byte[1024]; 
				int len;
				while ((len = is.read(buffer)) != -1) { 
					gos.write(buffer, 0, len); 
				}
		 	} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(gos!=null){
					gos.finish();
					gos.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null only for null input; an empty array still yields a gzip header and trailer.
	 */
	public static byte[] compress(byte[] body) {
		if(body==null)
			return null;
		byte[] ret = null;
		ByteArrayInputStream bais=new ByteArrayInputStream(body);
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		
		compressStream(bais,baos);
		
		ret = baos.toByteArray();
		try {
			if (bais != null)
				bais.close();
			if (baos != null) {
				baos.flush();
				baos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static void decompressStream(InputStream is, OutputStream os){
		if(is==null||os==null){
			Logger.logDebugWithTag("unCompress is= {?} os= {?}", is, os);
			return;
		}
		GZIPInputStream gzi;
		try {
			gzi = new GZIPInputStream(is);
			try {
				byte[] buffer = new byte[1024]; 
				int len ;
				while ((len = gzi.read(buffer)) != -1) { 
					os.write(buffer, 0, len); 
				}
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(gzi!=null){
					gzi.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Input that is not gzip makes the GZIPInputStream constructor throw; that is caught, so an
	 * empty array comes back rather than an error.
	 */
	public static byte[] decompress(byte[] body) { 
		if(body==null){
			return null;
		}
		byte[] ret = null;
		ByteArrayInputStream bais=new ByteArrayInputStream(body);
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		
		decompressStream(bais, baos);
		
		ret = baos.toByteArray();
		try {
			if (bais != null)
				bais.close();
			if (baos != null) {
				baos.flush();
				baos.close();
			}
		} catch (IOException e) {
			Logger.logErrorWithTag("unGZipCompress ", e);
		}
		return ret;
	}
}
