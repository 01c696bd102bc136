package com.autonavi.xmgd.dto;

import java.util.ArrayList;
import java.util.List;

public class AroundSearchDto {
	/**
	 * Starts as an empty list. setChildList may replace it with null, which addChildDto then
	 * replaces with a new list.
	 */
	public List<AroundSearchDto> childList = new ArrayList<AroundSearchDto>();
	public String id;
	public String name;
	public String drawable;
	
	public AroundSearchDto() {
	}
	
	public void addChildDto(AroundSearchDto childDto) 
	{
		if(childList == null) {
			childList = new ArrayList<AroundSearchDto>();
		}
		
		childList.add(childDto);
	}

	/**
	 * @return the childList
	 */
	public List<AroundSearchDto> getChildList() {
		// Returns the stored list itself. It is null after setChildList(null) until addChildDto
		// runs.
		return childList;
	}

	/**
	 * @return the drawable
	 */
	public String getDrawable() {
		return drawable;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param childList the childList to set
	 */
	public void setChildList(List<AroundSearchDto> childList) {
		this.childList = childList;
	}
	/**
	 * @param drawable the drawable to set
	 */
	public void setDrawable(String drawable) {
		this.drawable = drawable;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
}
