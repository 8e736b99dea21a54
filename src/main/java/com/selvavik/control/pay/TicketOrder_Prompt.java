/*
 * Vertical container that shows one or more text prompts, each in its own inflated row, read as
 * HTML with its links sent to the app's action router. It starts hidden; each setDisplayInfo call
 * removes earlier rows and hides the view, then appends a row per non-empty prompt, which makes it
 * visible again.
 */
package com.selvavik.control.pay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huoli.module.action.UrlAction;
import com.huoli.module.router.ActionRouter;
import com.brameria.kaisa.R;

public class TicketOrder_Prompt extends LinearLayout {

	public TicketOrder_Prompt(Context context) {
		this(context, null);
	}

	public TicketOrder_Prompt(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		setVisibility(GONE);
	}

	/**
	 * Null or empty prompts add nothing. Any exception while building the row is printed and the
	 * prompt skipped, though the view has already been made visible.
	 */
	private void appendPrompt(String prompt, boolean invalidate) {
		if (!TextUtils.isEmpty(prompt)) {
			try {
				setVisibility(View.VISIBLE);
				View root = LayoutInflater.from(this.getContext()).inflate(
						R.layout.hb_ticketorder_prompt, null);
				addView(root);
				TextView txt = (TextView) root.findViewById(R.id.txtPrompt);

				/** 不自动转换换行符显示为空格 **/
				String propmt2 = prompt.replaceAll("\n", "<br>");
				txt.setText(Html.fromHtml(propmt2));

				// Needed for taps on the clickable spans to reach their onClick.
				txt.setMovementMethod(LinkMovementMethod.getInstance());
				CharSequence text = txt.getText();
				if (text instanceof Spannable) {
					txt.setText(linkifySpans((Spannable) text));
				}

				if (invalidate)
					invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

	/** 显示的消息，该重载方法都多次调用，末次调用需重新绘制 true **/
	public void setDisplayInfo(String prompt) {
		removeAllViews();
		setVisibility(GONE);
		if (!TextUtils.isEmpty(prompt)) {
			setVisibility(VISIBLE);
			appendPrompt(prompt, true);
		}
	}

	/** 显示的消息，该重载方法都多次调用，末次调用需重新绘制 false **/
	public void setDisplayInfo(String[] promptArray) {
		removeAllViews();
		setVisibility(GONE);
		for (String prompt : promptArray) {
			appendPrompt(prompt, false);
		}
		invalidate();
	}

	/**
	 * clearSpans strips every span from the copy, so bold and other HTML styles are dropped and
	 * only a UrlClickableSpan over each former URLSpan range is put back. Empty text yields null.
	 */
	private SpannableStringBuilder linkifySpans(Spannable text) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();
		for (URLSpan url : spans) {
			style.setSpan(new UrlClickableSpan(url.getURL()),
					text.getSpanStart(url), text.getSpanEnd(url),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return style;
	}

	private class UrlClickableSpan extends ClickableSpan {
		private String url;

		public UrlClickableSpan(String uri) {
			url = uri;
		}

		@Override
		public void onClick(@NonNull View widget) {
			ActionRouter.execute(new UrlAction(getContext(), url));
		}
	}
}
