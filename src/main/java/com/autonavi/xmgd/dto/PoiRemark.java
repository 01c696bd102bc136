/*
 * Splits and rebuilds a comma-joined province, city and district remark. Getters and toString
 * replace null parts with "" in the fields themselves, so toString yields pname,cname,dname with
 * no null text.
 */
package com.autonavi.xmgd.dto;

/**
 * POI备注信息
 * 样例：浙江省,杭州市,西湖区
 */
public class PoiRemark{

	/**
	 * 省份名称
	 */
	private String pname;
	
	/**
	 * 城市名称
	 */
	private String cname;
	
	/**
	 * 区域名称
	 */
	private String dname;
	
	public PoiRemark(){
	}
	
	/**
	 * Fields fill from the front: "a,b" sets pname and cname and leaves dname null, and a null or
	 * empty remark leaves all three null. split drops trailing empty parts, so ",," also sets
	 * none.
	 */
	public PoiRemark(String remark){
		if(remark != null && remark.length() > 0){
			String[] pcds = remark.split(",");
			if(pcds.length >= 3){
				this.dname = pcds[2];
			}
			if(pcds.length >= 2){
				this.cname = pcds[1];
			}
			if(pcds.length >= 1){
				this.pname = pcds[0];
			}
		}
	}
	
	public String getCname() {
		if(this.cname == null) {
			this.cname = "";
		}
		
		return cname;
	}

	public String getDname() {
		if(this.dname == null) {
			this.dname = "";
		}
		
		return dname;
	}

	public String getPname() {
		if(this.pname == null) {
			this.pname = "";
		}
		
		return pname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setDname(String dname) {
		this.dname = dname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}
	
	@Override
	public String toString() {
		if(this.pname == null) {
			this.pname = "";
		}
		
		if(this.cname == null) {
			this.cname = "";
		}
		
		if(this.dname == null) {
			this.dname = "";
		}
		
		return this.pname + "," + this.cname + "," + this.dname;
	}
}
