package com.autonavi.xmgd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows are reordered by dragging. A drag starts from a touch on a row's grabber, the
 * square at the right end of the row; the row follows the finger, and when it is let go the
 * DropListener is told the row it came from and the row it was dropped on.
 */
public class ListViewInterceptor extends ListView {

	public interface DropListener {
		void drop(int from, int to);

		void onTouch();
	}

	private DropListener dropListener;
	private int dragPos = INVALID_POSITION;
	private View dragView;
	private float downY;

	public ListViewInterceptor(Context context) {
		super(context);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDropListener(DropListener l) {
		dropListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (dropListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int pos = pointToPosition(x, y);
			if (pos != INVALID_POSITION) {
				View row = getChildAt(pos - getFirstVisiblePosition());
				// the grabber is a square at the right end of the row
				if (row != null && x >= getWidth() - row.getHeight()) {
					dragPos = pos;
					dragView = row;
					downY = ev.getY();
					dropListener.onTouch();
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPos == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			dragView.setTranslationY(ev.getY() - downY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int from = dragPos;
			int to = targetPosition((int) ev.getY());
			dragView.setTranslationY(0);
			dragView = null;
			dragPos = INVALID_POSITION;
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				dropListener.drop(from, to);
			}
			break;
		default:
			break;
		}
		return true;
	}

	/** The row under y; above the first row gives the first, below the last row the last. */
	private int targetPosition(int y) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			if (y < getChildAt(i).getBottom()) {
				return getFirstVisiblePosition() + i;
			}
		}
		return getFirstVisiblePosition() + Math.max(count - 1, 0);
	}
}
