/*
 * Converts Chinese city names to lowercase, toneless pinyin and maps pinyin to the index letter or
 * section label used to group cities.
 */
package com.brameria.kaisa.ui.city.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * 取出每个城市的第一个大写字母为区分类别
     */
    public static String getFirstLetter(String pinyin) {
        // Null or empty input, and any first character that is not a letter or the digits 0 or 1,
        // falls into the A group; "beijing" gives "B".
        if (TextUtils.isEmpty(pinyin)) {
            return "A";
        }
        String c = pinyin.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c).matches()) {
            return c.toUpperCase();
        } else if("0".equals(c)){
            return "定位";
        }else if("1".equals(c)){
            return "热门";
        }
        return "A";
    }

    /**
     * 将字符串转拼音
     */
    public static String toPinYin(String hanzi) {
        StringBuilder sb = new StringBuilder();

        HanyuPinyinOutputFormat hanyuPinyin = new HanyuPinyinOutputFormat();
        hanyuPinyin.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 小写
        hanyuPinyin.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 不带声调
        hanyuPinyin.setVCharType(HanyuPinyinVCharType.WITH_V);// ü 显示为 v

        for (int i = 0; i < hanzi.length(); i++) {
            // 长, 重 and 厦 are forced to these readings only as the first character, overriding the
            // dictionary's first reading; anywhere else they go through the normal lookup.
            if (i==0&&"长".equals(String.valueOf(hanzi.charAt(i)))) {
                sb.append("chang");
            }else if(i==0&&"重".equals(String.valueOf(hanzi.charAt(i)))){
                sb.append("chong");
            }else if (i==0&&"厦".equals(String.valueOf(hanzi.charAt(i)))){
                sb.append("xia");
            }else {
                // The range 0x4E00 to 0x9FA5 excludes letters and digits, so mixed or non-Chinese
                // input can yield a shorter or empty result.
                try {
                    // 判断字符是否是汉字的unicode编码的范围，其他字符跳过
                    if (hanzi.charAt(i) >= 19968 && hanzi.charAt(i) <= 40869) {
                        // 查出unicode的字符的汉语拼音,返回是一个字符串数组,因为有的汉字是多音字
                        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(
                                hanzi.charAt(i), hanyuPinyin);
                        sb.append(pinyins[0]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // A format error is only printed, that character contributes nothing, and the
                    // loop carries on.
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
