package com.pelreno.lemuroid.chick.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

/**
 * 设置字符串样式
 */
object SpanStringUtils {

    /**
     * 设置文字大小
     *
     * @param text  要设置的样式字符串
     * @param start 开始位置
     * @param end   结束位置
     * @param size  文字大小
     */
    fun setTextSize(text: String, start: Int, end: Int, size: Int): SpannableString {
        val spanString = SpannableString(text)
        // The single-argument AbsoluteSizeSpan takes the size in pixels, not sp or dp.
        val span = AbsoluteSizeSpan(size)
        // start and end are char indices with end exclusive, so "Hello", 1, 3 styles "el". They
        // must satisfy 0 <= start <= end <= text.length, or setSpan throws. Each call builds a new
        // SpannableString, so styles from separate calls never combine.
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 设置文字颜色
     *
     * @param text  要设置的样式字符串
     * @param start 开始位置
     * @param end   结束位置
     * @param color 待设置的颜色，如：0XFFFF0000
     */
    fun setTextColor(text: String, start: Int, end: Int, color: Int): SpannableString {
        val spanString = SpannableString(text)
        // color is ARGB, so the alpha byte matters. 0xFFFF0000 is opaque red, while 0xFF0000 has
        // alpha 0 and draws invisible text.
        val span = ForegroundColorSpan(color)
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 设置文字大小和颜色
     *
     * @param text  要设置的样式字符串
     * @param start 开始位置
     * @param end   结束位置
     * @param size  文字大小
     * @param color 待设置的颜色，如：0XFFFF0000
     */
    fun setTextSizeAndColor(
        text: String,
        start: Int,
        end: Int,
        size: Int,
        color: Int
    ): SpannableString {
        // Size and color cover the same range, so both apply to exactly the same characters.
        val spanString = SpannableString(text)
        val span = AbsoluteSizeSpan(size)
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = ForegroundColorSpan(color)
        spanString.setSpan(span2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }


    /**
     * 设置文字样式(粗体、斜体)
     *
     * @param text  要设置的文字
     * @param start 开始位置
     * @param end   结束位置
     * @param style 文字样式 [Typeface]
     */
    fun setTextStyle(text: String, start: Int, end: Int, style: Int): SpannableString {
        val spanString = SpannableString(text)
        // style takes Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC.
        val span = StyleSpan(style);
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 设置文字下划线
     *
     * @param text  要设置的文字
     * @param start 开始位置
     * @param end   结束位置
     */
    fun setTextUnderLine(text: String, start: Int, end: Int): SpannableString {
        val spanString = SpannableString(text)
        val span = UnderlineSpan();
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 设置文字删除线
     *
     * @param text  要设置的文字
     * @param start 开始位置
     * @param end   结束位置
     */
    fun setTextDeleteLine(text: String, start: Int, end: Int): SpannableString {
        val spanString = SpannableString(text)
        val span = StrikethroughSpan();
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 设置文字风格(颜色、大小、粗体)
     *
     * @param text  要设置的文字
     * @param start 开始位置
     * @param end   结束位置
     */
    fun setTextStyle(text: String, start: Int, end: Int, size: Int, color: Int): SpannableString {
        // This overload differs from the four-argument setTextStyle only by its extra parameters.
        // It applies the sans-serif-light family, size, color and bold to one range.
        val spanString = SpannableString(text)
        spanString.setSpan(
            TypefaceSpan("sans-serif-light"),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val span1 = AbsoluteSizeSpan(size);
        spanString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = ForegroundColorSpan(color);
        spanString.setSpan(span2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span3 = StyleSpan(Typeface.BOLD);
        spanString.setSpan(span3, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 设置文字风格
     *
     * @param text  要设置的文字
     * @param start 开始位置
     * @param end   结束位置
     */
    fun setTextStyleBold(text: String, start: Int, end: Int, color: Int): SpannableString {
        // Same as the overload above, but without a size span. It sets the light family, the color
        // and bold.
        val spanString = SpannableString(text)
        spanString.setSpan(
            TypefaceSpan("sans-serif-light"),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val span2 = ForegroundColorSpan(color);
        spanString.setSpan(span2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span3 = StyleSpan(Typeface.BOLD);
        spanString.setSpan(span3, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }
}
