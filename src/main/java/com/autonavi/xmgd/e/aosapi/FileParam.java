package com.autonavi.xmgd.e.aosapi;

import java.io.File;

/**
 * A file part of a multipart request: the file, its MIME type and the file name sent with it.
 */
public class FileParam {
    private final String fileName;
    private final File file;
    private final String mimeType;

    public FileParam(String fileName, File file, String mimeType) {
        this.fileName = fileName;
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return fileName;
    }
}
