/*
 * Holds one point of interest: names, address, contact numbers, integer coordinates, and its type
 * and change codes. The String getters never return null; each returns "" in place of a null field
 * without changing the field. getRemark differs, because it creates and stores a default PoiRemark
 * the first time it reads null. The int fields default to 0, except subtype and oprtype, which the
 * constructor sets.
 */
package com.autonavi.xmgd.dto;

/**
 * POI信息对象
 */
public class PoiInfo 
{
    /**
     * 设备唯一标识
     */
    private int _id;

    /**
     * POI名称
     */
    private String name;

    /**
     * POI的id
     */
    private String id;

    /**
     * POI的地址
     */
    private String address;

    /**
     * 修改时间
     */
    private String oprtime;

    /**
     * 经度
     */
    private int x;

    /**
     * 纬度
     */
    private int y;

    /**
     * POI的电话
     */
    private String phone_no;

    /**
     * adcode
     */
    private String adcode;

    /**
     * POI的tel
     */
    private String tel;

    /**
     * 自定义POI 新增（1） 修改(2) 删除（3）
     */
    private int oprtype;

    /**
     * POI类型 1 目的地 2 收藏夹点 3 途经点 4 家 5 公司
     */
    private int subtype;
    
    /**
     * POI备注信息
     */
    private PoiRemark remark;
    
    /**
     * POI处理成功时间
     */
    private String processTime;
    
    /**
     * 类别（大类，中类，小类编码）
     */
    private int edogtype;
    
    /**
     * New objects start with subtype 1 and oprtype 1, the first codes listed in the field comments
     * above, rather than 0.
     */
    public PoiInfo() {
        super();
        this.subtype = 1;
        this.oprtype = 1;
    }
    
    /**
     * Returns "" for a null adcode and leaves the field itself null, so callers can concatenate or
     * compare without a null check.
     */
    public String getAdcode() {
        if(adcode == null) {
            return "";
        }
        
        return adcode;
    }
    
    public String getAddress() {
        if(address == null) {
            return "";
        }
        
        return address;
    }
    
    public int getEdogtype() {
        return edogtype;
    }
    
    public String getId() {
        if(id == null) {
            return "";
        }
        
        return id;
    }
    
    public String getName() {
        if(name == null) {
            return "";
        }
        
        return name;
    }
    
    public String getOprtime() {
        if(oprtime == null) {
            return "";
        }
        
        return oprtime;
    }
    public int getOprtype() {
        return oprtype;
    }
    public String getPhone_no() {
        if(phone_no == null) {
            return "";
        }
        
        return phone_no;
    }
    public String getProcessTime() {
        if(processTime == null) {
            return "";
        }
        
        return processTime;
    }
    /**
     * Unlike the string getters, this one stores its default. ",," splits into no parts, so the
     * new remark's names stay null and its getters give "". Later calls return this same object.
     */
    public PoiRemark getRemark() {
        if(remark == null) {
            remark = new PoiRemark(",,");
        }
        return remark;
    }
    public int getSubtype() {
        return subtype;
    }
    public String getTel() {
        if(tel == null) {
            return "";
        }
        
        return tel;
    }
    /**
     * Coordinates are plain ints with no scaling applied here; both default to 0.
     */
    public int getX() {
        return x;
    }
    public int getY() {
        return y;
    }
    public int get_id() {
        return _id;
    }
    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setEdogtype(int edogtype) {
        this.edogtype = edogtype;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOprtime(String oprtime) {
        this.oprtime = oprtime;
    }
    public void setOprtype(int oprtype) {
        this.oprtype = oprtype;
    }
    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }
    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }
    /**
     * Setting null here is undone by the next getRemark, which builds a fresh empty remark.
     */
    public void setRemark(PoiRemark remark) {
        this.remark = remark;
    }
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }
    public void setX(int x) {
        this.x = x;
    }
    public void setY(int y) {
        this.y = y;
    }
    public void set_id(int _id) {
        this._id = _id;
    }
}
