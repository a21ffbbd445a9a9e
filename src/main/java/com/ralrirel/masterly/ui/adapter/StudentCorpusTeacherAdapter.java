/*
 * Lists a teacher's reply sentences, numbered from 1. When the adapter is built with non-empty
 * search text, it marks in red the first case-insensitive match of that text inside each sentence.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class StudentCorpusTeacherAdapter extends BaseAdapter<StudentCorusBean.TopicsBean.TeachersBean.SentencesBean> {
    /**
     * Stays empty with the one-argument constructor, which turns off highlighting.
     */
    private String sosoContent = "";

    public StudentCorpusTeacherAdapter(@Nullable List<StudentCorusBean.TopicsBean.TeachersBean.SentencesBean> data) {
        super(R.layout.item_teacher_reply, data);
    }

    public StudentCorpusTeacherAdapter(@Nullable List<StudentCorusBean.TopicsBean.TeachersBean.SentencesBean> data, String sosoContent) {
        super(R.layout.item_teacher_reply, data);
        this.sosoContent = sosoContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCorusBean.TopicsBean.TeachersBean.SentencesBean item) {

        // Adds 1 to the position, so the first row shows "1".
        helper.setText(R.id.item_tv_student_index, "" + (helper.getPosition() + 1));
        helper.setText(R.id.item_tv_student_content, item.getSentence());
        // TextUtils.isEmpty also treats a null search text as empty, so null from the second
        // constructor just skips highlighting.
        if (!TextUtils.isEmpty(sosoContent)) {
            setSosoName(item.getSentence(), helper.getView(R.id.item_tv_student_content));
        }
    }

    // Highlights the first case-insensitive match of the search text in red
    void setSosoName(String name, TextView helper) {
        if (name != null && name.toLowerCase().contains(sosoContent.toLowerCase())) {
            int index = name.toLowerCase().indexOf(sosoContent.toLowerCase());
            int len = sosoContent.toLowerCase().length();
            // Splits the sentence into the part before the match, the match and the rest, and
            // HTML-encodes each part so markup characters show literally. For "Hello World"
            // searched with "world", the index is 6 and the length is 5, which gives "Hello ", a
            // red "World" in its original case, and "".
            Spanned temp = Html.fromHtml(TextUtils.htmlEncode(name.substring(0, index)) + "<font color=#FF0000>" + TextUtils.htmlEncode(name.substring(index, index + len)) + "</font>" + TextUtils.htmlEncode(name.substring(index + len, name.length())));
            helper.setText(temp);
        } else {
            // A null sentence, or one with no match, is shown as plain text.
            helper.setText(name);
        }
    }

}
