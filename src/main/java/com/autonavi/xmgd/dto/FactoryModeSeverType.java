/*
 * Declares three server choices, FORMAL, PRE_FORMAL and DAILY, in that order.
 */
package com.autonavi.xmgd.dto;

/**
 * 有关云端的调试工厂设置
 */
public enum FactoryModeSeverType 
{
	/**后台服务正式server*/
	FORMAL,
	
	PRE_FORMAL,
	
	DAILY;
}
