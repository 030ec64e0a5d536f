/*
 * Data-binding adapter setting a CheckBox label from question: isCheck equal to "1" sets the raw
 * text, while any other value, null included, goes through HtmlImgTagHandler.
 */
package cn.edu.dalsano.ui.common;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.databinding.BindingAdapter;

public class TextViewHtmlBindingAdapter {

    @BindingAdapter(value = {"question", "isCheck"})
    public static void setHtml(CheckBox checkBox, String question, String isCheck) {

        if (TextUtils.equals("1", isCheck)) {
            checkBox.setText(question);
        } else {
            HtmlImgTagHandler.handle(checkBox, question);
        }
    }


}
