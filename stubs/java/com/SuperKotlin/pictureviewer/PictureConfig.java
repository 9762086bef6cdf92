// Stands in for PictureViewer's PictureConfig (com.SuperKotlin.pictureviewer), which no registry
// here serves: what ImagePagerActivity shows, built with the Builder (its setter spellings kept).
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {
    final ArrayList<String> listData;
    final int position;
    final String downloadPath;
    final boolean needDownload;
    final int placeHolder;

    private PictureConfig(Builder builder) {
        listData = builder.listData;
        position = builder.position;
        downloadPath = builder.downloadPath;
        needDownload = builder.needDownload;
        placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath = "pictureviewer";
        private boolean needDownload;
        private int placeHolder;

        /** The picture URLs. */
        public Builder setListData(ArrayList<String> listData) {
            this.listData = listData;
            return this;
        }

        /** The index of the picture shown first. */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /** The folder, under external storage, that saved pictures go to. */
        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        /** Whether the screen offers to save the shown picture. */
        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        /** The drawable shown while a picture loads. */
        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
