// Stand-in for the speedviewlib gauge (com.github.anastr:speedviewlib, not served here): a dial
// with a needle at the last speed given to speedTo, from 0 to 200.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private static final float MAX_SPEED = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the speed at once and redraws. speedviewlib's speedTo moves the needle there by
     * animation.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setStrokeWidth(radius / 15);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        double angle = Math.toRadians(135 + 270 * Math.min(speed, MAX_SPEED) / MAX_SPEED);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), paint);
    }
}
