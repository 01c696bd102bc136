/*
 * Caches the row label TextView that MenuAdapter stores as each row view's tag.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.TextView;

class MenuViewHolder {
	TextView label;
	final MenuAdapter adapter;

	MenuViewHolder(MenuAdapter parent) {
		adapter = parent;
	}
}
