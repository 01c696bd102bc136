/*
 * Shows one point of interest in a card built from view_poi_info and turns taps and swipes on it
 * into callbacks. setPoi comes first: it stores the POI and the operate mode, which decides which
 * right-hand button shows, and fills in name, city, address and distance from the current
 * location. Click listeners read the stored POI and mode at click time and forward them to
 * OnPoiClick. A GestureDetector on the detail area reports horizontal flings to OnPoiFling, and
 * every call site checks both listeners for null.
 */
package com.autonavi.xmgd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

public class GDMapPoiInfo extends FrameLayout {

    private View rootView;
    private View mPoiDetail,ll_right;
    private ImageView mPoiFavImg;
    private TextView mPoiFavTv;
    private View mAdd2Journey;

    private TextView mPoiName;
    private TextView mAddress;
    private TextView mCity;

    private TextView mDistance;

    /**
     * Last POI given to setPoi and passed unchanged to every click callback, so callbacks receive
     * null until setPoi is called with a POI.
     */
    PoiItem mPoi;
    /**
     * 0 shows the send-to-car button and 1 the add-to-journey button; any other value leaves the
     * buttons as they were and makes the right-hand area ignore clicks.
     */
    int mOperateType = 0;

    public GDMapPoiInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDMapPoiInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GDMapPoiInfo(Context context) {
        this(context, null);
    }


    private void init(Context context) {

        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied; addView at the end gives it FrameLayout's default parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_poi_info, null);

        mPoiDetail = rootView.findViewById(R.id.ll_left_id);
        ll_right = rootView.findViewById(R.id.ll_right_id);
        ll_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener checks the send button's visibility first and then the mode, so
                // both must agree: after setPoi(poi, 1) the send button is gone and the mode is 1,
                // so a click calls onClickAdd2Journey.
                if(mSend2car.getVisibility() == View.VISIBLE)
                {
                    if(mOperateType == 0 && mOnPoiClick != null)
                    {
                        mOnPoiClick.onClickSend2Car(mPoi);
                    }
                }
                else
                {
                    if(mOperateType == 1 && mOnPoiClick != null)
                    {
                        mOnPoiClick.onClickAdd2Journey(mPoi);
                    }
                }
            }
        });
        mPoiFavImg = (ImageView) rootView.findViewById(R.id.poi_fav_img);
        mPoiFavTv = (TextView) rootView.findViewById(R.id.poi_fav_tv);

        // This is looked up after the right-hand listener is attached, which works because that
        // listener reads the field only at click time.
        mSend2car = rootView.findViewById(R.id.iv_send_2_car_id);

        mAdd2Journey = rootView.findViewById(R.id.iv_add_2_journey_id);

        rootView.findViewById(R.id.ll_around_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPoiClick != null) {
                    mOnPoiClick.onClickAround(mPoi);
                }
            }
        });

        rootView.findViewById(R.id.ll_favorite_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPoiClick != null) {
                    mOnPoiClick.onClickFavorite(mPoi);
                }
            }
        });

        rootView.findViewById(R.id.startWalkNavigation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnPoiClick != null)
                    mOnPoiClick.onClickWalk(mPoi);

            }
        });

        mPoiName = (TextView) rootView.findViewById(R.id.tx_poi_name_id);
        mCity = (TextView) rootView.findViewById(R.id.tx_poi_city_id);
        mAddress = (TextView) rootView.findViewById(R.id.tx_poi_address_id);

        mDistance = (TextView) rootView.findViewById(R.id.iv_poi_distance_id);

        // The detector is attached to mPoiDetail only, so swipes elsewhere on the card are not
        // reported.
        gestureDetector = new GestureDetector(context, onGestureListener);
        mPoiDetail.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.logDebugWithTag("mPoiDetail onTouch onFling  = {?} ", event);
                // Returning the detector's result keeps the touch stream coming, because onDown
                // below always answers true.
                return gestureDetector.onTouchEvent(event);
            }
            
        });

        addView(rootView);

    }

    GestureDetector gestureDetector;

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event lets the detector see the rest of the gesture; returning
            // false here would end the stream before any fling.
            return true;
        }
        
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                float velocityX, float velocityY) {
            try {
                // Only horizontal travel counts: a fling from x=100 to x=300 gives 200 and calls
                // onFlingRight, while equal start and end x calls neither callback but still
                // returns true.
                float x = e2.getX() - e1.getX();
                if (x > 0) {
                    if( mOnPoiFling != null )
                    {
                        mOnPoiFling.onFlingRight();
                    }
                } else if (x < 0) {
                    if( mOnPoiFling != null )
                    {
                        mOnPoiFling.onFlingLeft();
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the events or running a fling callback is swallowed,
                // and the fling is reported as not handled.
                return false;
            }
            return true;
        }
    };
    
    /**
     * The view keeps no favorite flag of its own, so the icon and label change only when a caller
     * passes the new state here.
     */
    public void setFavState(boolean isFav) {
        if (isFav) {
            mPoiFavImg.setImageResource(R.drawable.poi_favorited);
            mPoiFavTv.setText(R.string.tx_poi_un_fav);
        } else {
            mPoiFavImg.setImageResource(R.drawable.poi_un_favorite);
            mPoiFavTv.setText(R.string.tx_poi_fav);
        }

    }

    OnPoiClick mOnPoiClick;

    public interface OnPoiClick {
        void onClickSend2Car(PoiItem poi);

        void onClickAdd2Journey(PoiItem poi);

        void onClickAround(PoiItem poi);

        void onClickFavorite(PoiItem poi);

        void onClickWalk(PoiItem poi);
    }

    OnPoiFling mOnPoiFling;
    
    public interface OnPoiFling {

        void onFlingLeft();

        void onFlingRight();
    }

    public void setOnPoiClick(OnPoiClick onPoiClick) {
        this.mOnPoiClick = onPoiClick;
    }
    
    public void setOnPoiFling(OnPoiFling onPoiFling) {
        this.mOnPoiFling = onPoiFling;
    }

    View mSend2car;

    public void setPoi(PoiItem poi,int InOperateType) {
        mOperateType = InOperateType;
        // Visibility and mode are set before the null check, so even a null POI switches the
        // buttons.
        if( InOperateType == 0 )
        {
            mSend2car.setVisibility(View.VISIBLE);
            mAdd2Journey.setVisibility(View.GONE);
        }
        else if( InOperateType == 1 )
        {
            mSend2car.setVisibility(View.GONE);
            mAdd2Journey.setVisibility(View.VISIBLE);
        }
        this.mPoi = poi;
        // With a null POI the text fields keep whatever the previous POI wrote.
        if (mPoi != null) {

            mPoiName.setText(poi.getTitle());

            mCity.setText(poi.getCityName());

            mAddress.setText(poi.getSnippet());

            // Distance runs from the location GDService currently holds to the POI's point, as an
            // int that formatDistance turns into the shown text.
            LatLng start = GDService.getInstance().getLatLng();
            LatLng dest = PoiConverter.toLatLng(poi.getLatLonPoint());
            int dis = PoiConverter.distanceBetween(start, dest);
            String disStr = PoiConverter.formatDistance(dis);
            Logger.logDebugWithTag(
                    "setPoi start = {?}, dest = {?}, dis = {?} disStr = {?}",
                    start, dest, dis, disStr);

            mDistance.setText(disStr);

        }
    }

    public void setWalkNavigationEnable(boolean bl) {
        if (rootView != null)
            rootView.findViewById(R.id.startWalkNavigation).setVisibility(bl ? View.VISIBLE : View.GONE);

    }
}
