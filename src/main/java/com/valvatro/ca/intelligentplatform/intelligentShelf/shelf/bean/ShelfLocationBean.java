/*
 * Holds where one shelf sits on the panel, as grid coordinates and as pixel positions, plus a
 * crop-location flag. It is Serializable so it can travel with the shelf data.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * 货架在面板上的位置：格子坐标与像素位置
 */
public class ShelfLocationBean implements Serializable {
    private int xCoordinate;
    private int yCoordinate;
    private int x;
    private int y;
    private boolean isCropLocation;

    public int getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(int xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public int getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(int yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public int getX() {
        return x;
    }

    /**
     * The double is cast to int, which truncates toward zero: 12.9 becomes 12 and -0.7 becomes 0.
     */
    public void setX(double x) {
        this.x = (int) x;
    }

    public int getY() {
        return y;
    }

    public void setY(double y) {
        this.y = (int) y;
    }

    public boolean isCropLocation() {
        return isCropLocation;
    }

    public void setCropLocation(boolean cropLocation) {
        isCropLocation = cropLocation;
    }
}
