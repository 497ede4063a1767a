/*
 * Draws ruled lines behind the text of an editable field, one line per text line and enough to
 * fill the whole view height. Whether the lines show depends on MainActivity.hideLines, which is
 * checked on every draw.
 */
package com.app.simple_notepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LinedEditText extends AppCompatEditText {
    
    /**
     * Static, so every new instance replaces the paint that all instances share.
     */
    public static Paint linePaint;
    public Rect bounds = new Rect();

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(0);
        linePaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (MainActivity.hideLines == 0){
            linePaint.setColor(Color.BLACK);
        }else{
            // Lines are still drawn, but in a transparent colour, so they are invisible.
            linePaint.setColor(Color.TRANSPARENT);
        }

        // The first line's baseline is where the first rule goes; bounds supplies the left and
        // right ends.
        int baseline = getLineBounds(0, bounds);
        int lineHeight = getLineHeight();

        int count;

        // Avoids dividing by zero when the line height is under 1.
        if (lineHeight < 1) {
            count = getLineCount();
        } else {
            // For example a height of 1000 with a line height of 50 gives 20 rules, or 25 if the
            // text already has 25 lines.
            count = Math.max(getLineCount(), getHeight() / lineHeight);
        }

        for (int i = 0; i < count; i++) {
            canvas.drawLine(bounds.left, baseline + i * lineHeight, bounds.right, baseline + i * lineHeight,
                    linePaint);
        }
        // The superclass draws afterwards, so the text is painted over the rules.
        super.onDraw(canvas);
    }

}
