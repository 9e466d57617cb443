package com.evsatra.loverainlivewallpapers.view.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import unnamed.RainDrop;
import unnamed.WallpaperConfig;

// The live wallpaper: the picked picture with the rain of WallpaperConfig falling over it.
public class RainWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new RainEngine();
    }

    // Draws a frame each run, every 40 ms while visible
    public class RainEngine extends Engine implements Runnable {
        private final Handler handler = new Handler();
        private final Paint dropPaint = new Paint();
        private boolean visible;
        // The picked picture as last decoded, and its path
        private String picturePath;
        private Bitmap picture;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(this);
            if (visible) {
                run();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            onVisibilityChanged(false);
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
        }

        @Override
        public void run() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // No canvas while the surface is not ready: this frame is skipped
            if (canvas != null) {
                drawFrame(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            if (visible) {
                handler.postDelayed(this, 40);
            }
        }

        // Draws one frame, then moves each drop down by its speed
        public void drawFrame(Canvas canvas) {
            WallpaperConfig config = WallpaperConfig.getInstance();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            if (config.pickedWallpaper != null && !config.pickedWallpaper.equals(picturePath)) {
                picture = BitmapFactory.decodeFile(config.pickedWallpaper);
            }
            picturePath = config.pickedWallpaper;
            if (picturePath == null || picture == null) {
                canvas.drawColor(Color.rgb(30, 40, 60));
            } else {
                canvas.drawBitmap(picture, null, new Rect(0, 0, width, height), null);
            }
            if (!config.rainEnabled) {
                return;
            }
            dropPaint.setColor(Color.WHITE);
            dropPaint.setStrokeWidth(2);
            for (RainDrop drop : config.drops) {
                canvas.drawLine(drop.x * width, drop.y * height, drop.x * width, drop.y * height + 20, dropPaint);
                drop.y += drop.speed / (float) height;
                // Gone past the bottom: falls again from the top
                if (drop.y > 1) {
                    drop.y = 0;
                }
            }
        }
    }
}
