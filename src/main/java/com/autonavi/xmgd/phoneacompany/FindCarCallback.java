/*
 * Handles the response to a find-car request from the home page. Either way the current dialog is
 * dismissed. A located car opens MapCarPositionActivity with its coordinates, while errors and
 * empty results become toasts, and error code 14 also logs the user out.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.autonavi.xmgd.dto.aos.CarLocation;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class FindCarCallback implements ResultCallback<CarLocation> {

	final HomePageActivity activity;

	FindCarCallback(HomePageActivity parent) {
		activity = parent;
	}

	@Override
	public void onError(int code, String msg) {
		// Every error path clears the flag first, whatever the code.
		activity.carSearchPending = false;
		activity.dismissCurrentDialog();
		Logger.logDebugWithTag("find Car fail code ==  {?} msg = {?}", code, msg);
		if (code == 1009) {
			activity
					.showToastRes(com.autonavi.xmgd.navigator.android.hondadacompanion.R.string.toast_can_not_find_car);

		} else if (code == 14) {
			activity
					.showToastRes(com.autonavi.xmgd.navigator.android.hondadacompanion.R.string.toast_been_logout);
			activity.logoutQuick();

		} else if (code == -1) { // the client's no-connection code
			activity.showToastRes(R.string.toast_network_error);

		} else {
			// For any other code, a message containing the specific server phrase shows the
			// invalid QR code toast; otherwise the server message itself is shown.
			if (msg.contains("参数有误")) {
				activity.showToastRes(R.string.toast_invalid_qr_code);

			} else {
				activity.showToast(msg);

			}
		}
	}

	@Override
	public void onResult(CarLocation result) {
		Logger.logDebugWithTag(
				"{?} -> [sdf] findCar onSuccess result = {?} ", this, result);
		activity.dismissCurrentDialog();

		if (result != null) {
			Logger.logDebugWithTag(
					"{?} -> [sdf] findCar onSuccess result.latitude = {?} ,result.longitude = {?}",
					this, result.latitude, result.longitude);
			Logger
					.logDebugWithTag(
							"{?} -> [sdf] findCar onSuccess result.altitude = {?} ,result.bearing = {?} ,result.speed = {?}",
							this, result.altitude, result.bearing, result.speed);
			Logger.logDebugWithTag(
					"{?} -> [sdf] findCar onSuccess result.diu = {?} ", this,
					result.diu);
			// Only latitude and longitude are passed on, under the extra key spelled carPostion,
			// which the receiving activity must read exactly.
			LatLng position = new LatLng(result.latitude, result.longitude);
			Intent toMapCar = new Intent(activity.getApplicationContext(),
					MapCarPositionActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("carPostion", position);
			toMapCar.putExtras(bundle);
			activity.startActivity(toMapCar);

		} else {
			activity
					.showToastRes(com.autonavi.xmgd.navigator.android.hondadacompanion.R.string.toast_not_find_car);
			// On a null result the flag is cleared here; when a car is found it stays set while
			// the map activity opens.
			activity.carSearchPending = false;
		}
	}
}
