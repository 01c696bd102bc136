/*
 * Four button states; ToolbarClickListener moves activity.editState among the last three on each
 * click.
 */
package com.autonavi.xmgd.phoneacompany;

enum HistoryButtonAction {
    btn_invisible, btn_edit, btn_check_all, btn_invert_check
}
