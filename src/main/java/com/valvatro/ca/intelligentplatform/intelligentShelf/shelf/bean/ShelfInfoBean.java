/*
 * Describes one shelf with its size, floor, position, rotation, state flags, display categories
 * and calibration data. Helper methods derive values from these fields: an index of display
 * categories by code, the shelf's default-type enum, and a factor of 1 or 0 for the shelf's type.
 * clone makes a full copy through Java serialization, so every object reachable from the bean must
 * be serializable, or copying fails.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货架信息：货架目录中的一种货架，或陈列方案中摆放的一个货架
 */
public class ShelfInfoBean implements Serializable {
    private String shelfCode;
    private String shelfName;
    private String shelfDetailRemark;
    private String remark;
    private String pictureUrl;
    private String ipCode;
    private String ipName;
    private String picUrl;
    private String displayPicUrl;
    /**
     * Rotation and the related point are kept as text, while position uses int coordinates.
     * Nothing here converts between them.
     */
    private String angle;
    private String relatedPointX;
    private String relatedPointY;
    private String calibrationDate;
    /**
     * The state flags below are ints, not booleans. Their values are stored as given, with no
     * range check.
     */
    private int type;
    private int floor;
    private int direction;
    private int xCoordinate;
    private int yCoordinate;
    private int isFixed;
    private int isAddArrow;
    private int isSpot;
    private int isHighlight;
    private int hasIpCategory;
    private int editProportion;
    private int compareStatus;
    /**
     * Nullable, so an absent shelf type can be told apart from 0. getShelfTypeFactor counts a null
     * as type 1.
     */
    private Integer shelfType;
    private double length;
    private double width;
    /**
     * Two separate category lists. clone copies both deeply, whereas DisplayCategoryBean.cloneBean
     * would keep sharing their small-category lists.
     */
    private List<DisplayCategoryBean> displayDetailList;
    private List<DisplayCategoryBean> secondShelfList;
    private List<CalibrationBean> calibrationList;
    /**
     * Part of clone's serialized graph, so if its class is not serializable, clone throws.
     */
    private ShelfLocationBean shelfLocationBean;
    /**
     * Independent of editProportion; setting one never changes the other.
     */
    private boolean preEditProportionStatus;
    /**
     * Public fields that are read and written directly. clone copies them the same way as the
     * private ones.
     */
    public int shelfDeleted;
    public int shelfStatus;
    public int isEdit;
    public String color;

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getShelfDetailRemark() {
        return shelfDetailRemark;
    }

    public void setShelfDetailRemark(String shelfDetailRemark) {
        this.shelfDetailRemark = shelfDetailRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }

    public void setDisplayPicUrl(String displayPicUrl) {
        this.displayPicUrl = displayPicUrl;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getRelatedPointX() {
        return relatedPointX;
    }

    public void setRelatedPointX(String relatedPointX) {
        this.relatedPointX = relatedPointX;
    }

    public String getRelatedPointY() {
        return relatedPointY;
    }

    public void setRelatedPointY(String relatedPointY) {
        this.relatedPointY = relatedPointY;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public void setCalibrationDate(String calibrationDate) {
        this.calibrationDate = calibrationDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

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

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsAddArrow() {
        return isAddArrow;
    }

    public void setIsAddArrow(int isAddArrow) {
        this.isAddArrow = isAddArrow;
    }

    public int getIsSpot() {
        return isSpot;
    }

    public void setIsSpot(int isSpot) {
        this.isSpot = isSpot;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public int getHasIpCategory() {
        return hasIpCategory;
    }

    public void setHasIpCategory(int hasIpCategory) {
        this.hasIpCategory = hasIpCategory;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public void setEditProportion(int editProportion) {
        this.editProportion = editProportion;
    }

    public int getCompareStatus() {
        return compareStatus;
    }

    public void setCompareStatus(int compareStatus) {
        this.compareStatus = compareStatus;
    }

    public Integer getShelfType() {
        return shelfType;
    }

    public void setShelfType(Integer shelfType) {
        this.shelfType = shelfType;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public List<DisplayCategoryBean> getDisplayDetailList() {
        return displayDetailList;
    }

    public void setDisplayDetailList(List<DisplayCategoryBean> displayDetailList) {
        this.displayDetailList = displayDetailList;
    }

    public List<DisplayCategoryBean> getSecondShelfList() {
        return secondShelfList;
    }

    public void setSecondShelfList(List<DisplayCategoryBean> secondShelfList) {
        this.secondShelfList = secondShelfList;
    }

    public List<CalibrationBean> getCalibrationList() {
        return calibrationList;
    }

    public ShelfLocationBean getShelfLocationBean() {
        return shelfLocationBean;
    }

    public void setShelfLocationBean(ShelfLocationBean shelfLocationBean) {
        this.shelfLocationBean = shelfLocationBean;
    }

    public boolean getPreEditProportionStatus() {
        return preEditProportionStatus;
    }

    public void setPreEditProportionStatus(boolean preEditProportionStatus) {
        this.preEditProportionStatus = preEditProportionStatus;
    }

    /**
     * 按displayCode索引的展示陈列，无陈列时为空Map
     */
    public Map<String, DisplayCategoryBean> getDisplayDetailMap() {
        // A new map is built on each call, so changes to the map never reach displayDetailList.
        // The values are the same DisplayCategoryBean objects, though, so editing one edits the
        // list item.
        Map<String, DisplayCategoryBean> map = new HashMap<>();
        if (displayDetailList != null) {
            for (DisplayCategoryBean bean : displayDetailList) {
                // A repeated display code keeps the later entry. With codes A, B, A the map has
                // two keys, and A points to the third item. A null code becomes a null key, which
                // HashMap allows.
                map.put(bean.getDisplayCode(), bean);
            }
        }
        return map;
    }

    public ShelfDefaultTypeEnum getShelfDefaultTypeEnum() {
        // Returns null when shelfType is null or unknown, unlike getShelfTypeFactor, which treats
        // null as type 1.
        return ShelfDefaultTypeEnum.getEnum(shelfType);
    }

    /**
     * 只有MINISO货架计入门店陈列米数
     */
    public double getShelfTypeFactor() {
        // shelfType is unboxed only after the null test. For example, null gives 1, 1 gives 1, and
        // 2 or 3 give 0.
        return shelfType == null || shelfType == ShelfDefaultTypeEnum.TYPE_MINISO.getType() ? 1 : 0;
    }

    /**
     * 深拷贝
     */
    @Override
    public ShelfInfoBean clone() {
        try {
            // Writes the whole object graph to memory and reads it back, which gives new copies of
            // every list and nested bean, not shared references.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            // Closing flushes the stream, so the byte array holds the complete object before it is
            // read back.
            out.close();
            return (ShelfInfoBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            // Any failure, such as a non-serializable nested object, surfaces as an unchecked
            // exception, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
