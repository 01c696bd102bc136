/*
 * Reorders the route points when a row of the route plan list is dragged and dropped. Rows before
 * the last read the routePois slot with the same index, and the last row reads the last slot. drop
 * shifts every point between the two positions by one slot toward the vacated one, stepping over
 * the unused slots when the move crosses the destination. It then refreshes the list and the
 * start-off button. onTouch sets the application's updating flag at the start of a drag, and drop
 * clears it on both of its exits.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.view.ListViewInterceptor.DropListener;

/** Listener to be invoked when drop event triggered */
class RoutePoiDropListener implements DropListener {
    final RoutePlanActivity activity;

    /**
     * Instantiates a new route poi drop listener.
     */
    RoutePoiDropListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }

    @Override
    public void drop(int dragIndex, int dropIndex) {
        // Dropping a row on itself changes nothing but ends the drag. This check runs before the
        // remapping below, which would turn only one of the two indices into the last slot.
        if (dragIndex == dropIndex) {
            ((GDApplication) activity.getApplicationContext()).setUpdating(false);
            return;
        }
        Logger.logDebugWithTag(
                "[RoutePlanActivity] drop 1: from = {?} , to = {?} , mShowPoiNum = {?}", //$NON-NLS-1$
                dragIndex, dropIndex, activity.showPoiNum);
        // the last visible row is the destination, which is kept in the last slot of routePois
        if ((dragIndex + 1) == activity.showPoiNum) {
            // With 7 slots and showPoiNum 4, dragging row 3 gives dragIndex 6.
            dragIndex = activity.routePois.length - 1;
        }
        if ((dropIndex + 1) == activity.showPoiNum) {
            dropIndex = activity.routePois.length - 1;
        }
        // If this test fails nothing is moved, but the refresh and the end-of-drag step below
        // still run.
        if (activity.routePois != null
                && activity.routePois.length > dragIndex - 1
                && activity.routePois.length > dropIndex - 1) {
            // Moving a point up walks from the dragged slot down to the drop slot. Each slot takes
            // the value of the slot before it, and the saved point lands in the drop slot.
            if (dragIndex > dropIndex) {
                // The point is saved first because the loop overwrites its slot before it reaches
                // the drop slot.
                PoiItem draggedPoi = activity.routePois[dragIndex];
                for (int ii = dragIndex; ii >= dropIndex; ii--) {
                    Logger.logDebugWithTag(
                            "[RoutePlanActivity] drop 2: i = {?} --> from = {?} , to = {?} , mShowPoiNum = {?}", //$NON-NLS-1$
                            ii, dragIndex, dropIndex, activity.showPoiNum);
                    if (dropIndex == ii) {
                        activity.routePois[ii] = draggedPoi;
                    } else {
                        if (activity.showPoiNum != activity.routePois.length - 1) {
                            if (ii == activity.routePois.length - 1) {
                                // The destination slot takes its value from slot showPoiNum-2, the
                                // last waypoint row, and the unused slots between them are
                                // skipped. With 7 slots and showPoiNum 4, dragging the destination
                                // onto row 1 goes as follows. Slot 6 takes slot 2, slots 5 to 3
                                // are skipped, slot 2 takes slot 1 and slot 1 gets the saved
                                // point. The rows become P0, P6, P1, P2.
                                activity.routePois[ii] = activity.routePois[activity.showPoiNum - 2];
                            } else {
                                if (ii <= activity.showPoiNum - 2) {
                                    // Only slots behind visible waypoint rows are shifted.
                                    activity.routePois[ii] = activity.routePois[ii - 1];
                                }
                            }
                        } else {
                            if (activity.showPoiNum < activity.routePois.length) {
                                // Here slot 6 is treated as the destination. The index expression
                                // reduces to showPoiNum-2, the same source slot as above.
                                if (ii == 6) {
                                    activity.routePois[6] = activity.routePois[activity.routePois.length
                                            - 1
                                            - (activity.routePois.length - activity.showPoiNum)
                                            - 1];
                                } else if (ii <= activity.routePois.length
                                            - 1
                                            - (activity.routePois.length - activity.showPoiNum)
                                            - 1) {
                                    activity.routePois[ii] = activity.routePois[ii - 1];
                                }
                            } else {
                                activity.routePois[ii] = activity.routePois[ii - 1];
                            }
                        }
                    }
                }
            } else {
                // Moving a point down mirrors the upward case. Each slot takes the value of the
                // slot after it, and the saved point lands in the drop slot.
                PoiItem draggedPoi = activity.routePois[dragIndex];
                for (int ii = dragIndex; ii <= dropIndex; ii++) {
                    Logger.logDebugWithTag(
                            "[RoutePlanActivity] drop 3: i = {?} --> from = {?} , to = {?} , mShowPoiNum = {?}", //$NON-NLS-1$
                            ii, dragIndex, dropIndex, activity.showPoiNum);
                    if (dropIndex == ii) {
                        activity.routePois[dropIndex] = draggedPoi;
                    } else if (activity.showPoiNum != activity.routePois.length - 1
                            && dropIndex == activity.routePois.length - 1) {
                        // A drop onto the destination while unused slots exist works like this.
                        // Slots below showPoiNum-2 shift up, slot showPoiNum-2 takes the old
                        // destination, and the unused slots are skipped. With 7 slots and
                        // showPoiNum 4, dragging row 0 to the destination gives rows P1, P2, P6,
                        // P0.
                        if (ii < activity.showPoiNum - 2) {
                            activity.routePois[ii] = activity.routePois[ii + 1];
                        } else if (ii == activity.showPoiNum - 2) {
                            activity.routePois[ii] = activity.routePois[activity.routePois.length - 1];
                        }
                    } else {
                        Logger.logDebugWithTag(
                                "[RoutePlanActivity] drop : mShowPoiNum = {?}  , mRoutePois["+ii+" + 1] = {?}", //$NON-NLS-1$
                                activity.showPoiNum, activity.routePois[ii + 1]);
                        // This branch covers drops inside the waypoint rows, and any drop when
                        // showPoiNum is one less than the array length. The long index expression
                        // again equals showPoiNum-2.
                        if (activity.showPoiNum < activity.routePois.length) {
                            if (ii < activity.routePois.length - 1
                                    - (activity.routePois.length - activity.showPoiNum)
                                    - 1) {
                                activity.routePois[ii] = activity.routePois[ii + 1];
                            } else if (ii == activity.routePois.length - 1) {
                                activity.routePois[ii] = activity.routePois[activity.routePois.length - 1];
                            } else if (ii == activity.routePois.length - 1
                                    - (activity.routePois.length - activity.showPoiNum)
                                    - 1) {
                                // This is reached only when the drop lands on the destination. The
                                // last waypoint row takes the old destination before the
                                // destination slot receives the saved point.
                                activity.routePois[ii] = activity.routePois[activity.routePois.length - 1];
                            }
                        } else {
                            activity.routePois[ii] = activity.routePois[ii + 1];
                        }
                    }
                }
            }
        }
        // The adapter is notified and also set again on the list view. The start-off button is
        // refreshed for the current travel mode because the point order has changed.
        activity.poiAdapter.notifyDataSetChanged();
        activity.updateStartOffButton(activity.travelMode);
        activity.poiListView.setAdapter(activity.poiAdapter);
        ((GDApplication) activity.getApplicationContext()).setUpdating(false);
    }

    /**
     * Marks the application as updating when a drag begins. drop clears the flag again.
     */
    @Override
    public void onTouch() {
        ((GDApplication) activity.getApplicationContext()).setUpdating(true);
    }
}
