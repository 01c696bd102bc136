package com.autonavi.xmgd.dto;

/**
 * 登录返回参数
 */
public class LoginInfo {

    /**
     * 用户id
     */
    public String user_id;

    /**
     * 用户手机号码
     */
    public String phone_no;

    /**
     * 用户昵称
     */
    public String nick_name;

    /**
     * 用户邮箱
     */
    public String email;

    /**
     * 用户注册时间，yyyy-MM-dd HH:mm:ss
     */
    public String create_time;
    
    /**
     * 接口鉴权所用token
     */
    public String access_token;
    
    /**
     * 刷新令牌，过期用于重新授权用户令牌
     */
    public String refresh_token;
    
    /**
     * 令牌到期时间
     */
    public String expiration_time;
}
