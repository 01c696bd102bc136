package com.autonavi.xmgd.phoneacompany;

/**
 * Passed to updateBottomBar; a checkbox change in edit mode sends bar_del.
 */
enum BarAction { // 下面状态条的显示答案
    bar_sync, // 同步收藏
    bar_del, // 删除收藏
    ;
}
