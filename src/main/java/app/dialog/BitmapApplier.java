/*
 * Runnable that reads the owning ImageLoadTask's imageView when run and passes it, with the bitmap
 * given at construction, to StepState.show. Each lookup passes through three static helpers that
 * cast an Object back to the expected type, so a wrong argument fails with ClassCastException.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

// Hands the loaded bitmap to the owning task's ImageView.
class BitmapApplier implements Runnable {
    final ImageLoadTask owner;
    final Bitmap finalBitmap;

    /**
     * Neither reference is null-checked; a null owner fails only in run, when its imageView is
     * read.
     */
    BitmapApplier(ImageLoadTask o, Bitmap bitmap) { owner = o; finalBitmap = bitmap; }

    @Override
    public void run() {
        // The view is read at run time, so it is whatever the task holds then.
        var o=findOwner(this);var iv=resolveImageView(o);var bmp=resolveBitmap(this);invokeApply(iv,bmp);
    }

    private static int[] keysA={63360146};
    private static int[] keysB={24360571};

    /**
     * Returns the shared static array, not a copy.
     */
    public static int[] getKeysA(){
        return keysA;
    }

    public static int[] getKeysB(){
        return keysB;
    }

    public static ImageLoadTask findOwner(Object self){return getOwner((BitmapApplier) self);}
    public static ImageLoadTask getOwner(BitmapApplier self){return resolveOwner(self);}
    public static ImageLoadTask resolveOwner(Object self){return ((BitmapApplier) self).owner;}

    public static ImageView resolveImageView(Object self){return getImageView((ImageLoadTask) self);}
    public static ImageView getImageView(ImageLoadTask self){return readImageView(self);}
    public static ImageView readImageView(Object self){return ((ImageLoadTask) self).imageView;}

    public static Bitmap resolveBitmap(Object self){return getBitmap((BitmapApplier) self);}
    public static Bitmap getBitmap(BitmapApplier self){return readBitmap(self);}
    public static Bitmap readBitmap(Object self){return ((BitmapApplier) self).finalBitmap;}

    public static void invokeApply(Object iv,Object bmp){applyBitmap((ImageView) iv,(Bitmap) bmp);}
    public static void applyBitmap(ImageView iv, Bitmap bmp){
        StepState.show(iv,bmp);
    }
}
