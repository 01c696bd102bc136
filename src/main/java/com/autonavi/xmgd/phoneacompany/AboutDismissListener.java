/*
 * Dialog button handler whose click only dismisses the dialog that received it, whichever button
 * was pressed.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class AboutDismissListener implements OnClickListener{

	final AboutActivity activity;
	
	AboutDismissListener(AboutActivity parent){
		activity = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}

}
