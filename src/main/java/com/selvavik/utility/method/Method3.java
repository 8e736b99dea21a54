/*
 * Groups three unrelated helpers: toneless pinyin readings for one character, opening the help
 * page in the browser, and hiding the soft keyboard.
 */
package com.selvavik.utility.method;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brameria.kaisa.framework.contant.Constants;
import com.selvavik.utility.BrowserUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class Method3 {

    /** The readings of a Chinese character, without tones, or null for any other character. */
    public static String[] hanziToPinyin(char c) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the ü vowel as the letter v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // PinyinHelper returns null for characters that are not Chinese. Dropping tones can
            // turn readings into duplicates, such as "hao3" and "hao4" both becoming "hao". The
            // LinkedHashSet keeps one copy of each, in their first order.
            return readings == null ? null : new LinkedHashSet<>(Arrays.asList(readings)).toArray(new String[0]);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** Opens the help center's page for where the user comes from. */
    public static void enterHelpCenter(Activity activity, String from, String orderId, String extra) {
        // The arguments are joined as given. For example, from "order" and id "123" give
        // SERVER_URL + "/hb/page/help?from=order&orderid=123".
        BrowserUtils.openUrl(Constants.SERVER_URL + "/hb/page/help?from=" + from + "&orderid=" + orderId, activity);
    }

    public static void setKeyboardIsHide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when there is no input service or no view, because the window token comes
        // from the view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
