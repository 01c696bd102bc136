/*
 * Carries one service reply in camel-case fields: a success flag, message, version, code,
 * timestamp, a typed payload and paging details. Each field is private and is reached only through
 * its paired getter and setter, none of which check or convert values.
 */
package com.autonavi.xmgd.dto;

/**
 * 返回信息封装对象
 * @param <T> 数据对象泛型
 */
public class MessageResultVO<T> {

    /**
     * 返回结果是否成功
     */
    private boolean result = true;
    
    /**
     * 返回错误描述
     */
    private String respMsg;
    
    /**
     * api版本
     */
    private String version;
    
    /**
     * 返回编码
     */
    private String respCode;
    
    /**
     * 动作返回时间戳,yyyy-MM-dd HH:mm:ss
     */
    private String timestamp;
    
    /**
     * 返回数据
     */
    private T respData;
    
    /**
     * 分页信息
     */
    private PageInfo pageInfo;
    
    public PageInfo getPageInfo() {
        return pageInfo;
    }
    public String getRespCode() {
        return respCode;
    }
    /**
     * Returns the payload as T with no cast here; T is fixed by how the object was declared.
     */
    public T getRespData() {
        return respData;
    }
    public String getRespMsg() {
        return respMsg;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public String getVersion() {
        return version;
    }
    /**
     * Starts as true, so a new object reports success until setResult(false) is called; every
     * other field starts null.
     */
    public boolean isResult() {
        return result;
    }
    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
    public void setRespData(T respData) {
        this.respData = respData;
    }
    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }
    public void setResult(boolean result) {
        this.result = result;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
