/*
 * A TextWatcher that keeps an EditText to at most maxLen characters. Only afterTextChanged acts,
 * and the EditText given to the constructor must be the one the watcher is added to.
 */
package com.dranoto.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 限制输入框的字数：超过 maxLen 时截掉多出的部分并提示
 */
public class MaxLengthWatcher implements TextWatcher {

    private Context context;
    private int maxLen;
    private EditText editText;

    public MaxLengthWatcher(Context context, int maxLen, EditText editText) {
        this.context = context;
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Deleting from the Editable fires afterTextChanged again, but the text is then
            // exactly maxLen long, so that pass does nothing. For example, pasting 25 characters
            // with maxLen 20 keeps the first 20.
            s.delete(maxLen, s.length());
            // Puts the cursor at the end of the kept text.
            editText.setSelection(maxLen);
            Toast.makeText(context, "最多输入" + maxLen + "个字", Toast.LENGTH_SHORT).show();
        }
    }
}
