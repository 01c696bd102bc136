/*
 * A dialog plus a builder that stores a title, a message or custom content view, and up to two
 * buttons with their listeners. The builder's create method inflates view_gddialog and caps the
 * window width at 80% of the screen. It gives each button a bordered background whose rounded
 * corners depend on whether the other button exists, and hides the title and any button without
 * text. A message takes precedence: a content view replaces the default content only when no
 * message is set. show, setCancelable and setCanceledOnTouchOutside call create only when no
 * dialog is cached, so setters called after the first of them do not change it.
 */
package com.autonavi.xmgd.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

public class GDDialog extends Dialog {
	
	 /**
	  * 构造方法
	  * @param context
	  */
	 public GDDialog(Context context) {
	  super(context);
	 }
	
	 /**
	  * 构造方法
	  * @param context
	  * @param theme
	  */
	 public GDDialog(Context context, int theme) {
	  super(context, theme);
	 }

	public static class Builder {
		private Context context;
		private String positiveButtonText;
		private String negativeButtonText;
		private String message;
		private String title;
		private View contentView;
		/**
		 * Called with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; the builder never
		 * dismisses, so the listener must do so if the dialog should close, and a null listener
		 * leaves the button with no click action.
		 */
		DialogInterface.OnClickListener positiveButtonClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;
		/**
		 * Cached by create and reused by show and both cancel setters.
		 */
		GDDialog dialog;

		/**
		 * 构造方法
		 * 
		 * @param context
		 */
		public Builder(Context context) {
			this.context = context;
		}
		
		 /**
		  * Package-private so the pre-draw listener can read it; both screen fields are filled on
		  * each create.
		  */
		 int screenWidth;
		 private int screenHeight;

		/**
		 * 创建GDDialog
		 * 
		 * @return GDDialog
		 */
		public GDDialog create() {
			 // The full display size in pixels is read again on every create.
			 WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
			 Display display = windowManager.getDefaultDisplay();
			 screenWidth = display.getWidth();
			 screenHeight = display.getHeight();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 实例化自定义的Dialog
			dialog = new GDDialog(context, R.style.gdDialog);
			final View layout = inflater.inflate(R.layout.view_gddialog, null);
			// This listener is never removed, so the check runs before every draw. For example, on
			// a 1080 px wide screen any measured layout wider than 864 px narrows the window to
			// 864 px. Returning true lets the draw continue.
			layout.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener() {
				
				@Override
				public boolean onPreDraw() {
					float dialogHeight = layout.getMeasuredHeight();
					float dialogWidth = layout.getMeasuredWidth();
					if ( dialogWidth > screenWidth * 0.8 ){
						WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
						params.width = (int) (screenWidth * 0.8);
						dialog.getWindow().setAttributes(params);
					}
					return true;
				}
			});
			// 将layout添加到Dialog
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// getDimension returns pixels, which are used directly as corner radii.
			float cornerSize = context.getResources().getDimension(R.dimen.gddialog_corner_size);
			// 设置Dialog的button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.dialog_submit))
						.setText(positiveButtonText);
				GradientDrawable drawable = new GradientDrawable();
				drawable.setShape(GradientDrawable.RECTANGLE);//矩形渐变
				drawable.setStroke(1, 0xFFCCCCCC); //描边
				drawable.setColor(Color.TRANSPARENT); //背景透明
				if (negativeButtonText != null){
					// Radii are x/y pairs for the top-left, top-right, bottom-right and
					// bottom-left corners. Next to a negative button only bottom-right is rounded;
					// alone, both bottom corners are.
					drawable.setCornerRadii(new float[] {0,0,0,0,cornerSize,cornerSize,0,0});
				}else{
					drawable.setCornerRadii(new float[] {0,0,0,0,cornerSize,cornerSize,cornerSize,cornerSize});
				}
				
