/*
 * States the edit button cycles through on the received-destination screen.
 */
package com.autonavi.xmgd.phoneacompany;

//定义编辑按钮状态阶段
enum EditButtonState {
    btn_invisible,
    btn_edit,
    btn_check_all,
    btn_invert_check
}
