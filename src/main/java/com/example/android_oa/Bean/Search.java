package com.example.android_oa.Bean;

/**
 * One entry of the multi-select popup: the text shown and whether it is ticked.
 */
public class Search {
    private String keyWord;
    private boolean checked;
    private String id;

    public Search(String keyWord, boolean checked, String id) {
        this.keyWord = keyWord;
        this.checked = checked;
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