				// Only on API levels above 18 does the positive button get this drawable; at 18
				// and below it keeps the background from the layout.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
					((Button) layout.findViewById(R.id.dialog_submit)).setBackground(drawable);
				}
				if (positiveButtonClickListener != null) {
					((Button) layout.findViewById(R.id.dialog_submit))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// The listener receives this builder's cached dialog, so a
									// later create hands later clicks the new dialog.
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				}
			} else {
				// A button without text is hidden even if a listener was given.
				layout.findViewById(R.id.dialog_submit).setVisibility(View.GONE);
			}
			// 设置Dialog的button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.dialog_cancel))
						.setText(negativeButtonText);
				GradientDrawable drawable = new GradientDrawable();
				drawable.setShape(GradientDrawable.RECTANGLE);//矩形渐变
				drawable.setStroke(1, 0xFFCCCCCC); //描边
				drawable.setColor(Color.TRANSPARENT); //背景透明
				if (positiveButtonText != null){
					// With both buttons present the negative one rounds only bottom-left, so
					// together the two buttons round one bottom corner each.
					drawable.setCornerRadii(new float[] {0,0,0,0,0,0,cornerSize,cornerSize});
				}else{
					drawable.setCornerRadii(new float[] {0,0,0,0,cornerSize,cornerSize,cornerSize,cornerSize});
				}

				((Button) layout.findViewById(R.id.dialog_cancel)).setBackground(drawable);
				if (negativeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.dialog_cancel))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
			}
			// 设置Dialog的message
			if (message != null) {
				((TextView) layout.findViewById(R.id.dialog_message))
						.setText(message);
			} else if (contentView != null) {
				// 如果用setContent设置了显示内容，则将默认的替换掉
				((LinearLayout) layout.findViewById(android.R.id.content))
						.removeAllViews();
				((LinearLayout) layout.findViewById(android.R.id.content))
						.addView(contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// 设置Dialog标题
			if (title != null) {
				((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			} else {
				// With no title, the dialog_gap view is hidden along with the title.
				layout.findViewById(R.id.dialog_title).setVisibility(View.GONE);
				layout.findViewById(R.id.dialog_gap).setVisibility(View.GONE);
			}
			// The dialog is returned unshown; calling create again inflates a new dialog and
			// replaces the cached one.
			return dialog;
		}

		/**
		 * 设置Dialog以外可取消
		 * 
		 * @param cancelable
		 *            是否可以取消
		 * @return GDDialog
		 */
		public GDDialog setCancelable(boolean cancelable) {
			// Returns the dialog rather than the builder, so builder chaining ends here.
			if (dialog == null) {
				dialog = create();
			}

			dialog.setCancelable(cancelable);
			return dialog;
		}

		/**
		 * 设置Dialog以外可触摸
		 * 
		 * @param canceled
		 *            点击是否可以取消
		 * @return GDDialog
		 */
		public GDDialog setCanceledOnTouchOutside(boolean canceled) {
			if (dialog == null) {
				dialog = create();
			}
			dialog.setCanceledOnTouchOutside(canceled);
			return dialog;
		}

		/**
		 * 设置Dialog的内容
		 * 
		 * @param v
		 *            内容
		 * @return Builder
		 */
		public Builder setContentView(View v) {
			// Used only when no message is set, and only by a create that runs after this call.
			contentView = v;
			return this;
		}

		/**
		 * 设置Dialog的显示信息
		 * 
		 * @param message
		 *            信息
		 * @return Builder
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * 设置Dialog的显示信息
		 * 
		 * @param message
		 *            信息
		 * @return Builder
		 */
		public Builder setMessage(int message) {
			// getText returns a CharSequence; the cast to String works for a plain string
			// resource, and the same cast is used by the other int setters.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * 设置Dialog的显示Button
		 * 
		 * @param negativeButtonText
		 *            Button的显示内容
		 * @param listener
		 *            Button的监听事件
		 * @return Builder
		 */
		public Builder setNegativeButton(int negativeButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置Dialog的显示Button
		 * 
		 * @param negativeButtonText
		 *            Button的显示内容
		 * @param listener
		 *            Button的监听事件
		 * @return Builder
		 */
		public Builder setNegativeButton(String negativeButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置Dialog的显示Button
		 * 
		 * @param positiveButtonText
		 *            Button的显示内容
		 * @param listener
		 *            Button的监听事件
		 * @return Builder
		 */
		public Builder setPositiveButton(int positiveButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置Dialog的显示Button
		 * 
		 * @param positiveButtonText
		 *            Button的显示内容
		 * @param listener
		 *            Button的监听事件
		 * @return Builder
		 */
		public Builder setPositiveButton(String positiveButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置Dialog标题
		 * 
		 * @param title
		 *            标题内容
		 * @return Builder
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * 设置Dialog标题
		 * 
		 * @param title
		 *            标题内容
		 * @return Builder
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;

		}
		
		

		/**
		 * 显示Dialog
		 * 
		 * @return GDDialog
		 */
		public GDDialog show() {
			// Later calls show the same cached dialog again rather than building a new one.
			if (dialog == null) {
				dialog = create();
			}
			dialog.show();

			return dialog;
		}
	}
}
