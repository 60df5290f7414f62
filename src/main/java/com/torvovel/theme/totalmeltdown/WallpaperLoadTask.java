/*
 * Decodes one wallpaper resource off the main thread and installs it in the Wallpaper's ImageView.
 * doInBackground decodes the resource id stored at the given position of wallpaper.wallpaperIds as
 * ARGB_8888. onPostExecute swaps the result in and recycles the previous bitmap. cancelLoad stops
 * both the decode and the task, and a bitmap that arrives after cancellation is recycled rather
 * than shown.
 */
package com.torvovel.theme.totalmeltdown;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

class WallpaperLoadTask extends AsyncTask {
    final Wallpaper wallpaper;
    /**
     * Shared between the background decode and cancelLoad, which sets its cancel request on it.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    WallpaperLoadTask(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        this.options.inDither = false;
        this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    /**
     * Only positions[0] is read.
     */
    protected Bitmap loadBitmap(Integer... positions) {
        Bitmap bitmap = null;

        if (isCancelled()) {
            return null;
        }

        // A decode that runs out of memory yields null
        try {
            bitmap = BitmapFactory.decodeResource
                    (this.wallpaper.getResources(), (Integer) this.wallpaper.wallpaperIds.get(positions[0]), this.options);
        } catch (OutOfMemoryError outOfMemoryError) {
        }

        return bitmap;
    }

    void cancelLoad() {
        this.options.requestCancelDecode();
        super.cancel(true);
    }

    protected void applyBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // mCancel catches a decode cancelled through requestCancelDecode, even when the task
            // itself is not marked cancelled.
            if ((isCancelled()) || (this.options.mCancel)) {
                bitmap.recycle();
                return;
            }

            // The old bitmap is recycled to free its pixels, and currentBitmap then tracks the new
            // one for the next swap.
            if (this.wallpaper.currentBitmap != null) {
                this.wallpaper.currentBitmap.recycle();
            }

            ImageView imageView = this.wallpaper.imageView;
            imageView.setImageBitmap(bitmap);
            this.wallpaper.currentBitmap = bitmap;

            Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();
            // loadTask is cleared only after a successful swap; a null or cancelled result leaves
            // it set.
            this.wallpaper.loadTask = null;
        }
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return loadBitmap((Integer[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyBitmap((Bitmap) result);
    }


}
