/*
 * Bottom-bar actions of the received-destination screen: refresh or delete.
 */
package com.autonavi.xmgd.phoneacompany;

//定义底部功能按钮栏
enum ReceivedBarAction {
    bar_refresh,
    bar_del
}
