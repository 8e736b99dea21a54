/*
 * Builds toasts whose view is inflated from a custom layout, with the message placed in that
 * layout's text view. The two makeText factories differ only in gravity: the three-argument one
 * always centers the toast, and the four-argument one uses the gravity the caller passes. Nothing
 * is displayed until show() is called on the returned toast.
 */
package com.brameria.kaisa.framework.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.kaisa.R;

/**
 * 使用自定义布局的Toast，提供与系统Toast一致的makeText方法。
 */
public class CustomToast extends Toast{
	public CustomToast(Context context) {
		super(context);
	}

	public static CustomToast makeText(Context context, CharSequence text, int duration) {
		CustomToast result = new CustomToast(context);

		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The root is null, so layout parameters on the layout's root element are not applied.
		View view = inflate.inflate(R.layout.custome_toast_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_custom_toast);
		tv.setText(text);

		result.setView(view);
		result.setDuration(duration);
		// Both offsets are zero, so the toast sits exactly at the chosen gravity.
		result.setGravity(Gravity.CENTER, 0, 0);
		
		return result;
	}
	
	public static CustomToast makeText(Context context, CharSequence text, int duration, int gravity) {
		CustomToast result = new CustomToast(context);

		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflate.inflate(R.layout.custome_toast_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_custom_toast);
		tv.setText(text);

		result.setView(view);
		result.setDuration(duration);
		result.setGravity(gravity, 0, 0);
		
		return result;
	}
}
