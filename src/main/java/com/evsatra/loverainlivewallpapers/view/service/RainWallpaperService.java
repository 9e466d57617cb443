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

/**
 * The live wallpaper: the picked picture with the rain of WallpaperConfig falling over it.
 */
public class RainWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new RainEngine();
    }

    public class RainEngine extends Engine {
        // Time between frames, in ms
        private static final int FRAME_DELAY = 40;

        private final Handler handler = new Handler();

        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        private final Paint dropPaint = new Paint();

        private boolean visible;

        // The picked picture as last decoded, and its path
        private String picturePath;

        private Bitmap picture;

        public RainEngine() {
            dropPaint.setColor(Color.argb(180, 220, 230, 255));
            dropPaint.setStrokeWidth(2);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                draw();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            onVisibilityChanged(false);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            onVisibilityChanged(false);
        }

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // No canvas while the surface is not ready: this frame is skipped
            if (canvas != null) {
                try {
                    drawFrame(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, FRAME_DELAY);
            }
        }

        // Draws one frame, then moves each drop down by its speed
        public void drawFrame(Canvas canvas) {
            WallpaperConfig config = WallpaperConfig.getInstance();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            String path = config.pickedWallpaper;
            if (path != null && !path.equals(picturePath)) {
                picture = BitmapFactory.decodeFile(path);
            }
            picturePath = path;
            if (path == null || picture == null) {
                canvas.drawColor(Color.rgb(30, 40, 60));
            } else {
                canvas.drawBitmap(picture, null, new Rect(0, 0, width, height), null);
            }
            if (!config.rainEnabled) {
                return;
            }
            for (RainDrop drop : config.drops) {
                float x = drop.x * width;
                float y = drop.y * height;
                canvas.drawLine(x, y, x, y + 20, dropPaint);
                drop.y += drop.speed / (float) height;
                // Gone past the bottom: falls again from the top
                if (drop.y > 1) {
                    drop.y = 0;
                }
            }
        }
    }
}
