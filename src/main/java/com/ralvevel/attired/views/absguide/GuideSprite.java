/*
 * Holds one image to draw over the guide, with start and end positions and alpha values. GuideView
 * interpolates between them by the pager's scroll offset. For example, startX 0 and endX 200 at
 * offset 0.25 draw at x = 50. The matrix and paint are reused and changed on every draw.
 */
package com.ralvevel.attired.views.absguide;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 精灵类
 *
 */
public class GuideSprite {
    public float startX; //精灵开始x坐标
    
    public float endX; //精灵结束x坐标

    public float startY; //精灵开始y坐标
    
    public float endY;  //精灵结束y坐标

    /**
     * Alpha values range from 0 to 1 and are scaled to 0 to 255 when drawn, so the defaults of 1.0
     * mean fully opaque with no fade.
     */
    public float alphaStart = 1.0f; //alpha值开始点
    
    public float alphaEnd = 1.0f;   //alpha值结束点
    
    public Bitmap bitmap; //位图
    
    public Matrix matrix = new Matrix(); //矩阵
    
    public Paint paint = new Paint();  //画笔
    
    //构造方法
    public GuideSprite(float sx, float sy, float ex, float ey, float alphaStart, float alphaEnd, Bitmap bitmap) {
        startX = sx; endX  = ex;
        startY = sy; endY  = ey;
        this.alphaStart = alphaStart;
        this.alphaEnd = alphaEnd;
        this.bitmap = bitmap;
    }
}
