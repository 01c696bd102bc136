/*
 * Enumerates two history bar actions, bar_sync and bar_del; no behaviour is attached here.
 */
package com.autonavi.xmgd.phoneacompany;

enum HistoryBarAction {
    bar_sync, bar_del
}
