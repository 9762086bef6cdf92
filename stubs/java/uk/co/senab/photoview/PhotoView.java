// Stands in for PhotoView's PhotoView (uk.co.senab.photoview), which no registry here serves: an
// ImageView that zooms its image.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Zooms through its own PhotoViewAttacher, which refits the image whenever it changes. */
public class PhotoView extends ImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets a layout's src before the attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }
}
