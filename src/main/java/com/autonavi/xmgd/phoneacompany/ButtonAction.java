package com.autonavi.xmgd.phoneacompany;

/**
 * Declaration order fixes ordinal(); keep it wherever ordinals are stored or compared.
 */
enum ButtonAction { // 点击编辑按钮的结果
    btn_invisible, // 不显示
    btn_edit, // 编辑
    btn_check_all, // 全选
    btn_invert_check, // 反选
    ;
}
